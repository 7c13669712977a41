/*
 * ConstraintLayout with a theme setter whose when maps Light and Dark to no-ops; every setTheme
 * call then ends by throwing NullPointerException, whatever the theme.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class InfoButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    fun setTheme(value: ViewTheme) {
        when (value) {
            ViewTheme.Light -> Unit
            ViewTheme.Dark -> Unit
        }
        // no themed child views are available in this class
        throw NullPointerException()
    }
}
