// Stand-in for Mekanism: an attribute that adds a block state property.
package mekanism.common.block.attribute;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public interface AttributeState extends Attribute {
    Property<?> getProperty();

    BlockState copyDefault(BlockState state);
}
