/*
 * Collects a card verification code from the user and returns it to the caller as an activity
 * result. onCreate reads the card type, last four digits and an optional error message from the
 * intent extras. setContentView builds the screen from these and routes the purchase button and
 * the Done key to onVerificationEntered. That method shows an error on empty input, or sets
 * RESULT_OK with the code and finishes. Any edit hides the error again, and finish hides the
 * keyboard first.
 */
package com.galrotro.android.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Parcelable
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.doOnLayout

import com.galrotro.android.R
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.VerificationCodeReentryActivityComponent
import com.galrotro.android.databinding.VerificationCodeReentryBinding
import com.galrotro.android.legacy.checkout.payment.util.CardUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.animate
import com.galrotro.android.ui.utilities.toCardDrawableResId
import com.galrotro.api.model.checkout.PaymentMethodCardType

class VerificationCodeReentryActivity : BaseFragmentActivity<Parcelable?, VerificationCodeReentryActivityComponent>() {
    /**
     * Fields/Views
     */
    private lateinit var binding: VerificationCodeReentryBinding
    /**
     * Set only when the intent carries a card type index other than -1. The caller must supply
     * that extra, since setContentView and onVerificationEntered read this field.
     */
    private lateinit var cardType: PaymentMethodCardType
    private var lastFourDigits: String? = null
    private var errorMessage: String? = null

    /**
     * BaseFragmentActivity
     */
    override fun createInitialState(): Parcelable? {
        return null
    }

    override fun generateComponent(activityComponent: ActivityComponent): VerificationCodeReentryActivityComponent {
        return activityComponent.newCheckoutVerificationCodeReentryActivityComponent()
    }

    override fun injectSelf(verificationCodeReentryActivityComponent: VerificationCodeReentryActivityComponent) {
        verificationCodeReentryActivityComponent.inject(this)
    }

    override fun onCreate() {
        intent.getIntExtra(".extras.PaymentMethodCardType", -1).takeIf { it != -1 }?.let {
            // The extra is an ordinal into PaymentMethodCardType.values(), so 0 selects the first
            // declared constant, and an index past the end throws.
            cardType = PaymentMethodCardType.values()[it]
        }
        lastFourDigits = intent.getStringExtra(".extras.PaymentMethodLastFourDigits")
        errorMessage = intent.getStringExtra("com.galrotro.android.extraKeys.VERIFICATION_ERROR")
    }

    override fun setContentView() {
        binding = VerificationCodeReentryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val verificationCodeStringResId = CardUtils.getVerificationCodeNameStringResource(cardType)
        val verificationCodeName = getString(verificationCodeStringResId)
        val message = getString(R.string.checkout_fragment_verification_code_message, verificationCodeName)

        // Card icon on the left of the last four digits, scaled to the text height
        val lastFour = binding.lastFour
        val cardDrawableResId = cardType.toCardDrawableResId()
        // Text bounds are only meaningful after layout, so the icon is sized then. For example, a
        // text height of 20 px gives a 30 px square icon before the digits. Layout is then
        // requested again to make room for it.
        lastFour.doOnLayout {
            val drawable = AppCompatResources.getDrawable(lastFour.context, cardDrawableResId)
            val text = lastFour.text.toString()
            val textBounds = Rect()
            lastFour.paint.getTextBounds(text, 0, text.length, textBounds)
            val size = (textBounds.height() * 1.5f).toInt()
            drawable!!.setBounds(0, 0, size, size)
            lastFour.setCompoundDrawables(drawable, null, null, null)
            lastFour.requestLayout()
        }
        binding.lastFour.text = lastFourDigits
        binding.verificationMessage.text = message
        binding.verificationCodeWrap.hint = verificationCodeName
        binding.purchaseButton.text = getString(R.string.checkout_fragment_verificatino_complete_button_text)
        // Shows the intent's error message at start; a null or empty one keeps the error hidden.
        showError(errorMessage)

        binding.cancelButton.setOnClickListener {
            finish()
        }

        binding.purchaseButton.setOnClickListener {
            onVerificationEntered(binding.verificationCode.text.toString())
        }

        binding.verificationCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onVerificationEntered(binding.verificationCode.text.toString())
            }

            // Returning true for every action consumes actions other than Done without effect.
            return@setOnEditorActionListener true
        }

        // Any edit clears the error, including one passed in through the intent.
        binding.verificationCode.addTextChangedListener(object : NoopTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                showError(null)
            }
        })
    }

    override fun onAfterCreateView(creationState: CreationState) {
        if (creationState == CreationState.REVIVAL) {
            finish()
        }
    }

    override fun finish() {
        // binding is lateinit, so this override needs setContentView to have run first.
        KeyboardUtils.hideKeyboard(binding.verificationCode, true)

        super.finish()
    }

    /**
     * Implementation
     */
    private fun onVerificationEntered(verification: String?) {
        if (verification == null) {
            finish()
        } else if (verification.isEmpty()) {
            val verificationCodeStringResId = CardUtils.getVerificationCodeNameStringResource(cardType)
            val message = getString(R.string.checkout_fragment_verification_code_is_invalid, getString(verificationCodeStringResId))

            showError(message)
        } else {
            val result = Intent()
            // The caller reads the code under this key. Cancel finishes without setting a result,
            // which leaves the default cancelled result.
            result.putExtra("com.galrotro.android.extraKeys.VERIFICATION_CODE", verification)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    private fun showError(responseMessage: String?) {
        // Text is replaced only for a non-empty message, so clearing keeps the old text while the
        // view goes to GONE.
        if (!responseMessage.isNullOrEmpty()) {
            binding.errorText.text = responseMessage
        }

        // Visibility is changed through the constraint set passed to the animate helper on the
        // root layout, not on the view directly.
        binding.layoutRoot.animate(null) { constraintSet ->
            constraintSet.setVisibility(R.id.error_text, if (responseMessage.isNullOrEmpty()) View.GONE else View.VISIBLE)
        }
    }
}
