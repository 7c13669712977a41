/*
 * Builds the carousel's starting Model from the screen args and the current page view id, ignoring
 * the saved-state argument, which can only be null.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.MutableState

import com.galrotro.android.contract.GlowupTicketsCarouselArgs
import com.galrotro.android.glowupticketscarousel.presentation.Model
import com.galrotro.android.glowupticketscarousel.presentation.StackMode
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.presentation.Async

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

internal class InitialModelFactory(
    private val args: GlowupTicketsCarouselArgs,
    private val pageViewId: MutableState<PageViewId>,
) : (Nothing?) -> Model {
    /**
     * Reads pageViewId.value each time it is invoked, so the model gets the id held at that
     * moment; the model starts in single-carousel mode, with an empty list, Loading and the last
     * slot Uninitialized.
     */
    override fun invoke(savedState: Nothing?) = Model(
        args,
        pageViewId.value,
        StackMode.SingleCarousel,
        persistentListOf(),
        Async.Loading,
        null,
        null,
        null,
        persistentMapOf(),
        null,
        Async.Uninitialized,
    )
}
