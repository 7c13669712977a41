/*
 * Lets a single touch listener see each touch event before this frame layout dispatches it to its
 * children, and consume it by returning true.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

open class InterceptingFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr){
    private var onTouchListener : OnTouchListener? = null
    fun setDispatchOnTouchListener(onTouchListener: OnTouchListener?){
        this.onTouchListener = onTouchListener
    }

    /**
     * Final, so subclasses cannot bypass the listener. With no listener set, or a false result,
     * dispatch continues as in FrameLayout.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The listener consumes the event before it reaches the children
        if (onTouchListener?.onTouch(this, ev) == true) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

}
