package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.PackageViewProps

// Shows the package line item only when the package has a description.
@Composable
internal fun packageViewContent(input: PackageViewProps) {
    val inputScopedValue = input
    // Only WithDescription draws the line item, which receives the narrowed value. Packages
    // without one leave this slot empty.
    if (inputScopedValue is PackageViewProps.WithDescription) {
        CheckoutPackageViewComposables.PackageViewLineItem(
            inputScopedValue
        )
    }
}
