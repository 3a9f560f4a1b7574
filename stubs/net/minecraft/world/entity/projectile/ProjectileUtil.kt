// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile

import net.minecraft.world.entity.Entity
import net.minecraft.world.phys.*

object ProjectileUtil {
    // Treats entities as points within 0.5 of the ray, while Minecraft tests inflated bounding
    // boxes.
    fun getEntityHitResult(shooter: Entity, start: Vec3, end: Vec3, box: AABB, filter: (Entity) -> Boolean, maxDistSqr: Double): EntityHitResult? {
        val ray = end.subtract(start)
        return shooter.level.entities.filter {
            val along = (it.position().subtract(start).dot(ray) / ray.dot(ray)).coerceIn(0.0, 1.0)
            it != shooter && filter(it) && start.add(ray.scale(along)).distanceTo(it.position()) <= 0.5
        }.minByOrNull { it.position().distanceTo(start) }?.let(::EntityHitResult)
    }
}
