/*
 * Holds a name and a URI string as an immutable data class compared by value.
 */
package com.galrotro.domain.common.model.performer

public data class PerformerAppIndexingAction(
    val name: String,
    val uri: String,
)
