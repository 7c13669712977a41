package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ContentTagsContent(
    private val composables: MappedVerticalListRowComposables,
    private val seatFeatures: List<Any>,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored; the captured flags with bit 0 set force
     * recomposition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composables.ContentTags(seatFeatures, composer, updateChangedFlags(changedFlags or 1))
    }
}
