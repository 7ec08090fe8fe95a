// Stand-in for Mekanism: the block shows whether it is running, in an "active" property.
package mekanism.common.block.attribute;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class AttributeStateActive implements AttributeState {
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    private final int activeLight;

    public AttributeStateActive(int activeLight) {
        this.activeLight = activeLight;
    }

    public int getActiveLight() {
        return activeLight;
    }

    @Override
    public Property<?> getProperty() {
        return ACTIVE;
    }

    @Override
    public BlockState copyDefault(BlockState state) {
        return state.setValue(ACTIVE, false);
    }

}
