package com.galrotro.android.ui.drawable

import android.content.Context
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable

/**
 * The drawer toggle's arrow; screens tint it and give the badge's outline a color.
 */
class BadgedDrawerArrowDrawable(context: Context) : DrawerArrowDrawable(context) {

    var badgeStrokeColor: Int = 0
        set(value) {
            field = value
            invalidateSelf()
        }
}
