package com.galrotro.rally.view.legacy.widgets.genericlist.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import com.galrotro.android.R
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericListComposables
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericListProps

@Composable
internal fun GenericListScreen(
    props: GenericListProps,
    topPaddingPx: Int,
    onItemClick: (Any?) -> Unit,
    onActionClick: (Any?) -> Unit,
) {
    // With two arguments, the shape rounds only the top corners. The bottom corners stay square.
    val cornerRadius = dimensionResource(
        id = R.dimen.sg_shape_large_component_corner_size
    )
    val nestedScrollInterop = rememberNestedScrollInteropConnection()

    // nestedScroll comes before verticalScroll so the interop connection gets this column's scroll
    // deltas and can pass them to the hosting View. The padding comes after verticalScroll, so it
    // sits inside the scrolled content and scrolls away with it.
    Column(
        modifier = Modifier
            .nestedScroll(nestedScrollInterop)
            .verticalScroll(state = rememberScrollState())
            .padding(
                top = with(LocalDensity.current) {
                    // The offset arrives in pixels and is converted with the current density. For
                    // example, 300px at density 2.0 becomes 150dp.
                    topPaddingPx.toDp()
                }
            )
            .windowInsetsPadding(WindowInsets.navigationBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The full screen lists every item rather than a truncated preview.
        GenericListComposables.GenericListWidget(
            banner = props.bannerProps,
            items = props.items,
            viewMoreBehavior = GenericListProps.ViewMoreBehavior.ShowAllItems,
            onItemClick = onItemClick,
            onActionClick = onActionClick,
            modifier = Modifier
                .clip(RoundedCornerShape(cornerRadius, cornerRadius)),
        )
    }
}
