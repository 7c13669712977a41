/*
 * Shows a wallet notice card with a badge, a title, a body and one button, as a Compose view that
 * Epoxy drives. In init, Dagger injects the navigator and tracker unless the view is in edit mode,
 * and then the composition is set once. Each composition uses the explicit props when present.
 * Otherwise it builds props from the model fields, whose callbacks log show and click analytics
 * for the event and open the wallet manager on click. Because props is Compose state, assigning it
 * recomposes the card.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.WalletManagerNavDestination
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.eventtickets.view.compose.EventTicketsInfoCardSection
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumGooglewalletDisplayType
import com.galrotro.java.tracker.TsmEnumGooglewalletUiOrigin
import com.galrotro.java.tracker.TsmGooglewalletClick
import com.galrotro.java.tracker.TsmGooglewalletShow
import com.galrotro.rally.compose.button.RallySupplementalButtonStyle
import com.galrotro.rally.compose.card.RallyCard
import com.galrotro.rally.compose.card.RallyCardButton
import com.galrotro.rally.compose.card.RallyCardContent
import javax.inject.Inject

@ModelView
internal class EventTicketsNoticeView(context: Context) : SgComposeView(context, null, 0) {

    /**
     * Holds everything the card renders plus its two callbacks; supplying one through props
     * bypasses the model fields and the built-in analytics and navigation.
     */
    data class Props(
        val badgeText: String,
        val contentTitle: String,
        val contentBody: String,
        val buttonText: String,
        val onShown: () -> Unit,
        val onButtonClick: () -> Unit,
    )

    /**
     * Event identifier as text, parsed to a Long for analytics and to an EventId for navigation;
     * for example "123" is reported as 123, while a non-numeric value such as "abc" is reported as
     * -1.
     */
    @set:ModelProp
    lateinit var eventId: String

    @set:ModelProp
    lateinit var badgeText: String

    @set:ModelProp
    lateinit var contentTitle: String

    @set:ModelProp
    lateinit var contentBody: String

    @set:ModelProp
    lateinit var buttonText: String

    /**
     * Observable state read inside setContent, so setting it after init triggers recomposition;
     * null means the card is built from the model fields.
     */
    var props: Props? by mutableStateOf(null)

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analytics: ActionTracker

    /**
     * Sent with both analytics events, and stays PLACEHOLDER unless the model sets it.
     */
    @set:ModelProp
    var displayType: TsmEnumGooglewalletDisplayType =
        TsmEnumGooglewalletDisplayType.PLACEHOLDER

    init {
        // Injection is skipped in edit mode, so navigator and analytics stay unset there.
        if (!isInEditMode) {
            (
                GalroTroDaggerUtils.getViewComponent(
                    context,
                    EventTicketsLegacyViewInjector.COMPONENT_NAME,
                ) as EventTicketsLegacyViewInjector
                ).inject(this)
        }

        // The lambda runs on each composition, and the fallback callbacks read eventId and
        // displayType when they are invoked, not when the view was created; the four text fields
        // must already be set, since reading an unset lateinit property throws.
        setContent {
            // Falls back to props built from the model fields when none were set explicitly
            val props = props ?: Props(
                badgeText = badgeText,
                contentTitle = contentTitle,
                contentBody = contentBody,
                buttonText = buttonText,
                onShown = {
                    analytics.track(
                        TsmGooglewalletShow(
                            displayType,
                            eventId.toLongOrNull() ?: -1L,
                        ).apply { ui_origin = TsmEnumGooglewalletUiOrigin.EVENT_TICKETS_WALLET_CARD },
                    )
                },
                onButtonClick = {
                    analytics.track(
                        TsmGooglewalletClick(
                            displayType,
                            eventId.toLongOrNull() ?: -1L,
                        ).apply { ui_origin = TsmEnumGooglewalletUiOrigin.EVENT_TICKETS_WALLET_CARD },
                    )
                    navigator.navigate(
                        WalletManagerNavDestination(
                            WalletManagerNavDestination.Args(
                                EventId.fromString(eventId),
                            ),
                        ),
                    )
                },
            )

            RallyCard {
                EventTicketsInfoCardSection(hasRightExternalPadding = false, hasTopExternalPadding = false) {
                    // onShown is handed to the card content, which decides when to fire it; in the
                    // fallback case it logs the show event.
                    RallyCardContent(
                        flowHeaderText = props.badgeText,
                        titleText = props.contentTitle,
                        subtitleText = props.contentBody,
                        button = {
                            RallyCardButton(
                                text = props.buttonText,
                                style = RallySupplementalButtonStyle.TextSelected,
                                onClick = props.onButtonClick,
                            )
                        },
                        onShown = props.onShown,
                    )
                }
            }
        }
    }
}
