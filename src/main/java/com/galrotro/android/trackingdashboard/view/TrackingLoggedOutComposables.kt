/*
 * Shows the logged-out tracking state by filling all available space with a constraint-aware box
 * and rendering TrackingLoggedOutContent inside it, passing the edit-profile click callback
 * straight through.
 */
package com.galrotro.android.trackingdashboard.view

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object TrackingLoggedOutComposables {

    @Composable
    fun TrackingLoggedOut(
        onEditProfileClicked: () -> Unit,
        @Suppress("UnusedParameter") modifier: Modifier = Modifier
    ) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            TrackingLoggedOutContent(onEditProfileClicked)
        }
    }
}
