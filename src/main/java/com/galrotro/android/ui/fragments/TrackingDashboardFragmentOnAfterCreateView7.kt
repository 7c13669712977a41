package com.galrotro.android.ui.fragments

import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.msv2.MultiStateViewV2

internal fun TrackingDashboardFragment.composeViewListener() =
    object : MultiStateViewV2.ViewListener<SgComposeView>() {
                // Compose content is attached only when the multi-state view inflates this compose
                // view.
                override fun onInflated(view: SgComposeView) {
                    view.setContent {
                        DashboardContent()
                    }
                }
            }
