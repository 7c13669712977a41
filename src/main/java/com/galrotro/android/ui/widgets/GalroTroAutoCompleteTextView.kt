package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.autofill.AutofillValue
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.galrotro.android.payment.view.BillingAddressView
import com.galrotro.android.payment.view.`BillingAddressView$addStateField$1$5`
import com.galrotro.android.view.autofill.AutofillListener

class GalroTroAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatAutoCompleteTextView(
    context, attrs, android.R.attr.autoCompleteTextViewStyle,
) {
    var autofillListener: AutofillListener? = null

    /**
     * After the platform applies the value, the state field's user-input handling reruns. The
     * listener must be a `BillingAddressView$addStateField$1$5`; any other AutofillListener makes
     * the cast throw ClassCastException.
     */
    override fun autofill(array: SparseArray<AutofillValue>) {
        super.autofill(array)

        autofillListener?.apply {
            val listener = this as `BillingAddressView$addStateField$1$5`
            BillingAddressView.`addStateField$lambda$0$applyUserInput`(
                listener.`$this_apply`,
                listener.`$stateFieldAdapter`,
                listener.`$hasOptions`,
                listener.`$container`,
                listener.`this$0`,
            )
        }
    }

    /**
     * Single-value path, with the same precondition and handling as the SparseArray overload.
     */
    override fun autofill(value: AutofillValue) {
        super.autofill(value)

        autofillListener?.apply {
            val listener = this as `BillingAddressView$addStateField$1$5`
            BillingAddressView.`addStateField$lambda$0$applyUserInput`(
                listener.`$this_apply`,
                listener.`$stateFieldAdapter`,
                listener.`$hasOptions`,
                listener.`$container`,
                listener.`this$0`,
            )
        }
    }

    /**
     * ORing keeps existing imeOptions bits while turning off the fullscreen keyboard editor.
     */
    init {
        imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
    }
}
