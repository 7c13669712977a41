/*
 * Builds a payment card entry form inside a LinearLayout, with card number, expiration month and
 * year, verification code and an optional postal code, and turns what was typed into a
 * PaymentCard. All fields share one PaymentCardViewState inside `state`, which holds the card
 * type, the last card number and the postal settings. It is returned as-is from
 * onSaveInstanceState and swapped in by onRestoreInstanceState. onCardTypeChanged records a new
 * card type, swaps the card icon with an animation and resizes the verification field. The
 * listeners attached in setEnabled move focus forward when a field fills and back when delete is
 * pressed in an empty field. They also collapse a full card number to its last four digits through
 * the view switcher. The paymentCard getter checks the fields in on-screen order and throws for
 * the first one that is missing or invalid.
 */
package com.galrotro.android.view.paymentcard.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources

import com.galrotro.android.R
import com.galrotro.android.design.legacy.typography.applyTypestyle
import com.galrotro.android.ui.utilities.getDrawableCompat
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.view.paymentcard.R.styleable
import com.galrotro.android.view.paymentcard.databinding.PcvViewPaymentCardBinding
import com.galrotro.android.view.paymentcard.model.PaymentCard
import com.galrotro.android.view.paymentcard.model.PaymentCardType
import com.galrotro.android.view.paymentcard.ui.internal.Luhn
import com.galrotro.android.view.paymentcard.util.InvalidPaymentEntryException
import com.galrotro.android.view.paymentcard.util.MissingPaymentEntryException
import com.galrotro.android.view.paymentcard.util.OnImeNextListener
import com.galrotro.android.view.paymentcard.util.PaymentEntryField

import java.text.DecimalFormat
import java.util.Calendar

class PaymentCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(
    context,
    attrs,
    R.attr.pcv_textInputLayoutStyle,
    R.style.PcvDefaultTextInputLayout
) {

    /**
     * Assigned in init right after the layout is inflated into this view, so every method and
     * listener below may use it.
     */
    val binding: PcvViewPaymentCardBinding

    internal var imeNextListener: OnImeNextListener? = null
    private var noCardDrawable: Drawable? = null
    private var discoverCardDrawable: Drawable? = null
    private var amexCardDrawable: Drawable? = null
    private var mastercardCardDrawable: Drawable? = null
    private var visaCardDrawable: Drawable? = null
    internal var textChangedListener: PaymentCardTextChangedListener? = null
    internal var textFocusChangedListener: PaymentCardTextFocusChangedListener? = null
    /**
     * Its inner state must be a PaymentCardViewState, since every reader casts state.state to that
     * type; onRestoreInstanceState replaces the whole object.
     */
    internal var state: ViewState<*> = ViewState(PaymentCardViewState())

    //Pixels to translate the card icon when it is replaced.
    private var iconStartTranslationY = Float.MIN_VALUE

    /**
     * Gets the expiration month from the month EditText, or null if the expiration date is not valid
     */
    private val expirationMonth: Int?
        get() = this.takeIf { isExpirationValid(rawExpirationMonth, rawExpirationYear) }
            ?.rawExpirationMonth

    /**
     * Gets the expiration year from the year EditText, or null if the expiration date is not valid
     */
    internal val expirationYear: Int?
        get() = if (isExpirationValid(rawExpirationMonth, rawExpirationYear)) rawExpirationYear else null

    /**
     * Reads the type from the shared view state instead of working it out from the current text,
     * so it stays whatever onCardTypeChanged last stored.
     */
    private val lastCardType: PaymentCardType?
        get() = (state.state as PaymentCardViewState).partial.cardType

    /**
     * Yields a value only for exactly two characters that parse as an Int, so "3" gives null while
     * "03" gives 3; range checking is left to isExpirationValid.
     */
    private val rawExpirationMonth: Int?
        get() {
            val month = binding.pcvCardExpirationMonth.text.toString()
            return if (month.length == 2) {
                try {
                    month.toInt()
                } catch (e: NumberFormatException) {
                    null
                }
            } else null
        }

    /**
     * Two parsed digits have 2000 added, so "05" becomes 2005; any other length, or text that does
     * not parse, gives null.
     */
    private val rawExpirationYear: Int?
        get() {
            val year = binding.pcvCardExpirationYear.text.toString()
            return if (year.length == 2) {
                try {
                    year.toInt() + 2000
                } catch (e: NumberFormatException) {
                    null
                }
            } else null
        }

    /**
     * The checks run card number, then expiration, then verification, then postal code, so the
     * exception names the first failing field in that order. A blank field throws
     * MissingPaymentEntryException and malformed content throws InvalidPaymentEntryException.
     */
    @get:Throws(InvalidPaymentEntryException::class, MissingPaymentEntryException::class)
    val paymentCard: PaymentCard
        get() {
            val paymentCard = PaymentCard(null, null, null, null, null, null)
            paymentCard.cardType = lastCardType

            //Card Number Section
            val cardNumber = (state.state as PaymentCardViewState).lastCardNumber
            // A null card type makes this false, so without a known type no card number passes.
            val isAcceptableLength =
                paymentCard.cardType?.acceptableLengths?.contains(cardNumber.length) == true
            // The number passes only if its length is one the card type accepts, it is non-empty
            // and all digits, and Luhn.check accepts it.
            val validCardNumber =
                (!isAcceptableLength || TextUtils.isEmpty(cardNumber) || !TextUtils.isDigitsOnly(
                    cardNumber
                )).not() && Luhn.check(cardNumber)
            // Emptiness is tested before validity, so a blank number reports Missing rather than
            // Invalid even though validCardNumber is false for it too.
            if (TextUtils.isEmpty(cardNumber)) {
                throw MissingPaymentEntryException(PaymentEntryField.CARD_NUMBER)
            }
            if (!validCardNumber) {
                throw InvalidPaymentEntryException(PaymentEntryField.CARD_NUMBER)
            }
            paymentCard.cardNumber = cardNumber

            //Expiration section
            val expirationMonth = rawExpirationMonth
            // Raw values are used here rather than expirationMonth and expirationYear, which would
            // already be null for a past date and so could not tell Missing from Invalid.
            val expirationYear = rawExpirationYear

            /*
             * If either month or year is null, no or invalid characters were entered.
             */
            if (expirationMonth == null || expirationYear == null) {
                throw MissingPaymentEntryException(PaymentEntryField.EXPIRATION_DATE)
            } else if (!isExpirationValid(expirationMonth, expirationYear)) {
                throw InvalidPaymentEntryException(PaymentEntryField.EXPIRATION_DATE)
            }
            paymentCard.expirationMonth = expirationMonth
            paymentCard.expirationYear = expirationYear

            //Verification Section
            val verification = binding.pcvCardVerification.text.toString()
            // The code must be all digits with exactly the card type's verificationLength, so with
            // a three-digit length "12" and "1234" both fail.
            val validVerification =
                (TextUtils.isEmpty(verification) || !TextUtils.isDigitsOnly(verification) || verification.length != paymentCard.cardType?.verificationLength?.toInt()).not()
            if (TextUtils.isEmpty(verification)) {
                throw MissingPaymentEntryException(PaymentEntryField.VERIFICATION_CODE)
            }
            if (!validVerification) {
                throw InvalidPaymentEntryException(PaymentEntryField.VERIFICATION_CODE)
            }
            paymentCard.verification = verification

            //Postal code section
            if (binding.pcvCardPostalCode.visibility == View.VISIBLE) {
                // This block only runs while the postal field is visible, so after
                // setShowingPostalCodeInput(false) postalCode stays null and nothing is thrown.
                val postal = binding.pcvCardPostalCode.text.toString()
                if (TextUtils.isEmpty(postal)) {
                    throw MissingPaymentEntryException(PaymentEntryField.POSTAL_CODE)
                } else if (TextUtils.isEmpty(postal)) {
                    throw InvalidPaymentEntryException(PaymentEntryField.POSTAL_CODE)
                } else {
                    paymentCard.postalCode = postal
                }
            }
            return paymentCard
        }

    /**
     * Inflating into this view adds the children through addView below, so their typestyle is
     * applied before binding is created.
     */
    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.pcv_view_payment_card, this)
        binding = PcvViewPaymentCardBinding.bind(this)

        isFocusable = true
        isFocusableInTouchMode = true
        setAddStatesFromChildren(true)
        setWillNotDraw(false)

        // Read attributes
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            styleable.PaymentCardView,
            R.attr.pcv_textInputLayoutStyle, R.style.PcvDefaultTextInputLayout
        )
        // The postal field defaults to shown and its flag is written into the shared view state.
        setShowingPostalCodeInput(
            typedArray.getBoolean(
                styleable.PaymentCardView_pcv_isShowingPostalCodeInput,
                true
            )
        )
        // A card icon setter is called only when its attribute is set; without it the matching
        // field stays null and applyCardIcon will set a null image for that type.
        var noCardDrawable = context.getDrawableCompat(typedArray, styleable.PaymentCardView_pcv_noCardIcon)
        if (noCardDrawable != null) {
            setNoCardDrawable(noCardDrawable)
        }
        noCardDrawable =
            context.getDrawableCompat(typedArray, styleable.PaymentCardView_pcv_amexCardIcon)
        if (noCardDrawable != null) {
            setAmexCardDrawable(noCardDrawable)
        }
        noCardDrawable =
            context.getDrawableCompat(typedArray, styleable.PaymentCardView_pcv_visaCardIcon)
        if (noCardDrawable != null) {
            setVisaCardDrawable(noCardDrawable)
        }
        noCardDrawable =
            context.getDrawableCompat(typedArray, styleable.PaymentCardView_pcv_discoverCardIcon)
        if (noCardDrawable != null) {
            setDiscoverCardDrawable(noCardDrawable)
        }
        noCardDrawable =
            context.getDrawableCompat(typedArray, styleable.PaymentCardView_pcv_mastercardCardIcon)
        if (noCardDrawable != null) {
            setMastercardCardDrawable(noCardDrawable)
        }
        // The type is stored in the view state, and only the value 1 picks the variant hint, so
        // the default 2 gets the plain postal hint.
        setPostalCodeType(
            typedArray.getInt(
                styleable.PaymentCardView_pcv_postalCodeType,
                2
            )
        )
        // The TypedArray is recycled only after every attribute has been read, as reading it after
        // recycle is not allowed.
        typedArray.recycle()
        // Sets the card number's starting colour to the theme's primary text colour.
        applyCardNumberNormalTextAppearance()
    }

    /**
     * Every direct child added to this layout, including those from inflation, gets the typestyle
     * if it is a TextView; other views are added unchanged.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is TextView) {
            applyTypestyle(child, R.attr.sgTypefaceText4)
        } // else nothing to do
        super.addView(child, index, params)
    }

    /**
     * Restore necessary view state upon recreation
     */
    public override fun onRestoreInstanceState(state: Parcelable) {
        // The parcel must be the ViewState returned by onSaveInstanceState, or this cast throws.
        val restored = state as ViewState<*>
        // The parent's own state was wrapped in a BaseSavedState on save, so it is unwrapped twice
        // before being handed back to the parent.
        super.onRestoreInstanceState(restored.superState?.superState)
        this.state = restored
        // A card number that reached its type's maximum length is shown collapsed again, so the
        // layout matches the one in place before recreation.
        val cardType = lastCardType
        if (cardType != null) {
            if ((this.state.state as PaymentCardViewState).lastCardNumber.length == cardType.maxAcceptableLength) {
                binding.pcvCardPart.text =
                    (this.state.state as PaymentCardViewState).partial.lastFourDigits
                showCardPartialField()
            }
        }
        // The icon is set without animation, since this restores a state rather than changing the
        // card type.
        applyCardIcon((this.state.state as PaymentCardViewState).partial.cardType, false)
    }

    /**
     * Preserve form state in presence of view recreation events such as orientation change, multi-window transition, usw
     */
    override fun onSaveInstanceState(): Parcelable? {
        // The same state object is returned, with the parent's state attached, so the saved parcel
        // holds the current card type and number.
        state.superState = BaseSavedState(super.onSaveInstanceState())
        return state
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // While the card number editor is visible it takes focus first; once it is collapsed, the
        // usual focus search runs instead.
        return if (binding.pcvCardNumber.visibility == View.VISIBLE) {
            binding.pcvCardNumber.requestFocus()
        } else super.requestFocus(direction, previouslyFocusedRect)
    }

    fun setOnImeNextListener(listener: OnImeNextListener?) {
        imeNextListener = listener
    }

    /**
     * Besides enabling or disabling the child fields, this attaches the watchers, filters and key
     * and focus listeners that drive moving between fields.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.pcvCardNumber.isEnabled = enabled
        binding.pcvCardExpirationMonth.isEnabled = enabled
        binding.pcvCardExpirationYear.isEnabled = enabled
        binding.pcvCardPostalCode.isEnabled = enabled
        // The verification field is hidden rather than disabled; INVISIBLE keeps its space in the
        // layout.
        binding.pcvCardVerification.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        binding.pcvCardIcon.isEnabled = enabled
        binding.pcvCardIconAnimatingIn.isEnabled = enabled
        binding.pcvCardPostalCode.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )
        binding.pcvCardVerification.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Move on to the postal code once the verification code is complete
                    val cardType = lastCardType
                    // Moves on only when the verification text reaches the current type's exact
                    // length and the postal field is shown; with no card type nothing happens.
                    if (cardType != null && s?.length == cardType.verificationLength.toInt() &&
                        binding.pcvCardPostalCode.visibility == View.VISIBLE
                    ) {
                        binding.pcvCardPostalCode.requestFocus()
                    }
                }
            }
        )
        // The field's existing LengthFilter is kept and every other filter is swapped for the
        // digits-only one below, so setVerificationCodeLength can later replace the length alone.
        binding.pcvCardVerification.filters =
            binding.pcvCardVerification.filters.filterIsInstance<InputFilter.LengthFilter>()
                .toTypedArray<InputFilter>() + arrayOf<InputFilter>(object : InputFilter {
                // Accepts digits only
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    if (source == null) {
                        return null
                    }
                    // Returning null accepts the input as typed; otherwise only its digits are
                    // kept, so pasting "1a2" inserts "12".
                    val digits = source.subSequence(start, end).filter { it.isDigit() }
                    return if (digits.length == end - start) null else digits
                }
            })
        binding.pcvCardVerification.setOnKeyListener { _, keyCode, event ->
            // Deleting in an empty field goes back to the expiration year
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                binding.pcvCardVerification.length() == 0
            ) {
                // Returns requestFocus's result so the delete key is consumed only when focus
                // moved; in a non-empty field false lets the normal delete go ahead.
                binding.pcvCardExpirationYear.requestFocus()
            } else false
        }
        if (enabled) {
            // Consumes every touch but acts only on ACTION_UP, where it switches back to child 0,
            // the full number editor, and focuses it.
            binding.pcvCardPart.setOnTouchListener { _, event ->
                // Tapping the partial card number shows the full card number editor again
                if (event.action == MotionEvent.ACTION_UP) {
                    binding.pcvViewSwitcher.displayedChild = 0
                    binding.pcvCardNumber.requestFocus()
                }
                true
            }
        } else {
            // While disabled, the collapsed number is greyed out and its touches are consumed, so
            // the full editor cannot be reopened.
            binding.pcvCardPart.setTextColor(
                getThemeColorCompat(
                    R.attr.sgColorTextDisabled,
                    binding.pcvCardPart
                )
            )
            binding.pcvCardPart.setOnTouchListener { _, _ -> true }
        }
        binding.pcvCardExpirationMonth.setOnKeyListener { _, keyCode, event ->
            // Deleting in an empty field goes back to the card number
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                binding.pcvCardExpirationMonth.length() == 0
            ) {
                // The switcher is set back to child 0 first, because the card number field may be
                // collapsed and could not take focus while hidden.
                binding.pcvViewSwitcher.displayedChild = 0
                binding.pcvCardNumber.requestFocus()
            } else false
        }
        binding.pcvCardExpirationYear.setOnKeyListener { _, keyCode, event ->
            // Deleting in an empty field goes back to the expiration month
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                binding.pcvCardExpirationYear.length() == 0
            ) {
                binding.pcvCardExpirationMonth.requestFocus()
            } else false
        }
        binding.pcvCardNumber.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                applyCardNumberNormalTextAppearance()
            }
        }
        binding.pcvCardNumber.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Resets the colour on every edit, so any other colour set on the number is
                    // cleared as soon as the user types.
                    applyCardNumberNormalTextAppearance()
                }
            }
        )
        binding.pcvCardNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // IME next on the card number goes to the expiration month.
                binding.pcvCardExpirationMonth.requestFocus()
            } else false
        }
        binding.pcvCardExpirationMonth.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Two characters fill the month, so focus moves on to the year without any key
                    // press.
                    if (s?.length == 2) {
                        binding.pcvCardExpirationYear.requestFocus()
                    }
                }
            }
        )
        binding.pcvCardExpirationYear.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A full two-digit year moves focus on to the verification code.
                    if (s?.length == 2) {
                        binding.pcvCardVerification.requestFocus()
                    }
                }
            }
        )
        // A view holds only one focus listener, so this one replaces the listener set earlier on
        // the card number and must also do the colour reset.
        binding.pcvCardNumber.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                applyCardNumberNormalTextAppearance()
            }
            // Collapse a complete card number to its last digits once it loses focus
            val cardType = lastCardType
            val viewState = state.state as PaymentCardViewState
            // Collapses only when focus leaves and the stored number has its type's maximum
            // length; shorter numbers stay in the editor.
            if (!hasFocus && cardType != null && viewState.lastCardNumber.length == cardType.maxAcceptableLength) {
                binding.pcvCardPart.text = viewState.partial.lastFourDigits
                showCardPartialField()
            }
        }
        binding.pcvCardExpirationMonth.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The cursor goes to the end on focus so further typing appends and deleting
                // removes the last character; the same applies to the three fields below.
                binding.pcvCardExpirationMonth.setSelection(binding.pcvCardExpirationMonth.length())
            }
        }
        binding.pcvCardExpirationYear.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.pcvCardExpirationYear.setSelection(binding.pcvCardExpirationYear.length())
            }
        }
        binding.pcvCardVerification.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.pcvCardVerification.setSelection(binding.pcvCardVerification.length())
            }
        }
        binding.pcvCardPostalCode.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus && view is EditText) {
                view.setSelection(view.length())
            }
        }
    }

    /**
     * Pulls the correct image or drawable for a card type and optionally switch to it if it should be animated.
     *
     * @param cardType the type of card
     * @param animate  if true, the icon swap will be animated
     */
    fun applyCardIcon(cardType: PaymentCardType?, animate: Boolean) {
        // This is a when expression over the enum, so a new PaymentCardType must be added here
        // before it compiles.
        val iconDrawable = when (cardType) {
            null -> noCardDrawable
            PaymentCardType.VISA -> visaCardDrawable
            PaymentCardType.MASTERCARD -> mastercardCardDrawable
            PaymentCardType.AMERICAN_EXPRESS -> amexCardDrawable
            PaymentCardType.DISCOVER -> discoverCardDrawable
        }
        // Two image views take part: the new drawable fades and slides in on the second view while
        // the current icon fades and slides out the opposite way.
        if (animate) {
            binding.pcvCardIcon.top = 0
            binding.pcvCardIconAnimatingIn.alpha = 0f
            binding.pcvCardIconAnimatingIn.visibility = View.VISIBLE
            binding.pcvCardIconAnimatingIn.setImageDrawable(iconDrawable)
            // The incoming icon starts below its place by getIconStartTranslationY pixels and
            // moves to 0; the outgoing one moves the same distance upward.
            binding.pcvCardIconAnimatingIn.translationY = getIconStartTranslationY()
            binding.pcvCardIconAnimatingIn.animate()
                .alpha(1f)
                .translationY(0f)
            binding.pcvCardIcon.animate()
                .alpha(0f)
                .translationY(0f - getIconStartTranslationY())
                .setListener(object : AnimatorListenerAdapter() {
                    // When the outgoing animation ends, the new drawable is moved into the main
                    // icon and its alpha and offset are reset, so the second view can be hidden
                    // again.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.pcvCardIcon.setImageDrawable(iconDrawable)
                        binding.pcvCardIcon.alpha = 1f
                        binding.pcvCardIcon.translationY = 0f
                        binding.pcvCardIconAnimatingIn.visibility = View.INVISIBLE
                    }
                })
        } else {
            // Without animation only the main icon changes, and the second view is left as it is.
            binding.pcvCardIcon.setImageDrawable(iconDrawable)
        }
    }

    /**
     * Sets view text color back to normal.
     */
    fun applyCardNumberNormalTextAppearance() {
        binding.pcvCardNumber.setTextColor(
            getThemeColorCompat(
                R.attr.sgColorTextPrimary,
                binding.pcvCardNumber
            )
        )
    }

    /**
     * Takes the given drawable if present, otherwise loads the resource; the !! throws if that
     * resource cannot be loaded.
     */
    fun drawableOrDefault(drawable: Drawable?, resourceId: Int): Drawable {
        return drawable ?: AppCompatResources.getDrawable(context, resourceId)!!
    }

    /**
     * Handles updating the card icon when the card type is updated.
     *
     * @param cardType the new card type
     */
    fun onCardTypeChanged(cardType: PaymentCardType?) {
        val lastCardType = (state.state as PaymentCardViewState).partial.cardType
        // Repeating the same type does nothing, so no animation runs and the verification field
        // keeps its text and filters.
        if (lastCardType == cardType) {
            return
        }
        (state.state as PaymentCardViewState).partial.cardType = cardType
        // With no card type the hint falls back to the CVV name and the length to 4.
        val verificationNameId = cardType?.verificationNameResource
            ?: R.string.pcv__verification_name_cvv
        applyCardIcon(cardType, true)
        setVerificationHint(verificationNameId)
        setVerificationCodeLength(cardType?.verificationLength?.toInt() ?: 4)
    }

    fun setTextChangedListener(textChangedListener: PaymentCardTextChangedListener) {
        this.textChangedListener = textChangedListener
    }

    fun setTextFocusChangedListener(textFocusChangedListener: PaymentCardTextFocusChangedListener) {
        this.textFocusChangedListener = textFocusChangedListener
    }

    /*
     * Shows the card partial field instead of the full card number editor
     */
    fun showCardPartialField() {
        // Child 1 of the view switcher is the collapsed card part; child 0 is the full number
        // editor.
        binding.pcvViewSwitcher.displayedChild = 1
    }

    private fun getIconStartTranslationY(): Float {
        // Worked out once and cached: with a display density of 2 this yields 200 pixels, which is
        // 100 density-independent pixels.
        if (iconStartTranslationY == Float.MIN_VALUE) {
            iconStartTranslationY = context.resources.displayMetrics.density * 100
        }
        return iconStartTranslationY
    }

    private fun setAmexCardDrawable(amexCardDrawable: Drawable) {
        this.amexCardDrawable = drawableOrDefault(
            drawable = amexCardDrawable,
            resourceId = R.drawable.pcv__ic_card_american_express_small
        )
    }

    private fun setDiscoverCardDrawable(discoverCardDrawable: Drawable?) {
        this.discoverCardDrawable = drawableOrDefault(
            drawable = discoverCardDrawable,
            resourceId = R.drawable.pcv__ic_card_discover_small
        )
    }

    private fun setMastercardCardDrawable(mastercardCardDrawable: Drawable) {
        this.mastercardCardDrawable = drawableOrDefault(
            drawable = mastercardCardDrawable,
            resourceId = R.drawable.pcv__ic_card_mastercard_small
        )
    }

    private fun setNoCardDrawable(noCardDrawable: Drawable?) {
        this.noCardDrawable = drawableOrDefault(
            drawable = noCardDrawable,
            resourceId = R.drawable.pcv__ic_card_unknown_small
        )
    }

    /**
     * Only the value 1 picks the variant hint; any other value, such as the default 2, gets the
     * plain postal hint.
     */
    private fun setPostalCodeType(type: Int) {
        (state.state as PaymentCardViewState).postalCodeInputType = type
        binding.pcvCardPostalCode.setHint(
            if (type == 1) {
                R.string.pcv__hint_postal_ca_variant
            } else {
                R.string.pcv__hint_postal
            }
        )
    }

    /**
     * GONE removes the postal field from the layout, and the paymentCard getter then skips it.
     */
    private fun setShowingPostalCodeInput(isShowingPostalCodeInput: Boolean) {
        (state.state as PaymentCardViewState).isShowingPostalCodeInput = isShowingPostalCodeInput
        binding.pcvCardPostalCode.visibility =
            if (isShowingPostalCodeInput) View.VISIBLE else View.GONE
    }

    private fun setVerificationCodeLength(verificationLength: Int) {
        // This replaces only the length filter, so other filters on this field, such as the
        // digits-only one, are kept.
        binding.pcvCardVerification.filters =
            binding.pcvCardVerification.filters.filterNot { it is InputFilter.LengthFilter }
                .toTypedArray() + InputFilter.LengthFilter(verificationLength)
    }

    private fun setVerificationHint(@StringRes hintRes: Int) {
        binding.pcvCardVerification.setHint(hintRes)
    }

    private fun setVisaCardDrawable(visaCardDrawable: Drawable) {
        this.visaCardDrawable = drawableOrDefault(
            drawable = visaCardDrawable,
            resourceId = R.drawable.pcv__ic_card_visa_small
        )
    }

    /**
     * Pairs a before and after callback for each of the four fields, each given that field's text
     * as a String.
     */
    interface PaymentCardTextChangedListener {
        fun beforeNumber(number: String)
        fun afterNumber(number: String)
        fun beforeExpiration(expiration: String)
        fun afterExpiration(expiration: String)
        fun beforeVerification(verification: String)
        fun afterVerification(verification: String)
        fun beforePostalCode(postalCode: String)
        fun afterPostalCode(postalCode: String)
    }

    /**
     * Declares no members.
     */
    interface PaymentCardTextFocusChangedListener

    companion object {
        /**
         * The "00" pattern pads to two digits, so 3 formats as "03".
         */
        @JvmField
        val EXPIRATION_FORMAT = DecimalFormat("00")

        /**
         * The card counts as valid through the end of the entered month: the calendar is set to
         * 23:59:59 on the day from getActualMaximum, then pushed one second forward. It returns
         * true only if that moment is after now. Null or out-of-range months return false before
         * any calendar work.
         */
        @JvmStatic
        fun isExpirationValid(expirationMonth: Int?, expirationYear: Int?): Boolean {
            if (expirationMonth == null || expirationYear == null || expirationMonth > 12 || expirationMonth < 1) {
                return false
            }
            val today = Calendar.getInstance()
            val cal = Calendar.getInstance()
            // The year is expected in full, four-digit form, as produced by rawExpirationYear.
            cal[Calendar.YEAR] = expirationYear
            // Calendar.MONTH counts from 0, so one is taken from the entered month number.
            cal[Calendar.MONTH] = expirationMonth - 1
            cal[Calendar.DAY_OF_MONTH] =
                cal.getActualMaximum(Calendar.DAY_OF_MONTH)
            cal[Calendar.HOUR_OF_DAY] = 23
            cal[Calendar.MINUTE] = 59
            cal[Calendar.SECOND] = 59
            // Clear the milliseconds
            cal[Calendar.MILLISECOND] = 0
            cal.add(
                Calendar.SECOND,
                1
            ) // Increment to the first second of the following month
            return cal.after(today)
        }

        /**
         * Inserts spaces at the type's orderedSpaceIndices, shifting each later index by the
         * spaces already added. If the indices were 4 and 8, "123456789" becomes "1234 5678 9".
         * With no card type the number is returned unchanged.
         */
        @JvmStatic
        fun getReformattedCardNumber(
            cardNumber: String,
            paymentCardType: PaymentCardType?,
            isDeleting: Boolean,
            cursorPosition: Int
        ): String {
            if (paymentCardType == null) {
                return cardNumber
            }
            val sb = StringBuilder(cardNumber).apply {
                // the current number of spaces we've inserted. We add this to each space index to make sure we insert new spaces
                // in the right place after the spaces inserted so far.
                var numSpacesInserted = 0
                for (spaceIndex in paymentCardType.orderedSpaceIndices) {
                    // An index past the end of the number is skipped, but an index equal to its
                    // length still inserts, so "12345678" with indices 4 and 8 gets a trailing
                    // space.
                    if (spaceIndex > cardNumber.length) {
                        continue
                    }
                    insert(spaceIndex + numSpacesInserted, ' ')
                    numSpacesInserted++
                }
                if (isDeleting) {
                    // A space at the cursor is removed together with the character before it
                    val charAtCursorPosition = get(cursorPosition)
                    if (cursorPosition < length - 1) {
                        if (charAtCursorPosition == ' ') {
                            // A space under the cursor is removed with the digit before it, then a
                            // space is put back at the cursor. "1234 5678" with cursor 4 becomes
                            // "1235 678".
                            delete(cursorPosition - 1, cursorPosition + 1)
                            insert(cursorPosition, ' ')
                        }
                    } else {
                        if (charAtCursorPosition == ' ') {
                            // At the last position no space is added back, so "1234 " with cursor
                            // 4 becomes "123".
                            delete(cursorPosition - 1, cursorPosition + 1)
                        }
                    }
                }
            }
            return sb.toString()
        }
    }

}
