// Stand-in for Hex Casting.
package at.petrak.hexcasting.api.spell.mishaps

import at.petrak.hexcasting.api.spell.iota.Iota
import net.minecraft.world.entity.Entity

/**
 * Unlike Hex Casting's Mishap, this one puts the key and args into the message.
 */
abstract class Mishap(key: String, vararg args: Any?) : Throwable("$key ${args.asList()}")

class MishapInvalidIota(perpetrator: Iota, reverseIdx: Int, expected: String) :
    Mishap("hexcasting.mishap.invalid_value", expected, reverseIdx, perpetrator)

class MishapEntityTooFarAway(entity: Entity) : Mishap("hexcasting.mishap.entity_too_far", entity)
