// Stand-in for Hex Casting.
package at.petrak.hexcasting.api

import at.petrak.hexcasting.api.spell.Action
import at.petrak.hexcasting.api.spell.math.HexPattern
import net.minecraft.resources.ResourceLocation

object PatternRegistry {
    private val actions = mutableMapOf<ResourceLocation, Action>()

    /**
     * Keeps only id to action; Hex Casting also indexes the pattern signature and keeps per-world
     * patterns apart.
     */
    fun mapPattern(pattern: HexPattern, id: ResourceLocation, action: Action, isPerWorld: Boolean = false) { actions[id] = action }
    fun lookup(id: ResourceLocation) = actions[id]
}
