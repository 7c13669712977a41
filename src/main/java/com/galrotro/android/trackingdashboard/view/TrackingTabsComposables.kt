/*
 * Lays out a tabbed tracking screen: a header with an app bar, a tab row and a divider sits above
 * a horizontal pager that fills the remaining height, and a floating add control is overlaid in
 * the bottom-end corner. A single PagerState is shared by the tab row, the pager and the add
 * control, so the selected tab and the visible page stay tied together. The caller supplies each
 * page's content by index. TrackingTabsProps supplies the titles, the back callback and whether
 * the add control may appear.
 */
package com.galrotro.android.trackingdashboard.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.composite.DesignSystemAppBar
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.design.compose.component.unstable.DesignSystemTabs

internal object TrackingTabsComposables {

    @Composable
    fun Screen(
        props: TrackingTabsProps,
        state: PagerState,
        pageContent: @Composable (page: Int) -> Unit,
        @Suppress("UnusedParameter") modifier: Modifier = Modifier,
    ) {
        val tabTitles = props.tabTitles

        // The outer Box lets the add control be stacked over the column and aligned to a corner
        // without affecting the pager's layout.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = DesignSystemTheme.colors.backgroundPrimary)
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // Only the header takes the status-bar inset, so the pager starts directly below
                // the divider.
                Column(modifier = Modifier.windowInsetsPadding(insets = WindowInsets.statusBars)) {
                    DesignSystemAppBar(
                        modifier = Modifier.fillMaxWidth(),
                        backSemantic = DesignSystemAppBar.BackSemantic.GoBack(onBackClick = props.onBackClick),
                        title = props.title
                    )

                    DesignSystemTabs(
                        selectedTabIndex = state,
                        titles = tabTitles
                    )

                    DesignSystemDivider()
                }

                HorizontalPager(
                    state = state,
                    beyondViewportPageCount = tabTitles.size,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    pageContent = { page -> pageContent(page) }
                )
            }

            AnimatedVisibility(
                modifier = Modifier
                    .align(alignment = Alignment.BottomEnd)
                    .navigationBarsPadding()
                    .padding(all = 20.dp),
                visible = props.isAddVisible && !state.isScrollInProgress,
                enter = scaleIn(),
                exit = scaleOut()
            ) {
                TrackingAddContent(props, state)
            }
        }
    }
}
