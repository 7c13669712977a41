/*
 * A HorizontalScrollView that reports each change of scroll offset to a single optional listener,
 * after the superclass has handled it. The listener can be set through the property or through
 * setScrollListener, and either one replaces the previous listener.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class ListenerHorizontalScrollView : HorizontalScrollView {
    /**
     * Told of every scroll change with the new and the old offsets.
     */
    fun interface ScrollListener {
        fun onScroll(scrollXPosition: Int, scrollYPosition: Int, oldScrollXPosition: Int, oldScrollYPosition: Int)
    }

    var listener: ScrollListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    /**
     * The other constructors chain here, and this one passes a default style resource of 0 to the
     * four-argument superclass constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0) {
    }

    public fun setScrollListener(scrollViewListener: ScrollListener?) {
        listener = scrollViewListener
    }

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        // When no listener is set, the change is not reported.
        listener?.onScroll(x, y, oldX, oldY)
    }
}
