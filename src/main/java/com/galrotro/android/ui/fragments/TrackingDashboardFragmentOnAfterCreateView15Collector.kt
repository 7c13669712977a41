/*
 * Turns each scroll offset of the first visible item into the app bar's elevation. It rises
 * linearly from zero to appBarEndElevation over one header height, and stays zero while the header
 * is unmeasured.
 */
package com.galrotro.android.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

internal class TrackingDashboardFragmentOnAfterCreateView15Collector(
    private val fragment: TrackingDashboardFragment,
    private val appBarEndElevation: Float
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val layoutAppBar = fragment.binding.layoutAppBar
        val headerHeight = layoutAppBar.height

        val newElevation = if (headerHeight > 0) {
            // For example, offset 50 with height 200 and end elevation 8 gives 2f.
            val animationProgress = (value.toFloat() / headerHeight).coerceIn(0f, 1f)
            animationProgress * appBarEndElevation
        } else {
            0f
        }

        layoutAppBar.elevation = newElevation
    }
}
