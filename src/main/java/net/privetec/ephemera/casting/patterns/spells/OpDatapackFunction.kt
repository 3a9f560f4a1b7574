/*
 * Runs a datapack function as a Hex Casting spell, staging values in temporary dummy scoreboard
 * objectives around the call. The outer action's execute always throws, so the casting work sits
 * in the private Spell, which issues commands in order: create objectives, set scores, run the
 * function, remove objectives.
 */
package net.privetec.ephemera.casting.patterns.spells

import at.petrak.hexcasting.api.spell.ParticleSpray
import at.petrak.hexcasting.api.spell.RenderedSpell
import at.petrak.hexcasting.api.spell.SpellAction
import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.iota.Iota

import net.minecraft.commands.CommandSourceStack
import net.minecraft.world.entity.Entity

class OpDatapackFunction(override val argc: Int, val id: String) : SpellAction {
    override fun execute(
        args: List<Iota>,
        ctx: CastingContext
    ): Triple<RenderedSpell, Int, List<ParticleSpray>> {
        // Casting through this action always fails with IllegalAccessException, so it yields no
        // spell, cost or particles.
        throw IllegalAccessException("this spell isn't supposed to be usable")
    }

    private data class Spell(val scoreboardData: Map<String, Pair<Int, List<Entity>>>,
                             val argc: Int,
                             val id: String,
                             val source: CommandSourceStack,
                             val function: String?) : RenderedSpell {
        override fun cast(ctx: CastingContext) {
            // A null function skips every command, including scoreboard setup.
            if (function == null) {
                return
            }
            val commandManager = ctx.world.m_7654_().m_129892_()
            for (key in scoreboardData.keys) {
                //doing this to ensure that the scoreboard exists before trying to set values on it
                commandManager.m_230957_(this.source, "scoreboard objectives add $key dummy")
                for (entity in scoreboardData[key]!!.second){
                    // Every listed entity gets the entry's one score, keyed by m_20148_; entry "x"
                    // to (5, [a, b]) sets both a and b to 5 on x.
                    commandManager.m_230957_(this.source, "scoreboard players set ${entity.m_20148_()} $key ${scoreboardData[key]!!.first}")
                }
            }
            // This is built only after all scores are set, so the function can read them.
            val functionCommand = "function $function"
            commandManager.m_230957_(this.source, functionCommand)
            //deleting the scoreboard objectives, so hopefully nothing ends up persisting by accident
            for (key in scoreboardData.keys) {
                // Objectives are removed after the function command, so they exist while it runs.
                commandManager.m_230957_(this.source, "scoreboard objectives remove $key")
            }
        }

    }
}
