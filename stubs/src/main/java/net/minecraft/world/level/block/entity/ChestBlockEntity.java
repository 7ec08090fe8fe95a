// Stand-in for Minecraft: the 27-slot inventory of a chest.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BlockEntity implements Container {
    public static final BlockEntityType<ChestBlockEntity> TYPE = BuiltInRegistries.BLOCK_ENTITY_TYPE.register(
          ResourceLocation.withDefaultNamespace("chest"), BlockEntityType.Builder.of(ChestBlockEntity::new, Blocks.CHEST).build(null)) == null
          ? null : typed();

    private final List<ItemStack> items = Arrays.asList(new ItemStack[27]);

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(TYPE, pos, state);
        clearContent();
    }

    @SuppressWarnings("unchecked")
    private static BlockEntityType<ChestBlockEntity> typed() {
        return (BlockEntityType<ChestBlockEntity>) BuiltInRegistries.BLOCK_ENTITY_TYPE.get(ResourceLocation.withDefaultNamespace("chest"));
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        ItemStack stack = items.get(slot);
        if (stack.isEmpty() || count <= 0) {
            return ItemStack.EMPTY;
        }
        ItemStack removed = stack.split(count);
        if (stack.isEmpty()) {
            items.set(slot, ItemStack.EMPTY);
        }
        setChanged();
        return removed;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = items.get(slot);
        items.set(slot, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        setChanged();
    }

    @Override
    public void clearContent() {
        for (int i = 0; i < items.size(); i++) {
            items.set(i, ItemStack.EMPTY);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        CompoundTag saved = new CompoundTag();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isEmpty()) {
                // Each stack is saved in a compound under its slot index as the key, unlike
                // Minecraft, which writes Items as a list of stacks that each carry a Slot byte,
                // so chest data from one will not load in the other.
                saved.put(Integer.toString(i), items.get(i).save(registries));
            }
        }
        tag.put("Items", saved);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        clearContent();
        CompoundTag saved = tag.getCompound("Items");
        for (String key : saved.getAllKeys()) {
            int slot = Integer.parseInt(key);
            if (slot >= 0 && slot < items.size()) {
                items.set(slot, ItemStack.parse(registries, saved.get(key)).orElse(ItemStack.EMPTY));
            }
        }
    }
}
