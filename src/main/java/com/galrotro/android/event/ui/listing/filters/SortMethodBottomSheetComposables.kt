/*
 * Renders the body of a sort-by bottom sheet: a header and up to three selectable option cards,
 * one per listing sort method. ListingSortMethodSheetContent decides which cards appear from the
 * three show flags and marks one as selected by comparing the passed method with each card's own
 * method. SortOptionButton turns a method into its title and description strings, draws the card,
 * and animates its border between selected and unselected colours. The sheet keeps no selection
 * state of its own: a click only reports the method through onSortMethodSelected, so the highlight
 * moves only when the caller passes the new method back in.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.event.ListingSortMethod

@Suppress("LambdaParameterEventTrailing")
object SortMethodBottomSheetComposables {
    @Composable
    fun ListingSortMethodSheetContent(
        modifier: Modifier,
        method: ListingSortMethod,
        showBestSeat: Boolean,
        showDealScore: Boolean,
        showPrice: Boolean,
        onSortMethodSelected: (ListingSortMethod) -> Unit,
        onFinishedStateChange: () -> Unit,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BottomSheetHeader(
                title = stringResource(id = R.string.sg_sort_by),
            )

            // The option cards sit 16dp apart, with 20dp of padding above the first card and below
            // the last.
            Column(
                modifier = Modifier.padding(vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Cards always appear in the order deal score, price, best seat, whatever the
                // flags are. With showPrice false, only deal score and best seat show. With all
                // three flags false, only the header is drawn.
                if (showDealScore) {
                    SortOptionButton(
                        isSelected = method == ListingSortMethod.SORT_BY_DEAL_SCORE,
                        method = ListingSortMethod.SORT_BY_DEAL_SCORE,
                        onClick = {
                            onSortMethodSelected(ListingSortMethod.SORT_BY_DEAL_SCORE)
                        },
                        onFinishedStateChange = onFinishedStateChange,
                        modifier = Modifier.testTag("sort_option_deal_score"),
                    )
                }

                if (showPrice) {
                    SortOptionButton(
                        isSelected = method == ListingSortMethod.SORT_BY_PRICE,
                        method = ListingSortMethod.SORT_BY_PRICE,
                        onClick = {
                            onSortMethodSelected(ListingSortMethod.SORT_BY_PRICE)
                        },
                        onFinishedStateChange = onFinishedStateChange,
                        modifier = Modifier.testTag("sort_option_price"),
                    )
                }

                if (showBestSeat) {
                    SortOptionButton(
                        isSelected = method == ListingSortMethod.SORT_BY_BEST_SEAT,
                        method = ListingSortMethod.SORT_BY_BEST_SEAT,
                        onClick = {
                            onSortMethodSelected(ListingSortMethod.SORT_BY_BEST_SEAT)
                        },
                        onFinishedStateChange = onFinishedStateChange,
                        modifier = Modifier.testTag("sort_option_best_seat"),
                    )
                }
            }
        }
    }

    @Composable
    fun SortOptionButton(isSelected: Boolean, method: ListingSortMethod, onClick: () -> Unit, onFinishedStateChange: () -> Unit, modifier: Modifier) {
        // This when has no else branch, so it must cover every ListingSortMethod value for the
        // expression to compile. A new value therefore needs its own title and description here.
        val (title, description) = when (method) {
            ListingSortMethod.SORT_BY_DEAL_SCORE -> stringResource(id = R.string.sg_listing_sort_deal_score) to stringResource(
                id = R.string.sg_listing_sort_deal_score_explanation,
            )

            ListingSortMethod.SORT_BY_PRICE -> stringResource(id = R.string.sg_listing_sort_price) to stringResource(
                id = R.string.sg_listing_sort_price_explanation,
            )

            ListingSortMethod.SORT_BY_BEST_SEAT -> stringResource(id = R.string.sg_listing_sort_best_seats) to stringResource(
                id = R.string.sg_listing_sort_best_seats_explanation,
            )
        }

        // The border animates only when isSelected changes, and finishedListener runs when that
        // animation settles. Moving the selection from price to deal score animates two cards, so
        // onFinishedStateChange can fire once for each of them. Cards whose state did not change
        // do not animate and do not call it.
        val borderColor by animateColorAsState(
            targetValue = if (isSelected) DesignSystemTheme.colors.borderPrimarySelected else DesignSystemTheme.colors.borderPrimary,
            finishedListener = {
                onFinishedStateChange()
            },
        )

        // The click is only forwarded. The card does not change its own selected state.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier
                .semantics {
                    // These semantics describe the cards to accessibility services as radio
                    // buttons with a selected state, so the sheet reads as a single-choice group.
                    this.selected = isSelected
                    this.role = Role.RadioButton
                }
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            shape = RoundedCornerShape(12.dp),
            border = BorderStroke(width = 1.dp, color = borderColor),
            contentPadding = PaddingValues(20.dp),
        ) {
            // The title sits above the description with a 4dp gap, both aligned to the start edge.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                DesignSystemText(
                    text = title,
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = DesignSystemTypography.Color.Primary,
                )
                DesignSystemText(
                    text = description,
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Tertiary,
                )
            }
        }
    }
}
