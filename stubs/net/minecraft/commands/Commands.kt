// Stand-in for Minecraft.
package net.minecraft.commands

class CommandSourceStack

class Commands {
    val performed = mutableListOf<String>()
    /**
     * Only records the command and never runs it.
     */
    fun m_230957_(source: CommandSourceStack, command: String) { performed += command }
}
