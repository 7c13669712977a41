/*
 * Maps each list position to its own drawable resource id and builds an adaptive ripple from it
 * with DrawableUtil; the result is cast to RippleDrawable, so a different drawable type would
 * throw at runtime.
 */
@file:JvmName("PositionKt")

package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.graphics.drawable.RippleDrawable

import com.galrotro.android.ui.utilities.DrawableUtil

/**
 * Ripple background matching this position in a list.
 */
fun Position.toRipple(context: Context): RippleDrawable =
    DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
        when (this) {
            Position.ONLY -> 2131231641
            Position.TOP -> 2131231643
            Position.MIDDLE -> 2131231633
            Position.BOTTOM -> 2131231642
        },
        context,
    ) as RippleDrawable
