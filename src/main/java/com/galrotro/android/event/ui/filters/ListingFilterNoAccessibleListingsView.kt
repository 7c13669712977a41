/*
 * Epoxy row view without properties that only shows a layout inflated into itself when it is
 * constructed.
 */
package com.galrotro.android.event.ui.filters

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView

@ModelView
class ListingFilterNoAccessibleListingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // View.inflate attaches the inflated layout to this view as its root.
        inflate(context, 2131559107, this)
    }
}
