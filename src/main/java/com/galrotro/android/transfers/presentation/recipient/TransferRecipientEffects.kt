/*
 * Reports the suggestions for a recipient query as one TransferRecipientMessage passed to an
 * emitter. A query that reads as an email or phone number is searched in the device contacts,
 * falling back to the parsed query itself when nothing is found. Any other query goes to the
 * transfers repository instead. Every message carries the query it answers.
 */
package com.galrotro.android.transfers.presentation.recipient

import android.util.Patterns

import com.galrotro.android.social.contacts.AndroidContactsDatabase
import com.galrotro.android.social.contacts.Contact
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.android.transfers.core.repository.TransfersRepository
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientMessage.OnLocalRecipient
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientMessage.OnUserSuggestionsError
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientMessage.OnUserSuggestionsResult

import dev.zacsweers.metro.Inject

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class TransferRecipientEffects @Inject constructor(
    private val transfersRepository: TransfersRepository,
    private val contactsDatabase: ContactsDatabase,
) {

    /**
     * Nothing runs until the returned suspend lambda is invoked with an emitter; for example "abc"
     * matches neither pattern and goes to the repository.
     */
    fun fetchUserSuggestions(query: String): suspend CoroutineScope.((TransferRecipientMessage) -> Unit) -> Unit = { emitter ->
        // Local search
        val recipient: Recipient = when {
            // Email is tested first, so a query matching both patterns becomes an Email.
            Patterns.EMAIL_ADDRESS.matcher(query).matches() -> Recipient.Email(query)
            Patterns.PHONE.matcher(query).matches() -> Recipient.Phone(query)
            else -> Recipient.None
        }
        if (recipient is Recipient.Email || recipient is Recipient.Phone) {
            val localContacts = try {
                // The cast requires an AndroidContactsDatabase; any other type throws
                // ClassCastException, which the catch below does not cover.
                val database = contactsDatabase as AndroidContactsDatabase
                val contacts: Single<List<Contact>> = if (query.isEmpty()) {
                    Single.just(emptyList())
                } else {
                    // A contact found by several of the three queries is kept once, and
                    // toSortedList relies on Contact's natural ordering.
                    Observable.merge(database.queryByEmail(query), database.queryByPhone(query), database.queryByName(query))
                        .compose(ObservableTransformer<Contact, Contact> { it.distinct() })
                        .toSortedList()
                }
                contacts.map { contacts -> mapContacts(contacts) }.await()
            } catch (ex: SecurityException) {
                emptyList()
            }
            val results = localContacts.ifEmpty { listOf(recipient) }
            emitter(OnLocalRecipient(results, query))
        } else {
            // A Left failure becomes OnUserSuggestionsError and a Right becomes
            // OnUserSuggestionsResult.
            transfersRepository.userSuggestions(query = query)
                .fold(
                    ifLeft = { failure -> emitter(OnUserSuggestionsError(failure = failure, query = query)) },
                    ifRight = { data -> emitter(OnUserSuggestionsResult(result = data, query = query)) }
                )
        }
    }
}
