// Stand-in for Minecraft.
package net.minecraft.server.level

import net.minecraft.commands.Commands
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.*
import net.minecraft.world.phys.Vec3

class ServerLevel : Level() {
    val forcedChunks = mutableSetOf<ChunkPos>()
    private val server = MinecraftServer()

    /**
     * Uses only a set here; Minecraft also saves forced chunks and updates a load ticket.
     */
    fun setChunkForced(x: Int, z: Int, forced: Boolean) =
        if (forced) forcedChunks.add(ChunkPos(x, z)) else forcedChunks.remove(ChunkPos(x, z))
    fun m_7654_() = server
}

class MinecraftServer {
    private val commands = Commands()
    fun m_129892_() = commands
}

class ServerPlayer(level: ServerLevel, pos: Vec3) : LivingEntity(level, pos)
