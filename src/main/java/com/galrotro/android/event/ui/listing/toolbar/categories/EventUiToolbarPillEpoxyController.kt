/*
 * Builds an Epoxy toolbar row. A filters icon model always comes first, followed by either four
 * placeholder pills while the list is empty or one pill view per remaining pill. The animation
 * state and listener passed with each data set are forwarded into the real models.
 */
package com.galrotro.android.event.ui.listing.toolbar.categories

import android.net.Uri
import androidx.annotation.FloatRange
import androidx.annotation.Px
import com.airbnb.epoxy.Typed3EpoxyController
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.event.ui.listing.toolbar.ToolbarListener
import com.galrotro.android.image.core.SgImageLoader

/**
 * Shares one image loader across every pill model it creates.
 */
class EventUiToolbarPillEpoxyController(
    private val imageLoader: SgImageLoader,
) : Typed3EpoxyController<List<PillViewModel>, EventUiToolbarPillEpoxyController.AnimationState, ToolbarListener>() {

    /**
     * Visual values passed into each non-placeholder model; strokeAlpha is annotated to stay
     * within 0 to 1.
     */
    data class AnimationState(
        @Px
        val elevation: Float,
        @FloatRange(from = 0.0, to = 1.0)
        val strokeAlpha: Float,
    )

    override fun buildModels(pillViewModels: List<PillViewModel>, animationState: AnimationState?, listener: ToolbarListener?) {
        /**
         * An empty list is treated as loading, so a genuinely empty result also shows
         * placeholders.
         */
        val isLoading = pillViewModels.isEmpty()

        EventUiToolbarPillFiltersIconModel_()
            .id(ID_FILTERS)
            .model(
                EventUiToolbarPillFiltersIcon.Model(
                    loading = isLoading,
                    animationState = animationState,
                    callback = { listener?.onFiltersPressed() },
                ),
            )
            .addTo(this)

        if (isLoading) {
            repeat(PLACEHOLDER_PILL_COUNT) {
                // Placeholders use ids 0 to 3 and a 15-space label, with no icon, animation or
                // click action.
                EventUiToolbarPillViewModel_()
                    .id(it)
                    .imageLoader(imageLoader)
                    .model(
                        EventUiToolbarPillView.Model(
                            label = "".padStart(15),
                            icon = null,
                            isSelected = false,
                            animationState = null,
                            onClicked = { },
                        ),
                    )
                    .addTo(this@EventUiToolbarPillEpoxyController)
            }

            return
        }

        /**
         * Ids come from positions after filtering, so pills [A, FiltersAndAccessibility, B] yield
         * ids 0 and 1.
         */
        pillViewModels.filter { viewModel ->
            viewModel.pill.data !is PillData.FiltersAndAccessibility
        }.map { viewModel ->
            EventUiToolbarPillView.Model(
                label = viewModel.customLabel ?: viewModel.pill.label,
                icon = viewModel.pill.icon?.let { Uri.parse(it) },
                isSelected = viewModel.state == PillViewModel.State.SELECTED,
                animationState = animationState,
                onClicked = { listener?.onPillClicked(viewModel) },
            )
        }.mapIndexed { index, model ->
            EventUiToolbarPillViewModel_()
                .id(index)
                .imageLoader(imageLoader)
                .model(model)
        }.let { add(it) }
    }

    companion object {
        const val ID_FILTERS = "filters"
        const val PLACEHOLDER_PILL_COUNT: Int = 4
    }
}
