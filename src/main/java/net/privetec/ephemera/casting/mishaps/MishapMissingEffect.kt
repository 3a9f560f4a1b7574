/*
 * Mishap naming an entity and an effect; copy_status raises it when the source lacks that effect.
 */
package net.privetec.ephemera.casting.mishaps

import at.petrak.hexcasting.api.spell.mishaps.Mishap
import net.minecraft.world.effect.MobEffect
import net.minecraft.world.entity.LivingEntity

class MishapMissingEffect(entity: LivingEntity, effect: MobEffect) : Mishap("ephemera.mishap.missing_effect", entity, effect)
