/*
 * Short-circuits method_47038 of the target class: when the block at the villager's position is
 * the mod's TRADER block, the method returns false without running its own body.
 */
package com.lansavik.pickablevillagers.mixins;

import com.lansavik.pickablevillagers.PVRegistry;

import net.minecraft.class_1646;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4295;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4295.class)
public abstract class VillagerMixin {
    @Inject(method = "method_47038", at = @At("HEAD"), cancellable = true)
    private static void checkForTrader(class_3218 serverLevel, class_1646 villager, long gameTime, CallbackInfoReturnable<Boolean> cir) {
        // Only the single block at the method_23312 position is tested.
        class_2338 pos = villager.method_23312();
        class_2680 blockState = serverLevel.method_8320(pos);

        if (blockState.method_27852(PVRegistry.TRADER.get())) {
            // Together these make the original method return false at once; any other block lets
            // it run normally.
            cir.setReturnValue(false);
            cir.cancel();
        }
    }
}
