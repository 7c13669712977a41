/*
 * Hosts the Compose account-link card inside a view that an Epoxy list can bind: the model sets
 * data and listener, and the content lambda reads both when it runs. Click and shown events go to
 * the listener with a prompt type derived from the data's user intent. A click also carries the
 * button text and link URL, and a shown event carries the banner text.
 */
package com.galrotro.mytickets.legacy.view

import android.content.Context
import android.util.AttributeSet

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.domain.common.model.MlbUserIntentType
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentAccountLink
import com.galrotro.java.tracker.TsmEnumUserAccountLinkingPromptType
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer

@ModelView
class MyTicketsBuzzfeedAccountLinkView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : SgComposeView(context, attrs, defStyleAttr),
    MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentAccountLink> {
    /**
     * The content lambda reads data.data when it composes, so data must be assigned before the
     * view is first composed, or the lateinit read throws.
     */
    @set:ModelProp
    override lateinit var data: MyTicketsBuzzfeedContentAccountLink

    @set:CallbackProp
    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    init {
        // The lambda captures the view, not values, so data and listener are read fresh on each
        // composition and each callback.
        setContent {
            MyTicketsBuzzfeedAccountLink(
                title = data.data.bannerHeader,
                description = data.data.bannerText,
                buttonText = data.data.buttonText,
                onClickButton = {
                    val buzzfeedListener = listener
                    if (buzzfeedListener != null) {
                        // The listener was copied to a local, so the null check and the call see
                        // the same instance; with no listener, the click is dropped. This when has
                        // no else and must cover every intent type, so a new type needs a mapping
                        // here; for example, SELLER maps to MLB_SELLER_FLOW.
                        val promptType = when (data.data.mlbUserIntentType) {
                            MlbUserIntentType.BUYER -> TsmEnumUserAccountLinkingPromptType.MLB_BUYER_FLOW
                            MlbUserIntentType.SELLER -> TsmEnumUserAccountLinkingPromptType.MLB_SELLER_FLOW
                            MlbUserIntentType.RELINKER -> TsmEnumUserAccountLinkingPromptType.MLB_RELINK_FLOW
                        }
                        buzzfeedListener.onBuzzfeedAccountLinkButtonClick(
                            promptType,
                            data.data.buttonText,
                            data.data.linkUrl,
                        )
                    }
                },
                onShownView = {
                    val buzzfeedListener = listener
                    if (buzzfeedListener != null) {
                        val promptType = when (data.data.mlbUserIntentType) {
                            MlbUserIntentType.BUYER -> TsmEnumUserAccountLinkingPromptType.MLB_BUYER_FLOW
                            MlbUserIntentType.SELLER -> TsmEnumUserAccountLinkingPromptType.MLB_SELLER_FLOW
                            MlbUserIntentType.RELINKER -> TsmEnumUserAccountLinkingPromptType.MLB_RELINK_FLOW
                        }
                        // Unlike the click event, the shown event reports the banner text, not the
                        // button text and link URL.
                        buzzfeedListener.onBuzzfeedAccountLinkBannerShown(
                            promptType,
                            data.data.bannerText,
                        )
                    }
                },
            )
        }
    }
}
