// Stand-in for Forge.
package net.minecraftforge.event

/**
 * Unlike Forge, carries no type or side.
 */
open class TickEvent(val phase: Phase) {
    enum class Phase { START, END }
    class ServerTickEvent(phase: Phase) : TickEvent(phase)
}
