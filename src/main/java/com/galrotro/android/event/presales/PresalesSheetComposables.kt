/*
 * Renders the presales sheet as one lazily built column, drawing each item spec with the
 * composable that matches its type. The caller gives the top gap in pixels, while the bottom gap
 * clears the navigation bar plus the theme's vertical content margin. The list joins nested
 * scrolling with its view-based parent, so scrolling it and moving the surrounding sheet work
 * together.
 */
package com.galrotro.android.event.presales

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

import com.galrotro.android.design.abi.theme.DesignSystemTheme

import kotlinx.collections.immutable.ImmutableList

internal object PresalesSheetComposables {
    /**
     * Items appear in the order of modelList, and topSpacing is read as pixels, not dp.
     */
    @Composable
    fun PresalesSheetContent(
        modelList: ImmutableList<PresalesSheetItemSpec>,
        topSpacing: Int,
        modifier: Modifier = Modifier,
    ) {
        // Divides the pixel count by the current density: 96 px on a density-2 screen gives 48.dp.
        val topSpacingPx = LocalDensity.current.run { topSpacing.toDp() }
        // Bottom navigation bar inset as dp, so the last item can scroll clear of the bar.
        val bottomSpacingPx =
            WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        // Lets scroll deltas pass between this list and a nested-scrolling view parent, such as a
        // view-based bottom sheet, instead of the list keeping them all.
        val nestedScrollInteropConnection = rememberNestedScrollInteropConnection()

        // Spacing goes in contentPadding, not an outer padding, so items scroll through the gaps
        // while the first and last items still rest clear of them.
        LazyColumn(
            modifier = modifier
                .fillMaxWidth()
                .nestedScroll(nestedScrollInteropConnection),
            contentPadding = PaddingValues(
                top = topSpacingPx,
                bottom = bottomSpacingPx + DesignSystemTheme.dimensions.contentVerticalMargin,
            ),
        ) {
            // Each key is the spec's toString, so no two specs in the list may print the same
            // string, since duplicate keys make the lazy list throw. Every contentType branch
            // returns Unit, giving all items one shared type for slot reuse; because that when has
            // no else, each new spec type needs a branch here and one in the renderer below, which
            // forwards the spec's props and callbacks to the matching composable.
            items(
                count = modelList.size,
                key = { modelList[it].toString() },
                contentType = {
                    modelList[it].let { listingItem ->
                        when (listingItem) {
                            is PresalesSheetItemSpec.AppliedCode -> Unit
                            is PresalesSheetItemSpec.AccessCodeEntry -> Unit
                            is PresalesSheetItemSpec.DefaultHeader -> Unit
                            is PresalesSheetItemSpec.Divider -> Unit
                            is PresalesSheetItemSpec.Header -> Unit
                            is PresalesSheetItemSpec.Presale -> Unit
                            is PresalesSheetItemSpec.PresaleHeader -> Unit
                            is PresalesSheetItemSpec.Text -> Unit
                            is PresalesSheetItemSpec.UnlockedHeader -> Unit
                            is PresalesSheetItemSpec.ContinueWithCode -> Unit
                            is PresalesSheetItemSpec.ContinueWithoutCode -> Unit
                        }
                    }
                },
            ) { index ->
                when (val listingItem = modelList[index]) {
                    is PresalesSheetItemSpec.Header -> RemediationHeaderComposables.RemediationHeader(listingItem.props)
                    is PresalesSheetItemSpec.UnlockedHeader -> RemediationUnlockedHeaderComposables.RemediationUnlockedHeader()
                    is PresalesSheetItemSpec.DefaultHeader -> RemediationDefaultHeaderComposables.RemediationDefaultHeader()
                    is PresalesSheetItemSpec.Text -> RemediationTextComposables.RemediationText(listingItem.props)
                    is PresalesSheetItemSpec.AccessCodeEntry -> RemediationAccessCodeEntryComposables.RemediationAccessCodeEntry(
                        listingItem.props,
                        listingItem.onSubmit,
                        { listingItem.onClear() },
                        { listingItem.onClearError() },
                    )
                    is PresalesSheetItemSpec.AppliedCode -> RemediationAppliedCodeComposables.RemediationAppliedCode(listingItem.props)
                    is PresalesSheetItemSpec.ContinueWithoutCode -> RemediationContinueWithoutCodeComposables.RemediationContinueWithoutCode(
                        listingItem.props,
                    )
                    is PresalesSheetItemSpec.ContinueWithCode -> RemediationContinueWithCodeComposables.RemediationContinueWithCode(
                        listingItem.props,
                    )
                    is PresalesSheetItemSpec.Divider -> RemediationDividerComposables.RemediationDivider()
                    is PresalesSheetItemSpec.PresaleHeader -> RemediationPresaleHeaderComposables.RemediationPresaleHeader(listingItem.props)
                    is PresalesSheetItemSpec.Presale -> RemediationPresaleComposables.RemediationPresale(listingItem.props)
                }
            }
        }
    }
}
