package com.galrotro.android.event.ui.quantityupfront

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class QuantityUpfrontComposablesSectionLambda(
    private val composables: QuantityUpfrontComposables,
    private val classId: Byte
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, p1: Int) {
        // A classId of 0 draws Loading, and any other value draws SeatedTogetherLabel. p1 is
        // ignored.
        when (classId.toInt()) {
            0 -> composables.Loading(composer, updateChangedFlags(0b0111))
            else -> composables.SeatedTogetherLabel(composer, updateChangedFlags(0b0111))
        }
    }

}
