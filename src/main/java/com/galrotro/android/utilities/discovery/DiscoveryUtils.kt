package com.galrotro.android.utilities.discovery

import com.galrotro.api.model.discovery.ListResource
import com.galrotro.api.model.discovery.ListResourceArguments
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentList

object DiscoveryUtils {
    interface ScrollEndListener {
        fun onScrollList(discoveryContentList: DiscoveryContentList, visibleContent: ArrayList<DiscoveryContent>, scrollPosition: Long)
    }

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
