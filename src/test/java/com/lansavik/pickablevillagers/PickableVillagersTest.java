/*
 * JUnit tests that start a fresh server and player in a temporary world folder before each test,
 * then spawn named farmer villagers. They check sneaking and key pickups, each refusal reason,
 * placing, trading, ticking while carried, the trader block, the cache across a restart, client
 * updates, creative deletion and upgrading of old items. The villager cache is read straight from
 * CachedVillagers by reflection.
 */
package com.lansavik.pickablevillagers;

import static org.junit.jupiter.api.Assertions.*;

import com.lansavik.pickablevillagers.items.VillagerItem;
import com.lansavik.pickablevillagers.mixins.*;
import com.lansavik.pickablevillagers.network.*;
import com.lansavik.pickablevillagers.utils.*;
import dev.architectury.event.events.common.InteractionEvent;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import xaero.pac.common.server.api.OpenPACServerAPI;

class PickableVillagersTest {
    static final class_1268 HAND = class_1268.field_5808;
    static final class_3852 FARMER = class_3852.field_17056;
    @TempDir Path world;
    class_310 client;
    class_3222 player;
    class_3218 level;

    @BeforeEach
    void startServer() {
        // CONFIG is static, so each test starts from fresh defaults instead of options left by an
        // earlier test; no file is read.
        PickableVillagers.CONFIG = new PVConfig();
        client = new class_310();
        player = client.startServer(world);
        level = client.server.method_30002();
    }

    /**
     * Every villager is Bob with FARMER data at level 1 at (x, 0, 0), so tests change only its
     * distance and place through x.
     */
    class_1646 villager(double x) {
        var villager = new class_1646(level);
        villager.method_5814(x, 0, 0);
        villager.method_5665(class_2561.method_43470("Bob"));
        villager.method_7195(new class_3850(FARMER, 1));
        level.method_8649(villager);
        return villager;
    }

    /**
     * Takes the stack out of slot 0 and leaves class_1799.field_8037 there, which assumes the
     * pickup put the item in slot 0.
     */
    class_1799 pickUp(class_1646 villager) {
        Helper.Pickup(villager, player);
        return player.method_31548().field_7547.set(0, class_1799.field_8037);
    }

    void useOn(class_1657 user, class_1799 stack) {
        user.method_31548().field_7547.set(0, stack);
        // The item's own method_7884 runs for hand HAND at block (5, 64, 5).
        stack.method_7909().method_7884(new class_1838(user, HAND, new class_2338(5, 64, 5)));
    }

    class_1297 inLevel(class_1646 villager) { return level.method_14190(villager.method_5667()); }

    static Map<UUID, class_1646> cache;

    @BeforeAll
    static void findCache() throws Exception {
        // Renaming that private field breaks every test that reads cache.
        var field = CachedVillagers.class.getDeclaredField("cachedVillagers");
        field.setAccessible(true);
        cache = (Map<UUID, class_1646>) field.get(null);
    }

    @Test
    void modLoadsWithMixinsAndItems() {
        Object villager = new class_1646(level);
        // Passes only if the loader applied both mixin interfaces to class_1646.
        assertTrue(villager instanceof VillagerEntityAccessor && villager instanceof EntityAccessor);
        assertInstanceOf(VillagerItem.class, class_7924.field_41197.registry().method_10223(new class_2960("pickablevillagers:villager")));
    }

    @Test
    void sneakingInteractionPicksVillagerUp() {
        // With multiplier 2, field_7520 is expected to fall from 5 to 3 after picking up a level-1
        // villager.
        PickableVillagers.CONFIG.PickupCostMultiplier = 2;
        player.field_7520 = 5;
        player.method_5660(true);
        var bob = villager(2);
        // get(0) is the first listener registered, the one from PickableVillagers.onInitialize.
        assertTrue(InteractionEvent.INTERACT_ENTITY.get(0).interact(player, bob, HAND).interruptsFurtherEvaluation());
        var stack = player.method_31548().field_7547.get(0);
        var info = stack.method_7911("villager_info");
        assertEquals("Bob", stack.method_7964().getString());
        assertEquals(bob.method_5667(), info.method_25926("UUID"));
        assertEquals(1, info.method_10550("VERSION"));
        assertTrue(info.method_10545("VillagerData"));
        assertNull(inLevel(bob));
        // The villager is out of the level but is kept in the cache as the very same object.
        assertSame(bob, cache.get(bob.method_5667()));
        assertEquals(3, player.field_7520);
        assertEquals(List.of(class_2561.method_43471("message.pickablevillagers.info")), player.messages);
    }

