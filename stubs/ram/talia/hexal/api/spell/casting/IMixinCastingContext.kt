// Stand-in for Hexal.
package ram.talia.hexal.api.spell.casting

import ram.talia.hexal.common.entities.BaseCastingWisp

interface IMixinCastingContext {
    val wisp: BaseCastingWisp?
    fun hasWisp() = wisp != null
}
