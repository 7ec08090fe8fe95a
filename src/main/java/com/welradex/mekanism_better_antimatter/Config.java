/*
 * Declares the mod's tunable settings as one NeoForge config spec. Each static field adds a
 * commented entry to a shared builder, either range-checked or boolean, and keeps the handle
 * through which that value is read. Java runs static initializers top to bottom, so entries join
 * BUILDER in source order, and SPEC, built last, contains all of them. The dotted keys group
 * entries into sections such as annihilation, reactor, containment and hazard. Many defaults are
 * set in proportion to one another, as the worked numbers below show, so changing one can shift a
 * ratio another relies on.
 */
package com.welradex.mekanism_better_antimatter;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Holds no instance state: every member is static and is initialised once, in declaration order,
 * when the class is first loaded.
 */
public class Config {
    /**
     * Shared builder that each following field appends to. It must be declared above them because
     * static initializers run in textual order, and a field reaching it before this line would see
     * null.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * The default 2,000,000,000 J spread evenly over the default 200-tick cycle is 10,000,000 J a
     * tick. The Long.MAX_VALUE / 2 cap, used on most long energy settings here, means two values
     * at the cap still sum without overflowing a long.
     */
    public static final ModConfigSpec.LongValue ANNIHILATION_ENERGY_PER_CYCLE = BUILDER
            .comment("Total energy (J) produced by one annihilation cycle.")
            .defineInRange("annihilation.energyPerCycle", 2_000_000_000L, 1L, Long.MAX_VALUE / 2);

    /**
     * The upper bound 20 * 60 * 60 is 72,000 ticks, one hour at 20 ticks per second. The same cap
     * is used by the reactor, condenser, crystallizer, collector, digitizer and decoder tick
     * settings.
     */
    public static final ModConfigSpec.IntValue ANNIHILATION_CYCLE_TICKS = BUILDER
            .comment("How many ticks one annihilation cycle is spread over.")
            .defineInRange("annihilation.cycleTicks", 200, 1, 20 * 60 * 60);

    /**
     * With the default 1,000 mB tank and 1 mB per cycle, a full tank lasts 1,000 cycles, or
     * 200,000 ticks at the default cycle length.
     */
    public static final ModConfigSpec.LongValue ANNIHILATION_ANTIMATTER_PER_CYCLE = BUILDER
            .comment("Antimatter (mB) consumed per annihilation cycle.")
            .defineInRange("annihilation.antimatterPerCycle", 1L, 1L, 1000L);

    /**
     * At 10,000 mB a cycle, the default 1,000,000 mB water tank covers 100 cycles, ten times fewer
     * than a full antimatter tank.
     */
    public static final ModConfigSpec.IntValue ANNIHILATION_WATER_PER_CYCLE = BUILDER
            .comment("Water (mB) consumed per annihilation cycle.")
            .defineInRange("annihilation.waterPerCycle", 10_000, 1, 1_000_000);

    /**
     * The default buffer holds ten cycles of default output (20,000,000,000 / 2,000,000,000).
     */
    public static final ModConfigSpec.LongValue ANNIHILATION_ENERGY_CAPACITY = BUILDER
            .comment("Internal energy buffer (J) of the Annihilation Chamber.")
            .defineInRange("annihilation.energyCapacity", 20_000_000_000L, 1L, Long.MAX_VALUE / 2);

    /**
     * The long range tops out at 1,000,000 mB, a thousand times the default.
     */
    public static final ModConfigSpec.LongValue ANNIHILATION_ANTIMATTER_CAPACITY = BUILDER
            .comment("Antimatter tank capacity (mB) of the Annihilation Chamber.")
            .defineInRange("annihilation.antimatterCapacity", 1_000L, 1L, 1_000_000L);

    /**
     * An IntValue, unlike the antimatter tank; its 100,000,000 mB cap stays well inside int range,
     * and its 1,000 mB floor is higher than the antimatter tank's floor of 1.
     */
    public static final ModConfigSpec.IntValue ANNIHILATION_WATER_CAPACITY = BUILDER
            .comment("Water tank capacity (mB) of the Annihilation Chamber.")
            .defineInRange("annihilation.waterCapacity", 1_000_000, 1000, 100_000_000);

    /**
     * At the default maximum rate of 20,000,000 J per tick, one mB at the default 2,000,000,000 J
     * keeps a single unit running for 100 ticks.
     */
    public static final ModConfigSpec.LongValue SUIT_ENERGY_PER_ANTIMATTER = BUILDER
            .comment("Energy (J) the MekaSuit reactor generates per mB of antimatter.")
            .defineInRange("suitReactor.energyPerAntimatter", 2_000_000_000L, 1L, Long.MAX_VALUE / 2);

    /**
     * Per installed unit, so two units at the default rate allow up to 40,000,000 J per tick.
     */
    public static final ModConfigSpec.LongValue SUIT_MAX_GENERATION_RATE = BUILDER
            .comment("Maximum energy (J) the MekaSuit reactor generates per tick, per installed unit.")
            .defineInRange("suitReactor.maxGenerationRate", 20_000_000L, 1L, Long.MAX_VALUE / 2);

    /**
     * The default 8 mB per unit is 16,000,000,000 J at the default energy per mB, or 800 ticks of
     * one unit running at its maximum rate.
     */
    public static final ModConfigSpec.LongValue SUIT_ANTIMATTER_STORAGE = BUILDER
            .comment("Antimatter (mB) the MekaSuit chestplate can hold per installed reactor unit.")
            .defineInRange("suitReactor.antimatterStorage", 8L, 1L, 10_000L);

    /**
     * At the default 1 mB per tick, an empty single-unit store of 8 mB fills in 8 ticks.
     */
    public static final ModConfigSpec.LongValue SUIT_ANTIMATTER_TRANSFER_RATE = BUILDER
            .comment("Antimatter (mB/t) that can be pumped into the MekaSuit chestplate.")
            .defineInRange("suitReactor.antimatterTransferRate", 1L, 1L, 1_000L);

