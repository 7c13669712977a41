/*
 * Parcelable settings destinations, limited to an account-deletion success object and an Unknown
 * case.
 */
package com.galrotro.domain.common.model.route

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface SettingsRoute : Parcelable {
    @Parcelize
    data object AccountDeletionSuccess : SettingsRoute

    @Parcelize
    data object Unknown : SettingsRoute
}
