/*
 * Lists the two prompt styles; its constants name both these values and the image keys in
 * PromptImages, so renaming one changes both.
 */
package com.galrotro.domain.common.model.prompt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PromptStyleType {
    @SerialName(PROMPT_LARGE_CARD)
    LARGE_CARD,

    @SerialName(PROMPT_PRICE_DROP)
    PRICE_DROP,
    ;
    companion object {
        const val PROMPT_LARGE_CARD = "prompt_large_card"
        const val PROMPT_PRICE_DROP = "prompt_price_drop"
    }
}