    /**
     * The 0.95 cap means a catalysed machine keeps at least 5% of its normal draw; 0.0 removes
     * nothing.
     */
    public static final ModConfigSpec.DoubleValue CATALYST_ENERGY_REDUCTION = BUILDER
            .comment("Fraction of a machine's energy usage removed while catalysed. 0.5 = half power.")
            .defineInRange("catalyst.energyReduction", 0.5, 0.0, 0.95);

    /**
     * The default of 72,000 ticks is one hour at 20 ticks per second.
     */
    public static final ModConfigSpec.LongValue CATALYST_CHARGE_PER_PELLET = BUILDER
            .comment("How many ticks of catalysis one antimatter pellet provides.")
            .defineInRange("catalyst.ticksPerPellet", 72_000L, 1L, Long.MAX_VALUE / 2);

    /**
     * The default cap is ten pellets' worth at the default 72,000 ticks per pellet.
     */
    public static final ModConfigSpec.LongValue CATALYST_MAX_CHARGE = BUILDER
            .comment("Maximum catalysis ticks a single machine can hold.")
            .defineInRange("catalyst.maxCharge", 720_000L, 1L, Long.MAX_VALUE / 2);

    /**
     * Under the squared rule, at 2.0 an operation takes half the ticks at four times the power per
     * tick, so its energy doubles. Energy per operation scales by the multiplier itself, and the
     * 1.0 floor keeps it from falling below normal.
     */
    public static final ModConfigSpec.DoubleValue ACCELERANT_SPEED = BUILDER
            .comment("How much faster a machine works while accelerated. Power per tick rises by the square of this,",
                     "the same rule Mekanism's own speed upgrades follow, so 2.0 is twice as fast for four times the",
                     "power per tick: faster, never cheaper per operation. Applies on top of speed upgrades.")
            .defineInRange("accelerant.speedMultiplier", 2.0, 1.0, 16.0);

    /**
     * The default cap holds six uses (72,000 / 12,000), an hour of acceleration at 20 ticks per
     * second.
     */
    public static final ModConfigSpec.LongValue ACCELERANT_CHARGE_PER_USE = BUILDER
            .comment("Ticks of acceleration one Strange Accelerant provides.")
            .defineInRange("accelerant.ticksPerUse", 12_000L, 1L, Long.MAX_VALUE / 2);

    public static final ModConfigSpec.LongValue ACCELERANT_MAX_CHARGE = BUILDER
            .comment("Maximum acceleration ticks a single machine can hold.")
            .defineInRange("accelerant.maxCharge", 72_000L, 1L, Long.MAX_VALUE / 2);

    // Reactor

    public static final ModConfigSpec.LongValue REACTOR_ENERGY_PER_CORE = BUILDER
            .comment("Base energy (J) per cycle contributed by each annihilation core.")
            .defineInRange("reactor.energyPerCore", 2_000_000_000L, 1L, Long.MAX_VALUE / 4096);

    /**
     * Bounded between linear (1.0) and quadratic (2.0) growth in core count. The per-core energy
     * above is capped at Long.MAX_VALUE / 4096, as are several per-tick energy settings below, so
     * a value at that cap multiplied by up to 4,096 still fits in a long.
     */
    public static final ModConfigSpec.DoubleValue REACTOR_SCALING_EXPONENT = BUILDER
            .comment("Superlinear scaling exponent on core count. 1.0 is linear; higher rewards bigger reactors.")
            .defineInRange("reactor.scalingExponent", 1.35, 1.0, 2.0);

    /**
     * Same 200-tick default and one-hour cap as the single Annihilation Chamber cycle.
     */
    public static final ModConfigSpec.IntValue REACTOR_CYCLE_TICKS = BUILDER
            .comment("How many ticks one reactor cycle is spread over.")
            .defineInRange("reactor.cycleTicks", 200, 1, 20 * 60 * 60);

    /**
     * Charged per core, so antimatter use grows with core count itself, while energy follows the
     * exponent above.
     */
    public static final ModConfigSpec.LongValue REACTOR_ANTIMATTER_PER_CORE = BUILDER
            .comment("Antimatter (mB) consumed per cycle, per core.")
            .defineInRange("reactor.antimatterPerCore", 1L, 1L, 1_000L);

    /**
     * The default ratio matches the single chamber: 10,000 mB of water to every 1 mB of
     * antimatter.
     */
    public static final ModConfigSpec.IntValue REACTOR_WATER_PER_CORE = BUILDER
            .comment("Water (mB) consumed per cycle, per core.")
            .defineInRange("reactor.waterPerCore", 10_000, 1, 1_000_000);

    // Containment

    public static final ModConfigSpec.DoubleValue HEAT_PER_GIGAJOULE = BUILDER
            .comment("Kelvin of heat added per gigajoule of energy produced.")
            .defineInRange("containment.heatPerGigajoule", 45.0, 0.0, 100_000.0);

    /**
     * At the default 45 K per GJ set just above, 2,000,000,000 J of output, one default core's
     * worth, adds 90 K before any cooling. The floor here is 400 K.
     */
    public static final ModConfigSpec.DoubleValue MELTDOWN_TEMPERATURE = BUILDER
            .comment("Temperature (K) at which containment fails.")
            .defineInRange("containment.meltdownTemperature", 1800.0, 400.0, 1_000_000.0);

    /**
     * The default throttle point sits 600 K under the default meltdown point. The two ranges are
     * checked separately, so their order depends on the values chosen.
     */
    public static final ModConfigSpec.DoubleValue THROTTLE_TEMPERATURE = BUILDER
            .comment("Temperature (K) above which the reaction throttles itself to avoid a breach.")
            .defineInRange("containment.throttleTemperature", 1200.0, 350.0, 1_000_000.0);

