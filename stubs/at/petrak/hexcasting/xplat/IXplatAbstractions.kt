// Stand-in for Hex Casting.
package at.petrak.hexcasting.xplat

import net.minecraft.server.level.*
import net.minecraft.world.level.*
import net.minecraft.world.phys.*
import java.util.UUID

object IXplatAbstractions {
    val INSTANCE = this
    val sent = mutableListOf<Any>()

    /**
     * Always true here; Hex Casting on Forge asks a cancellable break event.
     */
    fun isBreakingAllowed(level: Level, pos: BlockPos, state: BlockState, player: ServerPlayer) = true
    fun getColorizer(player: ServerPlayer) = FrozenColorizer(player.m_20148_())
    fun sendPacketNear(pos: Vec3, radius: Double, level: ServerLevel, message: Any) { sent += message }
}

data class FrozenColorizer(val owner: UUID)
