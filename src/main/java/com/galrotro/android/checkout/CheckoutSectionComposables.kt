/*
 * Empty column content for a checkout section that has nothing to show.
 */
package com.galrotro.android.checkout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val checkoutSectionEmptyContent: @Composable ColumnScope.() -> Unit = {
  // Nothing to see here :)
}