    /**
     * At 0.25 K per mB, removing the 90 K added by 2 GJ of output boils 360 mB of sodium.
     */
    public static final ModConfigSpec.DoubleValue COOLANT_HEAT_PER_MB = BUILDER
            .comment("Kelvin removed per mB of sodium coolant boiled to superheated sodium.")
            .defineInRange("containment.coolantHeatPerMb", 0.25, 0.0001, 10_000.0);

    /**
     * Boolean entries use define without a range, so only true or false is accepted.
     */
    public static final ModConfigSpec.BooleanValue CONTAINMENT_EXPLOSION = BUILDER
            .comment("Whether a containment failure explodes. Disable for a purely punitive shutdown.")
            .define("containment.explode", true);

    public static final ModConfigSpec.DoubleValue CONTAINMENT_EXPLOSION_RADIUS = BUILDER
            .comment("Explosion radius on containment failure.")
            .defineInRange("containment.explosionRadius", 8.0, 0.0, 64.0);

    // SPS matter focusing

    public static final ModConfigSpec.DoubleValue SPS_FOCUS_MULTIPLIER = BUILDER
            .comment("Multiplier applied to the SPS polonium-per-antimatter cost while focused. 0.5 = twice as efficient.")
            .defineInRange("spsFocus.costMultiplier", 0.5, 0.05, 1.0);

    /**
     * With the focus multiplier above at 0.5, polonium per mB of antimatter is halved, and one
     * coil at the default lasts 72,000 ticks, one hour.
     */
    public static final ModConfigSpec.LongValue SPS_FOCUS_DURATION = BUILDER
            .comment("How many ticks of focusing one coil provides.")
            .defineInRange("spsFocus.ticksPerCoil", 72_000L, 1L, Long.MAX_VALUE / 2);

    /**
     * The default cap is ten coils' worth.
     */
    public static final ModConfigSpec.LongValue SPS_FOCUS_MAX_CHARGE = BUILDER
            .comment("Maximum focusing ticks a single SPS port can hold.")
            .defineInRange("spsFocus.maxCharge", 720_000L, 1L, Long.MAX_VALUE / 2);

    /**
     * The lower multiplier wins: with a coil at 0.5 and this matrix at 0.6, the coil's 0.5
     * applies. The 0.05 floor keeps both multipliers above zero.
     */
    public static final ModConfigSpec.DoubleValue SPS_MATRIX_COST_MULTIPLIER = BUILDER
            .comment("Multiplier on polonium-per-antimatter from an Exotic Focusing Matrix, permanently. Does not stack",
                     "with a Focusing Coil: whichever saves more applies, and a coil that would not help is not spent.")
            .defineInRange("spsUpgrade.matrixCostMultiplier", 0.5, 0.05, 1.0);

    /**
     * Scales energy per mB of polonium, whereas the two multipliers above scale polonium per mB of
     * antimatter.
     */
    public static final ModConfigSpec.DoubleValue SPS_RESONATOR_ENERGY_MULTIPLIER = BUILDER
            .comment("Multiplier on the energy the SPS needs per mB of polonium, from a Strange Resonator. An SPS is",
                     "limited by the power its coils deliver, so 0.5 makes the same power do twice the work.")
            .defineInRange("spsUpgrade.resonatorEnergyMultiplier", 0.5, 0.05, 1.0);

    // Battery

    public static final ModConfigSpec.LongValue CELL_CAPACITY = BUILDER
            .comment("Energy (J) an Antimatter Cell holds. The default is sixteen pellets' worth.")
            .defineInRange("antimatterCell.capacity", 64_000_000_000L, 1L, Long.MAX_VALUE / 2);

    /**
     * The capacity above, 64,000,000,000 J, is sixteen pellets at the default 4,000,000,000 J
     * each. At this default rate, an empty cell fills through a slot in 640 ticks.
     */
    public static final ModConfigSpec.LongValue CELL_TRANSFER_RATE = BUILDER
            .comment("Energy (J) per tick an Antimatter Cell can take in or give out through a charge slot.")
            .defineInRange("antimatterCell.transferRate", 100_000_000L, 1L, Long.MAX_VALUE / 2);

    /**
     * The capacity's "sixteen pellets" holds only while capacity divided by this value stays 16.
     */
    public static final ModConfigSpec.LongValue CELL_ENERGY_PER_PELLET = BUILDER
            .comment("Energy (J) one antimatter pellet adds to an Antimatter Cell.")
            .defineInRange("antimatterCell.energyPerPellet", 4_000_000_000L, 1L, Long.MAX_VALUE / 2);

    /**
     * Same default as a cell pellet but a separate setting, so the tool and the cell can be tuned
     * independently.
     */
    public static final ModConfigSpec.LongValue TOOL_ENERGY_PER_PELLET = BUILDER
            .comment("Energy (J) a single antimatter pellet gives the Meka-Tool.")
            .defineInRange("toolCell.energyPerPellet", 4_000_000_000L, 1L, Long.MAX_VALUE / 2);

    /**
     * With the default 0.25, a tool whose charge drops under a quarter of its capacity burns a
     * pellet. The 0.95 cap keeps the threshold below full charge.
     */
    public static final ModConfigSpec.DoubleValue TOOL_REFUEL_THRESHOLD = BUILDER
            .comment("Charge fraction below which the cell burns a pellet. 0.25 = refuels at a quarter charge.")
            .defineInRange("toolCell.refuelThreshold", 0.25, 0.0, 0.95);

    // Condenser

    public static final ModConfigSpec.LongValue CONDENSER_ENERGY_PER_CORE = BUILDER
            .comment("Energy (J) per tick consumed by each singularity core while condensing.")
            .defineInRange("condenser.energyPerCorePerTick", 500_000_000L, 1L, Long.MAX_VALUE / 4096);

