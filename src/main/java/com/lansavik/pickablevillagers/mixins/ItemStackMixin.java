/*
 * Runs at the head of the stack-loading method "of", before the stack is built, and passes
 * villager_info data whose VERSION is absent or not 1 to CachedVillagers.updateOldVillager.
 */
package com.lansavik.pickablevillagers.mixins;

import com.lansavik.pickablevillagers.utils.CachedVillagers;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1799.class, priority = 0)
public class ItemStackMixin {

    @Inject(method = "of", at = @At("HEAD"))
    private static void ofImpl(class_2487 compoundTag, CallbackInfoReturnable<class_1799> cir) {
        if (compoundTag.method_10545("tag") && compoundTag.method_10562("tag").method_10545("villager_info")) {
            class_2487 villagerTag = compoundTag.method_10562("tag").method_10562("villager_info");
            // Example: a missing VERSION key or VERSION 0 triggers the update, while VERSION 1
            // skips it.
            if (!villagerTag.method_10545("VERSION") || villagerTag.method_10550("VERSION") != 1) {
                CachedVillagers.updateOldVillager(villagerTag);
            }
            // The same villagerTag object, read from under the nested tag key, is handed to
            // compoundTag.method_10566 under the key villager_info.
            compoundTag.method_10566("villager_info", villagerTag);
        }
    }
}
