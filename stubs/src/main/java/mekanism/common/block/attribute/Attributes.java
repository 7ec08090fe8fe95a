// Stand-in for Mekanism: the shared attribute instances block types are built with.
package mekanism.common.block.attribute;

public final class Attributes {

    private Attributes() {
    }

    /** Block state shows when the machine runs. */
    public static final AttributeStateActive ACTIVE = new AttributeStateActive(0);
    /** Like ACTIVE, and the block gives off full light while active. */
    public static final AttributeStateActive ACTIVE_FULL_LIGHT = new AttributeStateActive(15);
    public static final AttributeSecurity SECURITY = new AttributeSecurity();
    public static final AttributeComparator COMPARATOR = new AttributeComparator();
    public static final AttributeInventory INVENTORY = new AttributeInventory();
    public static final AttributeRedstone REDSTONE = new AttributeRedstone();
    public static final AttributeMultiblock EXTERNAL_MULTIBLOCK = new AttributeMultiblock(false);
    public static final AttributeMultiblock INTERNAL_MULTIBLOCK = new AttributeMultiblock(true);

    /** The block can be owned and locked by a player. */
    public static class AttributeSecurity implements Attribute {
    }

    /** The block gives a comparator signal from its contents. */
    public static class AttributeComparator implements Attribute {
    }

    /** The block keeps its contents when broken and placed again. */
    public static class AttributeInventory implements Attribute {
    }

    /** The block reacts to redstone control. */
    public static class AttributeRedstone implements Attribute {
    }
}