    /**
     * The per-core draw set just above is 500,000,000 J per tick, so one default 400-tick cycle
     * costs each core 200,000,000,000 J.
     */
    public static final ModConfigSpec.IntValue CONDENSER_CYCLE_TICKS = BUILDER
            .comment("Ticks to condense one batch of exotic matter.")
            .defineInRange("condenser.cycleTicks", 400, 1, 20 * 60 * 60);

    /**
     * Defaults per core per cycle: 10 mB of antimatter and 100 mB of polonium in, 1 mB of exotic
     * matter out.
     */
    public static final ModConfigSpec.LongValue CONDENSER_ANTIMATTER_PER_CYCLE = BUILDER
            .comment("Antimatter (mB) consumed per cycle, per core.")
            .defineInRange("condenser.antimatterPerCore", 10L, 1L, 10_000L);

    public static final ModConfigSpec.LongValue CONDENSER_POLONIUM_PER_CYCLE = BUILDER
            .comment("Polonium (mB) consumed per cycle, per core.")
            .defineInRange("condenser.poloniumPerCore", 100L, 1L, 100_000L);

    /**
     * Scales per core like the two inputs above, keeping the 10:100:1 ratio at any core count.
     */
    public static final ModConfigSpec.LongValue CONDENSER_OUTPUT_PER_CYCLE = BUILDER
            .comment("Exotic matter (mB) produced per cycle, per core.")
            .defineInRange("condenser.outputPerCore", 1L, 1L, 10_000L);

    // Exotic crystallizer

    public static final ModConfigSpec.IntValue EXOTIC_CRYSTALLIZER_MULTIPLIER = BUILDER
            .comment("How many times the normal crystallizer output the Exotic Crystallizer produces.",
                     "2 takes Mekanism's 5x ore processing to 10x, at the cost of exotic matter.")
            .defineInRange("exoticCrystallizer.outputMultiplier", 2, 1, 16);

    /**
     * The output multiplier set just above is an int from 1 to 16. At 1, output matches a normal
     * crystallizer while exotic matter is still spent.
     */
    public static final ModConfigSpec.LongValue EXOTIC_CRYSTALLIZER_MATTER_PER_OP = BUILDER
            .comment("Exotic matter (mB) consumed per crystallizing operation.")
            .defineInRange("exoticCrystallizer.matterPerOperation", 1L, 1L, 1_000L);

    /**
     * At the default 2,000,000 J per tick over the default 100 ticks, each operation costs
     * 200,000,000 J.
     */
    public static final ModConfigSpec.LongValue EXOTIC_CRYSTALLIZER_ENERGY = BUILDER
            .comment("Energy (J) per tick used by the Exotic Crystallizer.")
            .defineInRange("exoticCrystallizer.energyPerTick", 2_000_000L, 1L, Long.MAX_VALUE / 4096);

    public static final ModConfigSpec.IntValue EXOTIC_CRYSTALLIZER_TICKS = BUILDER
            .comment("Ticks per Exotic Crystallizer operation.")
            .defineInRange("exoticCrystallizer.ticksPerOperation", 100, 1, 20 * 60 * 60);

    // Strange matter collector

    public static final ModConfigSpec.LongValue COLLECTOR_ENERGY_PER_LENS = BUILDER
            .comment("Energy (J) per tick consumed by each collector lens.")
            .defineInRange("collector.energyPerLensPerTick", 1_000_000_000L, 1L, Long.MAX_VALUE / 4096);

    /**
     * At the per-lens default of 1,000,000,000 J per tick set above, one 600-tick cycle costs each
     * lens 600,000,000,000 J.
     */
    public static final ModConfigSpec.IntValue COLLECTOR_CYCLE_TICKS = BUILDER
            .comment("Ticks to collect one batch of inactive strange matter under ideal conditions.")
            .defineInRange("collector.cycleTicks", 600, 1, 20 * 60 * 60);

    /**
     * Per lens, each cycle takes 10 mB of exotic matter in and gives 1 mB of inactive strange
     * matter out.
     */
    public static final ModConfigSpec.LongValue COLLECTOR_EXOTIC_PER_CYCLE = BUILDER
            .comment("Exotic matter (mB) consumed per cycle, per lens. This is the lasing medium.")
            .defineInRange("collector.exoticMatterPerLens", 10L, 1L, 10_000L);

    public static final ModConfigSpec.LongValue COLLECTOR_OUTPUT_PER_CYCLE = BUILDER
            .comment("Inactive strange matter (mB) produced per cycle, per lens.")
            .defineInRange("collector.outputPerLens", 1L, 1L, 10_000L);

    /**
     * At 2.5, a default cycle takes 240 ticks instead of 600. The 0.1 floor also allows a star to
     * be slower than sky collection.
     */
    public static final ModConfigSpec.DoubleValue COLLECTOR_STAR_SPEED = BUILDER
            .comment("Speed multiplier when a Captured Star is installed. Above 1 is faster than sky collection.")
            .defineInRange("collector.capturedStarSpeed", 2.5, 0.1, 100.0);

    /**
     * The 1.0 floor keeps the multiplier from going below normal cost; at 3.0, each lens draws
     * 3,000,000,000 J per tick.
     */
    public static final ModConfigSpec.DoubleValue COLLECTOR_STAR_ENERGY_MULTIPLIER = BUILDER
            .comment("Energy multiplier when a Captured Star is installed. Containment is not free.")
            .defineInRange("collector.capturedStarEnergyMultiplier", 3.0, 1.0, 100.0);

