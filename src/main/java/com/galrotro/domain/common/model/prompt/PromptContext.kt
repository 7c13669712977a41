/*
 * Names prompt contexts, each paired with a lowercase snake_case query string.
 */
package com.galrotro.domain.common.model.prompt

enum class PromptContext(val query: String) {
    MY_TICKETS("my_tickets"),
    SETTINGS("settings"),
    BROWSE("browse"),
    POST_PURCHASE("post_purchase"),
}
