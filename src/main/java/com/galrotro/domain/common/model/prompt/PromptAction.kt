/*
 * Carries an action type, URL and text, each nullable, serializable with kotlinx.serialization and
 * passable between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.prompt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PromptAction(
  @JvmField val type: PromptActionType?,
  @JvmField val url: String?,
  @JvmField val text: String?
) : Parcelable
