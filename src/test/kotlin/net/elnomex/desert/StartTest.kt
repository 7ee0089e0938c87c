/*
 * Checks start-up in one pass after the Game object is touched. The config file must exist, and
 * the mod's blocks, items, entity and particle must sit in the game registries under the desert
 * ids. The tags and compatibility lookups must be filled, and the Cold Sweat registry must yield
 * the desert modifier.
 */
package net.elnomex.desert

import com.momosoftworks.coldsweat.api.registry.TempModifierRegistry
import net.elnomex.desert.compatibility.coldsweat.DesertTempModifier
import net.elnomex.desert.config.ConfigLoader
import net.minecraft.class_2960
import net.minecraft.class_3481
import net.minecraft.class_7923
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StartTest {
    @Test
    fun `the entrypoint registers everything, binds the tags, looks up compat content and registers the Cold Sweat modifier`() {
        Game
        assertTrue(ConfigLoader.file.exists())
        // assertSame requires the registry to hold the very instance in the Desert fields, not an
        // equal one. The .second of a block pair is its item, as the destructuring in
        // SandblasterTest shows.
        assertSame(Desert.ModBlocks.DESERT_SAND.first, class_7923.field_41175.method_10223(class_2960("desert:desert_sand")))
        assertSame(Desert.ModBlocks.ERRATIC_SANDBLASTER.second, class_7923.field_41178.method_10223(class_2960("desert:erratic_sandblaster")))
        assertSame(Desert.ModItems.SPEAR_OF_SANDS, class_7923.field_41178.method_10223(class_2960("desert:spear_of_sands")))
        assertSame(Desert.Entities.GUST, class_7923.field_41177.method_10223(class_2960("desert:gust")))
        assertSame(Desert.ModParticle.CLOUD_SANDY, class_7923.field_41180.method_10223(class_2960("desert:cloud_sandy")))
        assertTrue(Game.state("desert:desert_sand").method_26164(class_3481.field_15466))
        assertTrue(Game.state("minecraft:dirt").method_26164(Desert.Tags.DRYABLE))
        assertEquals(Game.state("c:sandy_dirt"), Compatibility.SANDY_DIRT)
        // SEEDS must map the c:cactus_seeds item to the c:cactus_sprout state.
        assertEquals(Game.state("c:cactus_sprout"), Compatibility.SEEDS[class_7923.field_41178.method_10223(class_2960("c:cactus_seeds"))])
        // get() throws when no supplier is registered under the ID, so that case also fails the
        // test.
        assertTrue(TempModifierRegistry.getValue(DesertTempModifier.ID).get() is DesertTempModifier)
    }
}
