// Stand-in for Minecraft: a menu of slots a player has open (server and client side alike here).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    private final @Nullable MenuType<?> menuType;
    public final int containerId;
    public final List<Slot> slots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return menuType;
    }

    public abstract boolean stillValid(Player player);

    public abstract ItemStack quickMoveStack(Player player, int index);

    /**
     * Both hooks do nothing in this stub, while Minecraft's broadcastChanges syncs slots to the
     * client and removed hands back the carried stack.
     */
    public void broadcastChanges() {
    }

    public void removed(Player player) {
    }
}
