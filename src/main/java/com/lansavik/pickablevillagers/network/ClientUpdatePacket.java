/*
 * Carries villager data over the pickablevillagers:update channel in both directions. The server
 * sends a UUID followed by an optional tag; the client treats a failed tag read as a removal and
 * otherwise hands the tag to CachedVillagers along with the client's level. In the other direction
 * the client writes a UUID and a tag, but the server reads only the UUID and replies through
 * CachedVillagers.sendCachedVillager.
 */
package com.lansavik.pickablevillagers.network;

import com.lansavik.pickablevillagers.utils.CachedVillagers;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class ClientUpdatePacket {
    private static final class_2960 PACKET_ID = new class_2960("pickablevillagers", "update");

    /**
     * A null villagerTag leaves nothing after the UUID, and the client reads that as a removal.
     */
    public static void sendToPlayer(UUID villagerUUID, @Nullable class_2487 villagerTag, class_3222 player) {
        class_2540 buf = new class_2540(Unpooled.buffer());

        buf.method_10797(villagerUUID);
        if (villagerTag != null) {
            buf.method_10794(villagerTag);
        }
        NetworkManager.sendToPlayer(player, PACKET_ID, buf);
    }

    @Environment(EnvType.CLIENT)
    public static void requestUpdate(UUID villagerUUID, class_2487 tag) {
        class_2540 buf = new class_2540(Unpooled.buffer());

        buf.method_10797(villagerUUID);
        buf.method_10794(tag);
        NetworkManager.sendToServer(PACKET_ID, buf);
    }

    @Environment(EnvType.CLIENT)
    public static class Client {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.s2c(), PACKET_ID, Client::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext packetContext) {
            // Packets are ignored unless method_7340 on the player is true, the opposite of the
            // test the server receiver uses.
            if (!packetContext.getPlayer().method_7340()) return;
            UUID uuid = buf.method_10790();
            class_2487 villagerTag;

            // A missing tag means the villager was removed
            try {
                // Any exception from this read is treated as a removal, not only an empty buffer.
                villagerTag = buf.method_10798();
            } catch (Exception e) {
                CachedVillagers.receiveRemoveVillager(uuid);
                return;
            }
            // field_1687 of the client instance supplies the level passed along with the cached
            // villager.
            CachedVillagers.receiveCachedVillager(uuid, villagerTag, class_310.method_1551().field_1687);
        }
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext packetContext) {
            // Handled only when method_7340 is false, and the player is then cast to class_3222,
            // which would throw for any other player type.
            if (!packetContext.getPlayer().method_7340()) {
                class_3222 player = (class_3222) packetContext.getPlayer();
                // The tag bytes the client sent after the UUID stay unread.
                CachedVillagers.sendCachedVillager(player, buf.method_10790(), null);
            }
        }
    }
}
