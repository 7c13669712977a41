/*
 * Defines fixed search suggestions that have only a localized title, with no image or description.
 * Identity and equality come from the runtime class, so each suggestion object acts as a single
 * value.
 */
package com.galrotro.android.adapters.search

import android.content.Context
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
public sealed class SearchResultSuggestion : Parcelable, SearchResultProps {

    @Parcelize
    public object Popular : SearchResultSuggestion() {
        override fun getTitle(context: Context): String = context.getString(2132017259)
    }

    @Parcelize
    public object JustAnnouncedByMyPerformers : SearchResultSuggestion() {
        override fun getTitle(context: Context): String = context.getString(2132017258)
    }

    @Parcelize
    public object EventsByMyPerformers : SearchResultSuggestion() {
        override fun getTitle(context: Context): String = context.getString(2132017257)
    }

    public final override fun getImage(context: Context): String? {
        return null
    }

    /**
     * Uses the class simple name, giving ids such as SuggestionPopular.
     */
    public final override val id: String
        get() = "Suggestion${javaClass.simpleName}"

    /**
     * Equal exactly when the other value has the same runtime class. The hashCode below uses that
     * class, which keeps the two consistent.
     */
    public final override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            javaClass != other?.javaClass -> false
            else -> true
        }
    }

    public final override fun hashCode(): Int {
        return this.javaClass.hashCode()
    }

    public final override fun getDescription(context: Context): String? = null
}
