/*
 * Two prompt display styles, each paired with its lowercase string value.
 */
package com.galrotro.domain.common.model

enum class PromptStyleType (
    val value: String
) {
    BANNER("banner"),
    MODAL("modal")
}
