/*
 * Holds the arguments for one LocationHeader call and emits that header when invoke is composed.
 */
package com.galrotro.android.browse.view

import androidx.compose.runtime.Composable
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
) {
    /**
     * The header is always drawn from the values captured at construction.
     */
    @Composable
    fun invoke() {
        // Arguments pass by position in the same order they were captured.
        LocationHeader(modifier, primaryText, secondaryText, onClick, notificationBellProps, dimension)
    }
}
