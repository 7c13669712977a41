package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.Composable
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper

/**
 * Holds the arguments so ScreenshotBlockingEffect can be passed as a composable lambda that always
 * uses the values captured at construction.
 */
private class ScreenshotBlockingEffectContent(
    private val stacks: List<TicketStackViewData>,
    private val screenshotHelper: EventTicketsScreenshotHelper,
    private val isAndroidTv: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScreenshotBlockingEffect(
            stacks = stacks,
            screenshotHelper = screenshotHelper,
            isAndroidTv = isAndroidTv,
        )
    }
}
