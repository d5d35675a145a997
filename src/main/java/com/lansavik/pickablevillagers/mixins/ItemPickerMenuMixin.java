/*
 * Hooks two points in the nested menu class so that when a villager item leaves the menu, the
 * client asks the server to remove the villager whose UUID is stored in the item's villager_info
 * tag. Neither hook cancels anything, so both only read state and send a packet while the menu's
 * own behaviour runs as before.
 */
package com.lansavik.pickablevillagers.mixins;

import com.lansavik.pickablevillagers.items.VillagerItem;
import com.lansavik.pickablevillagers.network.RemoveVillagerPacket;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3917;
import net.minecraft.class_481;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_481.class_483.class)
public abstract class ItemPickerMenuMixin extends class_1703 {
    /**
     * Shadowed menu whose method_34255 stack is inspected in setCarried before the new carried
     * stack takes its place.
     */
    @Shadow @Final private class_1703 field_29349;

    protected ItemPickerMenuMixin(@Nullable class_3917<?> menuType, int containerId) {
        super(menuType, containerId);
    }

    /**
     * Runs at the start of setCarried, so the old stack can still be read; the packet goes out
     * only when that old stack is a VillagerItem and the new one is empty.
     */
    @Inject(method = "setCarried", at = @At("HEAD"))
    private void setCarriedImpl(class_1799 itemStack, CallbackInfo ci) {
        if (field_29349.method_34255().method_7909() instanceof VillagerItem && itemStack.method_7960()) {
            class_2487 tag = field_29349.method_34255().method_7911("villager_info");
            // Villager items whose tag lacks a UUID send nothing.
            if (tag.method_25928("UUID")) {
                RemoveVillagerPacket.sendToServer(tag.method_25926("UUID"));
            }
        }
    }
    /**
     * Injected just before Slot.setByPlayer inside quickMoveStack, so the slot still holds the
     * stack being moved when its UUID is read.
     */
    @Inject(method = "quickMoveStack", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/Slot;setByPlayer(Lnet/minecraft/world/item/ItemStack;)V", shift = At.Shift.BEFORE))
    private void quickMoveStackImpl(class_1657 player, int slotIndex, CallbackInfoReturnable<class_1799> cir) {
        // slotIndex indexes field_7761 directly, so an out-of-range index throws before any packet
        // is sent.
        if (this.field_7761.get(slotIndex).method_7677().method_7909() instanceof VillagerItem) {
            class_2487 tag = this.field_7761.get(slotIndex).method_7677().method_7911("villager_info");
            if (tag.method_25928("UUID")) {
                RemoveVillagerPacket.sendToServer(tag.method_25926("UUID"));
            }
        }
    }
}
