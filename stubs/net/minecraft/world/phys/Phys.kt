// Stand-in for Minecraft.
package net.minecraft.world.phys

import net.minecraft.world.entity.Entity
import kotlin.math.floor
import kotlin.math.sqrt

data class Vec3(val x: Double, val y: Double, val z: Double) {
    fun add(o: Vec3) = Vec3(x + o.x, y + o.y, z + o.z)
    fun subtract(o: Vec3) = add(o.scale(-1.0))
    fun scale(f: Double) = Vec3(x * f, y * f, z * f)
    fun dot(o: Vec3) = x * o.x + y * o.y + z * o.z
    fun length() = sqrt(dot(this))
    fun normalize() = if (length() < 1e-4) ZERO else scale(1 / length())
    fun distanceTo(o: Vec3) = subtract(o).length()
    fun closerThan(o: Vec3, distance: Double) = distanceTo(o) < distance

    companion object { val ZERO = Vec3(0.0, 0.0, 0.0) }
}

data class BlockPos(val x: Int, val y: Int, val z: Int) {
    constructor(v: Vec3) : this(floor(v.x).toInt(), floor(v.y).toInt(), floor(v.z).toInt())
}

class AABB(from: Vec3, to: Vec3)
class EntityHitResult(val entity: Entity)
class BlockHitResult(val location: Vec3, val blockPos: BlockPos, val type: HitResult.Type)
/**
 * Minecraft's HitResult.Type also has ENTITY.
 */
class HitResult { enum class Type { MISS, BLOCK } }
