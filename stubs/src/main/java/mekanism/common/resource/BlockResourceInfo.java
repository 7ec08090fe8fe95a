// Stand-in for Mekanism: the metal storage blocks and the map colour Mekanism gives each.
package mekanism.common.resource;

import net.minecraft.world.level.material.MapColor;

public enum BlockResourceInfo {
    OSMIUM("osmium", MapColor.COLOR_GRAY),
    STEEL("steel", MapColor.STONE),
    BRONZE("bronze", MapColor.COLOR_ORANGE),
    REFINED_OBSIDIAN("refined_obsidian", MapColor.COLOR_PURPLE),
    REFINED_GLOWSTONE("refined_glowstone", MapColor.SAND);

    private final String name;
    private final MapColor mapColor;

    BlockResourceInfo(String name, MapColor mapColor) {
        this.name = name;
        this.mapColor = mapColor;
    }

    public MapColor getMapColor() {
        return mapColor;
    }
}
