// Plays the host: Forge, the game and the casting VM.
package net.privetec.ephemera

import at.petrak.hexcasting.api.PatternRegistry
import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.iota.*
import at.petrak.hexcasting.xplat.IXplatAbstractions
import net.minecraft.client.*
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.*
import net.minecraft.world.effect.*
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.*
import net.minecraft.world.phys.*
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.TickEvent
import net.privetec.ephemera.client.LookClient
import ram.talia.hexal.common.entities.TickingWisp

/**
 * Builds a fresh level plus a caster player at z -5; EphemeraTest extends this class, so each test
 * instance gets its own world.
 */
open class Host {
    val level = ServerLevel()
    val caster = CastingContext(ServerPlayer(level, Vec3(0.5, 64.0, -5.0)))

    /**
     * Constructing Ephemera maps the patterns that cast looks up and registers ChunkLoadingManager
     * for server ticks.
     */
    init { Ephemera() }

    fun living(x: Double) = LivingEntity(level, Vec3(x, 64.0, 0.5))
    /**
     * Uses the same player, plus a wisp at the origin block whose move target lies 9 blocks
     * further along x.
     */
    fun wisp() = CastingContext(caster.caster, TickingWisp(level, Vec3(0.5, 64.0, 0.5)).apply { targetMovePos = Vec3(9.5, 64.0, 0.5) })
    /**
     * The first vararg ends up deepest on the stack, and !! throws if the name was never mapped.
     */
    fun cast(name: String, ctx: CastingContext, vararg args: Iota) =
        PatternRegistry.lookup(ResourceLocation(Ephemera.MOD_ID, name))!!.operate(args.toMutableList(), ctx)
    /**
     * Each tick posts START and then END, and ChunkLoadingManager acts only on END.
     */
    fun tick(count: Int) = repeat(count) { TickEvent.Phase.values().forEach { MinecraftForge.EVENT_BUS.post(TickEvent.ServerTickEvent(it)) } }
}

fun main() = with(Host()) {
    val speed = MobEffect.byId(1)!!
    val fast = living(-1.5).apply { m_147207_(MobEffectInstance(speed, 200, 1), null) }
    val plain = living(-2.5)
    println("Copy Status: ${cast("copy_status", caster, EntityIota(fast), EntityIota(plain), DoubleIota(1.0))} media, target has ${plain.m_21124_(speed)}")
    val victim = living(3.5)
    // Puts a block with destroy time 0 between the victim and the wisp's move target.
    level.blocks[BlockPos(5, 64, 0)] = BlockState(Block(0f))
    val wisp = wisp()
    println("Plasma: ${cast("plasma", wisp)} media, health ${victim.health}, block gone ${level.blocks.isEmpty()}, sent ${IXplatAbstractions.INSTANCE.sent}")
    println("Load Chunk: ${cast("load_chunk", wisp)} media, forced ${level.forcedChunks}")
    // The load_chunk test finds its chunks released after 20 ticks.
    tick(20)
    println("  after 20 ticks: forced ${level.forcedChunks}")
    // LookClient needs a player stored in the Minecraft singleton.
    Minecraft.m_91087_().f_91074_ = LocalPlayer(level, Vec3.ZERO)
    LookClient.setLookPitch(30f)
    println("LookClient: pitch ${Minecraft.m_91087_().f_91074_!!.xRot}")
}
