/*
 * Builds a promotion tracking event (show, dismiss or click) for a discovery prompt when an
 * instance is invoked as a function, with the action code choosing the event type. Both
 * constructors only store their arguments. Each branch copies the prompt rank, the BROWSE origin,
 * and the event and performer ids read from the uri.
 */
package com.galrotro.android.discovery

import android.net.Uri
import com.galrotro.android.utilities.getEventIdFromUri
import com.galrotro.android.utilities.getPerformerIdFromUri
import com.galrotro.android.utilities.toPromotionDisplayType
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import com.galrotro.domain.common.model.prompt.PromptData
import com.galrotro.domain.view.extensions.getDismissDeeplink
import com.galrotro.java.tracker.TsmEnumPromotionUiOrigin
import com.galrotro.java.tracker.TsmPromotionClick
import com.galrotro.java.tracker.TsmPromotionDismiss
import com.galrotro.java.tracker.TsmPromotionShow

class DiscoveryPromotionAction : () -> Any? {

    constructor(
        promotionId: Long?,
        uri: Uri?,
        prompt: DiscoveryContentPrompt,
        promptData: PromptData?,
        action: Int,
    ) {
        this.action = action
        this.promotionId = promotionId
        this.uri = uri
        this.prompt = prompt
        this.promptData = promptData
    }

    constructor(
        promotionId: Long?,
        promptData: PromptData?,
        prompt: DiscoveryContentPrompt,
        uri: Uri?,
    ) {
        // Fixed to 1, so instances from this constructor always take the dismiss branch of invoke.
        this.action = 1
        this.promotionId = promotionId
        this.promptData = promptData
        this.prompt = prompt
        this.uri = uri
    }

    // 0 builds a show event, 1 a dismiss event, anything else a click event
    private val action: Int
    private val promotionId: Long?
    private val promptData: PromptData?
    private val prompt: DiscoveryContentPrompt
    private val uri: Uri?

    override fun invoke(): Any? {
        return when (action) {
            // With a null uri, link_url becomes the string "null", since Kotlin's toString on a
            // nullable value returns that.
            0 -> TsmPromotionShow(promotionId).also { show ->
                show.link_url = uri.toString()
                show.rank = prompt.rank
                show.ui_origin = TsmEnumPromotionUiOrigin.BROWSE
                show.event_id = uri.getEventIdFromUri()
                show.performer_id = uri.getPerformerIdFromUri()
                // Here promptData is passed through even when null. By contrast, dismiss sets
                // display_type to null and click leaves it unassigned in that case.
                show.display_type = toPromotionDisplayType(
                    promptStyleType = prompt.styleType,
                    promptData = promptData,
                )
            }

            // The dismiss link comes from the prompt data's dismiss deeplink rather than from uri,
            // and stays null when that lookup yields null.
            1 -> TsmPromotionDismiss(promotionId).also { dismiss ->
                dismiss.link_url = promptData.getDismissDeeplink()?.toString()
                dismiss.rank = prompt.rank
                dismiss.ui_origin = TsmEnumPromotionUiOrigin.BROWSE
                dismiss.event_id = uri.getEventIdFromUri()
                dismiss.performer_id = uri.getPerformerIdFromUri()
                dismiss.display_type = promptData?.let {
                    toPromotionDisplayType(
                        promptStyleType = prompt.styleType,
                        promptData = it
                    )
                }
            }

            else -> TsmPromotionClick(promotionId).also { click ->
                click.link_url = uri.toString()
                click.rank = prompt.rank
                click.ui_origin = TsmEnumPromotionUiOrigin.BROWSE
                click.event_id = uri.getEventIdFromUri()
                click.performer_id = uri.getPerformerIdFromUri()

                // display_type is assigned only when promptData is present. Otherwise it is left
                // untouched on the click event.
                promptData?.let {
                    click.display_type = toPromotionDisplayType(
                        promptStyleType = prompt.styleType,
                        promptData = it,
                    )
                }
            }
        }
    }
}
