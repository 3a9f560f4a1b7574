/*
 * Registers the mod's three spells in Hex Casting's pattern registry and hooks the chunk-loading
 * timer to Forge's event bus when the mod class is constructed. Each spell gets an id in the
 * ephemera namespace, and Host.cast finds it by that id.
 */
package net.privetec.ephemera

import at.petrak.hexcasting.api.PatternRegistry
import at.petrak.hexcasting.api.spell.math.*
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.common.Mod
import net.privetec.ephemera.casting.ChunkLoadingManager
import net.privetec.ephemera.casting.patterns.spells.OpPlasma
import net.privetec.ephemera.casting.patterns.spells.great.OpLoadChunk
import net.privetec.ephemera.casting.patterns.status.OpCopyStatus

@Mod(Ephemera.MOD_ID)
class Ephemera {
    init {
        PatternRegistry.mapPattern(HexPattern.fromAngles("waqqqqqeaq", HexDir.EAST), ResourceLocation(MOD_ID, "copy_status"), OpCopyStatus())
        PatternRegistry.mapPattern(HexPattern.fromAngles("wwqaqwwqaq", HexDir.EAST), ResourceLocation(MOD_ID, "plasma"), OpPlasma())
        // The extra true marks the load_chunk pattern as per-world.
        PatternRegistry.mapPattern(HexPattern.fromAngles("qaqwdedwqaq", HexDir.EAST), ResourceLocation(MOD_ID, "load_chunk"), OpLoadChunk(), true)
        MinecraftForge.EVENT_BUS.register(ChunkLoadingManager)
    }

    companion object {
        const val MOD_ID = "ephemera"
    }
}
