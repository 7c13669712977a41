/*
 * Supplies composable content for the fatal error state: a retry label drawn as strong text from a
 * string resource, and a full ListingDetail rendered with FatalError props.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.listingdetail.presentation.props.ListingDetailProps

object `ComposableSingletons$ListingDetailFatalErrorComposablesKt` {
    // Label content of the retry text button
    @JvmField
    val lambda_1: @Composable RowScope.() -> Unit = {
        DesignSystemText(
            text = stringResource(2131952903),
            style = DesignSystemTypography.Style.Text2Strong
        )
    }

    /**
     * The FatalError callback and ListingDetail's second argument are both no-op lambdas, so
     * nothing responds to interaction in this rendering.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        ListingDetailComposables.ListingDetail(ListingDetailProps.FatalError { }, { })
    }
}
