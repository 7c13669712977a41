/*
 * Renders order status headers in Compose from OrderStatusHeaderViewProps. The header view stacks
 * optional sections: a coloured status indicator with its text, primary and secondary text, a list
 * of generic widgets, a divider and a details row. Each section appears only when its prop is
 * non-empty or non-null. The card variant wraps one header in an EventTicketsWidgetCard that
 * receives the click. The multiple-parent variant stacks several headers in one card column and
 * attaches each header's own click to that header. Clicks go back out only through the lambdas
 * carried in the props.
 */
package com.galrotro.android.dayofevent.orderstatus

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.ifNotNull
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.common.model.order.OrderStatus
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentApiToPropsMapper
import com.galrotro.rally.view.legacy.widgets.generic.compose.GenericWidgetsComposables
import kotlinx.collections.immutable.ImmutableList

/**
 * Stateless composables only; every input comes from the props passed in.
 */
public object OrderStatusComposables {
    @Composable
    public fun OrderStatusHeaderCardView(
        props: OrderStatusHeaderViewProps
    ) {
        // The card receives props.onClick, so the inner header gets the default Modifier and is
        // not made clickable a second time. Horizontal content padding is a fixed 20dp, while
        // vertical padding follows the theme margin.
        EventTicketsWidgetCard.EventTicketsWidgetCard(
            modifier = Modifier
                .padding(
                    horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
                ),
            paddingValues = PaddingValues(
                start = 20.dp,
                top = DesignSystemTheme.dimensions.contentVerticalMargin,
                end = 20.dp,
                bottom = DesignSystemTheme.dimensions.contentVerticalMargin
            ),
            onClick = props.onClick,
        ) {
            OrderStatusHeaderView(props = props)
        }
    }

    @Composable
    public fun OrderStatusHeaderView(
        modifier: Modifier = Modifier,
        props: OrderStatusHeaderViewProps
    ) {
        // fillMaxWidth comes before the caller's modifier, so a clickable passed in by the
        // multiple-parent view covers the full width of the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val indicatorText = props.indicatorText
            val indicatorColor = props.indicatorColor
            val details = props.details

            // The indicator row is gated on the text alone. A colour with no text shows nothing,
            // while text with a null colour still shows, using the special colour.
            if (indicatorText.isNotNullOrEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The background shape is a rectangle, but the preceding clip to CircleShape
                    // makes the 8dp indicator render as a dot.
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(
                                color = when (indicatorColor) {
                                    OrderStatus.Status.Color.GREEN -> DesignSystemTheme.colors.iconSuccess
                                    OrderStatus.Status.Color.ORANGE -> DesignSystemTheme.colors.iconWarning
                                    OrderStatus.Status.Color.RED -> DesignSystemTheme.colors.iconCritical
                                    // The dot and the text below map from the same colour through
                                    // parallel branches, so they always use the same tone, for
                                    // example GREEN gives iconSuccess and Success.
                                    null -> DesignSystemTheme.colors.iconSpecial
                                },
                                shape = RectangleShape
                            )
                    )

                    // orEmpty only converts to a non-null String; the check above already
                    // guarantees the text is non-empty here.
                    DesignSystemText(
                        modifier = Modifier.padding(start = 8.dp),
                        text = props.indicatorText.orEmpty(),
                        style = DesignSystemTypography.Style.Eyebrow,
                        color = when (indicatorColor) {
                            OrderStatus.Status.Color.GREEN -> DesignSystemTypography.Color.Success
                            OrderStatus.Status.Color.ORANGE -> DesignSystemTypography.Color.Warning
                            OrderStatus.Status.Color.RED -> DesignSystemTypography.Color.Critical
                            null -> DesignSystemTypography.Color.Special
                        }
                    )
                }

