/*
 * Parses the JSON file into a Settings object with Gson and exposes each field through a getter of
 * the same name; load() first writes a pretty-printed default file when none exists, then reads
 * the file back.
 */
package net.elnomex.desert.config

import com.google.gson.GsonBuilder
import java.io.File

/**
 * The settings, kept in config/desert.json of the game folder; the file is written with the defaults when absent.
 */
object ConfigLoader {
    /**
     * Keys the file lacks keep these values, as Gson builds the object through its no-argument
     * constructor before filling fields.
     */
    private class Settings {
        var coldSweatCompat = true
        var pollutionCompat = true
        var gusterSpawnOnStorms = true
        var treesBlockDesertRegardlessOfBiome = false
        var changeBiome = true
        var disableInfection = false
        var desertHeatAndSink = true
        var dontDryWater = false
        var weatheredSandstone = true
        var debugIds = false
        var speed = 1.0f
        var plantSpawnModifier = 1.0f
        var addEquipmentProb = 0.25f
        var addLootProbability = 0.15f
    }

    /**
     * A relative path, resolved against the working directory of the game process.
     */
    val file = File("config", "desert.json")
    private val gson = GsonBuilder().setPrettyPrinting().create()
    /**
     * Replaced by each load(); before that the getters answer with these defaults.
     */
    private var settings = Settings()

    fun load() {
        if (!file.exists()) {
            file.parentFile.mkdirs()
            file.writeText(gson.toJson(Settings()))
        }
        settings = gson.fromJson(file.readText(), Settings::class.java)
    }

    fun coldSweatCompat() = settings.coldSweatCompat
    fun pollutionCompat() = settings.pollutionCompat
    fun gusterSpawnOnStorms() = settings.gusterSpawnOnStorms
    fun treesBlockDesertRegardlessOfBiome() = settings.treesBlockDesertRegardlessOfBiome
    fun changeBiome() = settings.changeBiome
    fun disableInfection() = settings.disableInfection
    fun desertHeatAndSink() = settings.desertHeatAndSink
    fun dontDryWater() = settings.dontDryWater
    fun weatheredSandstone() = settings.weatheredSandstone
    fun debugIds() = settings.debugIds
    fun speed() = settings.speed
    fun plantSpawnModifier() = settings.plantSpawnModifier
    fun addEquipmentProb() = settings.addEquipmentProb
    fun addLootProbability() = settings.addLootProbability
}
