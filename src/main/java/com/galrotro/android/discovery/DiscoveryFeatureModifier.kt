/*
 * Turns a fetched content list and its concurrent state map into the DiscoveryViewModel that the
 * header reads.
 */
package com.galrotro.android.discovery

import com.galrotro.api.model.discovery.content.DiscoveryContentList
import java.util.concurrent.ConcurrentHashMap

public interface DiscoveryFeatureModifier {
    public fun convertToViewModel(
        contentList: DiscoveryContentList,
        stateMap: ConcurrentHashMap<*, *>,
    ): DiscoveryViewModel
}
