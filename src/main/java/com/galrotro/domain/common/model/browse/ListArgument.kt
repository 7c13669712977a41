/*
 * One key-value pair; NextPage carries a list of these alongside its path.
 */
package com.galrotro.domain.common.model.browse

data class ListArgument(
    val key: String,
    val value: String,
)
