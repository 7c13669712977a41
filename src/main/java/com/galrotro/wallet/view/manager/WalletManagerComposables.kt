/*
 * Renders the wallet manager screen from presentation props: a crossfading body shows sectioned
 * wallet groups, an error placeholder or a loading indicator, with a progress overlay and a toast
 * layered above it. WalletManager watches the props' URI-unwrap operation in a LaunchedEffect and
 * turns its Async state into local UI state: a loading flag for the overlay, and a toast that is
 * shown or dismissed. Content flattens sections and their groups into one lazy list of typed rows.
 * A tap on an item row goes straight to that item's onIntent callback.
 */
package com.galrotro.wallet.view.manager

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.presentation.Async
import com.galrotro.wallet.presentation.WalletManagerPresentation
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Sample data of two sections, Tickets and Passes, each mixing one expanded group with one
 * manageable group; every onIntent is a no-op, so tapping these rows does nothing.
 */
private val previewSections: ImmutableList<WalletManagerPresentation.Props.SectionProps> =
    persistentListOf(
        WalletManagerPresentation.Props.SectionProps(
            groupType = WalletManagerPresentation.Model.WalletItemGroup.Type.Tickets,
            groups = persistentListOf(
                WalletManagerPresentation.Props.GroupProps.ExpandedGroupProps(
                    groupQualifier = "Lower stadium • Supporters • Row 3 • 2x",
                    manageableItems = persistentListOf(
                        WalletManagerPresentation.Props.ManageableProps(
                            itemQualifier = "Seat",
                            itemRank = "2",
                            onIntent = {},
                        ),
                        WalletManagerPresentation.Props.ManageableProps(
                            itemQualifier = "Seat",
                            itemRank = "3",
                            onIntent = {},
                        ),
                    ),
                ),
                WalletManagerPresentation.Props.GroupProps.ManageableGroupProps(
                    groupQualifier = "Lower stadium • Supporters • Row 2 • 3x",
                    content = WalletManagerPresentation.Props.ManageableProps(
                        itemQualifier = "Seats",
                        itemRank = "2-4",
                        onIntent = {},
                    ),
                ),
            ),
        ),
        WalletManagerPresentation.Props.SectionProps(
            groupType = WalletManagerPresentation.Model.WalletItemGroup.Type.Passes,
            groups = persistentListOf(
                WalletManagerPresentation.Props.GroupProps.ManageableGroupProps(
                    groupQualifier = "Parking • Red lot • Row 4 • 4x",
                    content = WalletManagerPresentation.Props.ManageableProps(
                        itemQualifier = "Spots",
                        itemRank = "1-4",
                        onIntent = {},
                    ),
                ),
                WalletManagerPresentation.Props.GroupProps.ExpandedGroupProps(
                    groupQualifier = "Parking • Blue lot • Row 2 • 2x",
                    manageableItems = persistentListOf(
                        WalletManagerPresentation.Props.ManageableProps(
                            itemQualifier = "Spot",
                            itemRank = "2",
                            onIntent = {},
                        ),
                        WalletManagerPresentation.Props.ManageableProps(
                            itemQualifier = "Spot",
                            itemRank = "3",
                            onIntent = {},
                        ),
                    ),
                ),
            ),
        ),
    )

/**
 * Switches the body on props.contentProps. The overlay spinner and the toast are driven separately
 * by props.unwrapWalletUriOperation, so they can appear on top of any body state.
 */
