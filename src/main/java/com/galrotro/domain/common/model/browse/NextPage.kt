/*
 * Describes the next page to load as a path plus key-value arguments.
 */
package com.galrotro.domain.common.model.browse

data class NextPage(
    val path: String,
    val arguments: List<ListArgument>,
)
