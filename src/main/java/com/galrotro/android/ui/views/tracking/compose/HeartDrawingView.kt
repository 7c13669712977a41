package com.galrotro.android.ui.views.tracking.compose

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.galrotro.android.R

/**
 * The heart on a tracked performer card, a checkable view: a tap toggles [isChecked] and reports
 * the new value to [onCheckedChangeListener]. Setting [isChecked] from code reports nothing.
 */
class HeartDrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    var isChecked: Boolean = false
        set(value) {
            field = value
            isSelected = value
            setImageResource(if (value) R.drawable.tracking_heart_tracked else R.drawable.tracking_heart_untracked)
        }

    init {
        isChecked = false
        setOnClickListener {
            isChecked = !isChecked
            onCheckedChangeListener?.invoke(isChecked)
        }
    }
}
