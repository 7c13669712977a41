package com.galrotro.android.utilities.discovery

import com.galrotro.api.model.discovery.ListResource
import com.galrotro.api.model.discovery.ListResourceArguments

object DiscoveryUtils {
    fun getListResourceForTag(tag: String) = ListResource(
        resourcePath = "list",
        arguments = ListResourceArguments(
            mutableMapOf(
                "tag" to arrayListOf(tag),
            ),
        ),
    )

    /**
     * Adds to the tag's mutable map, sorting by announce date, newest first.
     */
    fun getListResourceForTrackedEvents(tag: String, userId: String) = getListResourceForTag(tag).apply {
        arguments!!.arguments!!["user_id"] = arrayListOf(userId)
        arguments!!.arguments!!["sort"] = arrayListOf("announce_date.desc")
    }
}
