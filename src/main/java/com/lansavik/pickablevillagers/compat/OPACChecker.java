/*
 * Runs the Open Parties and Claims chunk-protection check for this player, this villager and the
 * item in hand field_5808, then negates the answer, so true here means permission.
 */
package com.lansavik.pickablevillagers.compat;

import net.minecraft.*;

import xaero.pac.common.server.api.OpenPACServerAPI;

public class OPACChecker {
    public static boolean hasPermission(class_3222 player, class_1646 villager) {
        return !OpenPACServerAPI.get(player.method_5682()).getChunkProtection()
                .onEntityInteraction(player, villager, player.method_5998(class_1268.field_5808), class_1268.field_5808, false, false);
    }
}
