// Stand-in for Hex Casting.
package at.petrak.hexcasting.api.spell

import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.iota.*
import at.petrak.hexcasting.api.spell.mishaps.MishapInvalidIota
import net.minecraft.world.entity.*
import net.minecraft.world.phys.Vec3

interface Action {
    val argc: Int
    val isGreat: Boolean get() = false

    fun operate(stack: MutableList<Iota>, ctx: CastingContext): Int
}

/**
 * Too few arguments give an index error here, where Hex Casting throws MishapNotEnoughArgs.
 */
private fun Action.pop(stack: MutableList<Iota>) = List(argc) { stack.removeAt(stack.size - argc + it) }

/**
 * operate casts at once and returns the cost, while Hex Casting returns side effects that charge
 * media before the spell runs.
 */
interface SpellAction : Action {
    fun execute(args: List<Iota>, ctx: CastingContext): Triple<RenderedSpell, Int, List<ParticleSpray>>?

    override fun operate(stack: MutableList<Iota>, ctx: CastingContext) =
        execute(pop(stack), ctx)?.let { (spell, cost) -> spell.cast(ctx); cost } ?: 0
}

interface ConstMediaAction : Action {
    val mediaCost: Int
    fun execute(args: List<Iota>, ctx: CastingContext): List<Iota>

    override fun operate(stack: MutableList<Iota>, ctx: CastingContext): Int {
        stack += execute(pop(stack), ctx)
        return mediaCost
    }
}

interface RenderedSpell {
    fun cast(ctx: CastingContext)
}

class ParticleSpray(pos: Vec3, size: Double) {
    companion object { fun cloud(pos: Vec3, size: Double) = ParticleSpray(pos, size) }
}

fun List<Iota>.getLivingEntityButNotArmorStand(idx: Int, argc: Int): LivingEntity {
    val entity = (this[idx] as? EntityIota)?.entity
    if (entity is LivingEntity && entity !is ArmorStand) return entity
    throw MishapInvalidIota(this[idx], argc - 1 - idx, "entity.living")
}
