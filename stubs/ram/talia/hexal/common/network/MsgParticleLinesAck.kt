// Stand-in for Hexal.
package ram.talia.hexal.common.network

import at.petrak.hexcasting.xplat.FrozenColorizer
import net.minecraft.world.phys.Vec3

data class MsgParticleLinesAck(val locations: List<Vec3>, val colorizer: FrozenColorizer)
