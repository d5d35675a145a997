/*
 * Mixin-generated accessors and invokers that let outside code read and write the target class's
 * private lastTradedPlayer, updateMerchantTimer and increaseProfessionLevelOnUpdate fields, and
 * call its private startTrading, stopTrading and increaseMerchantCareer methods. Getters with no
 * explicit name take the field from the method name.
 */
package com.lansavik.pickablevillagers.mixins;

import net.minecraft.class_1646;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1646.class)
public interface VillagerEntityAccessor {
    @Accessor
    class_1657 getLastTradedPlayer();

    @Accessor("lastTradedPlayer")
    void setLastTradedPlayer(class_1657 lastTradedPlayer);

    @Accessor
    int getUpdateMerchantTimer();

    @Accessor("updateMerchantTimer")
    void setUpdateMerchantTimer(int updateMerchantTimer);

    @Accessor
    boolean getIncreaseProfessionLevelOnUpdate();

    @Accessor("increaseProfessionLevelOnUpdate")
    void setIncreaseProfessionLevelOnUpdate(boolean increaseProfessionLevelOnUpdate);

    @Invoker("startTrading")
    void invokeStartTrading(class_1657 player);

    @Invoker("stopTrading")
    void invokeStopTrading();

    @Invoker("increaseMerchantCareer")
    void invokeIncreaseMerchantCareer();

}
