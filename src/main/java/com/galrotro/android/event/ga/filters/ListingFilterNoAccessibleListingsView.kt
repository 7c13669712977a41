/*
 * Wraps SgComposeView, passing every constructor argument straight through and adding no members
 * of its own.
 */
package com.galrotro.android.event.ga.filters

import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.galrotro.android.compose.view.core.SgComposeView

class ListingFilterNoAccessibleListingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    viewCompositionStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
) : SgComposeView(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr,
    viewCompositionStrategy = viewCompositionStrategy,
)
