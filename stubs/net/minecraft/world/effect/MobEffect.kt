// Stand-in for Minecraft.
package net.minecraft.world.effect

enum class MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }

class MobEffect(private val name: String, private val category: MobEffectCategory?) {
    fun m_19483_() = category
    override fun toString() = name

    companion object {
        /**
         * Only ids 1 and 24 resolve here, while Minecraft's registry holds every vanilla effect.
         */
        private val BY_ID = mapOf(
            1 to MobEffect("speed", MobEffectCategory.BENEFICIAL),
            24 to MobEffect("glowing", MobEffectCategory.NEUTRAL),
        )
        fun byId(id: Int) = BY_ID[id]
    }
}

data class MobEffectInstance(val effect: MobEffect, private val duration: Int, private val amplifier: Int) {
    constructor(o: MobEffectInstance) : this(o.effect, o.duration, o.amplifier)
    fun m_19557_() = duration
    fun m_19564_() = amplifier
}
