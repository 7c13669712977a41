/*
 * Composable content lambda that renders ScreenshotBlockingEffect for the captured ticket groups
 * and screenshot helper.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.Composable
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper
import com.galrotro.domain.common.model.tickets.EventTicketGroup

private class ScreenshotBlockingEffectContent(
    private val stacks: List<EventTicketGroup>,
    private val screenshotHelper: EventTicketsScreenshotHelper,
    private val isAndroidTv: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // removeTicketsOverride takes the Android TV flag directly, so it is true exactly when
        // running on TV.
        ScreenshotBlockingEffect(
            ticketGroups = stacks,
            screenshotHelper = screenshotHelper,
            removeTicketsOverride = isAndroidTv,
        )
    }
}
