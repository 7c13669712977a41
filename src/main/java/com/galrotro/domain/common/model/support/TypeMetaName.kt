/*
 * Names the meta kinds, serialized as the lowercase strings "webview" and "category".
 */
package com.galrotro.domain.common.model.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TypeMetaName {
    @SerialName("webview")
    WEBVIEW,

    @SerialName("category")
    CATEGORY
}
