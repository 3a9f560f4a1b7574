/*
 * Drives the spells through Host and checks their costs, world changes and mishaps. JUnit makes a
 * new instance per test, so the level and entities are fresh, while ChunkLoadingManager, the sent
 * packets and the Minecraft singleton persist across tests.
 */
package net.privetec.ephemera

import at.petrak.hexcasting.api.spell.iota.*
import at.petrak.hexcasting.api.spell.mishaps.MishapInvalidIota
import at.petrak.hexcasting.xplat.IXplatAbstractions
import net.minecraft.client.*
import net.minecraft.world.effect.*
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.*
import net.minecraft.world.phys.*
import net.privetec.ephemera.casting.mishaps.MishapMissingEffect
import net.privetec.ephemera.client.LookClient
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.*
import ram.talia.hexal.api.spell.mishaps.MishapNoWisp
import ram.talia.hexal.common.network.MsgParticleLinesAck

class EphemeraTest : Host() {
    private val speed = MobEffect.byId(1)!!
    private val origin = living(-1.5)
    private val target = living(-2.5)
    private val block = BlockPos(5, 64, 0)
    /**
     * The 3 by 3 chunks around chunk 0,0, where the wisp stands.
     */
    private val nearChunks = (-1..1).flatMap { x -> (-1..1).map { z -> ChunkPos(x, z) } }.toSet()

    private fun copy(effectId: Double) = cast("copy_status", caster, EntityIota(origin), EntityIota(target), DoubleIota(effectId))

    @Test
    fun copyStatus() {
        val effect = MobEffectInstance(speed, 200, 1)
        origin.m_147207_(effect, null)
        assertEquals(400000, copy(1.0))
        assertEquals(effect, target.m_21124_(speed))
        // The target gets an equal but separate effect instance.
        assertNotSame(effect, target.m_21124_(speed))
    }

    @Test
    fun copyStatusRules() {
        origin.m_147207_(MobEffectInstance(MobEffect.byId(24)!!, 40, 1), null)
        // Neutral glowing for 40 ticks at amplifier 1 costs 56568, against 400000 for speed at 200
        // ticks.
        assertEquals(56568, copy(24.0))
        // In this test instance the origin holds only glowing.
        assertThrows<MishapMissingEffect> { copy(1.0) }
        assertNull(target.m_21124_(speed))
        // 1.5 is not a whole id.
        assertThrows<MishapInvalidIota> { copy(1.5) }
    }

    @Test
    fun plasma() {
        // A non-living entity placed short of the living target at 3.5.
        Entity(level, Vec3(2.5, 64.0, 0.5))
        val ahead = living(3.5)
        val behind = living(7.5)
        level.blocks[block] = BlockState(Block(0f))
        val wisp = wisp()
        assertEquals(20000, cast("plasma", wisp))
        // Only the entity in front of the block at x 5 loses 4 health.
        assertEquals(listOf(16f, 20f), listOf(ahead.health, behind.health))
        assertFalse(block in level.blocks)
        val (from, to) = (IXplatAbstractions.INSTANCE.sent.last() as MsgParticleLinesAck).locations
        assertEquals(wisp.wisp!!.position(), from)
        // clip samples every hundredth of a block, which is why the tolerance is 0.01.
        assertEquals(5.0, to.x, 0.01)
    }

    @Test
    fun wispSpellsNeedAWispAndPlasmaLeavesHardBlocks() {
        assertThrows<MishapNoWisp> { cast("plasma", caster) }
        assertThrows<MishapNoWisp> { cast("load_chunk", caster) }
        level.blocks[block] = BlockState(Block(2.6f))
        // A block with destroy time 2.6 outlasts ten casts, each from a fresh wisp.
        repeat(10) { cast("plasma", wisp()) }
        assertTrue(block in level.blocks)
    }

    @Test
    fun loadChunk() {
        assertEquals(1000, cast("load_chunk", wisp()))
        assertEquals(nearChunks, level.forcedChunks)
        // Nineteen ticks leave the chunks forced, and the twentieth frees them.
        tick(19)
        assertEquals(nearChunks, level.forcedChunks)
        tick(1)
        assertTrue(level.forcedChunks.isEmpty())
    }

    @Test
    fun loadChunkRecastRestartsTheLifetime() {
        cast("load_chunk", wisp())
        tick(10)
        // Recasting at tick 10 restarts the count, so the chunks are still held 25 ticks after the
        // first cast.
        cast("load_chunk", wisp())
        tick(15)
        assertEquals(nearChunks, level.forcedChunks)
    }

    @Test
    fun lookClient() {
        Minecraft.m_91087_().f_91074_ = LocalPlayer(level, Vec3.ZERO)
        LookClient.setLookPitch(30f)
        assertEquals(30f, Minecraft.m_91087_().f_91074_!!.xRot)
    }
}
