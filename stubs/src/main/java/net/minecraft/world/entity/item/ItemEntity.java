// Stand-in for Minecraft: a dropped item stack in the world.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public static final int LIFETIME = 6000;
    private static final int INFINITE_PICKUP_DELAY = 32767;

    private ItemStack item = ItemStack.EMPTY;
    private int age;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(level, x, y, z, stack, level.getRandom().nextDouble() * 0.2 - 0.1, 0.2, level.getRandom().nextDouble() * 0.2 - 0.1);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setDeltaMovement(dx, dy, dz);
        setItem(stack);
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack stack) {
        this.item = stack;
    }

    public int getAge() {
        return age;
    }

    public void setPickUpDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    public void setDefaultPickUpDelay() {
        setPickUpDelay(10);
    }

    @Override
    protected double getDefaultGravity() {
        return 0.04;
    }

    @Override
    public void tick() {
        if (item.isEmpty()) {
            discard();
            return;
        }
        super.tick();
        if (isRemoved()) {
            return;
        }
        if (pickupDelay > 0 && pickupDelay != INFINITE_PICKUP_DELAY) {
            pickupDelay--;
        }
        if (age != -32768) {
            age++;
        }
        if (!level().isClientSide && age >= LIFETIME) {
            discard();
            return;
        }
        if (!level().isClientSide && pickupDelay == 0) {
            // Pickup is found by the item scanning for players, unlike Minecraft, where the
            // player's own update touches nearby items; stacks also never merge with nearby items
            // here, as Minecraft's do.
            for (Player player : level().getEntitiesOfClass(Player.class, getBoundingBox().inflate(1.0, 0.5, 1.0), p -> !p.isSpectator() && p.isAlive())) {
                playerTouch(player);
                if (isRemoved()) {
                    return;
                }
            }
        }
    }

    public void playerTouch(Player player) {
        if (level().isClientSide || pickupDelay != 0 || item.isEmpty()) {
            return;
        }
        player.getInventory().add(item);
        if (item.isEmpty()) {
            discard();
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        // Only age and pickup delay are saved, so the item stack itself is lost on reload, unlike
        // Minecraft, which also saves it under "Item".
        tag.putShort("Age", (short) age);
        tag.putShort("PickupDelay", (short) pickupDelay);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        age = tag.getShort("Age");
        pickupDelay = tag.getShort("PickupDelay");
    }
}