    @Test
    void pickupKeyPicksUpTheVillagerLookedAt() {
        // One pass with the shortcut on and one with it off, each with a new villager, so the
        // first pickup cannot affect the second pass.
        for (boolean keyShortcut : new boolean[] {true, false}) {
            PickableVillagers.CONFIG.KeyShortcut = keyShortcut;
            class_1646 villager = villager(2);
            client.field_1692 = villager;
            PickableVillagersClient.PICKUP_KEY.clickCount = 1;
            client.method_1574();
            assertEquals(keyShortcut, inLevel(villager) == null);
        }
    }

    /**
     * A refusal leaves the same villager in the level and puts the reason key last among the
     * messages.
     */
    void assertRefused(class_1646 villager, String reason) {
        Helper.Pickup(villager, player);
        assertSame(villager, inLevel(villager));
        assertEquals(class_2561.method_43471("message.pickablevillagers." + reason), player.messages.get(player.messages.size() - 1));
    }

    @Test
    void refusalsLeaveVillagerAndLevels() {
        PickableVillagers.CONFIG.PickupCostMultiplier = 2;
        PickableVillagers.CONFIG.OnlyAdults = true;
        player.field_7520 = 5;
        // method_5715 is false on a new player, so the event passes.
        assertFalse(InteractionEvent.INTERACT_ENTITY.get(0).interact(player, villager(1), HAND).interruptsFurtherEvaluation());
        class_1646 sleeping = villager(1), baby = villager(1);
        sleeping.method_18403(new class_2338(1, 0, 0));
        baby.method_5614(-1);
        OpenPACServerAPI.get(client.server).claim(UUID.randomUUID(), 1, 0);
        // The claim made above is expected to refuse villager(20) for permission, while
        // villager(6) is refused for distance.
        assertRefused(villager(6), "far");
        assertRefused(sleeping, "sleep");
        assertRefused(baby, "baby");
        assertRefused(villager(20), "permission");
        // None of the refusals took any of the 5 levels.
        assertEquals(5, player.field_7520);
        player.field_7520 = 1;
        // 1 level against a cost of 2 gives noxp.
        assertRefused(villager(1), "noxp");
        player.field_7520 = 0;
        player.creative = true;
        assertNotNull(pickUp(villager(1)).method_7909());
        player.creative = false;
        player.field_7520 = 5;
        // With every slot full, the pickup is expected to leave the villager in the level and take
        // no levels.
        Collections.fill(player.method_31548().field_7547, new class_1799(PVRegistry.TRADER_ITEM.get()));
        var villager = villager(1);
        Helper.Pickup(villager, player);
        assertSame(villager, inLevel(villager));
        assertEquals(5, player.field_7520);
    }

    @Test
    void itemPlacesVillagerOnServerOnly() {
        var bob = villager(1);
        var stack = pickUp(bob);
        // The client player's use changes nothing in the server level.
        useOn(client.field_1724, stack);
        assertNull(inLevel(bob));
        useOn(player, stack);
        // Click at (5, 64, 5) gives (5.5, 65, 5.5), distance 0.
        assertEquals(0, inLevel(bob).method_19538().method_1022(new class_243(5.5, 65, 5.5)));
        assertTrue(stack.method_7960());
        assertFalse(cache.containsKey(bob.method_5667()));
    }

    @Test
    void itemUsedInAirStartsTrading() {
        var bob = villager(1);
        player.method_31548().field_7547.set(0, pickUp(bob));
        PVRegistry.VILLAGER_ITEM.get().method_7836(level, player, HAND);
        // Use without a block makes method_8257 return the player.
        assertSame(player, bob.method_8257());
    }

    @Test
    void carriedVillagerLevelsUpAndRestocks() {
        var bob = villager(1);
        var stack = pickUp(bob);
        var accessor = (VillagerEntityAccessor) bob;
        // A timer of 1 with the flag set makes one inventory tick raise method_16925 from 1 to 2,
        // apply field_5924 and clear the flag, and set lastRestockGameTime from -3000 to 0.
        accessor.setUpdateMerchantTimer(1);
        accessor.setIncreaseProfessionLevelOnUpdate(true);
        bob.lastRestockGameTime = -3000;
        stack.method_7909().method_7888(stack, level, player, 0, true);
        assertEquals(2, bob.method_7231().method_16925());
        assertTrue(bob.method_6059(class_1294.field_5924) && !accessor.getIncreaseProfessionLevelOnUpdate());
        assertEquals(0, bob.lastRestockGameTime);
    }

