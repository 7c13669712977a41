/*
 * Shows a package line item, choosing its icon and title by the WithDescription case and using
 * packageDescription as the expandable body.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.checkout.presentation.props.PackageViewProps

object CheckoutPackageViewComposables {
  @Composable
  internal fun PackageViewLineItem(
    props: PackageViewProps.WithDescription
  ) {
    // Bundle and Vip share the bundle icon and the generic title; a new WithDescription subtype
    // needs its own branch here.
    val (icon, text) =
      when (props) {
        is PackageViewProps.WithDescription.Bundle,
        is PackageViewProps.WithDescription.Vip ->
          R.drawable.checkout_package_bundle to stringResource(R.string.checkout_section_title_package)

        is PackageViewProps.WithDescription.Prime ->
          R.drawable.checkout_package_prime to stringResource(R.string.checkout_section_title_prime_package)
      }

    CheckoutExpandableTextSection(
      title = text,
      body = props.packageDescription,
      iconResId = icon
    )
  }
}
