// Stand-in for Mekanism: a menu that keeps tracked values in step with its screen.
package mekanism.common.inventory.container;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mekanism.common.inventory.container.sync.ISyncableData;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public abstract class MekanismContainer extends AbstractContainerMenu {
    protected final Inventory inv;
    private final List<ISyncableData> trackedData = new ArrayList<>();
    private final List<Object> receivedValues = new ArrayList<>();

    protected MekanismContainer(@Nullable MenuType<?> type, int id, Inventory inv) {
        super(type, id);
        this.inv = inv;
    }

    public void track(ISyncableData data) {
        trackedData.add(data);
        receivedValues.add(null);
    }

    public int sendChanges() {
        int changed = 0;
        for (int i = 0; i < trackedData.size(); i++) {
            ISyncableData data = trackedData.get(i);
            if (data.isDirty()) {
                // Changed values are only stored locally; Mekanism sends them to the viewing
                // player in a packet.
                receivedValues.set(i, data.get());
                changed++;
            }
        }
        return changed;
    }

    @Override
    public void broadcastChanges() {
        super.broadcastChanges();
        sendChanges();
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Shift-click moves nothing here, unlike Mekanism, which moves the stack between player
        // and tile slots.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }
}
