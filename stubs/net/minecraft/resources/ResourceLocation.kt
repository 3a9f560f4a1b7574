// Stand-in for Minecraft.
package net.minecraft.resources

data class ResourceLocation(val namespace: String, val path: String)
