// Stand-in for Mekanism: a casing/port tile of a multiblock; forms, shares and ticks the structure's data.
package mekanism.common.tile.prefab;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import mekanism.api.Action;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.api.heat.IHeatCapacitor;
import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.inventory.container.sync.SyncableBoolean;
import mekanism.common.inventory.container.sync.SyncableDouble;
import mekanism.common.inventory.container.sync.SyncableInt;
import mekanism.common.inventory.container.sync.SyncableLong;
import mekanism.common.inventory.container.sync.dynamic.ContainerSync;
import mekanism.common.lib.multiblock.FormationProtocol;
import mekanism.common.lib.multiblock.IMultiblock;
import mekanism.common.lib.multiblock.MultiblockData;
import mekanism.common.lib.multiblock.MultiblockManager;
import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public abstract class TileEntityMultiblock<T extends MultiblockData> extends TileEntityMekanism implements IMultiblock<T> {
    @Nullable
    private T multiblock;

    public TileEntityMultiblock(Holder<Block> blockProvider, BlockPos pos, BlockState state) {
        super(blockProvider, pos, state);
    }

    @Override
    public abstract T createMultiblock();

    @Override
    public abstract MultiblockManager<T> getManager();

    @Override
    public T getMultiblock() {
        if (multiblock == null) {
            multiblock = createMultiblock();
        }
        return multiblock;
    }

    @Override
    public void setMultiblock(T multiblock) {
        this.multiblock = multiblock;
        markForComparatorUpdate();
    }

    @Override
    protected boolean onUpdateServer() {
        boolean needsUpdate = super.onUpdateServer();
        FormationProtocol.tickTile(this);
        if (getMultiblock().isFormed()) {
            markForComparatorUpdate();
        }
        return needsUpdate;
    }

    @Override
    public boolean shouldDumpRadiation() {
        return false;
    }

    @Override
    public int getRedstoneLevel() {
        return getMultiblock().getCurrentRedstoneLevel();
    }

    @Override
    public void addContainerTrackers(MekanismContainer container) {
        super.addContainerTrackers(container);
        for (Class<?> type = getMultiblock().getClass(); type != null && MultiblockData.class.isAssignableFrom(type); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(ContainerSync.class) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    trackField(container, field);
                }
            }
        }
    }

    private void trackField(MekanismContainer container, Field field) {
        Class<?> fieldType = field.getType();
        if (fieldType == int.class) {
            container.track(SyncableInt.create(() -> (int) read(field), value -> write(field, value)));
        } else if (fieldType == long.class) {
            container.track(SyncableLong.create(() -> (long) read(field), value -> write(field, value)));
        } else if (fieldType == double.class) {
            container.track(SyncableDouble.create(() -> (double) read(field), value -> write(field, value)));
        } else if (fieldType == boolean.class) {
            container.track(SyncableBoolean.create(() -> (boolean) read(field), value -> write(field, value)));
        } else if (IChemicalTank.class.isAssignableFrom(fieldType)) {
            // Only the stored amount of a chemical tank is synced here, not which chemical it
            // holds, whereas Mekanism's container sync sends the whole chemical stack.
            container.track(SyncableLong.create(() -> read(field) instanceof IChemicalTank tank ? tank.getStored() : 0,
                  value -> {
                      if (read(field) instanceof IChemicalTank tank) {
                          tank.setStackSize(value, Action.EXECUTE);
                      }
                  }));
        } else if (IEnergyContainer.class.isAssignableFrom(fieldType)) {
            container.track(SyncableLong.create(() -> read(field) instanceof IEnergyContainer energy ? energy.getEnergy() : 0,
                  value -> {
                      if (read(field) instanceof IEnergyContainer energy) {
                          energy.setEnergy(value);
                      }
                  }));
        } else if (IExtendedFluidTank.class.isAssignableFrom(fieldType)) {
            // The setter is empty, so the receiving side never writes the synced amount into its
            // tank, and the fluid type is not sent at all; Mekanism's container sync sends and
            // applies the whole fluid stack.
            container.track(SyncableInt.create(() -> read(field) instanceof IExtendedFluidTank tank ? tank.getFluidAmount() : 0, value -> {
            }));
        } else if (IHeatCapacitor.class.isAssignableFrom(fieldType)) {
            container.track(SyncableDouble.create(() -> read(field) instanceof IHeatCapacitor heat ? heat.getHeat() : 0,
                  value -> {
                      if (read(field) instanceof IHeatCapacitor heat) {
                          heat.setHeat(value);
                      }
                  }));
        }
    }

    @Nullable
    private Object read(Field field) {
        try {
            return field.get(getMultiblock());
        } catch (IllegalAccessException | IllegalArgumentException e) {
            return null;
        }
    }

    private void write(Field field, Object value) {
        try {
            field.set(getMultiblock(), value);
        } catch (IllegalAccessException | IllegalArgumentException e) {
        }
    }
}
