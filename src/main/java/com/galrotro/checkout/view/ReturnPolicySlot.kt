package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.galrotro.checkout.presentation.props.ReturnPolicyProps
import com.galrotro.presentation.props.AsyncProps

// Shows the return policy once loaded, if it is meant to be displayed.
class ReturnPolicySlot(
    private val input: AsyncProps<*, *>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val inputScopedValue = input
        if (inputScopedValue is AsyncProps.Success<*>) {
            // Input must wrap ReturnPolicyProps, or this cast throws. The cast runs before the
            // group opens.
            val returnPolicyProps = inputScopedValue.data as ReturnPolicyProps

            composer.startReplaceableGroup(-1833975418)
            // Other return policy variants leave the group empty.
            if (returnPolicyProps is ReturnPolicyProps.Displayed) {
                CheckoutReturnPolicyComposables.ReturnPolicy(
                    returnPolicyProps,
                    composer,
                    56
                )
            }

            composer.endReplaceableGroup()
        }
    }
}
