package com.galrotro.android.social.contacts

import io.reactivex.Observable
import io.reactivex.Single

interface ContactsDatabase {

    fun queryForMatching(query: String): Single<List<Contact>>

    /** Contacts with a phone number containing [phone]'s digits. */
    fun queryByPhone(phone: String): Observable<Contact>

    /** Contacts with an email address containing [email]. */
    fun queryByEmail(email: String): Observable<Contact>

    /** Contacts whose name contains [query], each with all its phone numbers and email addresses. */
    fun queryByName(query: String): Observable<Contact>

    /**
     * Not the same type as search.core.model.SearchType, so check which one is imported.
     */
    enum class SearchType {
        ALL,
        EMAIL,
        NAME,
        EMAIL_OR_NAME,
        PHONE
    }
}
