/*
 * Runs the per-tick villager upkeep through VillagerEntityAccessor, and turns a villager into an
 * item held by a player. VillagerTick counts down the merchant timer, applies a profession step
 * and an effect when the timer ends, clears the last traded player after notifying the world, and
 * restocks only when both conditions allow it. Pickup checks isPickable, writes the villager's
 * data into the stack's "villager_info" tag with VERSION 1, and only if the player takes the stack
 * caches the villager in CachedVillagers, charges the cost and removes the entity.
 */
package com.lansavik.pickablevillagers.utils;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.compat.OPACChecker;
import com.lansavik.pickablevillagers.mixins.VillagerEntityAccessor;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3852;
import net.minecraft.class_4151;

public class Helper 
{
    
    public static void VillagerTick(class_1646 v, class_1937 world, boolean shouldRestock)
    {
       
        // The timer is read once, changed locally and written back through the accessor.
        int merchantTimer = ((VillagerEntityAccessor) v).getUpdateMerchantTimer();
      
        if(!v.method_18009())
        {
            // The block runs only on the tick the timer goes from positive to zero: a timer of 1
            // becomes 0 and fires, while a timer already at 0 is left alone.
            if(merchantTimer > 0)
            {
                --merchantTimer;
                ((VillagerEntityAccessor) v).setUpdateMerchantTimer(merchantTimer);
                if(merchantTimer <= 0)
                {
                    // The flag is cleared right after the career step, so one timer expiry raises
                    // the profession at most once.
                    if (((VillagerEntityAccessor) v).getIncreaseProfessionLevelOnUpdate())
                    {
                        ((VillagerEntityAccessor) v).invokeIncreaseMerchantCareer();
                        ((VillagerEntityAccessor) v).setIncreaseProfessionLevelOnUpdate(false);
                    }
                    v.method_6092(new class_1293(class_1294.field_5924, 200, 0));
                }
            }
        }

        // Cleared after the notification so each stored player triggers it on only one tick.
        if (((VillagerEntityAccessor) v).getLastTradedPlayer() != null && world instanceof class_3218) {
            ((class_3218)world).method_19496(class_4151.field_18478, ((VillagerEntityAccessor) v).getLastTradedPlayer(), v);
            world.method_8421(v, (byte)14);
            ((VillagerEntityAccessor) v).setLastTradedPlayer(null);
        }

        if (v.method_7231().method_16924() == class_3852.field_17051 && v.method_18009())
        {
            ((VillagerEntityAccessor) v).invokeStopTrading();
        }

        // Decrements only while positive, so the value stops at 0.
        if (v.method_20506() > 0)
        {
            v.method_20507(v.method_20506() - 1);
        }
        
        // Restocking needs both method_20822 and the caller's shouldRestock flag.
        if(!v.method_20822())
        {
            return;
        }

        if(!shouldRestock)
            return;
            
        v.method_19182();
    }


    public static void Pickup(class_1646 villager, class_1309 playerEntity)
    {
        if (!(playerEntity instanceof class_3222))
          return;
        
        class_3222 player = (class_3222) playerEntity;
        if(!isPickable(villager, player))
          return;

        // The stack's "villager_info" tag is filled by method_5647, and the returned tag is kept
        // as the one to change.
        class_1799 stack = new class_1799(PVRegistry.VILLAGER_ITEM.get());
        class_2487 tag = stack.method_7911("villager_info");
        tag = villager.method_5647(tag);
        
        // Sent before the insert attempt, so the player sees it even when the stack isn't
        // accepted.
        player.method_7353(class_2561.method_43471("message.pickablevillagers.info").method_27692(class_124.field_1065), true);

        if (villager.method_16914())
        {
            stack.method_7977(villager.method_5797());
        }


        // Set after serializing, so CachedVillagers.getCached finds VERSION 1 and doesn't request
        // a conversion.
        tag.method_10569("VERSION", 1);

        // If the player can't take the stack, nothing else happens: the villager stays, is not
        // cached and no cost is charged.
        if (player.method_7270(stack))
        {
            CachedVillagers.cache(villager);

            player.method_7316(-PickableVillagers.CONFIG.PickupCostMultiplier);

            villager.method_5650(class_1297.class_5529.field_26999);

            villager.method_5783(class_3417.field_15008, 1.0f, villager.method_6017());
        }

    }
    

    /**
     * Checks run in a fixed order and the first failure sends its own message and returns false,
     * so the player sees one reason at a time. The claim check runs only when the
     * "openpartiesandclaims" mod is loaded.
     */
    private static boolean isPickable(class_1646 villager, class_3222 player)
    {
        
        if (FabricLoader.getInstance().isModLoaded("openpartiesandclaims") && !OPACChecker.hasPermission(player, villager))
        {
            player.method_7353(class_2561.method_43471("message.pickablevillagers.permission"), true);
            return false;
        }

        if (!villager.method_5805())
        {
            player.method_7353(class_2561.method_43471("message.pickablevillagers.dead"), true);
            return false;
        }

        if(villager.method_6109() && PickableVillagers.CONFIG.OnlyAdults)
        {
            player.method_7353(class_2561.method_43471("message.pickablevillagers.baby"), true);
            return false;
        }

        if (villager.method_6113())
        {
            player.method_7353(class_2561.method_43471("message.pickablevillagers.sleep"), true);
            return false;
        }

        double distance = player.method_19538().method_1022(villager.method_19538());
        
        // A distance of exactly 4.0 still passes.
        if(distance > 4.0D)
        {
            player.method_7353(class_2561.method_43471("message.pickablevillagers.far"), true);
            return false;
        }


        // Skipped when method_7337 holds; otherwise, for example, with PickupCostMultiplier 5, a
        // field_7520 of 4 is refused and 5 passes.
        if (!player.method_7337() && player.field_7520 < PickableVillagers.CONFIG.PickupCostMultiplier)
        {
            player.method_7353(class_2561.method_43471("message.pickablevillagers.noxp"), true);
            return false;
        }

        return true;
        
    }
    
}
