/*
 * Defines the callbacks through which discovery list views report user actions, sharing and paging
 * requests to their host, on top of DiscoveryUtils.ScrollEndListener. The horizontal and view-all
 * or dismiss callbacks carry the containing DiscoveryContentList, so the host can tell which row
 * the action came from. The vertical callbacks pass only the view or the entity.
 */
package com.galrotro.android.adapters.discovery

import android.content.Intent

import com.galrotro.android.discovery.DiscoveryAnalytics
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.utilities.discovery.DiscoveryUtils
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt

interface DiscoveryListener : DiscoveryUtils.ScrollEndListener {
    fun onClickContentHorizontal(
        list: DiscoveryContentList,
        view: DiscoveryView<*>,
        position: DiscoveryAnalytics.ViewData
    )

    fun onTrackedChangedHorizontal(
        list: DiscoveryContentList,
        auto: DiscoveryContent,
        tracked: Boolean
    )

    fun onClickContentVertical(
        view: DiscoveryView<*>
    )

    fun onTrackedChangedVertical(
        entity: DiscoveryContent,
        tracked: Boolean
    )

    fun onClickViewAll(list: DiscoveryContentList)

    fun onClickDismissPrompt(
        list: DiscoveryContentList,
        promptData: DiscoveryContentPrompt
    )

    fun onShare(intent: Intent)

    fun loadMore(cursor: String, replace: Boolean)
}
