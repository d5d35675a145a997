/*
 * Mixin-generated setter that writes the target class's removalReason field, letting outside code
 * assign it directly.
 */
package com.lansavik.pickablevillagers.mixins;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1297.class)
public interface EntityAccessor {
    @Accessor("removalReason")
    void setRemovalReason(class_1297.class_5529 reason);

}
