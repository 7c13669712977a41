/*
 * Models the ways support can be reached as a closed set of three parcelable variants: chat, email
 * and phone call. Code holding a ContactMethod can branch on the variant exhaustively. It reads
 * the shared label from text and each variant's own details from its other fields.
 */
package com.galrotro.android.support.platform

import android.os.Parcelable
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.identifier.PhoneNumber
import kotlinx.parcelize.Parcelize

/**
 * One way to reach support, labelled with [text]. Parcelable, so it can travel inside a
 * [SupportCategory].
 */
@Parcelize
public sealed class ContactMethod : Parcelable {
    public abstract val text: String

    @Parcelize
    public data class ChatContactMethod(
        override val text: String,
        val initialZendeskNotes: String?,
        val initialChatMessage: String?,
    ) : ContactMethod()

    @Parcelize
    public data class EmailContactMethod(
        override val text: String,
        val emailAddress: EmailAddress,
        val subject: String?,
        val body: String?,
    ) : ContactMethod()

    @Parcelize
    public data class CallContactMethod(
        override val text: String,
        val phoneNumber: PhoneNumber,
    ) : ContactMethod()
}
