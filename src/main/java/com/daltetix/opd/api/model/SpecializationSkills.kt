/*
 * Wraps one nullable skill string under the JSON key specialization_skill.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class SpecializationSkills(@SerializedName("specialization_skill") val specializationSkill: String ?)
