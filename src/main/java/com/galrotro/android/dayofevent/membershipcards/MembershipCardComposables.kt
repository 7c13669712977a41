/*
 * Renders the membership card screen as a single lazy list in which each MembershipCardItemSpec
 * variant maps to its own composable: error, header, loading or generic note widgets. A pixel top
 * offset and the navigation bar inset become the list's content padding. Nested scroll interop
 * lets the list pass its scrolling to an enclosing View-based parent. Retry and action callbacks
 * are passed straight through to the error and notes items.
 */
package com.galrotro.android.dayofevent.membershipcards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardErrorComposables
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderComposables
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardLoadingComposables
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.generic.compose.GenericWidgetsComposables
import kotlinx.collections.immutable.ImmutableList

internal object MembershipCardComposables {
    @Composable
    fun MembershipCardContent(
        items: ImmutableList<MembershipCardItemSpec>,
        topPaddingPx: Int,
        onClickAction: (GenericContent.Item.ItemAction.Action) -> Unit,
        onClickRetryLoadData: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The offset arrives in pixels and is converted with the current screen density, so 300 px
        // at density 2.0 becomes 150 dp.
        val topPaddingDp = with(receiver = LocalDensity.current) { topPaddingPx.toDp() }
        // Used as bottom content padding so the last item can scroll clear of the navigation bar
        // instead of ending underneath it.
        val bottomPaddingDp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

        // Bridges Compose nested scrolling to the View system, so a scrolling View parent sees the
        // list's scroll deltas.
        val nestedScrollInteropConnection = rememberNestedScrollInteropConnection()

        val contentModifier = modifier.fillMaxSize()

        Box(
            modifier = contentModifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The list builder is remembered and rebuilt only when the items or either callback
            // change.
            val listContent: LazyListScope.() -> Unit = remember<LazyListScope.() -> Unit>(items, onClickRetryLoadData, onClickAction) {
                {
                    items(
                        items = items,
                        key = { itemSpec -> itemSpec::class.java.name },
                        contentType = { itemSpec -> itemSpec::class },
                    ) { itemSpec ->
                        when (itemSpec) {
                            is MembershipCardItemSpec.Error -> {
                                // With fillHeight the error takes the whole viewport size of the
                                // list; otherwise it keeps its own height.
                                val errorHeightModifier = if (itemSpec.fillHeight) Modifier.fillParentMaxSize() else Modifier
                                MembershipCardErrorComposables.MembershipCardError(
                                    modifier = errorHeightModifier,
                                    onRetry = onClickRetryLoadData
                                )
                            }
                            is MembershipCardItemSpec.Header -> {
                                MembershipCardHeaderComposables.MembershipCardHeader(itemSpec.uiModel, Modifier)
                            }
                            is MembershipCardItemSpec.Loading -> {
                                // Sized the same way as the error item.
                                val loadingHeightModifier = if (itemSpec.fillHeight) Modifier.fillParentMaxSize() else Modifier
                                MembershipCardLoadingComposables.MembershipCardLoading(
                                    modifier = loadingHeightModifier
                                )
                            }
                            is MembershipCardItemSpec.AdditionalNotes -> {
                                // Only actions are forwarded from the notes; the empty onNavigate
                                // lambda means navigation requests from these widgets do nothing.
                                GenericWidgetsComposables.GenericWidgetListView(
                                    genericWidgetsProps = itemSpec.notes,
                                    onAction = onClickAction,
                                    onNavigate = {},
                                )
                            }
                        }
                    }
                }
            }

            // The list fills the Box, and its padding is content padding, so items scroll through
            // the padded areas rather than being clipped at them.
            LazyColumn(
                modifier = contentModifier.nestedScroll(nestedScrollInteropConnection),
                contentPadding = PaddingValues(
                    top = topPaddingDp,
                    bottom = bottomPaddingDp,
                ),
                content = listContent,
            )
        }
    }
}
