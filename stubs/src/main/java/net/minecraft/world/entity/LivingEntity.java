// Stand-in for Minecraft: an entity with health, equipment and damage handling.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected float lastHurt;
    public int deathTime;
    protected boolean dead;
    @Nullable
    private DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = getMaxHealth();
    }

    /**
     * A fixed 20 here, unlike Minecraft, where maximum health comes from the MAX_HEALTH attribute.
     */
    public float getMaxHealth() {
        return 20.0F;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public float getHealth() {
        return health;
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && health > 0.0F;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || level().isClientSide || isDeadOrDying()) {
            return false;
        }
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            actuallyHurt(source, amount);
        }
        lastDamageSource = source;
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    /**
     * The raw amount comes off health here, unlike Minecraft, which first applies armour,
     * enchantments, effects and absorption.
     */
    protected void actuallyHurt(DamageSource source, float amount) {
        if (amount > 0.0F) {
            setHealth(health - amount);
        }
    }

    /**
     * The stub only sets the flag; Minecraft's die also drops loot and experience and sends death
     * events.
     */
    public void die(DamageSource source) {
        dead = true;
    }

    @Override
    public void tick() {
        super.tick();
        if (isDeadOrDying() && !isRemoved() && removeWhenDead()) {
            // Removal happens on the client side as well here, while Minecraft removes a dead
            // entity after 20 ticks only on the server.
            if (++deathTime >= 20) {
                remove(RemovalReason.KILLED);
            }
        }
    }

    protected boolean removeWhenDead() {
        return true;
    }

    @Override
    protected double getDefaultGravity() {
        return 0.08;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Health", health);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Health")) {
            setHealth(tag.getFloat("Health"));
        }
    }
}
