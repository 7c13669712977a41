/*
 * Models per-type metadata as a sealed hierarchy whose two variants hold either a list of
 * contact-method actions or a URL, each parcelable and serializable.
 */
package com.galrotro.android.support.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

public sealed class TypeMeta {

    /**
     * Reads its contact methods from the JSON key "actions".
     */
    @Parcelize
    @Serializable
    public data class ContactMethodsTypeMeta(
        @SerialName("actions")
        public val contactMethods: List<SupportCategoryAction.SupportContactMethodAction>,
    ) : TypeMeta(), Parcelable

    @Parcelize
    @Serializable
    public data class WebviewTypeMeta(public val url: String) : TypeMeta(), Parcelable
}
