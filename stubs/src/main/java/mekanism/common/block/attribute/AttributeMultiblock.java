// Stand-in for Mekanism: the block is part of a multiblock, on its shell (external) or inside (internal).
package mekanism.common.block.attribute;

public class AttributeMultiblock implements Attribute {
    private final boolean internal;

    public AttributeMultiblock(boolean internal) {
        this.internal = internal;
    }
}