    /**
     * The range spans -64 to 320, the overworld's full build height.
     */
    public static final ModConfigSpec.IntValue COLLECTOR_OPTIMAL_ALTITUDE = BUILDER
            .comment("Build height at or above which sky collection reaches full speed.")
            .defineInRange("collector.optimalAltitude", 200, -64, 320);

    /**
     * If speed divides cycle time, a default sky cycle at sea level takes about 1,714 ticks (600 /
     * 0.35) instead of 600.
     */
    public static final ModConfigSpec.DoubleValue COLLECTOR_MIN_ALTITUDE_SPEED = BUILDER
            .comment("Speed multiplier for sky collection at sea level, ramping to 1.0 at the optimal altitude.")
            .defineInRange("collector.minAltitudeSpeed", 0.35, 0.01, 1.0);

    public static final ModConfigSpec.BooleanValue COLLECTOR_REQUIRE_NIGHT = BUILDER
            .comment("Whether sky collection requires night in dimensions that have a day/night cycle.")
            .define("collector.requireNight", true);

    public static final ModConfigSpec.BooleanValue COLLECTOR_BLOCKED_BY_WEATHER = BUILDER
            .comment("Whether rain and thunder block sky collection.")
            .define("collector.blockedByWeather", true);

    // Black hole generator

    public static final ModConfigSpec.LongValue BLACKHOLE_ENERGY_PER_TICK = BUILDER
            .comment("Energy (J) per tick needed to hold the singularity in containment.")
            .defineInRange("blackhole.energyPerTick", 2_000_000_000L, 1L, Long.MAX_VALUE / 4096);

    /**
     * Unlike most consumption settings here, the floor is 0, so the field can be set to need no
     * exotic matter.
     */
    public static final ModConfigSpec.LongValue BLACKHOLE_EXOTIC_PER_SECOND = BUILDER
            .comment("Exotic matter (mB) per second consumed to maintain the containment field.")
            .defineInRange("blackhole.exoticMatterPerSecond", 1L, 0L, 10_000L);

    /**
     * Measured around the generator itself, whereas the pull radius below is measured from the
     * centre of the structure.
     */
    public static final ModConfigSpec.IntValue BLACKHOLE_ACTIVATION_RADIUS = BUILDER
            .comment("Block radius around the generator in which containment units activate strange matter.")
            .defineInRange("blackhole.activationRadius", 16, 1, 128);

    /**
     * Applied per unit in range, so three units at the default 1 mB per tick activate 3 mB per
     * tick, 60 mB a second.
     */
    public static final ModConfigSpec.LongValue BLACKHOLE_ACTIVATION_RATE = BUILDER
            .comment("Inactive strange matter (mB) activated per tick in each containment unit in range.")
            .defineInRange("blackhole.activationRatePerTick", 1L, 1L, 10_000L);

    public static final ModConfigSpec.BooleanValue BLACKHOLE_PULL_ENABLED = BUILDER
            .comment("Whether a stable Black Hole Generator pulls loose items in and stores them.")
            .define("blackhole.pullEnabled", true);

    public static final ModConfigSpec.IntValue BLACKHOLE_PULL_RADIUS = BUILDER
            .comment("Block radius, from the centre of the structure, in which loose items are pulled in.")
            .defineInRange("blackhole.pullRadius", 16, 1, 64);

    /**
     * Added every tick, so at 0.08, with nothing else acting on it, an item gains 1.6 blocks per
     * tick of speed over one second.
     */
    public static final ModConfigSpec.DoubleValue BLACKHOLE_PULL_STRENGTH = BUILDER
            .comment("Speed (blocks per tick) added to a loose item each tick, toward the singularity.")
            .defineInRange("blackhole.pullStrength", 0.08, 0.0, 2.0);

    // Containment unit

    public static final ModConfigSpec.LongValue CONTAINMENT_CAPACITY = BUILDER
            .comment("Capacity (mB) of each tank in a Containment Unit.")
            .defineInRange("containmentUnit.capacity", 64_000L, 1000L, 100_000_000L);

    // Digitizer and decoder

    public static final ModConfigSpec.LongValue DIGITIZER_DATA_PER_ITEM = BUILDER
            .comment("Raw data (mB) produced from digitizing a single item.")
            .defineInRange("digitizer.dataPerItem", 100L, 1L, 100_000L);

    /**
     * By default, digitizing one item gives 100 mB of raw data (the entry above) for 1 mB of
     * active strange matter.
     */
    public static final ModConfigSpec.LongValue DIGITIZER_STRANGE_MATTER_PER_ITEM = BUILDER
            .comment("Active strange matter (mB) consumed per item digitized.")
            .defineInRange("digitizer.strangeMatterPerItem", 1L, 1L, 10_000L);

    /**
     * At 100,000,000 J per tick for the default 40 ticks, one item costs 4,000,000,000 J.
     */
    public static final ModConfigSpec.LongValue DIGITIZER_ENERGY_PER_TICK = BUILDER
            .comment("Energy (J) per tick used by the Matter Digitizer.")
            .defineInRange("digitizer.energyPerTick", 100_000_000L, 1L, Long.MAX_VALUE / 4096);

    public static final ModConfigSpec.IntValue DIGITIZER_TICKS = BUILDER
            .comment("Ticks to digitize one item.")
            .defineInRange("digitizer.ticksPerItem", 40, 1, 20 * 60 * 60);

    /**
     * With the defaults, an item that digitizes into 100 mB of data costs 125 mB to print back, so
     * each round trip loses 25 mB.
     */
    public static final ModConfigSpec.DoubleValue DECODER_LOSS_MULTIPLIER = BUILDER
            .comment("How much more data it costs to print an item than digitizing one yields.",
                     "1.0 makes the loop lossless, which lets any item be transmuted into any other at no net cost.",
                     "Values above 1 require surplus matter to be fed in, which is the intended balance.")
            .defineInRange("decoder.lossMultiplier", 1.25, 1.0, 100.0);

