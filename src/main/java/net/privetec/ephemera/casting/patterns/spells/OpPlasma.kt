/*
 * Defines a spell that only a wisp can cast. It fires an eight-block beam from the wisp that
 * damages every living entity it crosses and sometimes breaks a soft block where it stops. execute
 * only checks for a wisp and returns a Spell with the media cost. The beam itself runs later, in
 * Spell.cast. cast picks a direction and clips against blocks to find where the beam ends. It then
 * collects the entities along that segment, hurts them, tries to break the block, and sends
 * particle lines to nearby players.
 */
package net.privetec.ephemera.casting.patterns.spells

import at.petrak.hexcasting.api.spell.ParticleSpray
import at.petrak.hexcasting.api.spell.RenderedSpell
import at.petrak.hexcasting.api.spell.SpellAction
import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.iota.Iota
import at.petrak.hexcasting.xplat.IXplatAbstractions

import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.projectile.ProjectileUtil
import net.minecraft.world.level.ClipContext
import net.minecraft.world.phys.AABB
import net.minecraft.world.phys.EntityHitResult
import net.minecraft.world.phys.HitResult
import net.minecraft.world.phys.Vec3

import ram.talia.hexal.api.spell.casting.IMixinCastingContext
import ram.talia.hexal.api.spell.mishaps.MishapNoWisp
import ram.talia.hexal.common.entities.BaseCastingWisp
import ram.talia.hexal.common.entities.TickingWisp
import ram.talia.hexal.common.network.MsgParticleLinesAck

//it's a wisp tilde. it hurts things.
class OpPlasma : SpellAction {
    override val argc = 0
    override fun execute(
        args: List<Iota>,
        ctx: CastingContext
    ): Triple<RenderedSpell, Int, List<ParticleSpray>> {
        // Casts without the mixin context, or without a wisp, fall through to MishapNoWisp.
        val mCast = ctx as? IMixinCastingContext
        if (mCast != null && mCast.hasWisp()) {
            val wisp = mCast.wisp!!
            // The deferred Spell is paired with a media cost of 20000 and no particle sprays; the
            // visuals come from the packet sent in cast.
            return Triple(
                Spell(wisp),
                20000,
                listOf()
            )
        }
        throw MishapNoWisp()
    }
    
    private data class Spell(val wisp: BaseCastingWisp): RenderedSpell {
        override fun cast(ctx: CastingContext) {
            val maxrange = 8.0
            val origin = wisp.position()
            // A TickingWisp aims at its move target, using the normalized offset from its
            // position; with no target it gets Vec3.ZERO, which leads to the random direction
            // below. Other wisps use their look angle.
            val dir = if (wisp is TickingWisp){
                if (wisp.targetMovePos != null) wisp.targetMovePos?.subtract(wisp.position())?.normalize()!!
                else Vec3.ZERO
            } else wisp.lookAngle
            var dir2 = dir
            if (dir2 == Vec3.ZERO || dir2 == null){
                //if there's no direction, generate a really big random direction and then normalize it.
                val random = wisp.level.random
                dir2 = Vec3(
                    random.nextIntBetweenInclusive(-100, 100).toDouble(),
                    random.nextIntBetweenInclusive(-100, 100).toDouble(),
                    random.nextIntBetweenInclusive(-100, 100).toDouble()
                ).normalize()
            }
            // endpoint1 is the full reach; for example, origin (0,64,0) aimed along +X gives
            // (8,64,0).
            val endpoint1 = origin.add(dir2.scale(maxrange))
            // Clipping uses block collision shapes and any fluid, so the beam stops at the first
            // solid block or fluid surface; endpoint2 takes that stopping point.
            val blockCast = ctx.world.clip(
                ClipContext(
                    origin,
                    endpoint1,
                    ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.ANY,
                    ctx.caster
                )
            )
            val endpoint2 = if (blockCast != null) blockCast.location else endpoint1
            val hitEntities = arrayListOf<LivingEntity>()
            var latestHit: EntityHitResult?
            do {
                // Each pass asks for one entity hit on the segment, excluding those already found.
                // The loop ends when none is left, so each qualifying living entity within
                // maxrange of the origin is added once.
                latestHit = ProjectileUtil.getEntityHitResult(
                    wisp,
                    origin,
                    endpoint2,
                    AABB(origin, endpoint2),
                    { e -> e is LivingEntity && e.position().closerThan(origin, maxrange) && e.m_20152_() && !hitEntities.contains(e) },
                    1.0E6
                )
                if (latestHit != null){
                    hitEntities.add(latestHit.entity as LivingEntity)
                }
            } while (latestHit != null)
            // Damage is applied only after collection, so hurting a target cannot change which
            // entities the search finds.
            for (target in hitEntities){
                target.hurt(DamageSource.MAGIC, 4.0F)
            }
            if (blockCast.type != HitResult.Type.MISS){
                val hitBlockState = ctx.world.getBlockState(blockCast.blockPos)
                val hitBlockType = hitBlockState.block
                val blockHardness = hitBlockType.defaultDestroyTime().toDouble()
                // Only blocks with a default destroy time from 0 to 2.5 qualify. A roll of 0..5
                // must reach that time: hardness 1.5 breaks on 2, 3, 4 or 5, four chances in six,
                // and hardness 0 always passes.
                if (blockHardness in 0.0..2.5){
                    if (ctx.world.random.nextIntBetweenInclusive(0, 5) >= hitBlockType.defaultDestroyTime()){
                        // The platform's breaking permission for the caster is also required;
                        // passing true to destroyBlock drops the block's items.
                        if (IXplatAbstractions.INSTANCE.isBreakingAllowed(ctx.world, blockCast.blockPos, hitBlockState, ctx.caster)){
                            ctx.world.destroyBlock(blockCast.blockPos, true, ctx.caster)
                        }
                    }
                }
            }
            try {
                // Draws a line from the origin to where the beam stopped, in the caster's
                // colorizer, for players within 128 blocks.
                IXplatAbstractions.INSTANCE.sendPacketNear(origin, 128.0, ctx.world, MsgParticleLinesAck(listOf(origin, endpoint2), IXplatAbstractions.INSTANCE.getColorizer(ctx.caster)))
            } catch (e: IllegalArgumentException){
                //the particle effect is optional, so failures are ignored
            }
        }
    }
}
