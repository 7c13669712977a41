/*
 * Models a chat user as one shared unidentified object or a parcelable identified user with
 * contact fields.
 */
package com.galrotro.android.support.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ChatUser {

    object UnidentifiedChatUser : ChatUser()

    @Parcelize
    data class IdentifiedChatUser(
        val id: Int,
        val name: String?,
        val email: String?,
        val phone: String?
    ) : ChatUser(), Parcelable
}
