/*
 * Builds a brand toolbar header's title, subtitle and two action buttons from a discovery view
 * model and a map of active filters. The public setData prepares three lazy strings from the
 * filters, so each join runs only if the chosen branch reads it. It then picks a
 * TitleSubtitleMetadata pair and hands it to the base class and the subtitle view. Finally it
 * fades the filter and menu actions in or out by alpha.
 */
package com.galrotro.android.discovery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.galrotro.android.R
import com.galrotro.android.discovery.filter.DiscoveryFilter
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView
import com.galrotro.android.utilities.discovery.DiscoveryUtils
import com.galrotro.api.model.discovery.DiscoveryFilterType
import com.galrotro.api.model.discovery.DiscoveryListOption
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType

public class DiscoveryBrandToolbarHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BrandToolbarHeaderView(
    context,
    attrs,
) {

    private val textTitle: TextView by findViewLazy(R.id.text_title)
    private val textSubtitle: TextView by findViewLazy(R.id.text_subtitle)
    private val imageAction: View by findViewLazy(R.id.image_action)
    private val imageActionTwo: View by findViewLazy(R.id.image_action_two)

    /**
     * Keeps entries whose option is in model.allowedOptions and not in filtersToRemove, sorts them
     * by key, and takes each DiscoveryFilter description, skipping null or empty ones. It joins
     * the rest with the divider string, e.g. "A", "B" becomes "A<divider>B"; an empty map gives
     * "".
     */
    private fun getFilterText(model: DiscoveryViewModel, map: Map<DiscoveryFilterType, *>, vararg filtersToRemove: DiscoveryListOption): String {
        return map.entries.asSequence().filter {
            model.allowedOptions.contains(it.key.discoveryListOption)
        }.filterNot {
            filtersToRemove.contains(it.key.discoveryListOption)
        }.sortedWith(
            compareBy { it.key }
        ).map {
            (it.value as? DiscoveryFilter)?.getDescription(context)
        }.filterNot {
            it.isNullOrEmpty()
        }.joinToString(
            separator = context.getString(R.string.discovery_titleSubtitleDivider),
        )
    }

    public fun setData(
        discoveryViewModel: DiscoveryViewModel,
        filters: Map<DiscoveryFilterType, *>,
        titleOverride: String?,
    ) {

        // Unlike getFilterText, this ignores allowedOptions and joins with a space, so location
        // and other filters all count toward the title.
        val titleCandidate = lazy {
            filters.asSequence().sortedWith(
                compareBy { it.key }
            ).map {
                (it.value as? DiscoveryFilter)?.getDescription(context)
            }.filterNot {
                it.isNullOrEmpty()
            }.joinToString(" ")
        }

        val filterText = lazy {
            getFilterText(discoveryViewModel, filters)
        }

        val filterTextLocation = lazy {
            getFilterText(discoveryViewModel, filters, DiscoveryListOption.FILTER_LOCATION)
        }

        // Only the first branch tries the display-info title. The later branches go straight to
        // the override, then the candidate, then filterText as the title with no subtitle.
        val titleSubtitleMetadata = when {
            // only when no content is list_horizontal
            (
                discoveryViewModel.content.isNotEmpty() && discoveryViewModel.content.none {
                    it.styleType == DiscoveryContentStyleType.LIST_HORIZONTAL
                }
                ) -> {
                val appropriateTitle = DiscoveryUtils.getAppropriateTitle(discoveryViewModel.displayInfo, textTitle)
                if (appropriateTitle.isNullOrEmpty().not()) {
                    TitleSubtitleMetadata(appropriateTitle, filterText.value)
                } else if (titleOverride != null) {
                    TitleSubtitleMetadata(titleOverride, filterText.value)
                } else if (titleCandidate.value.isNullOrEmpty().not()) {
                    // The candidate title can already hold the location description, so this
                    // subtitle leaves FILTER_LOCATION out.
                    TitleSubtitleMetadata(titleCandidate.value, filterTextLocation.value)
                } else {
                    TitleSubtitleMetadata(filterText.value, null)
                }
            }
            titleOverride != null -> TitleSubtitleMetadata(titleOverride, filterText.value)
            titleCandidate.value.isNullOrEmpty().not() -> TitleSubtitleMetadata(titleCandidate.value, filterTextLocation.value)
            else -> TitleSubtitleMetadata(filterText.value, null)
        }

        // The menu is hidden only when the first content item is LIST_HORIZONTAL_BAR.
        val shouldShowMenuButton = (
            discoveryViewModel.content.isEmpty() ||
                (discoveryViewModel.content.getOrNull(0)?.styleType != DiscoveryContentStyleType.LIST_HORIZONTAL_BAR)
            )

        // The filter action is shown if either the date-time or the location option is allowed.
        val shouldShowFilterButton =
            discoveryViewModel.allowedOptions.toHashSet().let {
                it.contains(DiscoveryListOption.FILTER_DATE_TIME) || it.contains(DiscoveryListOption.FILTER_LOCATION)
            }

        // The base setData(title) hides the subtitle and fades both actions out, so the subtitle,
        // the filter action (one) and the menu action (two) are set on its views afterwards.
        setData(titleSubtitleMetadata.title)
        textSubtitle.setTextOrGoneIfEmpty(titleSubtitleMetadata.subtitle)
        // Alpha 0 hides the action visually but keeps it in the layout; withLayer uses a hardware
        // layer for the fade.
        ViewCompat.animate(imageAction).alpha(if (shouldShowFilterButton) 1f else 0f).withLayer().start()
        ViewCompat.animate(imageActionTwo).alpha(if (shouldShowMenuButton) 1f else 0f).withLayer().start()
    }

    public data class TitleSubtitleMetadata(val title: String?, val subtitle: String?)
}
