/*
 * Builds Jade tooltips for the mod's multiblock parts, its containment unit and lined tubes in two
 * steps. On the server, appendServerData writes a small tag of status values chosen by the block
 * entity's concrete type. On the client, appendTooltip turns whatever keys are present into
 * translated lines. The string constants are the contract between the two steps: a value is shown
 * only if the server wrote its key. Values that exist only once a structure is formed are written
 * inside the isFormed checks, so an unformed structure sends just FORMED=false.
 */
package com.welradex.mekanism_better_antimatter.compat.jade;

import com.welradex.mekanism_better_antimatter.Mekanism_better_antimatter;
import com.welradex.mekanism_better_antimatter.common.block_entity.AnnihilationCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.BlackHoleCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.ContainmentUnitBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.DecoderCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.ExoticCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.StellarCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.hazard.ContainmentLining;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.AnnihilationMultiblockData;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.BlackHoleMultiblockData;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.CollectorMultiblockData;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.CondenserMultiblockData;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.DecoderMultiblockData;

import mekanism.common.util.text.TextUtils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

// Reports each structure part's formed state and formation-relevant data, read fully server-side.
public enum MBAJadeProvider implements IServerDataProvider<BlockAccessor>, IBlockComponentProvider {
    /**
     * A single enum constant lets both Jade registrations share one instance that serves as server
     * data provider and tooltip component.
     */
    INSTANCE;

    /**
     * Serves as both the provider id returned by getUid and the config key registered by the
     * plugin.
     */
    public static final ResourceLocation UID = Mekanism_better_antimatter.rl("structure_status");

    private static final String FORMED = "formed";
    private static final String TIER = "tier";
    private static final String TEMPERATURE = "temperature";
    /**
     * FIELD is reused: for a containment unit it holds whether the unit sits inside a field, and
     * for a black hole structure it holds whether the structure is stable.
     */
    private static final String FIELD = "field";
    private static final String STAR_MODE = "star_mode";
    private static final String SKY_SPEED = "sky_speed";
    private static final String PATTERN = "pattern";
    private static final String LINED = "lined";

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public void appendServerData(CompoundTag data, BlockAccessor accessor) {
        BlockEntity tile = accessor.getBlockEntity();
        // The lining check runs before any type test, so a lined block entity sends only LINED,
        // even if it is also one of the multiblock types below.
        if (ContainmentLining.isLined(tile)) {
            data.putBoolean(LINED, true);
            return; // a lined tube is already marked; skip the multiblock lookups
        }
        if (tile instanceof ContainmentUnitBlockEntity containment) {
            data.putBoolean(FIELD, containment.isInField());
        } else if (tile instanceof AnnihilationCasingBlockEntity annihilationCasing) {
            AnnihilationMultiblockData multiblock = annihilationCasing.getMultiblock();
            data.putBoolean(FORMED, multiblock.isFormed());
            if (multiblock.isFormed()) {
                // TIER holds a different count for each structure: cores here and in the
                // condenser, lenses for the collector, and matrices for the decoder.
                data.putInt(TIER, multiblock.cores);
                data.putDouble(TEMPERATURE, multiblock.getTemperature());
            }
        } else if (tile instanceof ExoticCasingBlockEntity exoticCasing) {
            CondenserMultiblockData multiblock = exoticCasing.getMultiblock();
            data.putBoolean(FORMED, multiblock.isFormed());
            if (multiblock.isFormed()) {
                data.putInt(TIER, multiblock.cores);
            }
        } else if (tile instanceof StellarCasingBlockEntity stellarCasing) {
            CollectorMultiblockData multiblock = stellarCasing.getMultiblock();
            data.putBoolean(FORMED, multiblock.isFormed());
            if (multiblock.isFormed()) {
                data.putInt(TIER, multiblock.lenses);
                data.putBoolean(STAR_MODE, multiblock.hasCapturedStar);
                // The sky speed is sent only when no star is captured, and only when a level is
                // available to compute it from; the tooltip shows either the star mode or the sky
                // value, never both.
                if (!multiblock.hasCapturedStar && accessor.getLevel() != null) {
                    data.putDouble(SKY_SPEED, multiblock.speedMultiplier(accessor.getLevel()));
                }
            }
        } else if (tile instanceof BlackHoleCasingBlockEntity blackHoleCasing) {
            BlackHoleMultiblockData multiblock = blackHoleCasing.getMultiblock();
            data.putBoolean(FORMED, multiblock.isFormed());
            if (multiblock.isFormed()) {
                data.putBoolean(FIELD, multiblock.isStable()); // true = stable
            }
        } else if (tile instanceof DecoderCasingBlockEntity decoderCasing) {
            DecoderMultiblockData multiblock = decoderCasing.getMultiblock();
            data.putBoolean(FORMED, multiblock.isFormed());
            if (multiblock.isFormed()) {
                data.putInt(TIER, multiblock.matrices);
                // The pattern's display name is sent as component JSON because a CompoundTag
                // cannot hold a Component directly; an empty stack sends no PATTERN key at all.
                ItemStack pattern = multiblock.getPatternResult();
                if (!pattern.isEmpty()) {
                    data.putString(PATTERN,
                          Component.Serializer.toJson(pattern.getHoverName(), accessor.getLevel().registryAccess()));
                }
            }
        }
    }

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        CompoundTag data = accessor.getServerData();

