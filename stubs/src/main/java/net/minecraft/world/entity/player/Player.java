// Stand-in for Minecraft: a player: inventory, game mode checks and messages.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    public int containerCounter;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public abstract boolean isCreative();

    @Override
    public abstract boolean isSpectator();

    public void displayClientMessage(Component message, boolean actionBar) {
    }

    public boolean isSecondaryUseActive() {
        return isShiftKeyDown();
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        return super.isInvulnerableTo(source) || (isCreative() || isSpectator()) && !source.is(DamageTypes.BYPASSES_INVULNERABILITY);
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) {
            return inventory.getSelected();
        }
        int index = Inventory.slotOf(slot);
        return index < 0 ? ItemStack.EMPTY : inventory.getItem(index);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            inventory.setItem(inventory.selected, stack);
            return;
        }
        int index = Inventory.slotOf(slot);
        if (index >= 0) {
            inventory.setItem(index, stack);
        }
    }

    @Override
    protected double getDefaultGravity() {
        // Zero gravity and an empty applySimpleMotion keep players in place here, unlike
        // Minecraft, where players fall with the 0.08 living-entity gravity.
        return 0.0;
    }

    @Override
    protected void applySimpleMotion() {
    }

    @Override
    protected boolean removeWhenDead() {
        return false;
    }

    @Override
    public void tick() {
        super.tick();
        if (!isRemoved()) {
            inventory.tick();
        }
    }
}
