/*
 * Provides a preview lambda that builds EventTicketsNoticeView.Props from string resources for the
 * title, body, button and badge, then renders EventTicketsNoticeCard with those props.
 */
package com.galrotro.android.dayofevent.eventtickets.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsNoticeView

/**
 * The props are built inside the lambda because stringResource can only be called during
 * composition; onButtonClick is empty, so pressing the button does nothing.
 */
val eventTicketsNoticeCardPreview: @Composable () -> Unit
    get() = {
        EventTicketsNoticeCard(
            EventTicketsNoticeView.Props(
                contentTitle = stringResource(R.string.eventtickets_notice_title),
                contentBody = stringResource(R.string.eventtickets_notice_description),
                buttonText = stringResource(R.string.eventtickets_notice_action),
                badgeText = stringResource(R.string.eventtickets_notice_warning),
                onButtonClick = {}
            )
        )
    }
