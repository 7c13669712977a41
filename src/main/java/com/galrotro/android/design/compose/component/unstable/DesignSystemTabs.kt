/*
 * Draws a 48dp-high row of equal-width text tabs, one for each entry in pages, linked to a
 * PagerState. Tapping a tab launches a coroutine that animates the shared pager to that tab's
 * index. Every title uses the same style and color whatever the pager's current page.
 */
package com.galrotro.android.design.compose.component.unstable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.launch

@Composable
public fun DesignSystemTabs(
    state: PagerState,
    pages: PersistentList<DesignSystemTab>,
    modifier: Modifier = Modifier,
) {
    // This scope is tied to the composition, so any running page animation is cancelled when the
    // tabs leave the screen.
    val scope = rememberCoroutineScope()

    BoxWithConstraints(
        modifier = modifier.fillMaxWidth().height(48.dp),
    ) {
        Row(modifier = Modifier.fillMaxSize()) {
            // Each tab has weight 1f, so the width is split evenly: three tabs in 360dp get 120dp
            // each. An empty list gives an empty 48dp row.
            pages.forEachIndexed { index, page ->
                // Selecting a tab animates the pager to the matching page
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable { scope.launch { state.animateScrollToPage(index) } },
                    contentAlignment = Alignment.Center,
                ) {
                    DesignSystemText(
                        text = page.title,
                        style = DesignSystemTypography.Style.Text2Strong,
                        color = DesignSystemTypography.Color.Primary,
                    )
                }
            }
        }
    }
}
