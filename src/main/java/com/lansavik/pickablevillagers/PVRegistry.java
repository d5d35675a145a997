/*
 * Declares the mod's registrations: one block, a VillagerItem and a block item for that block.
 * Nothing reaches the game registries until register() runs, which PickableVillagers.onInitialize
 * does at startup.
 */
package com.lansavik.pickablevillagers;

import com.lansavik.pickablevillagers.items.VillagerItem;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.*;

public class PVRegistry {
    public static final DeferredRegister<class_2248> BLOCKS = DeferredRegister.create(PickableVillagers.MOD_ID, class_7924.field_41254);
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create(PickableVillagers.MOD_ID, class_7924.field_41197);

    public static final RegistrySupplier<class_2248> TRADER = BLOCKS.register("trader", () -> new class_2248(class_4970.class_2251.method_9637()));
    public static final RegistrySupplier<class_1792> VILLAGER_ITEM = ITEMS.register("villager", () -> new VillagerItem(new class_1792.class_1793().method_7889(1)));
    public static final RegistrySupplier<class_1792> TRADER_ITEM = ITEMS.register("trader", () -> new class_1747(TRADER.get(), new class_1792.class_1793()));

    public static void register() {
        // Blocks go first because the TRADER_ITEM supplier calls TRADER.get(), so the block must
        // exist by the time that supplier runs.
        BLOCKS.register();
        ITEMS.register();
    }
}
