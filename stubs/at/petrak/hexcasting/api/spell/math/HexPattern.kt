// Stand-in for Hex Casting.
package at.petrak.hexcasting.api.spell.math

enum class HexDir { EAST }

data class HexPattern(val startDir: HexDir, val angles: String) {
    /**
     * Stores the signature unparsed, while Hex Casting turns each character into an angle and
     * rejects bad ones.
     */
    companion object { fun fromAngles(signature: String, startDir: HexDir) = HexPattern(startDir, signature) }
}