    /**
     * Each matrix scales only the excess above 1.0. With 1.25 and 0.75, one matrix gives 1.1875,
     * two give 1.140625 and three about 1.1055. At 0.0, a single matrix leaves no excess, and the
     * floor below is what holds.
     */
    public static final ModConfigSpec.DoubleValue DECODER_CORRECTION_FACTOR = BUILDER
            .comment("Fraction of the excess loss (lossMultiplier - 1) left after each Error Correction Matrix. 0.75 takes",
                     "a quarter of what remains off with every one, so returns diminish and it never reaches lossless.")
            .defineInRange("decoder.correctionFactor", 0.75, 0.0, 1.0);

    /**
     * Continuing the default example, five matrices give about 1.0593, and six would give about
     * 1.0445, so from the sixth matrix on this 1.05 floor is what applies.
     */
    public static final ModConfigSpec.DoubleValue DECODER_MIN_LOSS_MULTIPLIER = BUILDER
            .comment("Floor on the loss multiplier however many Error Correction Matrices a Decoder has. Must stay above",
                     "1.0: at 1.0 the digitize/decode loop is lossless and any item becomes any other for free.")
            .defineInRange("decoder.minLossMultiplier", 1.05, 1.0, 100.0);

    /**
     * Charged per matrix, so a decoder with four matrices draws 1,000,000,000 J per tick at the
     * default.
     */
    public static final ModConfigSpec.LongValue DECODER_ENERGY_PER_TICK = BUILDER
            .comment("Energy (J) per tick used by the Matter Decoder, per matrix.")
            .defineInRange("decoder.energyPerMatrixPerTick", 250_000_000L, 1L, Long.MAX_VALUE / 4096);

    /**
     * A base time only; how matrix count changes it is not set by any entry here.
     */
    public static final ModConfigSpec.IntValue DECODER_TICKS = BUILDER
            .comment("Ticks to print one item, before matrix count is taken into account.")
            .defineInRange("decoder.ticksPerItem", 100, 1, 20 * 60 * 60);

    // Hazard

    public static final ModConfigSpec.BooleanValue HAZARD_ENABLED = BUILDER
            .comment("Whether exotic matter leaked into the world contaminates it. When false, leaks simply vanish.")
            .define("hazard.enabled", true);

    /**
     * At the default, 0.998 to the power t halves at t ≈ 346 seconds. A 64,000 mB source, one
     * default Containment Unit tank, falls below the 0.5 mB removal threshold after about 5,900
     * seconds, roughly 98 minutes. At 1.0, natural decay stops entirely.
     */
    public static final ModConfigSpec.DoubleValue HAZARD_DECAY_PER_SECOND = BUILDER
            .comment("Multiplier applied to every contamination source once a second. 0.998 halves a source in",
                     "about six minutes; a full Containment Unit's worth takes well over an hour to fade.")
            .defineInRange("hazard.decayPerSecond", 0.998, 0.5, 1.0);

    /**
     * Together with the decay above, this sets a source's life: one starting at m mB drops out
     * after about ln(m / 0.5) / 0.002 seconds.
     */
    public static final ModConfigSpec.DoubleValue HAZARD_MIN_MAGNITUDE = BUILDER
            .comment("Sources weaker than this (mB of exotic matter) are removed.")
            .defineInRange("hazard.minMagnitude", 0.5, 0.001, 1000.0);

    public static final ModConfigSpec.IntValue HAZARD_MERGE_RADIUS = BUILDER
            .comment("Leaks within this many blocks of an existing source strengthen it instead of making a new one.")
            .defineInRange("hazard.mergeRadius", 3, 0, 32);

    public static final ModConfigSpec.DoubleValue HAZARD_MIN_RADIUS = BUILDER
            .comment("Radius of even the smallest contamination zone.")
            .defineInRange("hazard.minRadius", 2.0, 0.5, 64.0);

    /**
     * Defaults span 2 to 24 blocks. The minimum and maximum radius ranges are checked
     * independently of each other.
     */
    public static final ModConfigSpec.DoubleValue HAZARD_MAX_RADIUS = BUILDER
            .comment("Largest radius a contamination zone can reach, however much leaked.")
            .defineInRange("hazard.maxRadius", 24.0, 1.0, 128.0);

    /**
     * With the default 100 mB, a 100 mB leak reaches half strength, and larger leaks approach full
     * strength without reaching it.
     */
    public static final ModConfigSpec.DoubleValue HAZARD_REFERENCE_MAGNITUDE = BUILDER
            .comment("Leak size (mB) at which a zone reaches half of its maximum strength. Strength saturates, so",
                     "a huge leak is worse than a small one but not without limit.")
            .defineInRange("hazard.referenceMagnitude", 100.0, 1.0, 1_000_000.0);

    public static final ModConfigSpec.DoubleValue HAZARD_DAMAGE_PER_SECOND = BUILDER
            .comment("Damage per second dealt at the centre of a zone at full strength. Falls off toward the edge.",
                     "Ignores armour.")
            .defineInRange("hazard.damagePerSecond", 6.0, 0.0, 1000.0);

    /**
     * Counted for a full-strength zone each second; 0 is within range.
     */
    public static final ModConfigSpec.IntValue HAZARD_BLOCKS_PER_SECOND = BUILDER
            .comment("Random block positions checked for organic decay each second by a full-strength zone.")
            .defineInRange("hazard.blocksPerSecond", 48, 0, 4096);

    // Protection

    public static final ModConfigSpec.DoubleValue SHIELDING_HELMET = BUILDER
            .comment("Fraction of exotic exposure blocked by a shielded helmet. The four pieces add up; a total of 1",
                     "or more blocks everything. Defaults match Mekanism's hazmat suit split for radiation.")
            .defineInRange("protection.helmet", 0.25, 0.0, 1.0);

