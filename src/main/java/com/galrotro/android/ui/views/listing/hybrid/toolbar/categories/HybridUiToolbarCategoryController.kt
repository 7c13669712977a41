/*
 * Turns a category list and an optional listener into toolbar rows, with the filters icon first
 * and then one row per category in list order. Each row's click lambda forwards the clicked view
 * to the listener. When no listener is given, a click does nothing.
 */
package com.galrotro.android.ui.views.listing.hybrid.toolbar.categories

import com.airbnb.epoxy.Typed2EpoxyController
import com.galrotro.android.ui.views.listing.hybrid.toolbar.ToolbarListener

class HybridUiToolbarCategoryController : Typed2EpoxyController<List<HybridUiToolbarCategory>, ToolbarListener>() {

    override fun buildModels(
        data1: List<HybridUiToolbarCategory>,
        data2: ToolbarListener?
    ) {
        add(
            HybridUiToolbarCategoryFiltersIconModel_()
                .id("filters")
                .model(
                    HybridUiToolbarCategoryFiltersIcon.Model(
                        callback = {
                            data2?.onFiltersPressed(it)
                        }
                    ),
                )
        )

        // Only SELECTED marks a row as selected, while NORMAL and DISABLED both show as
        // unselected, so [A NORMAL, B SELECTED] gives A false and B true. Each row's id is its
        // category text.
        add(
            data1
                .map { category ->
                    HybridUiToolbarCategoryView.Model(
                        text = category.text,
                        isSelected = category.state == HybridUiToolbarCategory.State.SELECTED,
                        callback = { view ->
                            data2?.onCategoryClicked(
                                category = category,
                                view = view
                            )
                        }
                    )
                }
                .map {
                    HybridUiToolbarCategoryViewModel_()
                        .id(it.text)
                        .model(it)
                }
        )
    }
}
