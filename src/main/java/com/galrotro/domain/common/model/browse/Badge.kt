/*
 * Badge built from formatted text content, with two optional color strings that default to null.
 */
package com.galrotro.domain.common.model.browse

public data class Badge(
    val content: List<FormattedTextElement>,
    val backgroundColor: String? = null,
    val foregroundColor: String? = null
)
