package net.elnomex.desert

import net.elnomex.desert.config.ConfigLoader
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConfigLoaderTest {
    @AfterEach
    fun reset() = Game.settings()

    @Test
    fun `an absent settings file is written with the defaults, and a written one is read back`() {
        Game
        ConfigLoader.file.delete()
        ConfigLoader.load()
        val text = ConfigLoader.file.readText()
        assertTrue(text.contains("\"speed\": 1.0") && text.contains("\"debugIds\": false"), text)
        assertTrue(ConfigLoader.coldSweatCompat())
        assertEquals(0.25f, ConfigLoader.addEquipmentProb())
        ConfigLoader.file.writeText(text.replace("\"coldSweatCompat\": true", "\"coldSweatCompat\": false").replace("\"speed\": 1.0", "\"speed\": 1.5"))
        ConfigLoader.load()
        assertFalse(ConfigLoader.coldSweatCompat())
        assertEquals(1.5f, ConfigLoader.speed())
        assertTrue(ConfigLoader.changeBiome())
    }
}
