// Stand-in for Mekanism: the block faces a direction, kept in a direction property.
package mekanism.common.block.attribute;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class AttributeStateFacing implements AttributeState {
    private final DirectionProperty facingProperty;

    public AttributeStateFacing(DirectionProperty facingProperty) {
        this.facingProperty = facingProperty;
    }

    @Override
    public Property<?> getProperty() {
        return facingProperty;
    }

    @Override
    public BlockState copyDefault(BlockState state) {
        return state.setValue(facingProperty, Direction.NORTH);
    }

}
