/*
 * Keeps one static, UUID-keyed map of villager entities that stand behind items carrying a
 * "villager_info" tag, and keeps that map in step between server, clients and a file on disk.
 * getCached reads the UUID from an item's tag and either returns the mapped entity or builds one
 * through create. On a class_3218 level the entity is built and cached at once; on any other level
 * an update is requested and null is returned until receiveCachedVillager fills the entry. load
 * records overworldLevel, which create, updateOldVillager and sendRemoveVillager use when no level
 * is passed, so they do nothing before load has run.
 */
package com.lansavik.pickablevillagers.utils;

import com.lansavik.pickablevillagers.network.ClientUpdatePacket;
import com.lansavik.pickablevillagers.network.ConvertPacket;

import java.io.IOException;
import java.nio.file.Path;
import java.util.UUID;
import java.util.concurrent.ConcurrentSkipListMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2520;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class CachedVillagers
{
    // UUID => Villager
    private static final ConcurrentSkipListMap<UUID, class_1646> cachedVillagers = new ConcurrentSkipListMap<>();
    private static class_1937 overworldLevel;

    /**
     * Zeroes the listed fields and the values set through method_36456, method_36457 and
     * method_6125 on the entity itself before storing it, so the cached instance keeps those
     * values at zero. An existing entry for the same UUID is replaced.
     */
    public static void cache(class_1646 villager)
    {
        UUID villagerUUID = villager.method_5667();

        villager.field_6283 = 0f;
        villager.field_6220 = 0f;
        villager.field_5982 = 0f;
        villager.field_6004 = 0f;
        villager.method_36456(0f);
        villager.method_36457(0f);
        villager.field_6241 = 0f;
        villager.field_6259 = 0f;
        villager.field_6213 = 0;
        villager.method_6125(0f);
        villager.field_6014 = 0;
        villager.field_5969 = 0;
        villager.field_6251 = 0;

        cachedVillagers.put(villagerUUID, villager);
    }

    public static void uncache(UUID uuid, @Nullable class_1937 level)
    {
        // An unknown UUID returns here, so no removal is sent to players for entries that were
        // never cached.
        if(!cachedVillagers.containsKey(uuid))
            return;

        cachedVillagers.remove(uuid);

        sendRemoveVillager(level, uuid);
    }


    public static class_1646 getCached(class_1799 item, class_1937 level)
    {
        if(item.method_7960())
            return null;

        class_2487 tag = item.method_7911("villager_info");

        // A tag whose VERSION is missing or is any value other than 1 (for example 0 or 2)
        // triggers a conversion request, yet this call still goes on to look up the UUID in the
        // same tag.
        if(!(tag.method_10545("VERSION") && tag.method_10550("VERSION") == 1))
            ConvertPacket.requestConvert(item);

        if (!tag.method_25928("UUID"))
            return null;

        UUID uuid = tag.method_25926("UUID");

        // On a cache miss the result comes from create, which gives null on a level that is not a
        // class_3218; callers must handle null.
        if (!cachedVillagers.containsKey(uuid))
            return create(item, tag, uuid, level);

        return cachedVillagers.get(uuid);
    }

    /**
     * Off a class_3218 level nothing is built here: the tag is sent with ClientUpdatePacket and
     * the entry appears later through receiveCachedVillager. On success the item's name, when
     * method_7938 holds, is copied to the villager before it is cached.
     */
    public static class_1646 create(class_1799 item, class_2487 tag, UUID uuid, class_1937 level)
    {
        if (!(level instanceof class_3218))
        {
            ClientUpdatePacket.requestUpdate(uuid, tag);
            return null;
        }

        class_1646 villager = create(uuid, tag, level);
        if (villager == null)
            return null;

        if (item.method_7938())
        {
            villager.method_5665(item.method_7964());
        }

        cache(villager);

        return villager;
    }

    /**
     * Builds an uncached entity from a tag, with a null level falling back to overworldLevel, and
     * returns null when neither is available.
     */
    private static class_1646 create(UUID uuid, class_2487 tag, class_1937 level)
    {
        if (level == null)
        {
            if (overworldLevel == null)
                return null;

            level = overworldLevel;
        }

        class_1646 villager = class_1299.field_6077.method_5883(level);
        if (villager == null)
            return null;

        villager.method_5651(tag);
        // Set after method_5651 so the entity's UUID always matches the map key, whatever UUID the
        // tag itself held.
        villager.method_5826(uuid);

        level.method_16107().method_15407();

        return villager;
    }


    /**
     * Rebuilds a villager from a tag that lacks VERSION, writes its UUID and VERSION 1 back into
     * oldTag in place, caches it, then pushes it to every player on overworldLevel. A tag without
     * "VillagerData" is left untouched.
     */
    public static void updateOldVillager(@Nullable class_2487 oldTag)
    {
        if (overworldLevel == null)
            return;

        if(!oldTag.method_10545("VillagerData"))
            return;


        class_1646 villager = class_1299.field_6077.method_5883(overworldLevel);
        if (villager == null)
            return;


        villager.method_5651(oldTag);

        // Only a tag with no VERSION gets a UUID written and the villager cached; a tag that
        // already has a VERSION is just set to 1, and the send below finds no entry for it.
        if(!oldTag.method_10545("VERSION"))
        {
            villager.method_5749(oldTag);
            oldTag.method_25927("UUID", villager.method_5667());
            cache(villager);
        }
        oldTag.method_10569("VERSION", 1);

        UUID uuid = villager.method_5667();
        // The null tag passed here keeps sendCachedVillager from calling back into
        // updateOldVillager.
        overworldLevel.method_18456().forEach((player -> sendCachedVillager((class_3222) player, uuid, null)));
    }


    /// COMMUNICATION ///

    // SERVER
    public static void sendCachedVillager(class_3222 player, UUID requestedUUID, @Nullable class_2487 tag)
    {
        // On a miss, a supplied tag is treated as data in the older layout and handed to
        // updateOldVillager, which sends its result to players itself.
        if (!cachedVillagers.containsKey(requestedUUID))
        {
            if(tag != null)
                updateOldVillager(tag);
            return;
        }

        ClientUpdatePacket.sendToPlayer(requestedUUID, cachedVillagers.get(requestedUUID).method_5647(new class_2487()), player);
    }

    public static void sendRemoveVillager(@Nullable class_1937 level, UUID uuid)
    {
        if (level == null)
        {
            if (overworldLevel == null)
                return;

            level = overworldLevel;
        }

        // Returns without sending anything when level.field_9236 is set.
        if (level.field_9236)
            return;

        // A null tag is what receiveCachedVillager reads as a removal.
        level.method_18456().forEach((player -> ClientUpdatePacket.sendToPlayer(uuid, null, (class_3222) player)));
    }

    // CLIENT
    @Environment(EnvType.CLIENT)
    public static void receiveCachedVillager(UUID uuid, class_2487 tag, class_1937 level)
    {
        // A null tag is the removal signal from sendRemoveVillager.
        if (tag == null)
        {
            cachedVillagers.remove(uuid);
            return;
        }

        class_1646 villager = create(uuid, tag, level);

        // If the entity can't be built, the old entry is dropped too, so a stale villager doesn't
        // stay mapped to this UUID.
        if (villager == null)
        {
            cachedVillagers.remove(uuid);
            return;
        }

        cachedVillagers.put(uuid, villager);
    }

    @Environment(EnvType.CLIENT)
    public static void receiveRemoveVillager(UUID uuid)
    {
        cachedVillagers.remove(uuid);
    }


    /**
     * Writes each entry as a compound of "Key" (the UUID) and "Value" (the entity's saved tag)
     * into a "villagers" list, stored in "villagers.shift" under savedFolder.
     */
    public static void save(Path savedFolder)
    {
        class_2499 listTag = new class_2499();

        for (var villagerEntry : cachedVillagers.entrySet())
        {
            class_2487 entryTag = new class_2487();

            entryTag.method_25927("Key", villagerEntry.getKey());

            class_2487 tag = new class_2487();
            villagerEntry.getValue().method_5647(tag);

            entryTag.method_10566("Value", tag);

            listTag.add(entryTag);
        }

        class_2487 tagToSave = new class_2487();
        tagToSave.method_10566("villagers", listTag);

        if (!savedFolder.toFile().exists())
            savedFolder.toFile().mkdirs();

        Path file = savedFolder.resolve("villagers.shift");
        try
        {
            class_2507.method_30614(tagToSave, file);
        }
        catch (IOException e)
        {
            throw new RuntimeException();
        }
    }

    public static void load(Path savedFolder, MinecraftServer server)
    {
        // Set before the file check, so the level fallbacks work even when no save file exists
        // yet.
        overworldLevel = server.method_30002();

        Path file = savedFolder.resolve("villagers.shift");
        if(!file.toFile().exists())
            return;

        class_2487 tag = null;
        try
        {
            tag = class_2507.method_30613(file, class_2505.method_53898());
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }

        if (tag == null)
            return;

        if (!tag.method_10545("villagers"))
            return;

        // Reached only when the file holds a "villagers" list; a missing file or key keeps the
        // current entries.
        cachedVillagers.clear();

        class_2499 listTag = tag.method_10554("villagers", 10);

        for(class_2520 entry : listTag)
        {
            // Entries that are not compounds are skipped.
            if (entry instanceof class_2487 entryTag)
            {
                class_2487 value = entryTag.method_10562("Value");
                UUID uuid = entryTag.method_25926("Key");
                class_1646 villager = CachedVillagers.create(uuid, value, overworldLevel);

                cachedVillagers.put(uuid, villager);
            }

        }
    }
}
