// Stand-in for Minecraft: whether advanced tooltips (F3+H) are shown.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new Default(false);
    TooltipFlag ADVANCED = new Default(true);

    boolean isAdvanced();

    record Default(boolean advanced) implements TooltipFlag {
        @Override
        public boolean isAdvanced() {
            return advanced;
        }
    }
}
