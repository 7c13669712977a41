/*
 * Builds a MultiStateViewV2 view listener that, once the view is inflated, fills it with the
 * logged-out dashboard content. That content's button invokes a fragment action object.
 */
package com.galrotro.android.ui.fragments

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.trackingdashboard.view.TrackingLoggedOutComposables
import com.galrotro.msv2.MultiStateViewV2

internal fun TrackingDashboardFragment.composeViewListener() =
    object : MultiStateViewV2.ViewListener<SgComposeView>() {
                // The cast throws ClassCastException if the inflated view is not an SgComposeView.
                override fun onInflated(view: View) {
                    (view as SgComposeView).setContent {
                        DashboardContent()
                    }
                }
            }

/**
 * The logged-out content; its button opens sign-in through the fragment's actions.
 */
@Composable
private fun TrackingDashboardFragment.DashboardContent() {
    // Keyed on the fragment, so recompositions reuse one action object instead of creating
    // another.
    val onSignIn = remember(this) { TrackingDashboardFragmentActions(this, 13.toByte()) }
    TrackingLoggedOutComposables.TrackingLoggedOut(onEditProfileClicked = { onSignIn() })
}
