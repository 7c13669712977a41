package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class InfoButtonView protected constructor() : ConstraintLayout(null as Context?, null as AttributeSet?) {

    fun setTheme(value: ViewTheme) {
        // Both themes are listed, so adding a ViewTheme value needs a branch here.
        when (value) {
            ViewTheme.LIGHT -> Unit
            ViewTheme.DARK -> Unit
        }
        // no themed child views are available in this class
        throw NullPointerException()
    }
}