        // This mirrors the early return on the server: a lined tube shows only the lining line.
        if (data.getBoolean(LINED)) {
            tooltip.add(MBALang.LINING_PRESENT.translate());
            return;
        }

        // The containment unit never writes FORMED, so it must be handled before the FORMED checks
        // below or it would fall through and show nothing.
        if (accessor.getBlockEntity() instanceof ContainmentUnitBlockEntity) {
            if (data.contains(FIELD)) {
                tooltip.add(data.getBoolean(FIELD) ? MBALang.FIELD_ACTIVE.translate() : MBALang.FIELD_INACTIVE.translate());
            }
            return;
        }

        // With no FORMED key (for example an unlined tube), this block sent nothing recognised, so
        // no line is added.
        if (!data.contains(FORMED)) {
            return;
        }
        if (!data.getBoolean(FORMED)) {
            tooltip.add(MBALang.STATUS_INCOMPLETE.translate());
            return;
        }
        if (data.contains(TIER)) {
            tooltip.add(MBALang.TIER.translate(data.getInt(TIER)));
        }
        if (data.contains(TEMPERATURE)) {
            // The temperature is cast to long before formatting, so the fraction is dropped:
            // 1499.7 becomes 1499.
            tooltip.add(MBALang.TEMPERATURE.translate(TextUtils.format((long) data.getDouble(TEMPERATURE))));
        }
        if (data.contains(FIELD)) {
            tooltip.add(data.getBoolean(FIELD) ? MBALang.FIELD_ACTIVE.translate() : MBALang.FIELD_INACTIVE.translate());
        }
        // getBoolean returns false for a missing key, so structures that never send STAR_MODE go
        // on to the SKY_SPEED check, which is also absent for them.
        if (data.getBoolean(STAR_MODE)) {
            tooltip.add(MBALang.CAPTURED_STAR_MODE.translate());
        } else if (data.contains(SKY_SPEED)) {
            double speed = data.getDouble(SKY_SPEED);
            // Any positive multiplier counts as a clear sky and is shown as a percentage; zero or
            // less shows the sky as blocked.
            tooltip.add(speed > 0
                  ? MBALang.SKY_CLEAR.translate(TextUtils.getPercent(speed))
                  : MBALang.SKY_BLOCKED.translate());
        }
        if (data.contains(PATTERN)) {
            // The JSON is parsed back into a component; if parsing yields null, the no-pattern
            // line is shown instead of a name.
            Component name = Component.Serializer.fromJson(data.getString(PATTERN), accessor.getLevel().registryAccess());
            tooltip.add(name == null ? MBALang.PATTERN_NONE.translate() : MBALang.PATTERN_SET.translate(name));
        }
    }
}