                // This small gap exists only when the indicator row is shown, so the primary text
                // sits flush at the top otherwise.
                DesignSystemSpacer(Spacing.Vertical.Small)
            }

            // No spacer comes before the primary text. The secondary text adds its own standard
            // spacer, which appears even when the primary text is absent.
            if (props.primaryText.isNotNullOrEmpty()) {
                DesignSystemText(
                    text = props.primaryText.orEmpty(),
                    style = DesignSystemTypography.Style.Text1Strong,
                )
            }

            if (props.secondaryText.isNotNullOrEmpty()) {
                DesignSystemSpacer(Spacing.Vertical.Standard)

                DesignSystemText(
                    text = props.secondaryText.orEmpty(),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Tertiary,
                )
            }

            if (props.itemsToShow.isNotEmpty()) {
                // The mapping is remembered with itemsToShow as its key, so it runs again only
                // when that list changes, not on every recomposition.
                DesignSystemSpacer(Spacing.Vertical.Standard)

                // With a null itemsListener, item clicks are swallowed and do nothing.
                GenericWidgetsComposables.GenericWidgetListView(
                    paddingValues = PaddingValues(vertical = 12.dp),
                    genericWidgetsProps = remember(props.itemsToShow) { GenericContentApiToPropsMapper.map(props.itemsToShow) },
                    onAction = { props.itemsListener?.invoke(it) },
                    // Item impressions are not tracked here
                    onNavigate = {},
                )
            }

            // The divider shows by default; setting hideBottomKeyline to true drops both the
            // divider and its spacer.
            if (props.hideBottomKeyline.not()) {
                DesignSystemSpacer(Spacing.Vertical.Standard)

                DesignSystemDivider()
            }

            // The details click is read into a local, so the clickable modifier and the trailing
            // icon both check the same value.
            if (details != null) {
                val onClick = details.onClick
                DesignSystemSpacer(Spacing.Vertical.Standard)

                // The ripple is created once, outside the conditional modifier, and is used only
                // when the row turns out to be clickable.
                val indication = ripple(bounded = true)

                // The row becomes clickable only when onClick is non-null. The interaction source
                // is remembered inside that branch, so it exists only while a click handler is
                // present.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.ifNotNull(onClick) { onClickAction ->
                        val interactionSource = remember { MutableInteractionSource() }

                        clickable(interactionSource = interactionSource, indication = indication, onClick = {
                            onClickAction()
                        })
                    }
                ) {
                    // weight(1f) gives the text column all remaining width, which pushes the info
                    // icon to the trailing edge.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.weight(1f)
                    ) {
                        // Empty detail texts are skipped, so with both absent the row can be empty
                        // apart from the icon.
                        if (details.primaryText.isNotNullOrEmpty()) {
                            DesignSystemText(
                                text = details.primaryText.orEmpty(),
                                style = DesignSystemTypography.Style.Text2Strong,
                            )
                        }

                        if (details.secondaryText.isNotNullOrEmpty()) {
                            DesignSystemText(
                                text = details.secondaryText.orEmpty(),
                                style = DesignSystemTypography.Style.Text3,
                                color = DesignSystemTypography.Color.Tertiary,
                            )
                        }
                    }

                    // The info icon appears only on a clickable details row. Its null
                    // contentDescription makes it decorative for accessibility.
                    if (onClick != null) {
                        Icon(
                            painter = painterResource(id = R.drawable.sg_ic_info_outline_24dp),
                            contentDescription = null,
                            tint = DesignSystemTheme.colors.iconSecondary
                        )
                    }
                }
            }
        }
    }

    /**
     * Stacks several headers inside one card with no separators of its own; each header's keyline
     * setting controls the visual separation between entries.
     */
    @Composable
    public fun OrderStatusMultipleParentView(
        list: ImmutableList<OrderStatusHeaderViewProps>
    ) {
        // A single bounded ripple is shared by every clickable header in the list.
        val indication = ripple(bounded = true)

        // Empty PaddingValues gives the card no inner padding, so the headers lie directly against
        // the card's content bounds.
        DesignSystemCard(
            modifier = Modifier.paddingLayoutMargins(),
            elevation = DesignSystemCardElevation.Small,
            values = PaddingValues()
        ) {
            Column {
                // Each header is made clickable only when its props carry onClick. The remembered
                // interaction source follows the item's position in the list, because no key is
                // supplied.
                list.forEach { props ->
                    OrderStatusHeaderView(
                        modifier = Modifier.ifNotNull(props.onClick) { onClickAction ->
                            val interactionSource = remember { MutableInteractionSource() }

                            clickable(interactionSource = interactionSource, indication = indication, onClick = {
                                onClickAction()
                            })
                        },
                        props = props,
                    )
                }
            }
        }
    }
}
