// Stand-in for Forge.
package net.minecraftforge.eventbus.api

annotation class SubscribeEvent
