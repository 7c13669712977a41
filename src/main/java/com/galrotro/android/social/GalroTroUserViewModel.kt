/*
 * Wraps one SgUser as a parcelable UserViewModel and derives its display name, photo, names and
 * transfer target from that user.
 */
package com.galrotro.android.social

import android.os.Parcelable

import com.galrotro.android.transfer.PotentialTransferTarget
import com.galrotro.android.transfer.UserViewModel
import com.galrotro.domain.common.model.SgUser

import kotlinx.parcelize.Parcelize

@Parcelize
data class GalroTroUserViewModel(
  val user: SgUser
) : UserViewModel, Parcelable {

  override fun displayName(): String {
    val name = user.fullName
    // Falls back to the username when fullName is null or empty, and the !! throws if the username
    // is null too.
    return if (name.isNullOrEmpty()) user.username!! else name
  }

  override fun transferTargets(): PotentialTransferTarget {
    return PotentialTransferTarget(null, null, arrayListOf(user))
  }

  override val defaultPhoto: String?
    get() {
      val image = user.images?.defaultImage
      // An empty default image string is returned as null, the same as a missing image.
      return if (image.isNullOrEmpty()) null else
        image
    }

  override val firstName get() = user.firstName
  override val lastName get() = user.lastName

  /**
   * Sorts by display name using case-sensitive String ordering.
   */
  override fun compareTo(other: UserViewModel): Int {
    return compareValues(this.displayName(), other.displayName())
  }
}
