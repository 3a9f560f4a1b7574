// Stand-in for Hexal.
package ram.talia.hexal.common.entities

import net.minecraft.world.entity.Entity
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

abstract class BaseCastingWisp(level: Level, pos: Vec3) : Entity(level, pos)

class TickingWisp(level: Level, pos: Vec3) : BaseCastingWisp(level, pos) {
    var targetMovePos: Vec3? = null
}
