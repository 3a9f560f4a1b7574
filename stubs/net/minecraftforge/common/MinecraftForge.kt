// Stand-in for Forge.
package net.minecraftforge.common

import net.minecraftforge.eventbus.api.SubscribeEvent

object MinecraftForge {
    val EVENT_BUS = EventBus()
}

class EventBus {
    private val listeners = mutableSetOf<Any>()

    fun register(listener: Any) { listeners += listener }

    /**
     * Ignores priority and cancellation, which Forge's bus applies.
     */
    fun post(event: Any) = listeners.forEach { listener ->
        listener.javaClass.methods.filter { it.isAnnotationPresent(SubscribeEvent::class.java) && it.parameterTypes[0].isInstance(event) }
            .forEach { it.invoke(listener, event) }
    }
}
