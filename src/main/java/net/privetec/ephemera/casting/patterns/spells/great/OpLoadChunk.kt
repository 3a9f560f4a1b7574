/*
 * Great spell, costing 1000 media, that creates a forced ChunkLoadingManager entry for the chunk a
 * casting wisp is in; casts without a wisp mishap.
 */
package net.privetec.ephemera.casting.patterns.spells.great

import at.petrak.hexcasting.api.spell.ConstMediaAction
import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.iota.Iota

import net.privetec.ephemera.casting.ChunkLoadingManager

import ram.talia.hexal.api.spell.casting.IMixinCastingContext
import ram.talia.hexal.api.spell.mishaps.MishapNoWisp

class OpLoadChunk: ConstMediaAction {
    override val argc = 0
    override val mediaCost = 1000
    override val isGreat = true

    override fun execute(args: List<Iota>, ctx: CastingContext): List<Iota> {
        val mCast = ctx as? IMixinCastingContext
        if (mCast != null && mCast.hasWisp()){
            val wisp = mCast.wisp!!
            // The entry uses the wisp's chunk in the cast's world; nothing is pushed back onto the
            // stack.
            ChunkLoadingManager.createEntry(wisp.chunkPosition(), ctx.world, 20, 1).setForced(true)
        } else throw MishapNoWisp()
        return listOf()
    }
}
