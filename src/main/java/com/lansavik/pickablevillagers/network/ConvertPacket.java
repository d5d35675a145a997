/*
 * Lets the client ask the server to run CachedVillagers.updateOldVillager on villager items. The
 * client serialises one item stack, and the server updates the villager_info tag of every stack in
 * the sender's field_7547 list that matches it under method_31577.
 */
package com.lansavik.pickablevillagers.network;

import com.lansavik.pickablevillagers.utils.CachedVillagers;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class ConvertPacket {
    private static final class_2960 PACKET_ID = new class_2960("pickablevillagers", "convert");

    @Environment(EnvType.CLIENT)
    public static void requestConvert(class_1799 itemStack) {
        // An empty stack is rejected before anything is written, so this method never sends one.
        if (itemStack.method_7960()) throw new IllegalStateException("ConvertPacket - create called on an empty stack!");

        class_2540 buf = new class_2540(Unpooled.buffer());

        buf.method_10793(itemStack);
        NetworkManager.sendToServer(PACKET_ID, buf);
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext packetContext) {
            // The received stack only serves as a pattern for matching, and the updates go to the
            // player's own stacks.
            class_1799 itemStack = buf.method_10819();
            for (class_1799 held : packetContext.getPlayer().method_31548().field_7547) {
                // Every matching stack is updated, so duplicates are all converted; if nothing
                // matches, nothing changes.
                if (!class_1799.method_31577(held, itemStack)) continue;
                class_2487 compoundTag = held.method_7911("villager_info");
                CachedVillagers.updateOldVillager(compoundTag);
            }
        }

    }
}
