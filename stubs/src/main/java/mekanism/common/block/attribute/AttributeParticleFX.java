// Stand-in for Mekanism: the block gives off particles while active (no rendering here; kept as a marker).
package mekanism.common.block.attribute;

public class AttributeParticleFX implements Attribute {
}
