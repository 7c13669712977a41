package com.galrotro.android.social.contacts

import io.reactivex.Single

interface ContactsDatabase {

    fun queryForMatching(query: String): Single<*>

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
