// Stand-in for Minecraft.
package net.minecraft.world.entity

import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.effect.*
import net.minecraft.world.level.*
import net.minecraft.world.phys.*
import java.util.UUID

open class Entity(val level: Level, private val pos: Vec3) {
    private val uuid = UUID.randomUUID()
    var lookAngle = Vec3.ZERO
    var xRot = 0f

    init { level.entities += this }

    fun position() = pos
    fun m_20182_() = pos
    fun chunkPosition() = BlockPos(pos).let { ChunkPos(it.x shr 4, it.z shr 4) }
    fun m_20148_() = uuid
    fun m_20152_() = true
    fun m_146926_(pitch: Float) { xRot = pitch }
}

open class LivingEntity(level: Level, pos: Vec3) : Entity(level, pos) {
    var health = 20f
    private val effects = mutableMapOf<MobEffect, MobEffectInstance>()

    /**
     * Subtracts straight from health; Minecraft's hurt also weighs invulnerability and armor and
     * can kill.
     */
    fun hurt(source: DamageSource, amount: Float) { health -= amount }
    fun m_21124_(effect: MobEffect) = effects[effect]
    fun m_147207_(instance: MobEffectInstance, source: Entity?) { effects[instance.effect] = instance }
}

class ArmorStand(level: Level, pos: Vec3) : LivingEntity(level, pos)
