// Stand-in for Hexal.
package ram.talia.hexal.api.spell.mishaps

import at.petrak.hexcasting.api.spell.mishaps.Mishap

class MishapNoWisp : Mishap("hexal.mishap.no_wisp")
