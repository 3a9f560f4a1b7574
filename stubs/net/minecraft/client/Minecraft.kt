// Stand-in for Minecraft.
package net.minecraft.client

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

class Minecraft {
    @JvmField var f_91074_: LocalPlayer? = null

    companion object {
        private val INSTANCE = Minecraft()
        @JvmStatic fun m_91087_() = INSTANCE
    }
}

class LocalPlayer(level: Level, pos: Vec3) : LivingEntity(level, pos)
