/*
 * Adds an extra brewing-themed loot pool to witch kills. The initializer registers one cache
 * object for two events: each time the witch's default loot table drops, the cache fetches or
 * builds a pool for the current server from that server's brewing registrations, and the items
 * rolled from it are appended to the drops. After a successful data pack reload the server's pool
 * is evicted, so the next witch drop rebuilds it from the reloaded data.
 */
package io.github.garnenix.witchhunt;

import io.github.garnenix.witchhunt.mixin.PotionBrewingAccessor;
import io.github.garnenix.witchhunt.mixin.SetComponentsFunctionAccessor;

import java.time.Duration;
import java.time.Instant;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.CloseableResourceManager;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.EnchantedCountIncreaseFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

import org.jetbrains.annotations.NotNull;
import org.jspecify.annotations.NonNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WitchHunt implements ModInitializer {
    public static final String MOD_ID = "witchesbrew4real";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        final WitchExtraDropCache cache = new WitchExtraDropCache();
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register(cache);
        // Only tables whose resource key equals the witch's default table get extras, and a table
        // without a key is skipped. Extras roll with the same loot context as the kill, so that
        // kill's looting and luck apply to them too.
        LootTableEvents.MODIFY_DROPS.register((holder, context, drops) -> holder
                .unwrapKey()
                .flatMap(key -> EntityType.WITCH.getDefaultLootTable().filter(key::equals))
                .ifPresent(key -> cache.apply(context.getLevel().getServer())
                        .addRandomItems(drops::add, context)));
    }

    /**
     * Maps each server to its lazily built extra pool, and discards that pool after a successful
     * reload.
     */
    static class WitchExtraDropCache implements Function<MinecraftServer, LootPool>, ServerLifecycleEvents.EndDataPackReload {
        /**
         * Weak keys let a stopped server's pool be collected; being static, the map is shared by
         * every instance.
         */
        private static final Map<MinecraftServer, LootPool> CACHE = new WeakHashMap<>();

        @Override
        public LootPool apply(final MinecraftServer server) {
            // The pool is built once per server until evicted, and every later witch drop reuses
            // it.
            return CACHE.computeIfAbsent(
                    server,
                    new Function<>() {
                        @SuppressWarnings({"ComparatorResultComparison", "unchecked"})
                        @Override
                        public LootPool apply(final MinecraftServer key) {
                            LOGGER.debug("Rebuilding Drop Cache!");

                            final var start = Instant.now();
                            final var pool = LootPool.lootPool();
                            // Stacks are deduplicated by their item and component hash
                            final var items = new TreeSet<@NotNull ItemStack>(Comparator.comparing(ItemStack::hashItemAndComponents));

                            ((PotionBrewingAccessor) key.potionBrewing())
                                    .witchesbrewf4real$potionMixes()
                                    .forEach(mix -> {
                                        ((PotionBrewingAccessor) key.potionBrewing())
                                                .witchesbrewf4real$containers()
                                                .forEach(container -> {
                                                    // Only containers without a custom ingredient are
                                                    // expanded; each of their items yields a stack of
                                                    // the mix's result potion and one of its source
                                                    // potion. For example, two containers and one mix
                                                    // add four stacks before duplicates from other mixes
                                                    // collapse.
                                                    if (container.getCustomIngredient() == null) {
                                                        container
                                                                .items()
                                                                .forEach(item -> items.add(PotionContents.createItemStack(item.value(), mix.witchesbrewf4real$to())));
                                                        container
                                                                .items()
                                                                .forEach(item -> items.add(PotionContents.createItemStack(item.value(), mix.witchesbrewf4real$from())));
                                                    }
                                                });

                                        final var ingredient = mix.witchesbrewf4real$ingredient();

                                        // The brewing ingredient itself can also drop, as a single
                                        // plain stack, unless it is a custom ingredient.
                                        if (ingredient.getCustomIngredient() == null) {
                                            ingredient
                                                    .items()
                                                    .forEach(item -> items.add(new ItemStack(item, 1, DataComponentPatch.EMPTY)));
                                        }
                                    });

                            ((PotionBrewingAccessor) key.potionBrewing())
                                    .witchesbrewf4real$containers()
                                    .forEach(container -> container.items().forEach(item -> items.add(PotionContents.createItemStack(item.value(), Potions.LUCK))));

                            ((PotionBrewingAccessor) key.potionBrewing())
                                    .witchesbrewf4real$containerMixes()
                                    .forEach(mix -> mix.witchesbrewf4real$ingredient().items().forEach(item -> items.add(item.value().getDefaultInstance())));

                            // Before this line, each container also gained a Luck potion and each
                            // container-mix ingredient its default stack. A kill then rolls 0 to 2
                            // entries plus 0 to 1 bonus roll, and bonus rolls are multiplied by
                            // the kill's luck.
                            pool.setRolls(UniformGenerator.between(0, 2)).setBonusRolls(UniformGenerator.between(0, 1));

                            // Each candidate stack becomes an entry for its item plus a function
                            // restoring its component patch, which is how potion contents reach
                            // the dropped item. None sets a weight, so all entries are equally
                            // likely on each roll.
                            items.forEach(item -> pool.add(
                                    looting(
                                            LootItem.lootTableItem(item.getItem())
                                                    .apply(() -> SetComponentsFunctionAccessor.create(List.of(), item.getComponentsPatch())),
                                            key.registryAccess()
                                    )
                            ));

                            // The fixed brewing extras roll their set count first, and the looting
                            // bonus is added after it.
                            pool.add(looting(
                                    LootItem.lootTableItem(Items.BLAZE_POWDER).apply(SetItemCountFunction.setCount(UniformGenerator.between(1, 3))),
                                    key.registryAccess())
                            );

                            pool.add(looting(
                                    LootItem.lootTableItem(Items.BLAZE_ROD).apply(SetItemCountFunction.setCount(UniformGenerator.between(1, 2))),
                                    key.registryAccess())
                            );

                            // A rolled count of 0 means this entry can be picked yet drop nothing
                            // unless looting adds to it.
                            pool.add(looting(
                                    LootItem.lootTableItem(Items.BREWING_STAND).apply(SetItemCountFunction.setCount(UniformGenerator.between(0, 1))),
                                    key.registryAccess())
                            );

                            // The time is in nanoseconds, and the count is the number of stacks
                            // left after deduplication.
                            LOGGER.debug("Rebuilt Drop Cache, took {} for {} items", Duration.between(start, Instant.now()).toNanos(), items.size());
                            return pool.build();
                        }
                    }
            );
        }

        @Override
        public void endDataPackReload(@NonNull final MinecraftServer server, final @NonNull CloseableResourceManager resourceManager, final boolean success) {
            // A failed reload keeps the old brewing data, so the cached pool stays valid; after
            // success the next witch drop rebuilds it.
            if (success) {
                CACHE.remove(server);
            }
        }

        /**
         * Adds 1 to 2 items per looting level of the killer on top of an entry's count; with no
         * looting, the count is unchanged.
         */
        private static LootPoolSingletonContainer.Builder<?> looting(
                final LootPoolSingletonContainer.Builder<?> builder,
                final HolderLookup.Provider registries
        ) {
            return builder.apply(EnchantedCountIncreaseFunction.lootingMultiplier(registries, UniformGenerator.between(1, 2)));
        }
    }
}
