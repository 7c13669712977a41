/*
 * Calls PromotionsSection again with the promotions and callback captured at creation, so that
 * section can be composed again without its caller.
 */
package com.galrotro.android.eventinfowindow.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowPresentationLambda0
import com.galrotro.api.model.promotions.EventPromotions

internal class EventInfoWindowComposablesLambda33(
    internal val composables: EventInfoWindowComposables,
    val promotions: EventPromotions,
    val onPerformerClicked: EventInfoWindowPresentationLambda0,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    val classId: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (classId.toInt()) {
            // The constructor's changed value and the incoming changedFlags are both left out;
            // each branch passes the same fixed constant through updateChangedFlags, and
            // promotions is non-null here.
            0 -> composables.PromotionsSection(
                promotions,
                onPerformerClicked,
                composer,
                updateChangedFlags(385),
            )
            else -> composables.PromotionsSection(
                promotions,
                onPerformerClicked,
                composer,
                updateChangedFlags(385),
            )
        }
    }
}
