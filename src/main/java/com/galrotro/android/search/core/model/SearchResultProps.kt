/*
 * Contract for search result rows: a string id, an optional image URL, a title and an optional
 * description, with Parcelable inherited.
 */
package com.galrotro.android.search.core.model

import android.content.Context
import android.os.Parcelable
import com.galrotro.android.utilities.datetime.EventDateFormatter

interface SearchResultProps : Parcelable {
    fun getId(): String

    fun getImage(context: Context): String?

    fun getTitle(context: Context): String

    fun getDescription(context: Context, dateFormat: EventDateFormatter.Impl): String?
}
