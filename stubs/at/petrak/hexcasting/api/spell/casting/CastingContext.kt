// Stand-in for Hex Casting.
package at.petrak.hexcasting.api.spell.casting

import at.petrak.hexcasting.api.spell.mishaps.MishapEntityTooFarAway
import net.minecraft.server.level.*
import net.minecraft.world.entity.Entity
import ram.talia.hexal.api.spell.casting.IMixinCastingContext
import ram.talia.hexal.common.entities.BaseCastingWisp

class CastingContext(val caster: ServerPlayer, override val wisp: BaseCastingWisp? = null) : IMixinCastingContext {
    val world = caster.level as ServerLevel

    /**
     * Measures only from the caster; Hex Casting also accepts points near a range-extending
     * sentinel.
     */
    fun assertEntityInRange(entity: Entity) {
        if (!entity.position().closerThan(caster.position(), 32.0)) throw MishapEntityTooFarAway(entity)
    }
}
