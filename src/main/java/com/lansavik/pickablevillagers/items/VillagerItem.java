/*
 * Item standing for a picked-up villager kept in CachedVillagers, found again from the stack.
 * method_7884 puts the villager back into the level above the clicked block. method_7836 opens
 * trading with it. Each inventory tick runs Helper.VillagerTick on it. All three do nothing on a
 * level with field_9236 set, or when no cached villager matches the stack.
 */
package com.lansavik.pickablevillagers.items;

import com.lansavik.pickablevillagers.mixins.EntityAccessor;
import com.lansavik.pickablevillagers.mixins.VillagerEntityAccessor;
import com.lansavik.pickablevillagers.utils.CachedVillagers;
import com.lansavik.pickablevillagers.utils.Helper;

import net.minecraft.*;

public class VillagerItem extends class_1792 {
    public VillagerItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        class_1799 stack = context.method_8041();
        class_1646 villager = CachedVillagers.getCached(stack, level);

        // Either case ends with field_5812 and leaves the stack untouched.
        if (level.field_9236 || villager == null) return class_1269.field_5812;

        // One block above the clicked one, then centred: clicking (5, 64, 5) places the villager
        // at (5.5, 65, 5.5).
        class_2338 pos = context.method_8037().method_10084();
        ((EntityAccessor) villager).setRemovalReason(null);
        villager.method_5814(pos.method_10263() + 0.5D, pos.method_10264(), pos.method_10260() + 0.5D);
        level.method_8649(villager);
        // The cache entry is dropped only after the villager is back in the level, and one item is
        // then taken from the stack.
        CachedVillagers.uncache(villager.method_5667(), level);
        stack.method_7934(1);

        return class_1269.field_5812;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (!level.field_9236) {
            class_1646 villager = CachedVillagers.getCached(stack, level);
            // Trading starts through the accessor mixin while the villager is still out of the
            // world.
            if (villager != null) ((VillagerEntityAccessor) villager).invokeStartTrading(player);
        }
        return class_1271.method_22427(stack);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int slot, boolean selected) {
        if (level.field_9236) return;

        class_1646 villager = CachedVillagers.getCached(stack, level);
        // The true flag is passed on every tick, whether or not the item is selected.
        if (villager != null) Helper.VillagerTick(villager, level, true);
    }
}
