/*
 * Gives the logged-out tracking tab two string resource ids and the callback that runs on log-in.
 */
package com.galrotro.android.ui.views.tracking.compose.props

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
public data class TrackingTabLoggedOutProps(
    @StringRes
    val titleRes: Int,
    @StringRes
    val descriptionRes: Int,
    val onClickLogIn: () -> Unit,
)
