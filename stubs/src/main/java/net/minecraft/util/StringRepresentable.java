// Stand-in for Minecraft: something with a lower-case serialized name (enum block-state values).
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
