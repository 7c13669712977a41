/*
 * Holds a non-empty protected string as a parcelable token whose string form is always redacted.
 */
package com.galrotro.api.model.auth

import android.os.Parcelable
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.isEmpty
import kotlinx.parcelize.Parcelize

@Parcelize
public data class AccessToken(public val value: ProtectedString) : Parcelable {
  init {
    require(!value.value.isEmpty()) { "AccessToken value cannot be empty" }
  }

  /**
   * Replaces the data-class toString, which would print value.
   */
  override fun toString(): String {
    return "[redacted]"
  }
}
