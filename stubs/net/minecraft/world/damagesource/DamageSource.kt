// Stand-in for Minecraft.
package net.minecraft.world.damagesource

enum class DamageSource { MAGIC }
