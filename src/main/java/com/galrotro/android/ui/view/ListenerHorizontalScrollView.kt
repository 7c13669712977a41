package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class ListenerHorizontalScrollView : HorizontalScrollView {
    /**
     * Declares no methods, so implementations receive nothing.
     */
    interface ScrollListener {

    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0) {
    }

    // The listener is accepted but not retained.
    public fun setScrollListener(scrollViewListener: ScrollListener?) {
    }

    /**
     * Only delegates to super; no listener is told about scroll changes.
     */
    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
    }
}
