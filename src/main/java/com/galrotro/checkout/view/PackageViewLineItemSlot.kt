package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.galrotro.checkout.presentation.props.PackageViewProps

// Shows the package line item only when the package has a description.
internal class PackageViewLineItemSlot(
    private val input: PackageViewProps,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val inputScopedValue = input
        // Only WithDescription draws the line item, which receives the narrowed value. Packages
        // without one leave this slot empty.
        if (inputScopedValue is PackageViewProps.WithDescription) {
            CheckoutPackageViewComposables.PackageViewLineItem(
                inputScopedValue,
                composer,
                56
            )
        }
    }
}
