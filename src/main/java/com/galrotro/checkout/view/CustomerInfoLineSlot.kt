package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.galrotro.presentation.props.AsyncProps

// Shows the customer info line once it has loaded.
class CustomerInfoLineSlot(
    private val input: AsyncProps<*, *>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val inputScopedValue = input
        if (inputScopedValue is AsyncProps.Success<*>) {
            // The whole Success wrapper is passed on, not its data. Loading or failed states draw
            // nothing.
            CustomerInfoComposables.CustomerInfoLine(
                inputScopedValue,
                composer,
                56
            )
        }
    }
}
