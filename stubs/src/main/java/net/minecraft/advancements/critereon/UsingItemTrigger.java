// Stand-in for Minecraft: the "using item" advancement trigger; records each firing so it can be read.
package net.minecraft.advancements.critereon;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class UsingItemTrigger {
    public record Fired(ServerPlayer player, ItemStack stack) {
    }

    private final List<Fired> fired = new CopyOnWriteArrayList<>();

    public void trigger(ServerPlayer player, ItemStack stack) {
        fired.add(new Fired(player, stack.copy()));
    }
}
