/*
 * Two action kinds, serialized under their SerialName strings rather than their constant names.
 */
package com.galrotro.domain.common.model.prompt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PromptActionType {
  @SerialName("on_affirmative") AFFIRMATIVE,
  @SerialName("on_dismiss") DISMISS
}
