// Stand-in for Mekanism: the menu of a Mekanism tile; tracks what the tile adds.
package mekanism.common.inventory.container.tile;

import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;

import org.jetbrains.annotations.Nullable;

public class MekanismTileContainer<TILE extends TileEntityMekanism> extends MekanismContainer {
    protected final TILE tile;

    public MekanismTileContainer(@Nullable MenuType<?> type, int id, Inventory inv, TILE tile) {
        super(type, id, inv);
        this.tile = tile;
        tile.addContainerTrackers(this);
        tile.open(inv.player);
    }

    public TILE getTileEntity() {
        return tile;
    }

    @Override
    public boolean stillValid(Player player) {
        return !tile.isRemoved() && tile.getLevel() != null && tile.getLevel().getBlockEntity(tile.getBlockPos()) == tile;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        tile.close(player);
    }
}
