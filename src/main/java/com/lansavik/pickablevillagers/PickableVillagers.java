/*
 * Common entrypoint. It loads the config into CONFIG, registers blocks and items, registers the
 * server-side receivers of four packets, and wires events. A player whose method_5715 is true (the
 * shift-key flag) interacting with a villager goes through Helper.Pickup. The villager cache is
 * loaded from a folder in the world save when the server starts and written back when it stops.
 */
package com.lansavik.pickablevillagers;

import com.lansavik.pickablevillagers.network.ClientUpdatePacket;
import com.lansavik.pickablevillagers.network.ConvertPacket;
import com.lansavik.pickablevillagers.network.PickupPacket;
import com.lansavik.pickablevillagers.network.RemoveVillagerPacket;
import com.lansavik.pickablevillagers.utils.CachedVillagers;
import com.lansavik.pickablevillagers.utils.Helper;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.InteractionEvent;
import dev.architectury.event.events.common.LifecycleEvent;

import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class PickableVillagers implements ModInitializer {
    public static final String MOD_ID = "pickablevillagers";
    /**
     * Null until onInitialize assigns it.
     */
    public static PVConfig CONFIG;

    @Override
    public void onInitialize() {
        // Loaded before anything else in startup, so the handlers registered below can already
        // read it.
        CONFIG = PVConfig.load();
        PVRegistry.register();

        PickupPacket.Server.register();
        ConvertPacket.Server.register();
        RemoveVillagerPacket.Server.register();
        ClientUpdatePacket.Server.register();

        InteractionEvent.INTERACT_ENTITY.register((player, entity, hand) -> {
            // Any other case returns pass, so later handlers still run. A pickup attempt always
            // interrupts, even when Helper.Pickup refuses it.
            if (!player.method_5715() || !(entity instanceof class_1646 villager)) return EventResult.pass();
            Helper.Pickup(villager, player);
            return EventResult.interruptTrue();
        });
        // Loading needs the running server, so it waits for SERVER_STARTED; saving runs at
        // SERVER_STOPPING, while the world folder is still available.
        LifecycleEvent.SERVER_STARTED.register(server -> CachedVillagers.load(savedFolder(server), server));
        LifecycleEvent.SERVER_STOPPING.register(server -> CachedVillagers.save(savedFolder(server)));
    }

    /**
     * A folder named after the mod id inside the save path that method_27050 gives for
     * class_5218.field_24188.
     */
    private static Path savedFolder(MinecraftServer server) {
        return server.method_27050(class_5218.field_24188).resolve(MOD_ID);
    }
}
