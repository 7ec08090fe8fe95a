// Stand-in for Mekanism: a block type whose block has a block entity.
package mekanism.common.content.blocktype;

import java.util.function.LongSupplier;
import java.util.function.Supplier;

import mekanism.api.text.ILangEntry;
import mekanism.common.block.attribute.Attribute;
import mekanism.common.block.attribute.AttributeEnergy;
import mekanism.common.block.attribute.AttributeGui;
import mekanism.common.block.attribute.AttributeParticleFX;
import mekanism.common.block.attribute.Attributes;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;
import mekanism.common.registration.impl.TileEntityTypeRegistryObject;
import mekanism.common.tile.base.TileEntityMekanism;

public class BlockTypeTile<TILE extends TileEntityMekanism> extends BlockType {
    private final Supplier<TileEntityTypeRegistryObject<TILE>> tileEntityRegistrar;

    public BlockTypeTile(Supplier<TileEntityTypeRegistryObject<TILE>> tileEntityRegistrar, ILangEntry description) {
        super(description);
        this.tileEntityRegistrar = tileEntityRegistrar;
    }

    public TileEntityTypeRegistryObject<TILE> getTileType() {
        return tileEntityRegistrar.get();
    }

    public static class BlockTileBuilder<TILE extends TileEntityMekanism> {
        private final BlockTypeTile<TILE> holder;

        protected BlockTileBuilder(BlockTypeTile<TILE> holder) {
            this.holder = holder;
        }

        public static <TILE extends TileEntityMekanism> BlockTileBuilder<TILE> createBlock(Supplier<TileEntityTypeRegistryObject<TILE>> tileEntityRegistrar,
              ILangEntry description) {
            BlockTileBuilder<TILE> builder = new BlockTileBuilder<>(new BlockTypeTile<>(tileEntityRegistrar, description));
            return builder.with(new AttributeParticleFX());
        }

        public BlockTileBuilder<TILE> with(Attribute... attributes) {
            for (Attribute attribute : attributes) {
                holder.add(attribute);
            }
            return this;
        }

        @SafeVarargs
        public final BlockTileBuilder<TILE> without(Class<? extends Attribute>... attributes) {
            for (Class<? extends Attribute> attribute : attributes) {
                holder.remove(attribute);
            }
            return this;
        }

        public BlockTileBuilder<TILE> withEnergyConfig(LongSupplier energyUsage, LongSupplier energyStorage) {
            return with(new AttributeEnergy(energyUsage, energyStorage));
        }

        public BlockTileBuilder<TILE> withGui(Supplier<? extends ContainerTypeRegistryObject<?>> containerRegistrar) {
            return with(new AttributeGui(containerRegistrar, null));
        }

        public BlockTileBuilder<TILE> withGui(Supplier<? extends ContainerTypeRegistryObject<?>> containerRegistrar, ILangEntry title) {
            return with(new AttributeGui(containerRegistrar, title));
        }

        public BlockTileBuilder<TILE> externalMultiblock() {
            return with(Attributes.EXTERNAL_MULTIBLOCK);
        }

        public BlockTileBuilder<TILE> internalMultiblock() {
            return with(Attributes.INTERNAL_MULTIBLOCK);
        }

        public BlockTypeTile<TILE> build() {
            return holder;
        }
    }
}
