package com.galrotro.android.utilities.discovery

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.api.model.discovery.DiscoveryDisplayInfo
import com.galrotro.api.model.discovery.ListResource
import com.galrotro.api.model.discovery.ListResourceArguments
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentList

object DiscoveryUtils {
    interface ScrollEndListener {
        fun onScrollList(discoveryContentList: DiscoveryContentList, visibleContent: ArrayList<DiscoveryContent>, scrollPosition: Long)
    }

    /**
     * Reports to the listener each time a fling of [recyclerView] settles: the list, its items
     * from the first to the last visible position, and the last visible position. A drag released
     * without a fling is not reported. The listener is fetched on each report, so it may be set or
     * swapped after attaching. The recycler must use a LinearLayoutManager.
     */
    fun attachScrollEndListenerForDiscoveryContentList(
        discoveryView: DiscoveryView<DiscoveryContentList>,
        recyclerView: RecyclerView,
        listenerFunction: () -> ScrollEndListener?,
    ) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var previousState = RecyclerView.SCROLL_STATE_IDLE

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val listener = listenerFunction()
                val data = discoveryView.data
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    previousState == RecyclerView.SCROLL_STATE_SETTLING &&
                    listener != null && data != null
                ) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val first = layoutManager.findFirstVisibleItemPosition()
                    val last = layoutManager.findLastVisibleItemPosition()
                    val content = data.data?.content.orEmpty()
                    val visibleContent = ArrayList<DiscoveryContent>()
                    if (first >= 0) {
                        visibleContent.addAll(content.subList(minOf(first, content.size), minOf(last + 1, content.size)))
                    }
                    listener.onScrollList(data, visibleContent, last.toLong())
                }

                previousState = newState
            }
        })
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

    /**
     * The full name when it fits on one line of [textView] (or the view is not measured yet or
     * there is no short name), otherwise the short name.
     */
    fun getAppropriateTitle(displayInfo: DiscoveryDisplayInfo?, textView: TextView): String? {
        val name = displayInfo?.name ?: return displayInfo?.shortName
        val available = textView.width - textView.totalPaddingLeft - textView.totalPaddingRight
        return if (available <= 0 || displayInfo.shortName == null || textView.paint.measureText(name) <= available) {
            name
        } else {
            displayInfo.shortName
        }
    }
}
