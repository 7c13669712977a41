/*
 * Describes the OAuth screen target; the wrapper and its Args are both parcelable, showSignup is
 * required and prefillEmail may be null.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OAuthNavDestination(
    val args: Args
) : Parcelable, AppDestination {
    @Parcelize
    data class Args(
        val showSignup: Boolean,
        val prefillEmail: String?,
    ) : Parcelable
}