@Composable
fun WalletManager(
    props: WalletManagerPresentation.Props,
) {
    // Remembered across recompositions and changed only by the effect below. It controls the
    // overlay spinner, not the body's own loading state.
    val isLoading = remember { mutableStateOf(false) }
    val toastState = rememberDesignSystemToastState()
    val resources = LocalResources.current
    // Keyed on the operation value, so the effect restarts whenever a different value arrives and
    // any earlier run is cancelled. Recomposition with an equal value does not rerun it.
    LaunchedEffect(props.unwrapWalletUriOperation) {
        when (val operation = props.unwrapWalletUriOperation) {
            is Async.Loading -> {
                isLoading.value = true
                // Dismissing on Loading keeps a failure toast from an earlier attempt from staying
                // up while a new attempt runs.
                toastState.value.dismiss()
            }
            is Async.Uninitialized,
            is Async.Success,
            -> {
                isLoading.value = false
                toastState.value.dismiss()
            }
            is Async.Failure -> {
                isLoading.value = false
                // On failure the spinner hides and a Critical toast appears. Its Close action has
                // an empty click handler, so any dismissal on close is left to the toast component
                // itself.
                toastState.value.showToast(
                    message = when (operation.failure) {
                        is WalletManagerPresentation.Model.WalletUriUnwrapFailure.RestrictedNetworkFailure,
                        null,
                        -> {
                            // A Failure whose failure value is null is treated like a
                            // restricted-network failure and gets the same short network message.
                            resources.getString(R.string.sg_error_network_issue_short)
                        }
                        is WalletManagerPresentation.Model.WalletUriUnwrapFailure.NotYetPrinted -> {
                            resources.getString(R.string.sg_wallet_ticket_not_printed)
                        }
                    },
                    actionSpec = DesignSystemToastState.ActionSpec.Close(onActionClick = {}),
                    style = DesignSystemToastStyle.Critical,
                )
            }
        }
    }

    // Later children of the Box draw above earlier ones, so the order is: body at the bottom, then
    // the centered spinner, then the toast on top.
    Box(
        modifier = Modifier
            .background(
                color = DesignSystemTheme.colors.backgroundSecondary,
                shape = RectangleShape,
            ),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Crossfade animates whenever targetState changes, including between two Content values
        // with different sections. The lambda must read its own contentProps parameter rather than
        // props.contentProps, so the outgoing state keeps showing its old content while fading
        // out.
        Crossfade(
            targetState = props.contentProps,
            modifier = Modifier
                .background(
                    color = DesignSystemTheme.colors.backgroundSecondary,
                    shape = RectangleShape,
                ),
            label = "wallet_manager_crossfade_transition",
        ) { contentProps ->
            when (contentProps) {
                is WalletManagerPresentation.Props.ContentProps.Content -> {
                    Content(list = contentProps.sections)
                }
                is WalletManagerPresentation.Props.ContentProps.Error -> {
                    // Error title and message are string resource ids and are resolved here, at
                    // composition time.
                    ErrorPlaceholder(title = stringResource(contentProps.title), message = stringResource(contentProps.message))
                }
                is WalletManagerPresentation.Props.ContentProps.Loading -> {
                    ContentLoading()
                }
            }
        }

        // Shown only while isLoading is true and fades in and out. Centered in the Box, it sits
        // over whatever body is displayed.
        AnimatedVisibility(
            visible = isLoading.value,
            modifier = Modifier
                .align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut(),
            label = "wallet_manager_ongoing_operation_progress_visibility",
        ) {
            CircularProgressIndicator(color = DesignSystemTheme.colors.iconSpecial)
        }

        // Aligned to the bottom inside the layout margins and drawn last, so a shown toast covers
        // the body and the spinner.
        DesignSystemToast(
            state = toastState.value,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .paddingLayoutMargins(),
        )
    }
}

