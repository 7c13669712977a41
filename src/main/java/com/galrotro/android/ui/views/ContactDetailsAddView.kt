/*
 * A form view that collects an email and a phone number and passes them to a Listener. Kotlin runs
 * initializers top to bottom, so injection runs first, then the binding is inflated, then the
 * second init block wires up the buttons and text watchers. Done checks both fields, shows an
 * error on each blank field, and calls the listener only when both are filled. Editing a field
 * clears its error.
 */
package com.galrotro.android.ui.views

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.common.PhoneNumbers
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.databinding.ViewContactDetailsAddBinding
import com.galrotro.android.ui.animation.AnimationUtils

import javax.inject.Inject

class ContactDetailsAddView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs, 0, 0) {

    @Inject lateinit var analytics: Analytics

    interface Listener {
        fun onClickCancel()

        fun onClickDone(email: String, phone: String)
    }

    // Injection has to run before the layout is inflated
    init {
        (GalroTroDaggerUtils.getViewComponent(context, null) as ViewComponent).inject(this)
    }

    /**
     * Inflated with this view as parent; the second init block reads it, so it must stay declared
     * above that block.
     */
    val binding: ViewContactDetailsAddBinding = ViewContactDetailsAddBinding.inflate(LayoutInflater.from(context), this)

    var listener: Listener? = null

    /**
     * Fills the fields only when both are blank, so it never overwrites typed input; for example,
     * a blank email with a typed phone leaves both unchanged.
     */
    fun setDataIfEmpty(email: String?, phone: String?) {
        if (binding.textEmail.text.isNullOrBlank() &&
            binding.textPhone.text.isNullOrBlank()
        ) {
            setEmail(email)
            setPhone(phone)
        }
    }

    private fun setEmail(email: String?) {
        binding.textEmail.setText(email)
    }

    /**
     * Stores the display-formatted number; Done converts the field text back with
     * formatPhoneNumberForApi before handing it on.
     */
    fun setPhone(phone: String?) {
        binding.textPhone.setText(PhoneNumbers.formatPhoneNumberForDisplay(context, phone))
    }

    init {
        binding.buttonCancel.setOnClickListener { listener?.onClickCancel() }

        binding.buttonDone.setOnClickListener {
            // Both checks run before either result is used, so every blank field gets its error in
            // the same click, not just the first one.
            val isEmailInvalid = binding.textEmail.text.isNullOrBlank()
            if (isEmailInvalid) {
                binding.layoutEmail.error = resources.getString(R.string.error_email_required)
            }

            val isPhoneInvalid = binding.textPhone.text.isNullOrBlank()
            if (isPhoneInvalid) {
                binding.layoutPhone.error = resources.getString(R.string.error_phone_required)
            }

            if (!isEmailInvalid && !isPhoneInvalid) {
                binding.textEmail.clearFocus()
                binding.textPhone.clearFocus()
                // The email is passed exactly as typed; only the phone is reformatted for the API.
                listener?.onClickDone(
                    binding.textEmail.text.toString(),
                    PhoneNumbers.formatPhoneNumberForApi(context, binding.textPhone.text.toString())
                )
            }
        }

        binding.imageDismissError.setOnClickListener {
            AnimationUtils.animateCollapseHeight(binding.layoutError, null)
        }

        binding.textPhone.addTextChangedListener(PhoneNumbers.getPhoneFormattingTextWatcher(context))

        // Any edit clears that field's error, so a message set on Done stays only until the user
        // next changes the text.
        binding.textEmail.addTextChangedListener(object : NoopTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                binding.layoutEmail.error = null
            }
        })

        binding.textPhone.addTextChangedListener(object : NoopTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                binding.layoutPhone.error = null
            }
        })
    }
}
