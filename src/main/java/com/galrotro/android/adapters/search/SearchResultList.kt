/*
 * Turns a list hit from the search API into a parcelable row model that can be shown and saved as
 * a recent search. The secondary constructor copies the name, the huge image and the list
 * resource, and keeps the raw result.
 */
package com.galrotro.android.adapters.search

import android.content.Context
import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.api.model.discovery.ListResource
import kotlinx.parcelize.Parcelize

@Parcelize
public data class SearchResultList(
    @JvmField public val name: String,
    @JvmField public val image: String,
    @JvmField public val resource: ListResource,
    @JvmField public val apiResult: ApiSearchResult.List,
    override val isRecentlySearched: Boolean,
) : SearchResultProps, SearchRecentSaveable<ApiSearchResult.List> {

    public constructor(list: ApiSearchResult.List, isRecentlySearched: Boolean) : this(
        name = list.name,
        image = list.image.huge,
        resource = list.listResource,
        apiResult = list,
        isRecentlySearched = isRecentlySearched,
    )

    /**
     * For example, a list named "Top" gets the id "ListTop".
     */
    override val id: String
        get() = "List$name"

    override fun getTitle(context: Context): String = name

    /**
     * List rows have no subtitle, so this always returns null.
     */
    override fun getDescription(context: Context): String? = null

    override fun getImage(context: Context): String = image
}
