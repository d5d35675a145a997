/*
 * Redirects the first handleCreativeModeItemAdd call in slotClicked. Before forwarding that call
 * with its original arguments, it looks up the player's menu slot at the same index, and if the
 * slot holds a VillagerItem with a UUID in villager_info, asks the server to remove that villager.
 * The forwarded call runs in every case, so the item change itself is unaffected.
 */
package com.lansavik.pickablevillagers.mixins.client;

import com.lansavik.pickablevillagers.items.VillagerItem;
import com.lansavik.pickablevillagers.network.RemoveVillagerPacket;

import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_481;
import net.minecraft.class_485;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_481.class)
public abstract class CreativeModeInventoryScreenMixin extends class_485<class_481.class_483> {

    public CreativeModeInventoryScreenMixin(class_481.class_483 abstractContainerMenu, class_1661 inventory, class_2561 component) {
        super(abstractContainerMenu, inventory, component);
    }

    /**
     * ordinal 0 limits the redirect to the first matching call in slotClicked, and later calls
     * reach handleCreativeModeItemAdd directly.
     */
    @Redirect(method = "slotClicked", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/multiplayer/MultiPlayerGameMode;handleCreativeModeItemAdd(Lnet/minecraft/world/item/ItemStack;I)V", ordinal = 0))
    private void slotClickedImpl(class_636 instance, class_1799 itemStack, int slotIndex) {
        // The slot is read before method_2909 runs, so it shows the slot's contents from before
        // the forwarded call.
        class_1735 slot = this.field_22787.field_1724.field_7498.method_7611(slotIndex);

        if (slot.method_7677().method_7909() instanceof VillagerItem) {
            class_2487 tag = slot.method_7677().method_7911("villager_info");

            if (tag.method_25928("UUID")) {
                RemoveVillagerPacket.sendToServer(tag.method_25926("UUID"));
            }
        }
        // Forwarding the original arguments keeps the redirected call's effect.
        instance.method_2909(itemStack, slotIndex);
    }
}
