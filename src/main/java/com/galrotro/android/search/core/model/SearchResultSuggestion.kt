/*
 * Models fixed suggestion rows as a sealed set of three singleton objects that share their
 * behaviour in the base class. The id comes from the object's class name, and the title comes from
 * a string resource chosen per object. Image and description are always null. Equality and hashing
 * depend only on the runtime class. Each object writes one marker int to a parcel, and its CREATOR
 * consumes that int and returns the singleton, so reads and writes stay balanced.
 */
package com.galrotro.android.search.core.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.R
import com.galrotro.android.utilities.datetime.EventDateFormatter

sealed class SearchResultSuggestion : SearchResultProps, Parcelable {
    /**
     * Uses the object's simple class name, e.g. "SuggestionPopular" for Popular; final, so no
     * subclass can change it.
     */
    final override fun getId(): String = "Suggestion${javaClass.simpleName}"

    /**
     * The when covers all three objects, so a new subclass needs a branch here for this expression
     * to compile.
     */
    override fun getTitle(context: Context): String = when (this) {
        EventsByMyPerformers -> context.getString(R.string.autocomplete_suggestions_title_events_by_my_performers)
        JustAnnouncedByMyPerformers -> context.getString(R.string.autocomplete_suggestions_title_just_announced_by_my_performers)
        Popular -> context.getString(R.string.autocomplete_suggestions_title_popular)
    }

    final override fun getImage(context: Context): String? = null

    final override fun getDescription(context: Context, dateFormat: EventDateFormatter.Impl): String? = null

    final override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Any instance of the same runtime class counts as equal, which matches hashCode using only
     * the class.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    object EventsByMyPerformers : SearchResultSuggestion() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The int carries no data; it is a marker that createFromParcel must consume.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EventsByMyPerformers> = object : Parcelable.Creator<EventsByMyPerformers> {
            override fun createFromParcel(parcel: Parcel): EventsByMyPerformers {
                // Discards the marker so the parcel position stays in step for whatever is read
                // next.
                parcel.readInt()
                return EventsByMyPerformers
            }

            override fun newArray(size: Int): Array<EventsByMyPerformers?> {
                return arrayOfNulls(size)
            }
        }
    }

    object JustAnnouncedByMyPerformers : SearchResultSuggestion() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Same one-int marker as EventsByMyPerformers.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<JustAnnouncedByMyPerformers> = object : Parcelable.Creator<JustAnnouncedByMyPerformers> {
            override fun createFromParcel(parcel: Parcel): JustAnnouncedByMyPerformers {
                // Consumes the marker and returns the singleton rather than a new instance.
                parcel.readInt()
                return JustAnnouncedByMyPerformers
            }

            override fun newArray(size: Int): Array<JustAnnouncedByMyPerformers?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Popular : SearchResultSuggestion() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Same one-int marker as the other two objects.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Popular> = object : Parcelable.Creator<Popular> {
            override fun createFromParcel(parcel: Parcel): Popular {
                // Consumes the marker and returns the singleton.
                parcel.readInt()
                return Popular
            }

            override fun newArray(size: Int): Array<Popular?> {
                return arrayOfNulls(size)
            }
        }
    }
}
