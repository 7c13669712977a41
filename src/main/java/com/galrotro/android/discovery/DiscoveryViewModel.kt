/*
 * Snapshot of a discovery screen; content is its only var, so it can be replaced without copying.
 */
package com.galrotro.android.discovery

import com.galrotro.api.model.discovery.DiscoveryDisplayInfo
import com.galrotro.api.model.discovery.DiscoveryListOption
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import java.util.concurrent.ConcurrentHashMap

/**
 * Every field has a default, so with no options and no content the header hides the filter action
 * and shows the menu.
 */
public data class DiscoveryViewModel(
    val rootList: DiscoveryContentList? = null,
    val displayInfo: DiscoveryDisplayInfo = DiscoveryDisplayInfo(),
    val allowedOptions: List<DiscoveryListOption> = ArrayList(),
    val versionId: String? = null,
    var content: List<DiscoveryContent> = ArrayList(),
    val stateMap: ConcurrentHashMap<*, *> = ConcurrentHashMap<Any?, Any?>(),
)
