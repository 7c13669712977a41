/*
 * Maps raw numeric warning codes to typed subclasses that keep the message, and back again. Codes
 * 0 and 1 select AmbiguousSection and RowRange; every other code becomes Unknown.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class ListingWarning(open val message: String) : Parcelable {

  @Parcelize
  data class AmbiguousSection(override val message: String) : ListingWarning(message = message)

  @Parcelize
  data class RowRange(override val message: String) : ListingWarning(message = message)

  @Parcelize
  data class Unknown(override val message: String) : ListingWarning(message = message)

  companion object {

    fun fromApiCode(code: Long, message: String): ListingWarning {
      return when (code) {
        0L -> AmbiguousSection(message = message)
        1L -> RowRange(message = message)
        else -> Unknown(message = message)
      }
    }

    /**
     * Unknown always yields -1, so an unrecognised code such as 7 read by fromApiCode comes back
     * as -1, not 7.
     */
    fun ListingWarning.getApiCode(): Long {
      return when (this) {
        is AmbiguousSection -> 0L
        is RowRange -> 1L
        is Unknown -> -1L
      }
    }
  }
}
