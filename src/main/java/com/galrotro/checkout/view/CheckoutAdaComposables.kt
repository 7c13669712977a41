/*
 * Renders a checkout accessibility line item as an expandable text section whose body is the
 * description carried by AdaViewProps.Ada.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.checkout.R
import com.galrotro.checkout.presentation.props.AdaViewProps

object CheckoutAdaComposables {
    @Composable
    fun AdaViewLineItem(
        props: AdaViewProps.Ada,
    ) {
        // Only the body comes from props; the title is a localized string resource and the icon is
        // fixed.
        CheckoutExpandableTextSection(
            title = stringResource(id = R.string.item_accessibility),
            body = props.description,
            iconResId = R.drawable.sg_ic24_legacy_ada_o,
        )
    }
}
