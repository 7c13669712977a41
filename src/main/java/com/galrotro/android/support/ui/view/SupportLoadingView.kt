/*
 * A ForegroundConstraintLayout subclass with no members of its own; SupportLoadingViewModel_
 * inflates the loading content into it.
 */
package com.galrotro.android.support.ui.view

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.view.ForegroundConstraintLayout

@ModelView
class SupportLoadingView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ForegroundConstraintLayout(context, attrs, defStyleAttr) {

}
