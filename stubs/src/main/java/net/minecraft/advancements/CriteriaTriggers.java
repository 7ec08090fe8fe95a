// Stand-in for Minecraft: the advancement triggers the mod fires.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.UsingItemTrigger;

public final class CriteriaTriggers {
    public static final UsingItemTrigger USING_ITEM = new UsingItemTrigger();

    private CriteriaTriggers() {
    }
}
