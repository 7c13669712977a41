package com.galrotro.android.ui

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.DrawableUtil

/**
 * Gives [toolbar] the standard back arrow, tinted with [colorRes], that closes [activity] the way
 * the back button does.
 */
fun setDefaultToolbarNavigationIcon(activity: Activity, toolbar: Toolbar, @ColorRes colorRes: Int) {
    toolbar.navigationIcon = DrawableUtil.wrapAndTintDrawable(
        activity,
        R.drawable.sg_ic_arrow_back_white_24dp,
        ContextCompat.getColor(activity, colorRes),
    )
    toolbar.setNavigationOnClickListener { activity.onBackPressed() }
}
