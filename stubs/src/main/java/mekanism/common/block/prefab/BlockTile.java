// Stand-in for Mekanism: a block built from a tile block type; it creates and ticks its Mekanism tile.
package mekanism.common.block.prefab;

import java.util.function.UnaryOperator;

import mekanism.common.block.attribute.Attribute;
import mekanism.common.block.attribute.AttributeGui;
import mekanism.common.block.attribute.AttributeState;
import mekanism.common.block.attribute.AttributeStateActive;
import mekanism.common.content.blocktype.BlockType;
import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.registration.impl.TileEntityTypeRegistryObject;
import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class BlockTile<TILE extends TileEntityMekanism, TYPE extends BlockTypeTile<TILE>> extends Block implements EntityBlock, Attribute.IHasBlockType {
    private static final ThreadLocal<BlockType> BUILDING = new ThreadLocal<>();

    protected final TYPE type;

    public BlockTile(TYPE type, UnaryOperator<BlockBehaviour.Properties> propertiesModifier) {
        super(prepare(type, propertiesModifier.apply(BlockBehaviour.Properties.of().strength(3.5F, 16F))));
        BUILDING.remove();
        this.type = type;
        BlockState state = defaultBlockState();
        for (AttributeState attribute : type.getStateAttributes()) {
            state = attribute.copyDefault(state);
        }
        registerDefaultState(state);
    }

    private static BlockBehaviour.Properties prepare(BlockType type, BlockBehaviour.Properties properties) {
        BUILDING.set(type);
        AttributeStateActive active = type.get(AttributeStateActive.class);
        if (active != null && active.getActiveLight() > 0) {
            properties.lightLevel(state -> state.hasProperty(AttributeStateActive.ACTIVE) && state.getValue(AttributeStateActive.ACTIVE) ? active.getActiveLight() : 0);
        }
        return properties;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        BlockType building = BUILDING.get();
        if (building != null) {
            for (AttributeState attribute : building.getStateAttributes()) {
                builder.add(attribute.getProperty());
            }
        }
    }

    @Override
    public TYPE getType() {
        return type;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return type.getTileType().get().create(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        TileEntityTypeRegistryObject<TILE> tileType = type.getTileType();
        return blockEntityType == tileType.get() ? tileType.getTicker(level.isClientSide) : null;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        AttributeGui gui = type.get(AttributeGui.class);
        if (gui == null || !(level.getBlockEntity(pos) instanceof TileEntityMekanism tile)) {
            return InteractionResult.PASS;
        }
        gui.open(player, tile);
        return InteractionResult.CONSUME;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof TileEntityMekanism tile) {
            tile.blockRemoved();
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    public static class BlockTileModel<TILE extends TileEntityMekanism, TYPE extends BlockTypeTile<TILE>> extends BlockTile<TILE, TYPE> {
        public BlockTileModel(TYPE type, UnaryOperator<BlockBehaviour.Properties> propertiesModifier) {
            super(type, propertiesModifier);
        }
    }
}
