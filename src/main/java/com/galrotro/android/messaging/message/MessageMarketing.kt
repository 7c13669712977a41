/*
 * Serializable marketing payload whose four fields are optional, mutable and default to null.
 */
package com.galrotro.android.messaging.message

import kotlinx.serialization.Serializable

@Serializable
data class MessageMarketing(
    var title: String? = null,
    var body: String? = null,
    var route: String? = null,
    var tag: String? = null,
)
