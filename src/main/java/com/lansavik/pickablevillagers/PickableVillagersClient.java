/*
 * Client entrypoint. It registers the client-side packet receiver and the pickup key, and after
 * every client tick turns each press of that key into a pickup request. A request goes out only
 * while field_1692 holds a villager, and it carries that villager's UUID and its distance from
 * field_1724.
 */
package com.lansavik.pickablevillagers;

import com.lansavik.pickablevillagers.network.ClientUpdatePacket;
import com.lansavik.pickablevillagers.network.PickupPacket;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.*;

@Environment(EnvType.CLIENT)
public class PickableVillagersClient implements ClientModInitializer {
    // 86 is GLFW_KEY_V
    public static final class_304 PICKUP_KEY = new class_304("key.pickablevillagers.pickup", 86, "key.categories.pickablevillagers");

    @Override
    public void onInitializeClient() {
        ClientUpdatePacket.Client.register();
        KeyMappingRegistry.register(PICKUP_KEY);

        ClientTickEvent.CLIENT_POST.register(minecraft -> {
            while (PICKUP_KEY.method_1436()) {
                if (minecraft.field_1692 instanceof class_1646 villager) {
                    // The distance is measured on the client and sent as it is.
                    PickupPacket.sendToServer(villager.method_5667(), minecraft.field_1724.method_5739(villager));
                }
            }
        });
    }
}
