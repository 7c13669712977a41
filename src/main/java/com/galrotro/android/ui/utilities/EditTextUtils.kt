package com.galrotro.android.ui.utilities

import android.widget.EditText

import com.galrotro.domain.common.constraint.ProtectedString

/**
 * Reads edit texts into the types the callers send on.
 */
object EditTextUtils {

    /**
     * The field's current text as a [ProtectedString], so a password never travels as a plain
     * String. An empty field gives an empty value.
     */
    @JvmStatic
    fun getProtectedText(editText: EditText): ProtectedString = ProtectedString(editText.text?.toString().orEmpty())
}
