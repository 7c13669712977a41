/*
 * Wraps an optional Meta and an optional UserSuggestions for Parcel transport. Meta goes through
 * writeParcelable, and suggestions go through a presence flag followed by the layout that
 * UserSuggestions writes itself.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.serialization.Serializable

@Serializable
public data class UserSuggestionsResponse(
    var meta: Meta? = null,
    var suggestions: UserSuggestions? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(meta, flags)
        // A flag of 1 means the suggestion fields follow, and 0 means nothing follows, which
        // matches the readInt check in createFromParcel.
        dest.writeInt(suggestions?.let { 1 } ?: 0)
        suggestions?.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<UserSuggestionsResponse> = object : Parcelable.Creator<UserSuggestionsResponse> {
            override fun createFromParcel(parcel: Parcel): UserSuggestionsResponse {
                return UserSuggestionsResponse(
                    meta = parcel.readParcelable(UserSuggestionsResponse::class.java.classLoader),
                    suggestions = if(parcel.readInt() == 0) null else UserSuggestions.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(i: Int): Array<UserSuggestionsResponse?> {
                return arrayOfNulls(i)
            }
        }
    }
}
