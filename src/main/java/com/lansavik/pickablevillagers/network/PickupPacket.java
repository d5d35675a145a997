/*
 * Carries a pickup request on the pickablevillagers:input channel. The client sends a villager
 * UUID and a distance, and the server, when the KeyShortcut config is on, searches near the sender
 * for that villager and passes it to Helper.Pickup.
 */
package com.lansavik.pickablevillagers.network;

import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.utils.Helper;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class PickupPacket {
    private static final class_2960 PACKET_ID = new class_2960("pickablevillagers", "input");

    @Environment(EnvType.CLIENT)
    public static void sendToServer(UUID villagerUUID, float distance) {
        class_2540 buf = new class_2540(Unpooled.buffer());

        buf.method_10797(villagerUUID);
        // The float follows the UUID, so Server.receive must read them in the same order.
        buf.method_52941(distance);

        NetworkManager.sendToServer(PACKET_ID, buf);
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext packetContext) {
            // With KeyShortcut off, the packet is dropped without reading the buffer.
            if (!PickableVillagers.CONFIG.KeyShortcut) return;

            class_1657 player = packetContext.getPlayer();

            UUID villagerUUID = buf.method_10790();
            // The distance is taken as the client sent it and sets how far the search area
            // reaches.
            float distance = buf.readFloat();

            // Buffer reads happen immediately, but the world search runs in the queued task,
            // inside an area built by method_1014 from the player's bounding box and the distance.
            // Only entities of the searched type with a matching UUID are kept, and findAny picks
            // at most one.
            packetContext.queue(() -> player.method_37908().method_8390(class_1646.class, player.method_5829().method_1014(distance), entity -> entity.method_5667().equals(villagerUUID))
                    .stream()
                    .findAny()
                    .ifPresent(villager -> Helper.Pickup(villager, player)));
        }
    }
}
