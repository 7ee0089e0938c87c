/*
 * Sets the mod up when the loader calls onInitialize. ConfigLoader.load() reads the settings
 * first, then each nested holder object is touched so that its property initializers run.
 * ModBlocks registers every block together with an item for it, ModItems the plain items, Entities
 * the gust type and ModParticle the sandy cloud, while Tags builds tag keys; all names come from
 * id(). Being Kotlin objects, the holders initialize once, on first access, and their properties
 * in declaration order. The Cold Sweat hook runs last and only when its setting is on.
 */
package net.elnomex.desert

import net.elnomex.desert.block.DeadLog
import net.elnomex.desert.block.DesertPlant
import net.elnomex.desert.block.DesertSand
import net.elnomex.desert.block.DryDirt
import net.elnomex.desert.block.JujubierLog
import net.elnomex.desert.block.SandRemains
import net.elnomex.desert.block.SandSlab
import net.elnomex.desert.block.Sandblaster
import net.elnomex.desert.block.SandyDiamondBlock
import net.elnomex.desert.block.TransientSand
import net.elnomex.desert.block.WeatheredSandstone
import net.elnomex.desert.compatibility.coldsweat.ColdSweatUtils
import net.elnomex.desert.config.ConfigLoader
import net.elnomex.desert.entity.Gust
import net.elnomex.desert.item.Sandshaper
import net.elnomex.desert.item.SpearItem
import net.elnomex.desert.particle.CloudSandy
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes
import net.minecraft.class_1299
import net.minecraft.class_1311
import net.minecraft.class_1747
import net.minecraft.class_1792
import net.minecraft.class_2248
import net.minecraft.class_2378
import net.minecraft.class_2396
import net.minecraft.class_2397
import net.minecraft.class_2960
import net.minecraft.class_4970
import net.minecraft.class_5321
import net.minecraft.class_6862
import net.minecraft.class_7923
import net.minecraft.class_7924
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The mod's entrypoint: reads the settings and registers everything under the "desert" namespace.
 */
object Desert : ModInitializer {
    /**
     * Shared by the mod's classes; onInitialize logs through it which holders were loaded.
     */
    val LOGGER: Logger = LoggerFactory.getLogger("desert")

    /**
     * A block and its item both get id(name), which works because register puts them into two
     * different registries.
     */
    fun id(name: String) = class_2960("desert", name)

    /**
     * Each property is a Pair: first the registered block, second its item; other code takes
     * .first for the block, as Compatibility.placeCactus and SandRemains.place do.
     */
    object ModBlocks {
        // The block is registered before the item is built around it, class_1747 wraps that same
        // block instance with default item settings, and the pair holds the values the registry
        // calls return.
        private fun register(name: String, block: class_2248): Pair<class_2248, class_1747> = Pair(
            class_2378.method_10230(class_7923.field_41175, id(name), block),
            class_2378.method_10230(class_7923.field_41178, id(name), class_1747(block, class_1792.class_1793()))
        )

        private fun settings() = class_4970.class_2251.method_9637()
        // Every plant builds on settings() with the extra method_9634 call; SAND_REMAINS adds
        // method_51371 on top of that.
        private fun plant() = settings().method_9634()

        val DESERT_SAND = register("desert_sand", DesertSand(settings()))
        val SAND_SLAB = register("sand_slab", SandSlab(settings()))
        val TRANSIENT_SAND = register("transient_sand", TransientSand(settings()))
        val DEAD_LOG = register("dead_log", DeadLog(settings()))
        val DRY_DIRT = register("dry_dirt", DryDirt(settings().method_9640()))
        val WEATHERED_SANDSTONE = register("weathered_sandstone", WeatheredSandstone(settings()))
        val JUJUBIER_LOG = register("jujubier_log", JujubierLog(settings()))
        val JUJUBIER_LEAVES = register("jujubier_leaves", class_2397(settings()))
        val SANDY_DIAMOND_BLOCK = register("sandy_diamond_block", SandyDiamondBlock(settings()))
        val SAND_REMAINS = register("sand_remains", SandRemains(plant().method_51371()))
        val DESERT_FLOWER = register("desert_flower", DesertPlant.DesertFlower(plant()))
        val DESERT_GRASS = register("desert_grass", DesertPlant(plant()))
        // The bare second argument (4, 3 or 2 below) and the named speedModifier are optional;
        // plants that omit them use DesertPlant's defaults.
        val DESERT_GRASS_DENSE = register("desert_grass_dense", DesertPlant(plant(), speedModifier = 0.8))
        val LARGE_DESERT_GRASS = register("large_desert_grass", DesertPlant(plant(), 4, speedModifier = 0.9))
        val GUERTOUFA = register("guertoufa", DesertPlant(plant(), 3))
        // SMALL_CACTI and FISHHOOK_CACTUS are the two cacti Compatibility.placeCactus chooses
        // between with an even draw.
        val SMALL_CACTI = register("small_cacti", DesertPlant.PlantFlowery.Cactus(plant(), 3))
        val CREOSOTE = register("creosote", DesertPlant.PlantFlowery(plant(), 3, speedModifier = 0.7))
        val FISHHOOK_CACTUS = register("fishhook_cactus", DesertPlant.PlantFlowery.Cactus(plant(), 2))
        val SANDBLASTER = register("sandblaster", Sandblaster(settings()))
        // Same class as SANDBLASTER, set apart only by the true passed as second argument.
        val ERRATIC_SANDBLASTER = register("erratic_sandblaster", Sandblaster(settings(), true))
    }