@Composable
private fun Content(
    list: ImmutableList<WalletManagerPresentation.Props.SectionProps>,
) {
    // Rows get 20dp of horizontal padding, and the standard vertical spacing between every pair of
    // rows, including around dividers and headers.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(
            horizontal = 20.dp,
            vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
        ),
        verticalArrangement = Arrangement.spacedBy(
            DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
        ),
    ) {
        // Each section becomes a flat run of rows. For the sample data this gives 13 rows: Tickets
        // header, group header, Seat 2, Seat 3, group header, Seats 2-4, then divider, Passes
        // header, group header, Spots 1-4, group header, Spot 2, Spot 3.
        list.forEachIndexed { index, sectionProps ->

            // Sections after the first one are separated by a divider
            if (index > 0) {
                // Padding comes before background, so the colored area is only the 1dp line. The
                // grouped spacing adds clear space above and below it, on top of the list's own
                // row spacing.
                item(
                    contentType = ContentType.SectionDivider,
                    content = {

                        Box(
                            modifier = Modifier
                                .padding(
                                    vertical = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped
                                )
                                .background(
                                    color = DesignSystemTheme.colors.borderSecondary,
                                )
                                .height(1.dp)
                                .fillMaxWidth(),
                        )
                    },
                )
            }
            // The header text comes straight from the group type's name, not from a string
            // resource.
            item(
                contentType = ContentType.SectionHeader,
                content = {
                    DesignSystemText(
                        text = sectionProps.groupType.name,
                        style = DesignSystemTypography.Style.Heading2,
                    )
                },
            )

            // Rows are added with a contentType but no key, so items are identified by position;
            // inserting or removing groups shifts the identity of every row after them.
            sectionProps.groups.forEach { groupProps ->
                when (groupProps) {
                    is WalletManagerPresentation.Props.GroupProps.ExpandedGroupProps -> {
                        item(
                            contentType = ContentType.GroupHeader,
                            content = {
                                DesignSystemText(
                                    text = groupProps.groupQualifier,
                                    style = DesignSystemTypography.Style.Text1,
                                )
                            },
                        )
                        // An expanded group gives each manageable item its own row under the group
                        // header.
                        groupProps.manageableItems.forEach { itemProps ->
                            item(
                                contentType = ContentType.ManageableItem,
                                content = {
                                    ManageableItemComposable(props = itemProps)
                                },
                            )
                        }
                    }
                    is WalletManagerPresentation.Props.GroupProps.ManageableGroupProps -> {
                        item(
                            contentType = ContentType.GroupHeader,
                            content = {
                                DesignSystemText(
                                    text = groupProps.groupQualifier,
                                    style = DesignSystemTypography.Style.Text1,
                                )
                            },
                        )
                        // A manageable group is a header followed by exactly one row for its
                        // single content entry, for example "Seats 2-4" covering several seats.
                        item(
                            contentType = ContentType.ManageableItem,
                            content = {
                                ManageableItemComposable(props = groupProps.content)
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * The whole text bounds form the tap target. onIntent is passed to clickable unchanged, so a tap
 * calls it with no arguments.
 */
@Composable
private fun ManageableItemComposable(
    props: WalletManagerPresentation.Props.ManageableProps,
) {
    // Joins qualifier and rank with a space, e.g. "Seat" and "3" give "Seat 3", and "Spots" and
    // "1-4" give "Spots 1-4".
    // A tap on the row starts adding the item to the wallet.
    DesignSystemText(
        modifier = Modifier.clickable(onClick = props.onIntent),
        text = "${props.itemQualifier} ${props.itemRank}",
        style = DesignSystemTypography.Style.Text2,
    )
}

@Composable
private fun ErrorPlaceholder(title: String, message: String) {
    // Stacks the title in Heading3 above the message in Text2, separated by the grouped spacing
    // and aligned to the start edge within the layout margins.
    Column(
        modifier = Modifier
            .paddingLayoutMargins(),
        verticalArrangement = Arrangement.spacedBy(
            DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        DesignSystemText(
            text = title,
            style = DesignSystemTypography.Style.Heading3,
        )
        DesignSystemText(
            text = message,
            style = DesignSystemTypography.Style.Text2,
        )
    }
}

@Composable
private fun ContentLoading() {
    // Fills the width and centers the spinner horizontally. This is the body's loading state,
    // separate from the overlay spinner used for the URI operation.
    Box(
        modifier = Modifier
            .paddingLayoutMargins()
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = DesignSystemTheme.colors.iconSpecial)
    }
}
