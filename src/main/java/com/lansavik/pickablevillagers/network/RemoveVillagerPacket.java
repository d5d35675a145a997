/*
 * Sends a villager UUID from the client to the server on the pickablevillagers:remove channel,
 * where the server drops that villager through CachedVillagers.uncache. The menu and
 * creative-screen mixins call sendToServer when a villager item leaves a slot or the carried
 * stack.
 */
package com.lansavik.pickablevillagers.network;

import com.lansavik.pickablevillagers.utils.CachedVillagers;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class RemoveVillagerPacket {
    private static final class_2960 PACKET_ID = new class_2960("pickablevillagers", "remove");

    @Environment(EnvType.CLIENT)
    public static void sendToServer(UUID villagerUUID) {
        class_2540 buf = new class_2540(Unpooled.buffer());

        buf.method_10797(villagerUUID);
        NetworkManager.sendToServer(PACKET_ID, buf);
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext packetContext) {
            // Acted on only when method_7340 is false and method_7337 is true for the sender;
            // otherwise the UUID is never read and the packet does nothing.
            if (!packetContext.getPlayer().method_7340()) {
                class_3222 player = (class_3222) packetContext.getPlayer();
                if (player.method_7337()) CachedVillagers.uncache(buf.method_10790(), null);
            }
        }
    }
}