    object ModItems {
        /**
         * Generic so each property keeps its own item type, e.g. SANDSHAPER stays a Sandshaper.
         */
        private fun <T : class_1792> register(name: String, item: T): T = class_2378.method_10230(class_7923.field_41178, id(name), item)

        val BARREL_CACTUS_FRUIT = register("barrel_cactus_fruit", class_1792(class_1792.class_1793()))
        val SANDSHAPER = register("sandshaper", Sandshaper(class_1792.class_1793().method_7895(512)))
        val SPEAR_OF_SANDS = register("spear_of_sands", SpearItem(class_1792.class_1793().method_7895(384)))
    }

    object Entities {
        /**
         * ::Gust serves as the factory, matching Gust's (type, world) constructor; 0.6f, 0.6f go
         * to method_17687 and "gust" to method_5905, which finishes the builder.
         */
        val GUST: class_1299<Gust> = class_2378.method_10230(
            class_7923.field_41177, id("gust"),
            class_1299.class_1300.method_5903(::Gust, class_1311.field_17715).method_17687(0.6f, 0.6f).method_5905("gust")
        )
    }

    object ModParticle {
        /**
         * Built with FabricParticleTypes.complex around CloudSandy.FACTORY, so each effect carries
         * the velocity and count that CloudSandy writes and reads back.
         */
        val CLOUD_SANDY: class_2396<CloudSandy.ParticleEffectVel> =
            class_2378.method_10230(class_7923.field_41180, id("cloud_sandy"), FabricParticleTypes.complex(CloudSandy.FACTORY))
    }

    object Tags {
        /**
         * Each helper fixes the registry key, so a block tag can't be made by mistake as a biome
         * or entity tag; these keys only name the tags, what they hold is not set here.
         */
        private fun <T> tag(registry: class_5321<out class_2378<T>>, name: String): class_6862<T> = class_6862.method_40092(registry, id(name))
        private fun block(name: String) = tag(class_7924.field_41254, name)
        private fun biome(name: String) = tag(class_7924.field_41236, name)
        private fun entity(name: String) = tag(class_7924.field_41266, name)

        val BRANCHES = block("branches")
        val DESERT_REMOVE = block("desert_remove")
        val DESERT_RESIST = block("desert_resist")
        val DRYABLE = block("dryable")
        val DRYABLE_EXTENDED = block("dryable_extended")
        val DRYABLE_UNSTABLE = block("dryable_unstable")
        val MORE_PLANTS = block("more_plants")
        val NO_SAND_ACC = block("no_sand_acc")
        val PLACE_SAND_REMAINS = block("place_sand_remains")
        val REPLACE_BLOCKS = block("replace_blocks")
        val SANDBLASTER_IMMUNE_BLOCKS = block("sandblaster_immune_blocks")
        val SANDBLASTER_REMOVE = block("sandblaster_remove")
        val TO_CLAY = block("to_clay")
        val TO_COBBLESTONE = block("to_cobblestone")
        val TO_DEAD_LOG = block("to_dead_log")
        val TO_SANDSTONE = block("to_sandstone")
        val TO_TERRACOTTA = block("to_terracotta")
        val WEATHERED_SANDSTONE_ON = block("weathered_sandstone_on")

        val DESERT_BLACKLIST = biome("desert_blacklist")
        val DESERT_BLACKLIST_GRADIENT = biome("desert_blacklist_gradient")
        val DESERT_BLACKLIST_LEAVES = biome("desert_blacklist_leaves")
        val DESERT_FILL_ONLY = biome("desert_fill_only")
        val DESERT_GRASSLAND = biome("desert_grassland")
        val DESERT_LUSH = biome("desert_lush")

        val KILL = entity("kill")
        val LOOT = entity("loot")
        val SANDBLASTER_IMMUNE = entity("sandblaster_immune")
        val SPIKES_I = entity("spikes_i")
    }

    /**
     * load() must come first: until it runs, every ConfigLoader getter answers with a fresh
     * Settings default, so coldSweatCompat() below would ignore the file.
     */
    override fun onInitialize() {
        ConfigLoader.load()
        // Touching each holder runs its registrations, binds the tags and makes the compat look-ups.
        LOGGER.info("Registered {}", listOf(ModBlocks, ModItems, Entities, ModParticle, Tags, Compatibility).map { it.javaClass.simpleName })
        if (ConfigLoader.coldSweatCompat()) ColdSweatUtils.Register.tryCall(this)
    }
}