    @Test
    void traderBlockKeepsProfession() {
        level.method_8501(new class_2338(0, 64, 0), PVRegistry.TRADER.get().method_9564());
        class_1646 onTrader = villager(0), offTrader = villager(0);
        onTrader.method_5814(0.5, 65, 0.5);
        offTrader.method_5814(1.5, 65, 0.5);
        // Only the villager standing over the trader block at (0, 64, 0) is expected to keep
        // FARMER; the one a block away ends with field_17051.
        level.method_18765(() -> true);
        assertEquals(FARMER, onTrader.method_7231().method_16924());
        assertEquals(class_3852.field_17051, offTrader.method_7231().method_16924());
    }

    @Test
    void cachedVillagersSurviveServerRestart() {
        var bob = villager(1);
        var stack = pickUp(bob);
        // Stopping runs the SERVER_STOPPING save. startServer reuses the same temporary folder, so
        // SERVER_STARTED loads the villager, now bound to the new level.
        client.server.stop();
        startServer();
        var loaded = cache.get(bob.method_5667());
        assertSame(level, loaded.method_37908());
        assertEquals("Bob", loaded.method_5797().getString());
        assertEquals(FARMER, loaded.method_7231().method_16924());
        useOn(player, stack);
        // Placing the old stack brings back the reloaded object, not the one that was picked up.
        assertSame(loaded, inLevel(bob));
    }

    @Test
    void clientUpdateBringsVillagerToClientLevel() {
        var bob = villager(1);
        ClientUpdatePacket.requestUpdate(bob.method_5667(), pickUp(bob).method_7911("villager_info"));
        // The cache entry is expected to belong to client level field_1687 as soon as
        // requestUpdate returns.
        var received = cache.get(bob.method_5667());
        assertSame(client.field_1687, received.method_37908());
        assertEquals("Bob", received.method_5797().getString());
    }

    @Test
    void creativeDeletionUncachesVillagers() {
        var me = client.field_1724;
        var villagers = List.of(villager(1), villager(1), villager(1));
        // Three creative deletion paths: destroyItemSlot with an item in slot 3, a stack given to
        // method_34254 then setCarried(field_8037), and quickMoveStack on slot 0.
        me.method_31548().field_7547.set(3, pickUp(villagers.get(0)));
        player.creative = true;
        var screen = new class_481(me);
        screen.slotClicked(screen.destroyItemSlot);
        var menu = new class_481.class_483(me);
        me.field_7498.method_34254(pickUp(villagers.get(1)));
        menu.setCarried(class_1799.field_8037);
        me.method_31548().field_7547.set(0, pickUp(villagers.get(2)));
        menu.quickMoveStack(me, 0);
        assertTrue(me.method_31548().field_7547.stream().allMatch(class_1799::method_7960));
        for (class_1646 villager : villagers) assertFalse(cache.containsKey(villager.method_5667()));
    }

    class_1799 oldItem() {
        var stack = new class_1799(PVRegistry.VILLAGER_ITEM.get());
        // The old format: villager_info holds only VillagerData with profession farmer, with no
        // UUID or VERSION.
        var data = new class_2487();
        data.method_10582("profession", "farmer");
        stack.method_7911("villager_info").method_10566("VillagerData", data);
        return stack;
    }

    @Test
    void oldItemsGetUuidAndVersion() {
        // A save through method_7953 and a load through class_1799.of upgrade the tag to VERSION 1
        // with a UUID whose cached villager is a FARMER.
        var info = class_1799.of(oldItem().method_7953(new class_2487())).method_7911("villager_info");
        assertEquals(1, info.method_10550("VERSION"));
        assertEquals(FARMER, cache.get(info.method_25926("UUID")).method_7231().method_16924());
        player.method_31548().field_7547.set(0, oldItem());
        int cached = cache.size();
        // A fresh old item gives null on the client level, yet the item in hand ends with VERSION
        // 1 and the cache grows by exactly one.
        assertNull(CachedVillagers.getCached(oldItem(), client.field_1687));
        assertEquals(1, player.method_5998(HAND).method_7911("villager_info").method_10550("VERSION"));
        assertEquals(cached + 1, cache.size());
    }
}
