/*
 * Turns the filter view model into an ordered list of Epoxy rows for a RecyclerView. Unless
 * packagesOnly is set, the list starts with the default switches, then an accessibility section: a
 * header, then either its switches or an empty-state row, then a spacer. A package quantity
 * section follows only when there are package switches. In packages-only mode that section is all
 * the list holds.
 */
package com.galrotro.android.event.ui.legacy

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_

@StabilityInferred(parameters = 0)
object LegacyListingFiltersEpoxyTransformer {
    fun convert(
        viewModel: LegacyFiltersViewModel,
        context: Context,
        listener: LegacyListingFilterSwitchView.Listener,
    ): ArrayList<EpoxyModel<out Any>> {
        val epoxyModels = ArrayList<EpoxyModel<out Any>>()

        // Default switches come first and never offer the "more" option.
        if (!viewModel.packagesOnly) {
            epoxyModels.toEpoxyModels(viewModel.defaultSwitches, listener, allowMore = false)
        }

        if (!viewModel.packagesOnly) {
            epoxyModels += ListingFilterHeaderViewModel_()
                .title(context.getString(R.string.accessible_seat_options_label))
                .showKeyline(true)
                .id("accessibility_header_view")

            // An empty accessibility list still keeps its header and shows a placeholder row, so
            // the section never vanishes.
            if (viewModel.accessibilitySwitches.isNotEmpty()) {
                epoxyModels.toEpoxyModels(viewModel.accessibilitySwitches, listener, allowMore = false)
            } else {
                epoxyModels += ListingFilterNoAccessibleListingsViewModel_()
                    .id("no_accessible_listings")
            }

            epoxyModels += SpaceEpoxyModel_()
                .heightDp(8)
                .id("ada_switches_bottom_space")
        }

        if (viewModel.packageSwitches.isNotEmpty()) {
            epoxyModels += ListingFilterHeaderViewModel_()
                .title(context.getString(R.string.quantity_available_header))
                .showKeyline(!viewModel.packagesOnly)
                .id("filter_header_view")

            epoxyModels.toEpoxyModels(viewModel.packageSwitches, listener, allowMore = true)

            epoxyModels += SpaceEpoxyModel_()
                .heightDp(8)
                .id("package_switches_bottom_space")
        }

        return epoxyModels
    }

    /**
     * Appends one switch row per entry, keeping list order. The row id is built from the title
     * alone, so the same title keeps the same id across rebuilds.
     */
    private fun MutableList<EpoxyModel<out Any>>.toEpoxyModels(
        switches: List<LegacyListingFilterSwitchView.ViewModel>,
        listener: LegacyListingFilterSwitchView.Listener,
        allowMore: Boolean,
    ) {
        for (switch in switches) {
            this += LegacyListingFilterSwitchViewModel_()
                .viewModel(switch)
                .listener(listener)
                .allowMore(allowMore)
                .id("filter_switch_${switch.title}")
        }
    }
}