    /**
     * The defaults sum to exactly 1.0 (0.25 + 0.40 + 0.20 + 0.15), so a complete shielded set
     * blocks all exposure, while each missing piece lets its share through.
     */
    public static final ModConfigSpec.DoubleValue SHIELDING_CHESTPLATE = BUILDER
            .comment("Fraction of exotic exposure blocked by a shielded chestplate.")
            .defineInRange("protection.chestplate", 0.40, 0.0, 1.0);

    public static final ModConfigSpec.DoubleValue SHIELDING_LEGGINGS = BUILDER
            .comment("Fraction of exotic exposure blocked by shielded leggings.")
            .defineInRange("protection.leggings", 0.20, 0.0, 1.0);

    public static final ModConfigSpec.DoubleValue SHIELDING_BOOTS = BUILDER
            .comment("Fraction of exotic exposure blocked by shielded boots.")
            .defineInRange("protection.boots", 0.15, 0.0, 1.0);

    /**
     * After 600 seconds clear of contamination the dose is halved, after 1,200 seconds quartered,
     * and so on.
     */
    public static final ModConfigSpec.DoubleValue DOSE_HALF_LIFE_SECONDS = BUILDER
            .comment("How long it takes an entity's absorbed exotic dose to halve once it is out of contamination.")
            .defineInRange("protection.doseHalfLifeSeconds", 600.0, 1.0, 1_000_000.0);

    // Scrubber

    public static final ModConfigSpec.IntValue SCRUBBER_RADIUS = BUILDER
            .comment("Block radius a scrubber cleans. Sources whose centre lies inside it are scrubbed.")
            .defineInRange("scrubber.radius", 16, 1, 64);

    /**
     * With natural decay, one default scrubber leaves 0.998 × 0.98 ≈ 0.978 of a source each
     * second, a half-life near 31 seconds. Two scrubbers together remove 1 − 0.98², about 3.96%,
     * not 4%.
     */
    public static final ModConfigSpec.DoubleValue SCRUBBER_FRACTION_PER_SECOND = BUILDER
            .comment("Fraction of every source in range a scrubber removes each second, on top of natural decay.",
                     "0.02 clears a spill in a few minutes instead of an hour. Two scrubbers compound rather than add,",
                     "so stacking them has diminishing returns and can never remove more than everything.")
            .defineInRange("scrubber.fractionPerSecond", 0.02, 0.0, 1.0);

    /**
     * At the default yield of 1.0 mB per mB removed, this 16,000 mB tank fills after scrubbing
     * 16,000 mB of exotic contamination.
     */
    public static final ModConfigSpec.LongValue SCRUBBER_CAPACITY = BUILDER
            .comment("Capacity (mB) of a scrubber's tank. A full scrubber stops scrubbing until it is emptied.")
            .defineInRange("scrubber.capacity", 16_000L, 1L, 1_000_000L);

    /**
     * Both scrubber energy draws have a floor of 0, so either can be set to run unpowered.
     */
    public static final ModConfigSpec.LongValue RADIATION_SCRUBBER_ENERGY = BUILDER
            .comment("Energy (J) a Radiation Scrubber draws per tick while it has something to clean.")
            .defineInRange("scrubber.radiationEnergyPerTick", 2_000L, 0L, Long.MAX_VALUE / 2);

    public static final ModConfigSpec.LongValue EXOTIC_SCRUBBER_ENERGY = BUILDER
            .comment("Energy (J) an Exotic Scrubber draws per tick while it has something to clean.")
            .defineInRange("scrubber.exoticEnergyPerTick", 20_000L, 0L, Long.MAX_VALUE / 2);

    /**
     * The scrubber returns what a leak put there: a leak of 100 mB of Nuclear Waste adds 1 Sv/h,
     * and scrubbing that 1 Sv/h collects 100 mB back.
     */
    public static final ModConfigSpec.DoubleValue RADIATION_SCRUBBER_MB_PER_SIEVERT = BUILDER
            .comment("Impure Radioactive Waste (mB) collected per Sv/h of radiation removed. The default, 100, is",
                     "exactly what a leak of Nuclear Waste put there: each of its mB added 0.01 Sv/h.")
            .defineInRange("scrubber.radiationMbPerSievert", 100.0, 0.0, 1_000_000.0);

    public static final ModConfigSpec.DoubleValue EXOTIC_SCRUBBER_YIELD = BUILDER
            .comment("Impure Exotic Matter (mB) collected per mB of exotic contamination removed.")
            .defineInRange("scrubber.exoticYield", 1.0, 0.0, 100.0);

    /**
     * At the default 0.5, 100 mB of leaked impure matter contaminates like 50 mB of pure exotic
     * matter.
     */
    public static final ModConfigSpec.DoubleValue IMPURE_EXOTIC_STRENGTH = BUILDER
            .comment("How much contamination one mB of leaked Impure Exotic Matter makes, as a fraction of what one",
                     "mB of pure exotic matter makes. Breaking a full Exotic Scrubber puts some of it back.")
            .defineInRange("scrubber.impureExoticStrength", 0.5, 0.0, 1.0);

    // Antimatter charge

    public static final ModConfigSpec.IntValue CHARGE_RADIUS = BUILDER
            .comment("Radius of the sphere an Antimatter Charge annihilates. Capped low on purpose: a charge destroys",
                     "everything it touches without drops, and the block count grows with the cube of this.")
            .defineInRange("antimatterCharge.radius", 6, 1, 12);

    /**
     * The charge radius above defaults to 6, about 905 blocks in the sphere (4/3 · π · 6³); at the
     * cap of 12 that grows eightfold, to about 7,238. This fuse defaults to 80 ticks, four
     * seconds.
     */
    public static final ModConfigSpec.IntValue CHARGE_FUSE_TICKS = BUILDER
            .comment("Ticks between an Antimatter Charge being powered and going off.")
            .defineInRange("antimatterCharge.fuseTicks", 80, 1, 20 * 60);

