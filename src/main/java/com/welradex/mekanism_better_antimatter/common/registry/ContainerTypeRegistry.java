/*
 * Creates one menu type per machine or multiblock, each built by Mekanism's container register
 * from a block entity class so that the resulting MekanismTileContainer is typed to that block
 * entity. Every entry hangs off the single CONTAINER_TYPES register. The static fields are handles
 * that resolve only once that register has taken part in registration, so they are not usable
 * during class initialisation itself.
 */
package com.welradex.mekanism_better_antimatter.common.registry;

import com.welradex.mekanism_better_antimatter.common.block_entity.AnnihilationCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.AnnihilationChamberBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.BlackHoleCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.ContainmentUnitBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.DecoderCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.ExoticCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.ExoticCrystallizerBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.ExoticScrubberBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.MatterDigitizerBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.RadiationScrubberBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.StellarCasingBlockEntity;

import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.registration.impl.ContainerTypeDeferredRegister;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;

public class ContainerTypeRegistry {
  /**
   * The namespace string must match the mod id used by the other registers, because the registry
   * name of each menu type here is formed from it plus the path given to custom.
   */
  public static final ContainerTypeDeferredRegister CONTAINER_TYPES
      = new ContainerTypeDeferredRegister("mekanism_better_antimatter");

  /**
   * The path string becomes the registry path, so this entry is annihilation_chamber under
   * mekanism_better_antimatter. The class argument fixes which block entity type the menu expects.
   */
  public static final ContainerTypeRegistryObject<MekanismTileContainer<AnnihilationChamberBlockEntity>>
      ANNIHILATION_CHAMBER = CONTAINER_TYPES.custom("annihilation_chamber", AnnihilationChamberBlockEntity.class).build();

  public static final ContainerTypeRegistryObject<MekanismTileContainer<ExoticCrystallizerBlockEntity>>
      EXOTIC_CRYSTALLIZER = CONTAINER_TYPES.custom("exotic_crystallizer", ExoticCrystallizerBlockEntity.class).build();

  /**
   * This entry and the next four key their menu on a casing block entity class rather than a
   * controller class. The GUI of those multiblocks is therefore bound to the casing type, and
   * changing which block entity class a casing uses means changing it here too.
   */
  public static final ContainerTypeRegistryObject<MekanismTileContainer<AnnihilationCasingBlockEntity>>
      ANNIHILATION_REACTOR = CONTAINER_TYPES.custom("annihilation_reactor", AnnihilationCasingBlockEntity.class).build();

  public static final ContainerTypeRegistryObject<MekanismTileContainer<ExoticCasingBlockEntity>>
      EXOTIC_CONDENSER = CONTAINER_TYPES.custom("exotic_condenser", ExoticCasingBlockEntity.class).build();

  public static final ContainerTypeRegistryObject<MekanismTileContainer<StellarCasingBlockEntity>>
      STELLAR_COLLECTOR = CONTAINER_TYPES.custom("stellar_collector", StellarCasingBlockEntity.class).build();

  public static final ContainerTypeRegistryObject<MekanismTileContainer<BlackHoleCasingBlockEntity>>
      BLACK_HOLE = CONTAINER_TYPES.custom("black_hole", BlackHoleCasingBlockEntity.class).build();

  public static final ContainerTypeRegistryObject<MekanismTileContainer<DecoderCasingBlockEntity>>
      MATTER_DECODER = CONTAINER_TYPES.custom("matter_decoder", DecoderCasingBlockEntity.class).build();

  public static final ContainerTypeRegistryObject<MekanismTileContainer<ContainmentUnitBlockEntity>>
      CONTAINMENT_UNIT = CONTAINER_TYPES.custom("containment_unit", ContainmentUnitBlockEntity.class).build();

  public static final ContainerTypeRegistryObject<MekanismTileContainer<MatterDigitizerBlockEntity>>
      MATTER_DIGITIZER = CONTAINER_TYPES.custom("matter_digitizer", MatterDigitizerBlockEntity.class).build();

  /**
   * Field name and registry path are independent. Renaming the field leaves the registered id
   * alone, while changing the string changes the id that anything else looks up.
   */
  public static final ContainerTypeRegistryObject<MekanismTileContainer<RadiationScrubberBlockEntity>>
      RADIATION_SCRUBBER = CONTAINER_TYPES.custom("radiation_scrubber", RadiationScrubberBlockEntity.class).build();

  public static final ContainerTypeRegistryObject<MekanismTileContainer<ExoticScrubberBlockEntity>>
      EXOTIC_SCRUBBER = CONTAINER_TYPES.custom("exotic_scrubber", ExoticScrubberBlockEntity.class).build();
}
