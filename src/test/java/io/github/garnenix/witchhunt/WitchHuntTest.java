/*
 * Checks the extra witch drops through MinecraftServer.kill. The first test builds brewing whose
 * sugar container and potion input also carry a custom ingredient. It then requires that only
 * witches drop, that luck 10 more than doubles the total, and that under Looting 3 every count
 * lies between 3 and 9, with potion stacks between 4 and 7. The second test requires a failed
 * reload to leave the cached pool object in place and a good reload to rebuild it from the new
 * brewing.
 */
package io.github.garnenix.witchhunt;

import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.item.alchemy.Potions.*;
import static net.minecraft.world.item.crafting.Ingredient.of;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.*;
import net.fabricmc.fabric.api.recipe.v1.ingredient.CustomIngredient;
import net.minecraft.server.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.crafting.Ingredient;
import org.junit.jupiter.api.Test;

class WitchHuntTest {
    static List<String> drops(MinecraftServer server, EntityType type, int looting, float luck) {
        // Seeds 0 to 999 make every run repeatable. Each stack becomes text such as "1 potion of
        // swiftness", so stacks compare by count, item and potion.
        return LongStream.range(0, 1000).boxed().flatMap(seed -> server.kill(type, looting, luck, seed).stream()).map(Object::toString).toList();
    }

    @Test
    void onlyWitchesDropEachStackInItsCountRangeWithMoreForLuckAndLooting() {
        CustomIngredient custom = new CustomIngredient() {};
        MinecraftServer server = new MinecraftServer(MinecraftServer.brewing().addContainer(new Ingredient(of(SUGAR).items(), custom))
                .addMix(AWKWARD, new Ingredient(of(POTION).items(), custom), STRENGTH));
        List<String> drops = drops(server, WITCH, 0, 0), looted = drops(server, WITCH, 3, 0);
        assertEquals(22, Set.copyOf(drops).size()); // 4 potions in 3 containers, Luck in sugar, 9 other stacks
        assertTrue(drops(server, WITCH, 0, 10).size() > 2 * drops.size());
        assertTrue(looted.stream().allMatch(s -> s.matches("[3-9] .*")));
        assertEquals(Set.of('4', '5', '6', '7'), looted.stream().filter(s -> s.contains(" of ")).map(s -> s.charAt(0)).collect(Collectors.toSet()));
        for (EntityType other : List.of(ZOMBIE, MARKER)) assertEquals(List.of(), drops(server, other, 3, 10));
    }

    @Test
    void aFailedReloadKeepsThePoolAndAGoodOneRebuildsIt() {
        MinecraftServer server = new MinecraftServer(MinecraftServer.brewing());
        var pool = new WitchHunt.WitchExtraDropCache().apply(server);
        var reloaded = MinecraftServer.brewing().addMix(AWKWARD, of(SUGAR), SWIFTNESS);
        server.reloadResources(reloaded, false);
        assertSame(pool, new WitchHunt.WitchExtraDropCache().apply(server));
        server.reloadResources(reloaded, true);
        assertTrue(drops(server, WITCH, 0, 0).contains("1 potion of swiftness"));
    }
}
