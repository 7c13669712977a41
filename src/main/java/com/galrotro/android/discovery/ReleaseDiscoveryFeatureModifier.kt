/*
 * Flattens a discovery list into a view model in one pass over its top-level contents. An item
 * with no data type becomes an empty default entry, a nested list with no contents is dropped, and
 * a nested list styled CarouselXxLarge is replaced by its own children. Any other nested list or
 * item is kept as it is. Allowed options from the outer list and from every nested list are merged
 * into one set. The state map goes to the view model unchanged as extras, and the !! calls throw
 * if the outer data, content or displayInfo, or a nested list's data, content or allowedOptions,
 * is null.
 */
package com.galrotro.android.discovery

import com.galrotro.api.model.discovery.DiscoveryListOption
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentDataType
import com.galrotro.api.model.discovery.content.DiscoveryContentDefault
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType
import java.util.concurrent.ConcurrentHashMap

class ReleaseDiscoveryFeatureModifier : DiscoveryFeatureModifier {
    override fun convertToViewModel(
        list: DiscoveryContentList,
        stateMap: ConcurrentHashMap<Any, Any>
    ): DiscoveryViewModel {
        /**
         * Expand compressed carousels into their inner contents
         */
        val expandedContents = mutableListOf<DiscoveryContent>()
        // The set drops duplicate options, so outer [A, B] plus nested [B, C] gives {A, B, C},
        // though toList later gives no fixed order.
        val allowedOptions: MutableSet<DiscoveryListOption> = HashSet(list.data!!.allowedOptions)
        for (content in list.data!!.content!!) {
            val dataType = content.dataType
            // Content without a data type is not dropped; it keeps a slot in the output as an
            // empty default entry.
            if (dataType == null) {
                expandedContents.add(DiscoveryContentDefault("", null, null, null))
                continue
            }

            if (content.dataType == DiscoveryContentDataType.List) {
                val discoveryList: DiscoveryContentList = content as DiscoveryContentList
                val contents = discoveryList.data!!.content!!.toMutableList()
                val options = discoveryList.data!!.allowedOptions!!.toSet()

                // Options are merged before the emptiness check, so an empty nested list still
                // adds its options.
                allowedOptions.addAll(options)

                if (contents.isEmpty()) {
                    continue
                }

                val style = content.styleType
                if (style == null) {
                    expandedContents.add(content)
                } else {
                    when (style) {
                        // Only this style is flattened: a nested list of three items adds those
                        // three items in order instead of itself. Every other style, and a null
                        // style, keeps the list as one entry.
                        DiscoveryContentStyleType.CarouselXxLarge -> expandedContents.addAll(contents)
                        DiscoveryContentStyleType.CarouselLarge -> expandedContents.add(content)
                        DiscoveryContentStyleType.CarouselMedium -> expandedContents.add(content)
                        DiscoveryContentStyleType.CarouselSmall -> expandedContents.add(content)
                        DiscoveryContentStyleType.CarouselXsmall -> expandedContents.add(content)
                        else -> expandedContents.add(content)
                    }
                }
            } else {
                expandedContents.add(content)
            }
        }

        return DiscoveryViewModel(
            response = list,
            displayInfo = list.data!!.displayInfo!!,
            allowedDiscoveryOptions = allowedOptions.toList(),
            content = expandedContents,
            extras = stateMap
        )
    }
}
