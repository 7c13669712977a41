/*
 * Tracks the account-linking banner and handles its button, as a callback the view can run without
 * arguments. The kind byte picks the path. 0 logs that the banner was shown, with the banner text.
 * Any other value logs a click with the button text, then asks the presenter to send the link URL
 * to the view. Both events carry the props' prompt type and the banner style.
 */
package com.galrotro.mytickets.legacy

import com.galrotro.domain.common.model.PromptStyleType
import com.galrotro.java.tracker.TsmUserAccountLinkingClick
import com.galrotro.java.tracker.TsmUserAccountLinkingShow
import com.galrotro.mytickets.legacy.mvp.MyTicketsPresenterImpl
import com.galrotro.mytickets.legacy.mvp.MyTicketsStringAction
import com.galrotro.mytickets.legacy.view.MyTicketsAccountLinkProps

class AccountLinkAction(
    private val transformer: MyTicketsItemSpecTransformer,
    private val props: MyTicketsAccountLinkProps,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0.toByte() -> {
                transformer.listener.analytics.track(
                    TsmUserAccountLinkingShow(
                        props.promptType
                    ).apply {
                        prompt_style_type = PromptStyleType.BANNER.value
                        display_value = props.bannerText
                    }
                )
            }
            else -> {
                transformer.listener.analytics.track(
                    TsmUserAccountLinkingClick(
                        props.promptType
                    ).apply {
                        prompt_style_type = PromptStyleType.BANNER.value
                        display_value = props.buttonText
                    }
                )

                (transformer.listener.presenter as MyTicketsPresenterImpl).sendToView { MyTicketsStringAction(props.linkUrl, 5).invoke(it) }
            }
        }
    }
}
