/*
 * Defines a three-argument spell that copies one status effect from an origin living entity to a
 * target. execute reads both entities and the effect from the arguments, checks that both are in
 * range, takes the origin's instance of that effect or throws MishapMissingEffect, and prices the
 * cast from its strength, duration and category. The returned Spell builds a new instance from
 * that effect and hands it, with the caster, to the target when cast.
 */
package net.privetec.ephemera.casting.patterns.status

import at.petrak.hexcasting.api.spell.ParticleSpray
import at.petrak.hexcasting.api.spell.RenderedSpell
import at.petrak.hexcasting.api.spell.SpellAction
import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.getLivingEntityButNotArmorStand
import at.petrak.hexcasting.api.spell.iota.Iota
import net.privetec.ephemera.api.getStatusEffect
import net.privetec.ephemera.casting.mishaps.MishapMissingEffect
import net.minecraft.world.effect.MobEffectCategory
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.entity.LivingEntity
import kotlin.math.pow

class OpCopyStatus : SpellAction {

    override val argc = 3

    override fun execute(args: List<Iota>, ctx: CastingContext): Triple<RenderedSpell, Int, List<ParticleSpray>>? {
        val origin = args.getLivingEntityButNotArmorStand(0, argc)
        val target = args.getLivingEntityButNotArmorStand(1, argc)
        val effect = args.getStatusEffect(2, argc, true)

        ctx.assertEntityInRange(origin)
        ctx.assertEntityInRange(target)

        // The mishap is thrown before any cost is worked out, so an origin without the effect
        // stops the cast here.
        val effectToCopy = origin.m_21124_(effect) ?: throw MishapMissingEffect(origin, effect)

        val effectDuration = effectToCopy.m_19557_().toDouble() / 20
        // The added one makes a raw value of zero count as strength 1, so it does not zero out the
        // cost.
        val effectStrength = (effectToCopy.m_19564_() + 1).toDouble()

        // Neutral effects scale more slowly with strength, and a null category makes the cost
        // linear.
        val costExponent = when (effect.m_19483_()) {
            MobEffectCategory.NEUTRAL -> 1.5
            MobEffectCategory.BENEFICIAL -> 2.0
            MobEffectCategory.HARMFUL -> 2.0
            null -> 1.0
        }

        // Cost is strength raised to the category exponent, times the duration in seconds, times
        // 10000. For example, 1 + 1 = 2 and 200 / 20 = 10 give 2^2 * 10 * 10000 = 400000. A Double
        // above Int.MAX_VALUE clamps to it on toInt.
        val cost = (effectStrength.pow(costExponent) * effectDuration * 10000).toInt()

        return Triple(
            Spell(origin, target, MobEffectInstance(effectToCopy)),
            cost,
            listOf(
                ParticleSpray.cloud(origin.m_20182_(), 2.0),
                ParticleSpray.cloud(target.m_20182_(), 2.0),
            )
        )
    }

    private data class Spell(
        val source: LivingEntity,
        val target: LivingEntity,
        val effect: MobEffectInstance,
    ) : RenderedSpell {

        override fun cast(ctx: CastingContext) {
            // The caster is passed along with the effect.
            target.m_147207_(effect, ctx.caster)
        }

    }

}
