/*
 * Builds the toolbar's horizontal row, with a filters icon item always first, then one pill item
 * per view model, or four blank placeholder pills while the list is empty. Passing the three
 * values to the controller's data setter triggers buildModels. The animation state and listener
 * passed in are forwarded into every item model, so elevation, stroke and clicks all come from the
 * caller.
 */
package com.galrotro.android.event.ui.hybrid.listing.toolbar.categories

import android.net.Uri
import com.airbnb.epoxy.Typed3EpoxyController
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.views.listing.hybrid.toolbar.ToolbarListener

public class HybridUiToolbarPillEpoxyController(
    private val imageLoader: SgImageLoader,
) : Typed3EpoxyController<List<PillViewModel>, HybridUiToolbarPillEpoxyController.AnimationState?, ToolbarListener?>() {
    /**
     * Applied to the filters icon in its model's postbind step, and a null state there means a 4dp
     * elevation with a hidden stroke.
     */
    public data class AnimationState(
        val elevation: Float,
        val strokeAlpha: Float,
    )

    override fun buildModels(
        pillViewModels: List<PillViewModel>,
        animationState: AnimationState?,
        listener: ToolbarListener?,
    ) {
        /**
         * An empty list is treated as loading, so the filters icon loses its icon and click and
         * placeholder pills are shown instead.
         */
        val shouldShowPlaceholder = pillViewModels.isEmpty()

        HybridUiToolbarPillFiltersIconModel_()
            .id(ID_FILTERS)
            .model(
                HybridUiToolbarPillFiltersIcon.Model(
                    loading = shouldShowPlaceholder,
                    animationState = animationState,
                    callback = { listener?.onFiltersPressed() },
                ),
            )
            .let { add(it) }

        if (!shouldShowPlaceholder) {
            // Ids come from positions after filtering, so if the pill at index 0 is a
            // FiltersAndAccessibility pill, the next pill gets id 0.
            pillViewModels
                .filterNot { it.pill.data is PillData.FiltersAndAccessibility }
                .map { model ->
                    HybridUiToolbarPillView.Model(
                        model.customLabel ?: model.pill.label,
                        model.pill.icon?.let(Uri::parse),
                        model.state == PillViewModel.State.SELECTED,
                        animationState,
                        { listener?.onPillClicked(model) },
                    )
                }
                .mapIndexed { index, model ->
                    HybridUiToolbarPillViewModel_()
                        .id(index)
                        .imageLoader(imageLoader)
                        .model(model)
                }
                .let { add(it) }
        } else {
            // Placeholders reuse ids 0 to 3, and each has a 15-space label to give it width, no
            // icon, no selection and a no-op click.
            repeat(PLACEHOLDER_PILL_COUNT) { position ->
                HybridUiToolbarPillViewModel_()
                    .id(position)
                    .imageLoader(imageLoader)
                    .model(
                        HybridUiToolbarPillView.Model("".padStart(15), null, false, null) {},
                    )
                    .let { add(it) }
            }
        }
    }

    public companion object {
        /**
         * A string id keeps the filters item apart from the integer ids used by pills.
         */
        public const val ID_FILTERS: String = "filters"
        public const val PLACEHOLDER_PILL_COUNT: Int = 4
    }
}
