/*
 * Names two kinds of type metadata, serialized as the lowercase strings "webview" and "category".
 */
package com.galrotro.android.support.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Suppress("EnumEntryName")
public enum class TypeMetaName {
    @SerialName("webview")
    WEBVIEW,

    @SerialName("category")
    CATEGORY,
}
