/*
 * Reads a status effect from an argument list by numeric id and throws MishapInvalidIota for ids
 * that are not whole, for unknown ids, and for HARMFUL effects when allowHarmful is false.
 */
package net.privetec.ephemera.api

import at.petrak.hexcasting.api.spell.iota.*
import at.petrak.hexcasting.api.spell.mishaps.MishapInvalidIota
import net.minecraft.world.effect.*

fun List<Iota>.getStatusEffect(idx: Int, argc: Int, allowHarmful: Boolean): MobEffect {
    val id = (this[idx] as? DoubleIota)?.double
    val effect = if (id != null && id == Math.rint(id)) MobEffect.byId(id.toInt()) else null
    if (effect == null || !allowHarmful && effect.m_19483_() == MobEffectCategory.HARMFUL) {
        // With argc 3 and idx 2 the reverse index is 0, the top of the stack.
        throw MishapInvalidIota(this[idx], argc - 1 - idx, "status_effect")
    }
    return effect
}