    public static final ModConfigSpec.DoubleValue CHARGE_DAMAGE = BUILDER
            .comment("Damage at the centre of the blast, falling off to nothing at its edge. Armour applies.")
            .defineInRange("antimatterCharge.damage", 60.0, 0.0, 10_000.0);

    public static final ModConfigSpec.DoubleValue CHARGE_RADIATION = BUILDER
            .comment("Mekanism radiation (Sv/h) left at the centre of the blast. 0 leaves none.")
            .defineInRange("antimatterCharge.radiation", 10.0, 0.0, 100_000.0);

    public static final ModConfigSpec.BooleanValue CHARGE_DESTROYS_BLOCKS = BUILDER
            .comment("Whether an Antimatter Charge destroys blocks. When false it still hurts, irradiates and takes loose",
                     "items. The blast bypasses vanilla explosion code, so land-claim mods do not see it; this is the switch",
                     "for servers that need to stop it.")
            .define("antimatterCharge.destroysBlocks", true);

    // Data leak

    public static final ModConfigSpec.BooleanValue RAW_DATA_ENABLED = BUILDER
            .comment("Whether raw data leaked into the world condenses into random blocks. When false, leaks vanish.")
            .define("rawData.enabled", true);

    /**
     * At the default 1,000 mB per block, a 250 mB leak has a 25% chance of producing one block.
     */
    public static final ModConfigSpec.LongValue RAW_DATA_PER_BLOCK = BUILDER
            .comment("Raw data (mB) that condenses into one random block. A leak smaller than this has a",
                     "proportional chance of producing a single block.")
            .defineInRange("rawData.mbPerBlock", 1_000L, 1L, 1_000_000L);

    /**
     * With the default block size, the cap of 256 blocks is reached at 256,000 mB, and data beyond
     * that yields no further blocks. Setting 0 allows none.
     */
    public static final ModConfigSpec.IntValue RAW_DATA_MAX_BLOCKS = BUILDER
            .comment("Most blocks one leak can produce, however much leaked.")
            .defineInRange("rawData.maxBlocksPerLeak", 256, 0, 4096);

    public static final ModConfigSpec.IntValue RAW_DATA_SCATTER_RADIUS = BUILDER
            .comment("How far from the leak blocks can appear. They only ever replace air and other replaceable",
                     "blocks, so a leak never destroys anything.")
            .defineInRange("rawData.scatterRadius", 3, 0, 32);

    // Strange matter leak

    public static final ModConfigSpec.BooleanValue STRANGE_ENABLED = BUILDER
            .comment("Whether active strange matter leaked into the world converts and spreads. When false, leaks vanish.")
            .define("strange.enabled", true);

    /**
     * Capped at 15 whatever a server sets, and 0 allows no spread steps.
     */
    public static final ModConfigSpec.IntValue STRANGE_MAX_DEPTH = BUILDER
            .comment("Most steps a spread can travel from the leak. Reached only by a very large leak; this is the",
                     "single value that bounds how much a leak can eat.")
            .defineInRange("strange.maxDepth", 12, 0, 15);

    /**
     * With the default 1,000 mB, a 1,000 mB leak reaches depth 6 of the default 12.
     */
    public static final ModConfigSpec.DoubleValue STRANGE_REFERENCE_AMOUNT = BUILDER
            .comment("Leak size (mB) that reaches half of maxDepth. Depth saturates the same way contamination",
                     "strength does, so a huge leak spreads further than a small one but not without limit.")
            .defineInRange("strange.referenceAmount", 1000.0, 1.0, 1_000_000.0);

    public static final ModConfigSpec.IntValue STRANGE_SPREAD_DELAY = BUILDER
            .comment("Ticks between one conversion and the next, at the leak itself.")
            .defineInRange("strange.spreadDelayTicks", 2, 1, 1200);

    /**
     * With a delay of 2 and a slowdown of 3, a conversion at the leak waits 2 ticks, one 4 steps
     * out waits 14, and one at the default maximum depth of 12 waits 38.
     */
    public static final ModConfigSpec.IntValue STRANGE_SPREAD_SLOWDOWN = BUILDER
            .comment("Ticks added to that delay for every step the spread has already travelled, so it races",
                     "outward at first and crawls at its edge.")
            .defineInRange("strange.spreadSlowdownTicks", 3, 0, 1200);

    /**
     * With the default 200, a spread block lasts between 200 and 300 ticks, that is 10 to 15
     * seconds.
     */
    public static final ModConfigSpec.IntValue STRANGE_LIFETIME_TICKS = BUILDER
            .comment("Ticks a strange matter block lasts after it has spread, before it destroys itself and leaves",
                     "a hole. Varied randomly by up to half this again.")
            .defineInRange("strange.lifetimeTicks", 200, 1, 72000);

    public static final ModConfigSpec.DoubleValue STRANGE_DAMAGE_PER_SECOND = BUILDER
            .comment("Damage per second taken by anything touching a strange matter block. Armour applies.")
            .defineInRange("strange.damagePerSecond", 8.0, 0.0, 1000.0);

    /**
     * The default 40 ticks gives two seconds to pick items up.
     */
    public static final ModConfigSpec.IntValue STRANGE_ITEM_GRACE_TICKS = BUILDER
            .comment("How long a dropped item can lie on strange matter before it is taken too. This is the",
                     "window to grab what spilled out of a converted machine; 0 takes items on contact.")
            .defineInRange("strange.itemGraceTicks", 40, 0, 72000);

    /**
     * Built last, after every static field above has added its entry. It fixes the builder's
     * entries into the spec that the value handles belong to, and any define placed after this
     * line would not be part of it.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
