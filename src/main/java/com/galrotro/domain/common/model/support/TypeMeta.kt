/*
 * Holds the extra data a support type carries: either a URL to load in a webview, or a list of
 * contact-method actions; each subtype is parcelable and serializable on its own.
 */
package com.galrotro.domain.common.model.support

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class TypeMeta {
    @Parcelize
    @Serializable
    data class WebviewTypeMeta(@SerialName("url") val url: String) : TypeMeta(), Parcelable

    /**
     * The list is read from and written to the JSON key "actions", not "contactMethods".
     */
    @Parcelize
    @Serializable
    data class ContactMethodsTypeMeta(
        @SerialName("actions")
        val contactMethods: List<SupportCategoryAction.SupportContactMethodAction>
    ) : TypeMeta(), Parcelable
}
