/*
 * Searches the device address book through the content resolver and turns cursor rows into Contact
 * objects as RxJava streams. Phone and email searches read the matching value straight from their
 * data tables. A name search first finds contacts, then runs one phone query and one email query
 * per contact to fill that same object's lists. queryForMatching merges all three streams, keeps
 * one contact per id and sorts them.
 */
package com.galrotro.android.social.contacts

import android.app.Application
import android.net.Uri
import android.provider.ContactsContract
import com.galrotro.android.rx.abstractCursorQuery
import io.reactivex.Observable
import io.reactivex.Single

class AndroidContactsDatabase(@JvmField val context: Application) : ContactsDatabase {
    companion object {
        /**
         * Column order is fixed: the row mapper reads contact id, name, photo and number by index
         * 0 to 3, so reordering this array breaks queryByPhone.
         */
        @JvmField val PHONE_PROJECTION = arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
                ContactsContract.CommonDataKinds.Phone.NUMBER)

        /**
         * Read by the same indexes as the phone projection, with the address at index 3.
         */
        @JvmField val EMAIL_PROJECTION = arrayOf(
                ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Email.PHOTO_URI,
                ContactsContract.CommonDataKinds.Email.ADDRESS)

        @JvmField val BASE_PROJECTION = arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.PHOTO_URI)
    }

    /**
     * Contacts matching [query] by email, phone or name, each once, sorted by name. An empty query
     * gives no contacts.
     */
    override fun queryForMatching(query: String): Single<List<Contact>> =
        if (query.isEmpty()) {
            Single.just(emptyList())
        } else {
            // Whichever search first emits a given id supplies that contact, so its phone and
            // email lists depend on which search it came from; toSortedList then relies on
            // Contact.compareTo, which throws if any kept contact has a null name.
            Observable.merge(queryByEmail(query), queryByPhone(query), queryByName(query))
                .distinct { it.id }
                .toSortedList()
        }

    override fun queryByPhone(phone: String): Observable<Contact> {
        // Strips ASCII punctuation, plus signs and whitespace, then wraps the digits for a
        // substring LIKE: "+1 (555) 123-4567" becomes "%15551234567%"; a query made only of such
        // characters becomes "%%", which matches every number.
        val normalizedPhone = "%" + phone.replace("[\\p{Punct}+\\s]".toRegex(), "") + "%"

        // Each row builds a separate Contact holding only that row's number, and the trailing
        // distinct on id keeps the first, so a contact with several matching numbers carries just
        // one of them.
        return abstractCursorQuery(
                {
                    context.contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI.buildUpon().appendQueryParameter("remove_duplicate_entries", "true").build(),
                            PHONE_PROJECTION,
                            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER + " LIKE ?",
                            arrayOf(normalizedPhone),
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                },
                { cursor ->
                    Contact().apply {
                        id = cursor.getLong(0)
                        name = cursor.getString(1)
                        val photoUri = cursor.getString(2)
                        // A null or empty photo column leaves imageUri null instead of parsing an
                        // empty string.
                        imageUri = if (!photoUri.isNullOrEmpty()) Uri.parse(photoUri) else null
                    }.apply {
                        phones.add(cursor.getString(3))
                    }
                }
        ).flatMap { Observable.fromIterable(it) }.distinct { it.id }
    }

    override fun queryByEmail(email: String): Observable<Contact> {
        // Only whitespace is removed, and the raw address column is matched, so "a b@c" searches
        // for "%ab@c%".
        val normalizedEmail = "%" + email.replace("[\\s]".toRegex(), "") + "%"

        return abstractCursorQuery(
                {
                    context.contentResolver.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI.buildUpon().appendQueryParameter("remove_duplicate_entries", "true").build(),
                            EMAIL_PROJECTION,
                            ContactsContract.CommonDataKinds.Email.ADDRESS + " LIKE ?",
                            arrayOf(normalizedEmail),
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID)
                },
                { cursor ->
                    Contact().apply {
                        id = cursor.getLong(0)
                        name = cursor.getString(1)
                        val photoUri = cursor.getString(2)
                        imageUri = if (!photoUri.isNullOrEmpty()) Uri.parse(photoUri) else null
                    }.apply {
                        emails.add(cursor.getString(3))
                    }
                }
        ).flatMapIterable { it }.distinct { it.id }
    }

    override fun queryByName(query: String): Observable<Contact> {
        // The text is wrapped as is, so a % or _ typed by the user acts as a LIKE wildcard.
        val normalizedQuery = "%" + query + "%"

        return abstractCursorQuery(
                {
                    val uri = ContactsContract.Contacts.CONTENT_URI.buildUpon().appendQueryParameter("remove_duplicate_entries", "true").build()

                    // These rows carry no phones or emails; the two follow-up queries below add
                    // them.
                    context.contentResolver.query(
                            uri,
                            BASE_PROJECTION,
                            ContactsContract.Contacts.DISPLAY_NAME + " LIKE ?",
                            arrayOf(normalizedQuery),
                            ContactsContract.Contacts.DISPLAY_NAME)
                },
                { cursor ->
                    Contact().apply {
                        id = cursor.getLong(0)
                        name = cursor.getString(1)
                        val photoUri = cursor.getString(2)
                        imageUri = if (!photoUri.isNullOrEmpty()) Uri.parse(photoUri) else null
                    }
                }
        ).flatMap { Observable.fromIterable(it) }.flatMap { contact ->
            abstractCursorQuery(
                    {
                        // Runs once per name match, keyed by contact id; when no phone rows exist,
                        // defaultIfEmpty still passes the contact on, so contacts without numbers
                        // are not dropped.
                        context.contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI.buildUpon().appendQueryParameter("remove_duplicate_entries", "true").build(),
                                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                                arrayOf(contact.id.toString()),
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                    },
                    { cursor ->
                        contact.apply {
                            // Every row appends to the contact passed in, so a contact with three
                            // numbers leaves this step holding all three.
                            phones.add(cursor.getString(0))
                        }
                    }
            // every row yields the same contact, so one is enough
            ).flatMap { Observable.fromIterable(it).take(1) }.defaultIfEmpty(contact)
        }.flatMap { contact ->
            abstractCursorQuery(
                    {
                        // Runs on the contact the phone step emitted, filling its emails the same
                        // way; defaultIfEmpty keeps contacts that have no address.
                        context.contentResolver.query(
                                ContactsContract.CommonDataKinds.Email.CONTENT_URI.buildUpon().appendQueryParameter("remove_duplicate_entries", "true").build(),
                                arrayOf(ContactsContract.CommonDataKinds.Email.ADDRESS),
                                ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=?",
                                arrayOf(contact.id.toString()),
                                ContactsContract.CommonDataKinds.Email.CONTACT_ID)
                    },
                    { cursor ->
                        contact.apply {
                            emails.add(cursor.getString(0))
                        }
                    }
            ).flatMap { Observable.fromIterable(it).take(1) }.defaultIfEmpty(contact)
        }
    }
}
