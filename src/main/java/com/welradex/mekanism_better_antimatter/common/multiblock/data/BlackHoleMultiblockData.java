package com.welradex.mekanism_better_antimatter.common.multiblock.data;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.blackhole.BlackHoleField;
import com.welradex.mekanism_better_antimatter.common.registry.ChemicalRegistry;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.chemical.IChemicalTank;
import mekanism.common.capabilities.chemical.VariableCapacityChemicalTank;
import mekanism.common.capabilities.energy.VariableCapacityEnergyContainer;
import mekanism.common.inventory.container.sync.dynamic.ContainerSync;
import mekanism.common.inventory.slot.OutputInventorySlot;
import mekanism.common.lib.multiblock.IValveHandler;
import mekanism.common.lib.multiblock.MultiblockData;
import mekanism.common.util.MekanismUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Consumes energy and exotic matter to keep the field stable. While stable it pulls nearby items
 * toward its centre and collects those reaching the structure into an internal inventory.
 */
public class BlackHoleMultiblockData extends MultiblockData implements IValveHandler {

    private static final long EXOTIC_CAPACITY = 16_000L;
    /** Items whose centre falls within this distance of the cube are absorbed into the gathering inventory. */
    private static final double ABSORB_DISTANCE = 1.25;
    /** Soft speed cap for gently pulled items (blocks/tick). */
    private static final double MAX_PULL_SPEED = 0.9;

    @ContainerSync
    public int cores = 1;
    @ContainerSync
    public IChemicalTank exoticMatterTank;
    @ContainerSync
    public VariableCapacityEnergyContainer energyContainer;
    @ContainerSync
    private boolean stable;

    private int exoticTimer;
    /** Set by a failed exotic-matter payment, cleared by the next one that succeeds. */
    private boolean unpaid;
    /** 6 slots housing the items gathered from the field. */
    public final List<OutputInventorySlot> collectedSlots = new ArrayList<>();

    public BlackHoleMultiblockData(BlockEntity tile) {
        super(tile);
        chemicalTanks.add(exoticMatterTank = VariableCapacityChemicalTank.input(this, () -> EXOTIC_CAPACITY,
              stack -> stack.is(ChemicalRegistry.EXOTIC_MATTER), createSaveAndComparator()));
        energyContainers.add(energyContainer = VariableCapacityEnergyContainer.input(
              () -> Config.BLACKHOLE_ENERGY_PER_TICK.get() * 200L, this));
        for (int i = 0; i < 6; i++) {
            OutputInventorySlot slot = OutputInventorySlot.at(this, 35 + i * 18, 59);
            collectedSlots.add(slot);
            inventorySlots.add(slot);
        }
    }

    @Override
    public boolean tick(Level world) {
        boolean needsPacket = super.tick(world);
        long energy = Config.BLACKHOLE_ENERGY_PER_TICK.get();
        long exoticPerSecond = Config.BLACKHOLE_EXOTIC_PER_SECOND.get();

        // Energy is only simulated here and drawn further down, after the exotic-matter payment
        // succeeds, so a tick that fails on exotic matter costs no energy. Losing power also
        // resets the timer, so the one-second count starts over once power returns.
        if (energyContainer.extract(energy, Action.SIMULATE, AutomationType.INTERNAL) < energy) {
            stable = false;
            exoticTimer = 0;
            return needsPacket;
        }
        if (exoticPerSecond > 0) {
            // Exotic matter is paid once every 20 ticks, not every tick, at the start of each
            // second. With a rate of 0 the timer never advances and only energy is required.
            if (exoticTimer == 0) {
                unpaid = exoticMatterTank.extract(exoticPerSecond, Action.SIMULATE, AutomationType.INTERNAL).getAmount() < exoticPerSecond;
                if (!unpaid) {
                    exoticMatterTank.extract(exoticPerSecond, Action.EXECUTE, AutomationType.INTERNAL);
                }
            }
            exoticTimer = (exoticTimer + 1) % 20;
            // After a failed payment the next attempt comes 20 ticks later, and the field stays
            // unstable until then.
            if (unpaid) {
                stable = false;
                return needsPacket;
            }
        }
        energyContainer.extract(energy, Action.EXECUTE, AutomationType.INTERNAL);
        stable = true;
        if (Config.BLACKHOLE_PULL_ENABLED.get()) {
            pullItems(world);
        }
        BlackHoleField.report(world, getCenter());
        return needsPacket;
    }

    /**
     * Items within the pull radius are nudged toward the centre, and anything reaching the cube's
     * volume is swallowed into storage.
     */
    private void pullItems(Level world) {
        double radius = Config.BLACKHOLE_PULL_RADIUS.get();
        double strength = Config.BLACKHOLE_PULL_STRENGTH.get();
        Vec3 center = Vec3.atCenterOf(getCenter());
        // The max corner is pushed out by one so the box covers the whole last block. The box is
        // then grown by ABSORB_DISTANCE on every side.
        AABB shell = new AABB(Vec3.atLowerCornerOf(getMinPos()), Vec3.atLowerCornerOf(getMaxPos()).add(1, 1, 1)).inflate(ABSORB_DISTANCE);
        for (ItemEntity item : world.getEntitiesOfClass(ItemEntity.class,
              new AABB(center, center).inflate(radius), e -> e.isAlive() && !e.getItem().isEmpty())) {
            if (shell.contains(item.position())) {
                absorb(item);
                continue;
            }
            Vec3 toCenter = center.subtract(item.position());
            double distance = toCenter.length();
            // The search box is a cube, so its corners lie beyond the radius and are skipped here.
            // Items almost exactly at the centre are skipped so the division below cannot blow up.
            if (distance > radius || distance < 0.001) {
                continue;
            }
            // toCenter scaled by strength/distance has length strength, so the added pull is the
            // same at any distance. For example, a strength of 0.1 adds 0.1 blocks/tick toward the
            // centre every tick.
            Vec3 motion = item.getDeltaMovement().add(toCenter.scale(strength / distance));
            if (motion.length() > MAX_PULL_SPEED) {
                motion = motion.normalize().scale(MAX_PULL_SPEED);
            }
            item.setDeltaMovement(motion);
            // Marks the entity so the changed motion is sent to clients.
            item.hasImpulse = true;
        }
    }

    private void absorb(ItemEntity item) {
        ItemStack remaining = item.getItem();
        for (OutputInventorySlot slot : collectedSlots) {
            // Slots are tried in list order, and each receives whatever the previous slot left
            // over.
            remaining = slot.insertItem(remaining, Action.EXECUTE, AutomationType.INTERNAL);
            if (remaining.isEmpty()) {
                break;
            }
        }
        if (remaining.isEmpty()) {
            item.discard();
        } else {
            // When only part fits, the rest is stopped in place inside the shell, so it is retried
            // on every later tick.
            item.setItem(remaining);
            item.setDeltaMovement(Vec3.ZERO);
        }
    }

    public boolean isStable() {
        return stable;
    }

    /** The field's gravitational centre (volume centre of the cube). */
    public BlockPos getCenter() {
        BlockPos min = getMinPos();
        BlockPos max = getMaxPos();
        // Integer division biases even-width cubes. With min 0 and max 3 the centre block is 1,
        // while the true middle is 2.0.
        return new BlockPos((min.getX() + max.getX()) / 2, (min.getY() + max.getY()) / 2, (min.getZ() + max.getZ()) / 2);
    }

    @Override
    protected int getMultiblockRedstoneLevel() {
        return MekanismUtils.redstoneLevelFromContents(exoticMatterTank.getStored(), exoticMatterTank.getCapacity());
    }
}
