/*
 * Supplies a listener that overrides nothing, so the interface's own behavior applies.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.msv2.MultiStateViewV2

internal fun TrackingDashboardFragment.resetToContentListener() =
    object : MultiStateViewV2.ResetToContentListener {}
