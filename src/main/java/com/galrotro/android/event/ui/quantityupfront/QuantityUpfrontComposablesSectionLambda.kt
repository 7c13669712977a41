package com.galrotro.android.event.ui.quantityupfront

import androidx.compose.runtime.Composable

internal class QuantityUpfrontComposablesSectionLambda(
    private val composables: QuantityUpfrontComposables,
    private val classId: Byte
) {

    val content: @Composable () -> Unit = {
        // A classId of 0 draws Loading, and any other value draws SeatedTogetherLabel.
        when (classId.toInt()) {
            0 -> composables.Loading()
            else -> composables.SeatedTogetherLabel()
        }
    }

}
