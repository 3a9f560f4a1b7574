// Stand-in for Hex Casting.
package at.petrak.hexcasting.api.spell.iota

import net.minecraft.world.entity.Entity

interface Iota

data class EntityIota(val entity: Entity) : Iota
data class DoubleIota(val double: Double) : Iota
