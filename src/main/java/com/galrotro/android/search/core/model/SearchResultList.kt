/*
 * Wraps an API list result as a search-result row that shows the list name and its huge image,
 * with no description. The secondary constructor copies the name, image and list resource from the
 * API object and keeps the object itself. writeToParcel and CREATOR mirror each other field by
 * field, so any change must keep their order matched.
 */
package com.galrotro.android.search.core.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.api.model.discovery.ListResource

data class SearchResultList(
    val name: String,
    val image: String,
    val resource: ListResource,
    val apiResult: ApiSearchResult.List,
    override val isRecentlySearched: Boolean
) : SearchResultProps, SearchRecentSaveable<ApiSearchResult.List> {

    constructor(list: ApiSearchResult.List, isRecentlySearched: Boolean) : this(
        name = list.name,
        image = list.image.huge,
        resource = list.listResource,
        apiResult = list,
        isRecentlySearched = isRecentlySearched
    )

    /**
     * Ids are keyed by name only, so two lists with the same name share an id; for example, both
     * would give "ListTop".
     */
    override fun getId(): String = "List$name"

    override fun getTitle(context: Context): String {
        return name
    }

    override fun getDescription(
        context: Context,
        eventDateFormatter: EventDateFormatter.Impl
    ): String? {
        // Lists never show a subtitle line.
        return null
    }

    override fun getImage(context: Context): String? {
        return image
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(image)
        // The resource goes through writeParcelable, which records its class. apiResult, by
        // contrast, is written inline and must be read with its own CREATOR at this position.
        dest.writeParcelable(resource, flags)
        apiResult.writeToParcel(dest, flags)
        dest.writeInt(if (isRecentlySearched) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultList> = object : Parcelable.Creator<SearchResultList> {
            override fun createFromParcel(parcel: Parcel): SearchResultList {
                return SearchResultList(
                    name = parcel.readString()!!,
                    image = parcel.readString()!!,
                    resource = parcel.readParcelable<ListResource>(SearchResultList::class.java.classLoader)!!,
                    apiResult = ApiSearchResult.List.CREATOR.createFromParcel(parcel),
                    isRecentlySearched = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SearchResultList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
