/*
 * Material text input field using the platform edit-text style, left open for subclassing.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputEditText

open class GalroTroEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputEditText(
    context,
    attrs,
    android.R.attr.editTextStyle,
) {
    /**
     * ORs in the no-fullscreen flag so any IME options already set from XML survive.
     */
    init {
        imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
    }
}
