// Stand-in for Mekanism: the shared attribute instances block types are built with.
package mekanism.common.block.attribute;

public final class Attributes {
    private Attributes() {
    }

    public static final AttributeStateActive ACTIVE = new AttributeStateActive(0);
    public static final AttributeStateActive ACTIVE_FULL_LIGHT = new AttributeStateActive(15);
    public static final AttributeSecurity SECURITY = new AttributeSecurity();
    public static final AttributeComparator COMPARATOR = new AttributeComparator();
    public static final AttributeInventory INVENTORY = new AttributeInventory();
    public static final AttributeRedstone REDSTONE = new AttributeRedstone();
    public static final AttributeMultiblock EXTERNAL_MULTIBLOCK = new AttributeMultiblock(false);
    public static final AttributeMultiblock INTERNAL_MULTIBLOCK = new AttributeMultiblock(true);

    public static class AttributeSecurity implements Attribute {
    }

    public static class AttributeComparator implements Attribute {
    }

    public static class AttributeInventory implements Attribute {
    }

    public static class AttributeRedstone implements Attribute {
    }
}
