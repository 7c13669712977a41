/*
 * Material button that inflates with the platform button style as its default style attribute.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

class GalroTroButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(
    context,
    attrs,
    android.R.attr.buttonStyle
)
