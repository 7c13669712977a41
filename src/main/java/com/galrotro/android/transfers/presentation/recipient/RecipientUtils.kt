package com.galrotro.android.transfers.presentation.recipient

import android.util.Patterns
import com.galrotro.android.social.contacts.Contact
import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.kotlin.extensions.isNotNullOrBlank

/**
 * Each contact becomes one recipient per non-blank email, then one per non-blank phone, so a
 * contact with neither yields nothing.
 */
internal fun mapContacts(contacts: List<Contact>): List<Recipient.Local> {
    return contacts.flatMap { contact ->
        val name = contact.name.orEmpty()
        val emails = contact.emails.filter { it.isNotNullOrBlank() }.map { email ->
            Recipient.Local.Email(contact.id, contact.imageUri?.toString(), name, email)
        }
        val phones = contact.phones.filter { it.isNotNullOrBlank() }.map { phone ->
            Recipient.Local.Phone(contact.id, contact.imageUri?.toString(), name, phone)
        }
        // Email as top result
        emails + phones
    }
}

/**
 * A query that reads as an email becomes an Email recipient, else one that reads as a phone number
 * becomes a Phone recipient; anything else is None.
 */
internal fun parseRecipient(query: String): Recipient = when {
    Patterns.EMAIL_ADDRESS.matcher(query).matches() -> Recipient.Email(query)
    Patterns.PHONE.matcher(query).matches() -> Recipient.Phone(query)
    else -> Recipient.None
}
