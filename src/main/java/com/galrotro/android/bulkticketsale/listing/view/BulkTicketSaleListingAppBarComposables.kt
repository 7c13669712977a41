/*
 * Builds the transparent, flat top app bar for the bulk ticket sale listing screen from
 * EventScreenProps. The navigation icon sends back taps to props.onUserNavigatedBack. The actions
 * row shows the upload call-to-action text and a spacer. It adds an add-events button only when
 * the props are loaded with more than one event.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.bulkticketsale.R
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Groups the app bar composable under one internal object.
 */
internal object BulkTicketSaleListingAppBarComposables {
    @Composable
    fun BulkTicketSaleAppBar(modifier: Modifier = Modifier, props: EventScreenProps) {
        // The title slot is left empty, so the call-to-action text in the actions row carries the
        // heading.
        val title = @Composable {}

        // The weighted spacer pushes the optional button toward the end, and a fixed 16dp spacer
        // keeps it off the edge.
        val actions: @Composable RowScope.() -> Unit = {
            DesignSystemText(
                text = stringResource(R.string.ticket_upload_listing_cta),
                style = DesignSystemTypography.Style.Text1,
                color = DesignSystemTypography.Color.PrimaryAlt,
            )

            Spacer(Modifier.weight(1f, fill = true))

            if (props is EventScreenProps.WithEvents.Loaded) {
                // With a single loaded event the button is not shown; two or more events show it.
                // Props that are not Loaded never show it.
                if (props.eventsProps.size > 1) {
                    // The button has no elevation and a primary background at 10% alpha, so it
                    // reads as a faint tint over the transparent bar.
                    Button(
                        onClick = props.onUserTappedAddEvents,
                        elevation = null,
                        shape = DesignSystemTheme.shapes.buttonMedium,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = DesignSystemTheme.colors.backgroundPrimary.copy(alpha = 0.10f),
                            contentColor = DesignSystemTheme.colors.textPrimaryAlt,
                        ),
                    ) {}
                }
            }

            Spacer(Modifier.width(16.dp))
        }

        // The 48dp size gives the back button a fixed touch target.
        val navigationIcon = @Composable {
            IconButton(
                onClick = props.onUserNavigatedBack,
                modifier = Modifier.size(48.dp),
            ) {}
        }

        // A transparent background with zero elevation lets the screen behind show through without
        // a shadow.
        TopAppBar(
            title = title,
            modifier = modifier,
            navigationIcon = navigationIcon,
            actions = actions,
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
        )
    }
}
