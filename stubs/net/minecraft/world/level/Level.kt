// Stand-in for Minecraft.
package net.minecraft.world.level

import net.minecraft.world.entity.Entity
import net.minecraft.world.phys.*

open class Level {
    val entities = mutableListOf<Entity>()
    val blocks = mutableMapOf<BlockPos, BlockState>()
    val random = RandomSource()

    fun getBlockState(pos: BlockPos) = blocks[pos] ?: BlockState.AIR
    fun destroyBlock(pos: BlockPos, drop: Boolean, entity: Entity?) { blocks.remove(pos) }

    // Samples the ray every hundredth of a block and hits any stored block; Minecraft walks voxels
    // against collision shapes.
    fun clip(context: ClipContext): BlockHitResult {
        val ray = context.to.subtract(context.from)
        val steps = (ray.length() * 100).toInt() + 1
        val hit = (0..steps).asSequence().map { context.from.add(ray.scale(it.toDouble() / steps)) }.firstOrNull { BlockPos(it) in blocks }
        return (hit ?: context.to).let { BlockHitResult(it, BlockPos(it), if (hit == null) HitResult.Type.MISS else HitResult.Type.BLOCK) }
    }
}

class RandomSource : java.util.Random() {
    fun nextIntBetweenInclusive(min: Int, max: Int) = nextInt(min, max + 1)
}

class ClipContext(val from: Vec3, val to: Vec3, block: Block, fluid: Fluid, entity: Entity?) {
    enum class Block { COLLIDER }
    enum class Fluid { ANY }
}

data class ChunkPos(val x: Int, val z: Int)

class Block(private val destroyTime: Float) {
    fun defaultDestroyTime() = destroyTime
}

class BlockState(val block: Block) {
    companion object { val AIR = BlockState(Block(0f)) }
}
