package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.autofill.AutofillValue
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class GalroTroAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatAutoCompleteTextView(
    context, attrs, android.R.attr.autoCompleteTextViewStyle,
) {
    /**
     * Told the new text whenever the platform autofills this field.
     */
    interface AutofillListener {
        fun autofillValueChanged(value: String)
    }

    var autofillListener: AutofillListener? = null

    /**
     * After the platform applies the value, the listener gets the new text (the billing address
     * state field reruns its user-input handling there).
     */
    override fun autofill(array: SparseArray<AutofillValue>) {
        super.autofill(array)

        autofillListener?.autofillValueChanged(text.toString())
    }

    /**
     * Single-value path, with the same precondition and handling as the SparseArray overload.
     */
    override fun autofill(value: AutofillValue) {
        super.autofill(value)

        autofillListener?.autofillValueChanged(text.toString())
    }

    /**
     * ORing keeps existing imeOptions bits while turning off the fullscreen keyboard editor.
     */
    init {
        imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
    }
}
