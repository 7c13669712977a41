/*
 * Declares a ConstraintLayout subclass whose only method, setImage, takes a drawable resource id
 * and throws NullPointerException.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

class FirstLineCenteredIconTextView(
    context: Context,
    attrs : AttributeSet?
) : ConstraintLayout(context, attrs) {
    fun setImage(@DrawableRes drawableRes: Int ) {
        throw NullPointerException()
    }
}
