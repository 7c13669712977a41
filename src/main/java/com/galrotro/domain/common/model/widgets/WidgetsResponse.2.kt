package com.galrotro.domain.common.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing eventId or webview_shared in the input falls back to these defaults.
 */
@Parcelize
@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val eventId: String = "",
    @SerialName("webview_shared")
    @Serializable(with = WebviewShared.NullOnFailure::class)
    val webviewShared: WebviewShared? = null
) : Parcelable {

    // Webview widgets can only be rendered when shared webview data is present.
    val renderableWidgets: List<Widget>
        get() = if (webviewShared != null) {
            widgets
        } else {
            // Getter runs on every access, so this list is rebuilt each time; the remaining
            // widgets keep their original order.
            widgets.filter { widget -> widget !is Widget.Webview }
        }

    @Parcelize
    @Serializable
    data class Meta(
        val status: Int,
        val cache: Boolean?
    ) : Parcelable
}
