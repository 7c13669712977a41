/*
 * Wraps the retry error composable in an Epoxy model view and forwards button taps to the
 * onClickRetry callback prop.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView

@ModelView
class EventTicketsErrorStateView(context: Context) : SgComposeView(context) {
    @set:CallbackProp
    var onClickRetry: (() -> Unit)? = null

    init {
        setContent {
            // The named onClickRetry argument picks the composable function, not this class's
            // constructor.
            EventTicketsErrorStateView(
                onClickRetry = { onClickRetry?.invoke() },
            )
        }
    }
}
