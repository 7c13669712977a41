/*
 * AppCompat checkbox built with the platform checkbox style attribute, so themed checkbox styling
 * applies by default.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class GalroTroCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatCheckBox(
    context,
    attrs,
    android.R.attr.checkboxStyle,
)
