package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard
import com.galrotro.android.design.abi.theme.DesignSystemTheme

internal object EventTicketsPickupDetailsComposables {

    @Composable
    fun EventTicketsPickupDetails(props: EventTicketsPickupDetailsProps) {
        // The modifier supplies only horizontal spacing and the PaddingValues only vertical
        // spacing.
        EventTicketsWidgetCard.EventTicketsWidgetCard(
            Modifier.padding(
                horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing
            ),
            PaddingValues(
                vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
            )
        ) {
            // Read once here because each item's text getters need a Context.
            val context = LocalContext.current
            Column(Modifier.fillMaxWidth()) {
                // Items render top to bottom in list order. An empty list leaves the card with
                // just its padding.
                props.itemsToShow.forEach { item ->
                    when (item) {
                        is ReasonMessageData -> TintedBadge(
                            text = item.text(context)
                        )

                        is PickupLocationStatusData -> {
                            PickUpLocationStatusRow(
                                status = item.getPickupLocationStatusText(context),
                                modifier = Modifier.padding(
                                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin
                                )
                            )
                        }

                        is PickupFireTvDeepLinkData -> {
                            // The tap goes to the shared listener rather than the item, so every
                            // Fire TV item calls the same onFireTVClicked.
                            SgButton(
                                text = item.instructionParagraph1(context),
                                onClick = { props.itemsListener.onFireTVClicked() },
                                modifier = Modifier.padding(
                                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin
                                ),
                                variant = DesignSystemTheme.buttonVariant.secondaryContained,
                                iconPosition = IconPosition.Start(
                                    icon = R.drawable.ic_entry_pass_redeem_ticket
                                )
                            )
                            // The second instruction paragraph sits under the button as subdued
                            // body text.
                            SgText(
                                text = item.instructionParagraph2(context),
                                color = DesignSystemTheme.colors.onSurfaceSubdued,
                                style = DesignSystemTheme.typography.bodyRegular,
                            )
                        }
                    }
                }
            }
        }
    }
}
