/*
 * Models a closed set of parcelable contact actions (chat, call, email), each with display text, a
 * type name and the meta of its own kind.
 */
package com.galrotro.android.support.api.model

import android.os.Parcelable
import com.galrotro.android.support.api.model.SupportCategoryAction.SupportContactMethodAction.TypeMeta
import com.galrotro.android.support.api.model.SupportCategoryAction.SupportContactMethodAction.TypeMetaName
import kotlinx.android.parcel.Parcelize

/**
 * Being sealed, a when over Action can cover all three cases without an else branch.
 */
sealed class Action : Parcelable {
    abstract val text: String

    @Parcelize
    data class ChatAction(
        override val text: String,
        val type: TypeMetaName,
        val meta: TypeMeta.ChatTypeMeta
    ) : Action()

    @Parcelize
    data class CallAction(
        override val text: String,
        val type: TypeMetaName,
        val meta: TypeMeta.CallTypeMeta
    ) : Action()

    @Parcelize
    data class EmailAction(
        override val text: String,
        val type: TypeMetaName,
        val meta: TypeMeta.EmailTypeMeta
    ) : Action()
}
