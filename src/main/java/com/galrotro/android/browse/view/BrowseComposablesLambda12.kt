package com.galrotro.android.browse.view

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.galrotro.android.browse.presentation.BrowseNotificationBellProps

class BrowseComposablesLambda12(
    val modifier: Modifier,
    val primaryText: String,
    val secondaryText: String,
    val onClick: () -> Unit,
    val notificationBellProps: BrowseNotificationBellProps,
    val dimension: Float,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed flags are ignored, so the header is always drawn from the values
     * captured at construction.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        LocationHeader(modifier, primaryText, secondaryText, onClick, notificationBellProps, dimension)
    }
}
