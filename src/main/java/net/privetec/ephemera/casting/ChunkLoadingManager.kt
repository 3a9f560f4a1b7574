/*
 * Keeps squares of chunks force-loaded for a number of server ticks. createEntry adds or refreshes
 * one entry per level and centre, and each END tick counts all entries down, unforcing and
 * dropping those that reach zero.
 */
package net.privetec.ephemera.casting

import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.ChunkPos
import net.minecraftforge.event.TickEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object ChunkLoadingManager {
    private val entries = mutableMapOf<Pair<ServerLevel, ChunkPos>, Entry>()

    /**
     * A repeat call keeps the first radius and only resets ticks, and forcing the chunks is left
     * to the caller.
     */
    fun createEntry(pos: ChunkPos, level: ServerLevel, ticks: Int, radius: Int) =
        entries.getOrPut(level to pos) { Entry(pos, level, radius) }.apply { this.ticks = ticks }

    @SubscribeEvent
    fun onServerTick(event: TickEvent.ServerTickEvent) {
        if (event.phase != TickEvent.Phase.END) return
        // An entry set to 20 expires on its 20th END tick.
        val expired = entries.values.filter { --it.ticks <= 0 }.onEach { it.setForced(false) }
        // A chunk that an expired entry shared with a held one stays forced.
        if (entries.values.removeAll(expired)) entries.values.forEach { it.setForced(true) }
    }

    class Entry(val pos: ChunkPos, val level: ServerLevel, val radius: Int) {
        var ticks = 0

        fun setForced(forced: Boolean) {
            for (x in -radius..radius) for (z in -radius..radius) level.setChunkForced(pos.x + x, pos.z + z, forced)
        }
    }
}
