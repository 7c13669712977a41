/*
 * Hosts an Epoxy model view whose content is drawn with Compose as an event ticket notice card.
 * Epoxy pushes values through the annotated setters, and Dagger fills in the navigator during
 * construction. The card reads only props, which is Compose state, so nothing is shown until props
 * is assigned.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.eventtickets.EventTicketsViewInjector
import com.galrotro.android.dayofevent.eventtickets.view.compose.EventTicketsNoticeCard
import com.galrotro.contract.navigation.Navigator
import javax.inject.Inject

@ModelView
internal class EventTicketsNoticeView(
    context: Context,
) : SgComposeView(context, null, 0) {
    /**
     * Stays -1 until Epoxy sets an event id.
     */
    @set:ModelProp
    var eventId: Long = -1

    @set:ModelProp
    lateinit var badgeText: String

    @set:ModelProp
    lateinit var contentTitle: String

    @set:ModelProp
    lateinit var contentBody: String

    @set:ModelProp
    lateinit var buttonText: String

    @Inject
    lateinit var navigator: Navigator

    /**
     * Assigning this recomposes the content; null leaves it empty.
     */
    var props by mutableStateOf<Props?>(null)

    init {
        // In a layout preview injection is skipped, so navigator stays uninitialized there.
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent<EventTicketsViewInjector>(context, null) as EventTicketsViewInjector).inject(this)
        }

        setContent {
            // Each props change redraws the card with the new values.
            props?.let { EventTicketsNoticeCard(it) }
        }
    }

    data class Props(
        val badgeText: String,
        val contentTitle: String,
        val contentBody: String,
        val buttonText: String,
        val onButtonClick: () -> Unit,
    )
}
