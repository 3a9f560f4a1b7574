// Stand-in for Hex Casting.
package at.petrak.hexcasting.api.spell.mishaps

import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.iota.Iota
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.Entity

abstract class Mishap(private val key: String, private vararg val args: Any?) : Throwable() {
    open fun errorMessage(ctx: CastingContext) = Component.translatable(key, *args)
}

class MishapInvalidIota(perpetrator: Iota, reverseIdx: Int, expected: String) :
    Mishap("hexcasting.mishap.invalid_value", expected, reverseIdx, perpetrator)

class MishapEntityTooFarAway(entity: Entity) : Mishap("hexcasting.mishap.entity_too_far", entity)
