/*
 * Builds a user prompt tracking event when invoked: a dismiss for action 0 and an accept
 * otherwise. Both are filled from the same PromptData, using its short body text and id, plus a
 * fixed large-card style and the BROWSE origin.
 */
package com.galrotro.android.discovery

import com.galrotro.domain.common.model.prompt.PromptData
import com.galrotro.domain.view.extensions.getShortBodyText
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmUserPromptAccept
import com.galrotro.java.tracker.TsmUserPromptDismiss

class DiscoveryUserPromptAction : () -> Any? {

    constructor(
        promptData: PromptData,
        action: Int,
    ) {
        this.action = action
        this.promptData = promptData
    }

    // 0 builds a dismiss event, anything else an accept event
    private val action: Int
    private val promptData: PromptData

    override fun invoke(): Any? {
        return when (action) {
            // Both branches share the prompt type, style string and origin, so only the event
            // class tells dismiss and accept apart.
            0 -> TsmUserPromptDismiss(TsmEnumUserPromptPromptType.BUZZFEED).also { dismiss ->
                dismiss.display_value = promptData.getShortBodyText()
                dismiss.prompt_id = promptData.id
                dismiss.prompt_style_type = "prompt_large_card"
                dismiss.ui_origin = TsmEnumUserPromptUiOrigin.BROWSE
            }

            else -> TsmUserPromptAccept(TsmEnumUserPromptPromptType.BUZZFEED).also { accept ->
                accept.display_value = promptData.getShortBodyText()
                accept.prompt_id = promptData.id
                accept.prompt_style_type = "prompt_large_card"
                accept.ui_origin = TsmEnumUserPromptUiOrigin.BROWSE
            }
        }
    }
}
