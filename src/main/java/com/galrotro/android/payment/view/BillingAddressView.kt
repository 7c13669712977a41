/*
 * A billing address form built from a server-supplied BillingInfoResponse. createUi turns each
 * response field into a BillingFieldViewModel holding its view, wires regex validation and the
 * country and state drop-downs, sets the zip keyboard by country, applies prefill details and then
 * asks the Listener to move focus. Models persist in fieldViewModels across rebuilds, except the
 * state and zip models, which are recreated on each call. billingResponse and prefillInformation
 * feed createUi and are carried through saved state, and a restore rebuilds the form. Field errors
 * appear on each field's TextInputLayout, while ApiError display is handed to ApiErrorController.
 */
package com.galrotro.android.payment.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption
import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.R
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.payment.BillingAddressViewInjector
import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.BillingEntryFieldType
import com.galrotro.android.payment.SupportedCountry
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.fragments.PaymentMethodsAddEditFragment
import com.galrotro.android.ui.util.AnalyticsFieldChangedListener
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.StringResDelegate
import com.galrotro.android.ui.view.MaxWidthLinearLayout
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.api.model.response.BillingInfoResponse
import com.galrotro.api.model.response.BillingInfoResponse.Companion.BillingInfoField
import com.galrotro.api.model.response.BillingInfoResponse.Companion.BillingInfoField.Companion.BillingInfoFieldOption
import com.galrotro.api.model.response.BillingInfoResponse.Companion.BillingInfoField.Companion.BillingInfoFieldValidator
import com.galrotro.api.model.response.BillingInfoResponse.Companion.BillingInfoField.Companion.BillingInfoFieldValidator.Companion.BillingInfoFieldValidatorType
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoDataField
import java.util.regex.Pattern
import javax.inject.Inject

class BillingAddressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaxWidthLinearLayout(context, attrs, 0), ApiErrorReceiver {
    // region DI
    @Inject
    lateinit var logger: Logger
    // endregion

    init {
        // Fields and the inflated layout stack top to bottom in the order they are added.
        orientation = VERTICAL
        // Views from this layout can be picked up by findViewById in createUi, in which case no
        // new field view is inflated for them.
        inflate(context, R.layout.sge_view_billing_address, this)
        // Injection runs here, before the property initializers declared below, so logger is set
        // by the time apiErrorController reads it.
        GalroTroDaggerUtils.getViewComponent<BillingAddressViewInjector>(context, BillingAddressViewInjector.COMPONENT_NAME).inject(this)
    }

    /**
     * Passed to each field model as its default error message. It is also used for state
     * mismatches and by onEntryInvalid.
     */
    internal val invalidError: String by StringResDelegate({ it.getString(R.string.sg_error_invalid_field) }) { context }
    private val requiredError: String by StringResDelegate({ it.getString(R.string.sg_error_required_field) }) { context }

    /**
     * Set only when a country is picked from the drop-down; it always ends up as the picked
     * option's value. Picking a country does not change billingResponse.country, so the zip
     * keyboard chosen in createUi stays as it is until createUi runs again.
     */
    var currentCountryIso: String? = null
        private set

    /**
     * Kotlin runs initializers in declaration order, so this must stay below the init block;
     * declared above it, it would read logger before injection.
     */
    private val apiErrorController = ApiErrorController(TAG, logger)

    override fun showError(e: ApiError) {
        apiErrorController.showError(e)
    }

    override fun resetError() {
        apiErrorController.resetError()
    }

    /**
     * Must be set before createUi for new field models to get analytics and for focus to be moved.
     * When it is null, both steps are skipped.
     */
    var listener: Listener? = null

    /**
     * When it is null, createUi builds no fields but still applies prefill to existing models.
     */
    var billingResponse: BillingInfoResponse? = null

    /**
     * Holds at most one model per server field name. Models are reused across createUi calls,
     * except the state and zip models.
     */
    private val fieldViewModels = mutableListOf<BillingFieldViewModel>()

    /**
     * Values that are null leave a field's current text untouched when createUi applies them.
     */
    var prefillInformation: Option<BillingDetails> = None

    /**
     * Registered while the view is attached and unregistered on detach; it overrides no callbacks.
     */
    private val autofillCallback = object : AutofillManager.AutofillCallback() {}

    /**
     * Saves the server form and prefill details around the superclass state so that a restore can
     * rebuild the same fields.
     */
    override fun onSaveInstanceState(): Parcelable {
        return State(
            billingInfoResponse = billingResponse,
            prefillInformation = prefillInformation.orNull(),
            superState = super.onSaveInstanceState()
        )
    }

    /**
     * The cast assumes the state came from onSaveInstanceState above. Anything else throws
     * ClassCastException.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        with(state as State) {
            this@BillingAddressView.billingResponse = billingInfoResponse
            this@BillingAddressView.prefillInformation = prefillInformation.toOption()
            super.onRestoreInstanceState(superState)
        }
        // Rebuilds every field from the restored response and reapplies the prefill, overwriting
        // text in fields whose prefill value is non-null.
        createUi()
    }

    /**
     * Safe to call repeatedly. Each call detaches the model views, rebuilds the state and zip
     * models, re-adds views in response order, reapplies validation, prefill and focus.
     */
    fun createUi() {
        // Detached so that the loop can re-add them in the order of the response fields. A view
        // that findViewById still finds under this layout is not added again.
        fieldViewModels.forEach { removeView(it.view) }

        // State and zip models are dropped so they get recreated below
        fieldViewModels.find { it.type == BillingEntryFieldType.State }?.let { fieldViewModels.remove(it) }
        // With their old views detached, findViewById misses them and a fresh layout is inflated.
        // The state listeners and adapter, and any US zip key listener, therefore start over
        // instead of carrying across a country change.
        fieldViewModels.find { it.type == BillingEntryFieldType.Zip }?.let { fieldViewModels.remove(it) }

        // Copied to a local val so that it smart-casts to non-null inside the block.
        val billingResponse = this.billingResponse
        if (billingResponse != null) {
            billingResponse.fields.forEach { field ->
                val type = field.toBillingEntryFieldType()
                // A view already in the layout for this type is reused; otherwise one is inflated
                // below.
                var view = findViewById<View>(type.viewIdRes)
                val viewWasFound = view != null

                // Matching on the server field name lets a rebuild reuse the model with its view
                // and watchers.
                var model = fieldViewModels.find { it.field.name == field.name }
                if (model == null) {
                    // Inflated without attaching; it is added below so that it lands after the
                    // fields already placed.
                    view = view ?: LayoutInflater.from(context).inflate(type.layoutRes, this, false)

                    // The model looks up its container and text views with !!, so every type's
                    // layout must contain its containerRes and textRes views.
                    model = BillingFieldViewModel(field, view, invalidError)
                    // Only newly created models get analytics, so repeated createUi calls attach
                    // no extra analytics watchers. This happens only if listener is set at that
                    // moment.
                    listener?.also { addAnalyticsToField(it, model) }

                    fieldViewModels.add(model)
                }

                val modelField = model.field
                val textField = model.textField
                if (!viewWasFound) addView(model.view)

                when (field.name) {
                    "first_name", "last_name" -> {
                        // The tag check in addRegexValidation replaces the previous watcher, so
                        // rebuilds never stack regex watchers.
                        model.addRegexValidation()
                        val errorContainer = model.errorContainer
                        // The label goes on the TextInputLayout as its floating hint, and the
                        // container is shown.
                        errorContainer.hint = modelField.label
                        errorContainer.visibility = View.VISIBLE
                        // Reassigning the current text fires the text watchers, so the regex just
                        // attached validates any text already present.
                        textField.text = textField.text
                    }

                    "country" -> with(textField as GalroTroAutoCompleteTextView) {
                        // A field with no options gets no drop-down behaviour on focus or click.
                        val options = modelField.options ?: listOf()
                        val isValidatingSupported = options.isNotEmpty()

                        // If the response's country equals an option's value, that option's label
                        // is shown; otherwise the raw country value is shown.
                        setText(
                            options
                                .firstOrNull { it.value == billingResponse.country }
                                ?.label ?: billingResponse.country
                        )

                        // The picked option updates currentCountryIso and writes its label through
                        // updateText, which closes the drop-down without filtering.
                        setAdapter(
                            CountryFieldAdapter(options) { option ->
                                val newCountry = SupportedCountry.supportedCountries.firstOrNull {
                                    it.countryIsoCode == option.value
                                }
                                currentCountryIso = newCountry?.countryIsoCode ?: option.value
                                updateText(this, option.label)
                            }
                        )

                        setOnFocusChangeListener { _, hasFocus ->
                            if (isValidatingSupported && hasFocus) {
                                // Posted so that the drop-down opens after focus handling
                                // finishes.
                                post { showDropDown() }
                            }
                        }

                        setOnClickListener {
                            if (isValidatingSupported) {
                                // Opens the drop-down 500 ms after a click.
                                postDelayed({ showDropDown() }, 500)
                            }
                        }
                    }

                    "address1" -> {
                        model.addRegexValidation()
                        textField.hint = modelField.label
                        textField.text = textField.text
                    }
                    "address2" -> {
                        model.addRegexValidation()
                        textField.hint = modelField.label
                        textField.text = textField.text
                    }
                    "city" -> {
                        model.addRegexValidation()
                        textField.hint = modelField.label
                        textField.text = textField.text
                    }

                    "state" -> with(textField as GalroTroAutoCompleteTextView) {
                        // The state field has no regex validation; its errors come from the
                        // adapter filter, applyUserInput and the text watcher below.
                        val errorContainer = model.errorContainer
                        hint = field.label
                        val options = modelField.options ?: listOf()
                        val isValidatingSupported = options.isNotEmpty()

                        // A filter pass that finds nothing marks the field invalid when options
                        // exist. An empty search term returns every option, so it only reports no
                        // results when the list is empty.
                        val adapter = StateFieldAdapter(
                            options = options,
                            onFilteringComplete = { hasResults ->
                                if (isValidatingSupported && !hasResults) {
                                    errorContainer.error = invalidError
                                } else {
                                    errorContainer.error = null
                                }
                            },
                            onClick = { option ->
                                updateText(this, option.label)
                            }
                        )
                        setAdapter(adapter)

                        // Resolves the typed text to one of the options, or flags it as invalid
                        fun applyUserInput() {
                            // Blank text is left as typed, and any current error stays.
                            if (text.isBlank()) return

                            val trimmedText = text.trim().toString()
                            // This is the list published by the adapter's last completed filter
                            // pass.
                            val filteredOptions = adapter.filteredOptions

                            // The first option is taken when it is the only filtered option, or
                            // when it is at index 0 and its label starts with the text. Otherwise
                            // an option must match the label, shortLabel or value exactly,
                            // ignoring case. For example, with filtered labels ["Newland",
                            // "Newton"], typing "new" picks Newland by prefix; typing "newton"
                            // fails the prefix check at index 0 and matches Newton exactly.
                            val selectedOption = filteredOptions.withIndex().firstOrNull {
                                if (filteredOptions.size == 1) return@firstOrNull true
                                if (it.index == 0) {
                                    if (it.value.label.startsWith(trimmedText, true)) return@firstOrNull true
                                }
                                if (it.value.label.equals(trimmedText, true)) return@firstOrNull true
                                if (it.value.shortLabel.equals(trimmedText, true)) return@firstOrNull true
                                if (it.value.value.equals(trimmedText, true)) return@firstOrNull true

                                return@firstOrNull false
                            }?.value

                            // Without options, any trimmed text is accepted as the state.
                            if (!isValidatingSupported) {
                                updateText(this, trimmedText)
                                errorContainer.error = null
                                return
                            }

                            if (selectedOption == null) {
                                errorContainer.error = invalidError
                                return
                            }

                            errorContainer.error = null
                            // Replaces what was typed with the option's canonical label, so an
                            // abbreviation or code becomes the full label.
                            updateText(this, selectedOption.label)
                        }

                        setOnEditorActionListener { _, actionId, _ ->
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                applyUserInput()
                            }
                            // Returning false leaves the Done action to the view's default
                            // handling after resolving the input.
                            return@setOnEditorActionListener false
                        }

                        // Closing the drop-down, whether or not an item was picked, resolves
                        // whatever is in the field.
                        setOnDismissListener { applyUserInput() }

                        setOnFocusChangeListener { _, hasFocus ->
                            if (!hasFocus) {
                                applyUserInput()
                            }
                        }

                        addTextChangedListener(object : NoopTextWatcher() {
                            override fun afterTextChanged(editable: Editable) {
                                // Re-validate on every change so no stale error is left behind
                                val selectedOption = (this@with.adapter as StateFieldAdapter).filteredOptions.any {
                                    it.label.equals(editable.toString(), true)
                                }
                                // The hint animates only while the text is a full label.
                                errorContainer.isHintAnimationEnabled = selectedOption
                                errorContainer.error = null

                                if (isValidatingSupported) {
                                    fun getMessage(): String? {
                                        if (selectedOption) {
                                            return null
                                        }

                                        if (editable.isBlank()) {
                                            return null
                                        }

                                        return invalidError
                                    }

                                    // Text that is non-blank and not an exact label shows
                                    // invalidError; blank text clears it. onFilteringComplete also
                                    // writes this container's error when a filter pass publishes,
                                    // so whichever runs last decides what is shown.
                                    errorContainer.error = getMessage()
                                } else {
                                    errorContainer.error = null
                                }
                            }
                        })

                        autofillListener = object : GalroTroAutoCompleteTextView.AutofillListener {
                            override fun autofillValueChanged(value: String) {
                                // Autofilled text is resolved to an option just as typed text is.
                                applyUserInput()
                            }
                        }

                        // Re-sets the current text so that the watcher above validates it. Unlike
                        // updateText's setText with false, this call does not block the view's
                        // filtering.
                        setText(text)
                    }

                    "zip" -> {
                        model.addRegexValidation()
                        textField.hint = modelField.label
                        textField.text = textField.text
                    }
                }
            }

            // Match the zip keyboard to the selected country
            SupportedCountry.supportedCountries
                .find { it.countryIsoCode == billingResponse.country }
                ?.also { currentSupportedCountry ->
                    fieldViewModels.find {
                        // Only the freshly recreated zip model is touched. A country not among the
                        // supported ones leaves the zip keyboard as its layout sets it.
                        it.type == BillingEntryFieldType.Zip
                    }
                        ?.also { viewModel ->
                            viewModel.textField?.also { textField ->
                                textField.inputType = when (currentSupportedCountry) {
                                    SupportedCountry.CANADA -> InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                                    else -> InputType.TYPE_CLASS_NUMBER
                                }

                                if (currentSupportedCountry == SupportedCountry.USA) {
                                    // Replacing the key listener also makes the field take digits
                                    // and '-' only, so an input like "12345-6789" can be typed.
                                    textField.keyListener = usZipKeyListener
                                }
                            }
                        }
                }
        }

        // Apply any prefilled billing details
        val prefillInformation = prefillInformation.orNull()

        // Runs after all listeners are attached, so prefilled text goes through the same watchers
        // as typed text.
        fieldViewModels.forEach {
            with(it) {
                when (type) {
                    BillingEntryFieldType.FirstName -> textField.setTextIfNotNull(prefillInformation?.firstName)
                    BillingEntryFieldType.LastName -> textField.setTextIfNotNull(prefillInformation?.lastName)
                    BillingEntryFieldType.Country -> textField.setTextIfNotNull(prefillInformation?.country)
                    BillingEntryFieldType.Address1 -> textField.setTextIfNotNull(prefillInformation?.address1)
                    BillingEntryFieldType.Address2 -> textField.setTextIfNotNull(prefillInformation?.address2)
                    BillingEntryFieldType.City -> textField.setTextIfNotNull(prefillInformation?.city)
                    BillingEntryFieldType.State -> textField.setTextIfNotNull(prefillInformation?.state)
                    BillingEntryFieldType.Zip -> textField.setTextIfNotNull(prefillInformation?.zip)
                }
            }
        }

        /*
         * Focus control. */
        listener?.apply { focusOnceViewsAreAdded() }
    }

    /**
     * Maps the field type to its analytics data field. One AnalyticsFieldChangedListener then
     * serves as both focus listener and text watcher.
     */
    private fun addAnalyticsToField(listener: Listener, model: BillingFieldViewModel) {
        val textField = model.textField
        val fragment = listener.fragment
        val dataField = when (model.type) {
            is BillingEntryFieldType.FirstName -> TsmEnumUserPaymentInfoDataField.BILL_FIRST
            is BillingEntryFieldType.LastName -> TsmEnumUserPaymentInfoDataField.BILL_LAST
            is BillingEntryFieldType.Country -> TsmEnumUserPaymentInfoDataField.BILL_COUNTRY
            is BillingEntryFieldType.Address1 -> TsmEnumUserPaymentInfoDataField.BILL_STREET_1
            is BillingEntryFieldType.Address2 -> TsmEnumUserPaymentInfoDataField.BILL_STREET_2
            is BillingEntryFieldType.City -> TsmEnumUserPaymentInfoDataField.BILL_CITY
            is BillingEntryFieldType.State -> TsmEnumUserPaymentInfoDataField.BILL_STATE
            is BillingEntryFieldType.Zip -> TsmEnumUserPaymentInfoDataField.BILL_ZIP
        }

        // Nothing is attached when the fragment returns no edit action for the field.
        fragment.getFieldEditAction(dataField)?.also { fieldEditAction ->
            val analyticsListener = AnalyticsFieldChangedListener(fragment.analytics, fieldEditAction)
            textField.onFocusChangeListener = analyticsListener
            textField.addTextChangedListener(analyticsListener)
        }
    }

    /**
     * Add and EntryOnly move focus to the card entry. Edit goes through the fragment's
     * billingAddress binding to focusAppropriateView. A null mode leaves focus alone.
     */
    private fun Listener.focusOnceViewsAreAdded() {
        val fragment = this.fragment
        when (fragment.addEditMode) {
            AddEditMode.Add -> this.focusCreditCard()

            AddEditMode.Edit -> fragment.binding.billingAddress.focusAppropriateView()

            AddEditMode.EntryOnly -> this.focusCreditCard()

            null -> Unit
        }
    }

    /**
     * Shows invalidError on the field of that type, then focuses it and raises the keyboard.
     */
    fun onEntryInvalid(type: BillingEntryFieldType) {
        showErrorMessage(type, invalidError)
    }

    /**
     * Same as onEntryInvalid but with the required-field message.
     */
    fun onEntryMissing(type: BillingEntryFieldType) {
        showErrorMessage(type, requiredError)
    }

    /**
     * Does nothing when no model of that type exists. The error stays until a watcher or later
     * call clears it.
     */
    internal fun showErrorMessage(type: BillingEntryFieldType, message: String) {
        fieldViewModels.find { it.type == type }?.also { model ->
            model.textField.also { view ->
                model.errorContainer.error = message
                view.requestFocus()
                KeyboardUtils.showKeyboard(view)
            }
        }
    }

    /**
     * Focuses the first empty one of first name and last name, or else address1. A missing model
     * counts as empty but yields a null target, so if there is no first-name model, nothing is
     * focused even when last name is blank.
     */
    fun focusAppropriateView() {
        val firstNameField = fieldViewModels.find {
            it.type == BillingEntryFieldType.FirstName
        }?.textField
        val firstNameIsEmpty = firstNameField
            ?.text
            ?.isBlank() ?: true

        val lastNameField = fieldViewModels.find {
            it.type == BillingEntryFieldType.LastName
        }?.textField
        val lastNameIsEmpty = lastNameField
            ?.text
            ?.isBlank() ?: true

        val address1Field = fieldViewModels.find {
            it.type == BillingEntryFieldType.Address1
        }?.textField

        when {
            firstNameIsEmpty -> firstNameField
            lastNameIsEmpty -> lastNameField
            else -> address1Field
        }?.also {
            it.requestFocus()
            KeyboardUtils.showKeyboard(it)
        }
    }

    // region Autofill accessibility
    override fun onAttachedToWindow() {
        // Registration follows super so that it runs once the view is attached; detaching
        // unregisters before super.
        super.onAttachedToWindow()
        context.getSystemService(AutofillManager::class.java)
            ?.registerCallback(autofillCallback)
    }

    override fun onDetachedFromWindow() {
        context.getSystemService(AutofillManager::class.java)
            ?.unregisterCallback(autofillCallback)
        super.onDetachedFromWindow()
    }
    // endregion

    private fun updateText(view: GalroTroAutoCompleteTextView, text: String) {
        // Example: "  Alpha " is set as "Alpha" with the cursor at 5. Passing false to setText
        // shows the text without running the filter, and the drop-down is dismissed first.
        val newText = text.trim()

        with(view) {
            dismissDropDown()
            setText(newText, false)
            if (text.isNotBlank()) setSelection(view.text.length)
        }
    }

    companion object {
        private val TAG = Companion::class.java.simpleName

        /**
         * Any name not listed, not only "zip", maps to Zip, and the view and analytics for that
         * type are used.
         */
        private fun BillingInfoField.toBillingEntryFieldType(): BillingEntryFieldType {
            return when (name) {
                "first_name" -> BillingEntryFieldType.FirstName
                "last_name" -> BillingEntryFieldType.LastName
                "country" -> BillingEntryFieldType.Country
                "address1" -> BillingEntryFieldType.Address1
                "address2" -> BillingEntryFieldType.Address2
                "city" -> BillingEntryFieldType.City
                "state" -> BillingEntryFieldType.State
                else -> BillingEntryFieldType.Zip
            }
        }

        /**
         * Shared by every US zip field; its accepted characters are the ten digits and '-'.
         */
        private val usZipKeyListener = object : NumberKeyListener() {
            override fun getInputType(): Int {
                return InputType.TYPE_CLASS_NUMBER
            }

            override fun getAcceptedChars(): CharArray {
                return charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '-')
            }
        }

        // region Helpers
        private fun EditText.setTextIfNotNull(text: String?) {
            // Null leaves existing text as it is; an empty string still clears the field.
            if (text != null) {
                setText(text)
            }
        }
        // endregion

        interface Listener {
            /**
             * The fragment supplies the add/edit mode, analytics, edit actions and the
             * billingAddress binding used for focus.
             */
            val fragment: PaymentMethodsAddEditFragment
            fun focusCreditCard()
        }

        /**
         * Parcel layout: the response, an int flag for prefill, the prefill details written inline
         * when present, then the superclass state. createFromParcel reads them back in the same
         * order.
         */
        data class State(
            val billingInfoResponse: BillingInfoResponse?,
            val prefillInformation: BillingDetails?,
            val superState: Parcelable?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(this.billingInfoResponse, flags)
                // 0 means no prefill, so the reader skips BillingDetails and yields null.
                parcel.writeInt(if (prefillInformation == null) 0 else 1)
                prefillInformation?.writeToParcel(parcel, flags)
                parcel.writeParcelable(this.superState, flags)
            }

            /**
             * Naming the companion CREATOR gives the class the static CREATOR field that
             * Parcelable requires.
             */
            companion object CREATOR : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    return State(
                        parcel.readParcelable(State::class.java.classLoader),
                        if (parcel.readInt() == 0) null else BillingDetails.CREATOR.createFromParcel(parcel),
                        parcel.readParcelable(State::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * A data class, so equality covers field, view and message. That is how
         * fieldViewModels.remove drops the exact model that find returned.
         */
        data class BillingFieldViewModel(
            val field: BillingInfoField,
            val view: View,
            val defaultErrorMessage: String
        ) {
            /**
             * Derived from the field name when the model is created, using the same mapping as
             * createUi.
             */
            val type = field.toBillingEntryFieldType()
            val errorContainer: TextInputLayout = view.findViewById<TextInputLayout>(type.containerRes)!!
            val textField: EditText = view.findViewById<EditText>(type.textRes)!!

            /**
             * A null validators list adds nothing. A list with no REGEXP entries still installs a
             * watcher, and with no patterns any non-empty text shows the default message.
             */
            fun addRegexValidation() {
                field.validators
                    ?.filter { it.type == BillingInfoFieldValidatorType.REGEXP }
                    ?.also { regexValidators ->
                        (textField.tag as BillingFieldTextWatcher?)?.let(textField::removeTextChangedListener)
                        // use the tag to de-dupe listeners as part of UI refresh
                        BillingFieldTextWatcher(
                            patternsAndErrors = regexValidators,
                            container = errorContainer,
                            defaultErrorMessage = defaultErrorMessage
                        ).also {
                            // The text field's tag holds the current watcher, so the next call can
                            // find it and remove it.
                            textField.tag = it
                        }.also {
                            textField.addTextChangedListener(it)
                        }
                    }
            }
        }

        private class BillingFieldTextWatcher(
            patternsAndErrors: List<BillingInfoFieldValidator>,
            private val container: TextInputLayout,
            private val defaultErrorMessage: String
        ) : NoopTextWatcher() {
            /**
             * Each validator's data.java is compiled once here. A malformed pattern throws
             * PatternSyntaxException when addRegexValidation builds the watcher.
             */
            private val patternsAndErrors = patternsAndErrors.map {
                Pattern.compile(it.data.java) to Some(it.errorMessage)
            }

            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()

                // Empty text never shows a regex error.
                if (text.isEmpty()) {
                    container.error = null
                } else {
                    val validation = matchesRegexAndErrorMessage(text)
                    if (validation.first) {
                        container.error = null
                    } else {
                        // The default message is used only when no validators were supplied,
                        // because each validator's message is wrapped in Some.
                        container.error = validation.second.getOrElse { defaultErrorMessage }
                    }
                }
            }

            /**
             * Text passes if any pattern matches the whole string. The fold stops updating after
             * the first match; otherwise it keeps the last validator's result. For validators [A,
             * B], text matching neither returns (false, Some(B's message)), and text matching only
             * B passes.
             */
            fun matchesRegexAndErrorMessage(text: String): Pair<Boolean, Option<String?>> {
                return patternsAndErrors.fold(Pair<Boolean, Option<String?>>(false, None)) { acc, item ->
                    if (acc.first) acc
                    else Pair(first = item.first.matcher(text).matches(), second = item.second)
                }
            }
        }

        // region Country field
        internal class CountryViewHolder(parent: ViewGroup, val onClick: ((BillingInfoFieldOption) -> Unit)) : BillingInfoFieldOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.sge_item_layout_billing_address_country, parent, false)
        ) {
            val country: GalroTroTextView = itemView.findViewById<GalroTroTextView>(R.id.sge_item_country)!!

            /**
             * Rebinding replaces the click listener, so a recycled row reports the option it now
             * shows.
             */
            override fun setOption(option: BillingInfoFieldOption) {
                country.text = option.label
                itemView.setOnClickListener {
                    onClick(option)
                }
            }
        }

        /**
         * getCount and getItem read the full options list, so the drop-down always lists every
         * country. The filter's count is still what the filter reports, so a term matching no
         * option reports zero.
         */
        internal class CountryFieldAdapter(
            val options: List<BillingInfoFieldOption>,
            onClick: ((BillingInfoFieldOption) -> Unit)
        ) : BillingInfoFieldOptionAdapter<CountryViewHolder>({
            CountryViewHolder(it, onClick)
        }) {
            override fun getFilter(): Filter = object : Filter() {
                override fun performFiltering(searchTerm: CharSequence?): FilterResults {
                    val results = FilterResults()

                    // A blank term reports zero results.
                    if (searchTerm.isNullOrBlank()) {
                        results.values = emptyList<BillingInfoFieldOption>()
                        results.count = 0
                    } else {
                        val filteredOptions = options.filter {
                            it.value.contains(searchTerm.toString(), true) ||
                                it.label.contains(searchTerm.toString(), true)
                        }
                        results.values = filteredOptions
                        results.count = filteredOptions.size
                    }
                    return results
                }

                override fun publishResults(charSequence: CharSequence?, results: FilterResults) {
                    // Only refreshes the list; the filtered values are not kept.
                    notifyDataSetChanged()
                }
            }

            override fun getCount(): Int = options.size
            override fun getItem(position: Int): Any = options[position]
        }
        // endregion

        // region State field
        internal class StateViewHolder(
            parent: ViewGroup,
            val clickDelegate: ((BillingInfoFieldOption) -> Unit)
        ) : BillingInfoFieldOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.sge_item_layout_billing_address_state, parent, false)
        ) {
            /**
             * Each row shows the label and the shortLabel side by side.
             */
            val state: GalroTroTextView = itemView.findViewById<GalroTroTextView>(R.id.sge_item_state)!!
            val stateAbbr: GalroTroTextView = itemView.findViewById<GalroTroTextView>(R.id.sge_item_state_abbrev)!!

            override fun setOption(option: BillingInfoFieldOption) {
                state.text = option.label
                stateAbbr.text = option.shortLabel

                itemView.setOnClickListener { clickDelegate(option) }
            }
        }

        internal class StateFieldAdapter(
            val options: List<BillingInfoFieldOption>,
            val onFilteringComplete: ((hasResults: Boolean) -> Unit),
            onClick: ((BillingInfoFieldOption) -> Unit)
        ) : BillingInfoFieldOptionAdapter<StateViewHolder>({
            StateViewHolder(it, onClick)
        }) {
            // Starts as the full list and is replaced on each published filter pass. getCount,
            // getItem and the state field's matching all read it.
            var filteredOptions: List<BillingInfoFieldOption> = options

            override fun getFilter(): Filter = object : Filter() {
                override fun performFiltering(searchTerm: CharSequence?): FilterResults {
                    val results = FilterResults()
                    var customResults: List<BillingInfoFieldOption> = options

                    val isSearchTermEmpty = searchTerm.isNullOrBlank()

                    /* Simply go back to the original list */
                    if (isSearchTermEmpty) {
                        results.values = customResults
                        results.count = customResults.size

                        return results
                    }

                    /* Match on the label, and on the short label where there is one */
                    customResults = customResults.filter {
                        // The shortLabel is considered only when it is non-blank. Example: {label
                        // "Alpha", shortLabel "AL"} matches "al" through both, while {label
                        // "Gamma", shortLabel ""} matches "am" only through its label.
                        val hasShortLabel = it.shortLabel.isNotBlank()
                        val containsShortLabel = it.shortLabel.contains(searchTerm.toString(), true)
                        val containsLabel = it.label.contains(searchTerm.toString(), true)

                        if (hasShortLabel) {
                            containsLabel || containsShortLabel
                        } else {
                            containsLabel
                        }
                    }

                    results.values = customResults
                    results.count = customResults.size

                    return results
                }

                @Suppress("UNCHECKED_CAST")
                override fun publishResults(charSequence: CharSequence?, results: FilterResults) {
                    // performFiltering always stores a List of options in values, so this cast
                    // holds for this filter.
                    filteredOptions = results.values as List<BillingInfoFieldOption>
                    // Reports whether anything matched; the state field uses this to set or clear
                    // its error.
                    onFilteringComplete(filteredOptions.isNotEmpty())
                    /* Trigger data set update */
                    notifyDataSetChanged()
                }
            }

            // Counts and items follow the filtered list, unlike the country adapter.
            override fun getCount(): Int = filteredOptions.size
            override fun getItem(position: Int): Any = filteredOptions[position]
        }
        // endregion

        // region Generic
        internal abstract class BillingInfoFieldOptionAdapter<T : BillingInfoFieldOptionViewHolder> constructor(
            val createViewHolder: (parent: ViewGroup) -> T
        ) : BaseAdapter(), Filterable {
            /**
             * The drop-down rows and the main view share one binding path.
             */
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                return getViewInternal(position, convertView, parent)
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                return getViewInternal(position, convertView, parent)
            }

            private fun getViewInternal(position: Int, convertView: View?, parent: ViewGroup): View {
                val viewHolder: T
                val view: View

                // The holder is cached in the view's tag. A reused convertView is assumed to come
                // from this adapter, so its tag casts to T.
                if (convertView == null) {
                    viewHolder = createViewHolder(parent)
                    view = viewHolder.itemView
                    view.tag = viewHolder
                } else {
                    view = convertView
                    @Suppress("UNCHECKED_CAST")
                    viewHolder = view.tag as T
                }

                // getItem must return a BillingInfoFieldOption, as both adapters do.
                viewHolder.setOption(getItem(position) as BillingInfoFieldOption)

                return view
            }

            /**
             * The position doubles as the row id.
             */
            override fun getItemId(position: Int): Long = position.toLong()
        }

        /**
         * Extends RecyclerView.ViewHolder only for its itemView. BillingInfoFieldOptionAdapter
         * caches it in a view tag and binds it itself.
         */
        internal abstract class BillingInfoFieldOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            abstract fun setOption(option: BillingInfoFieldOption)
        }
        // endregion
    }
}

/**
 * Returns null only for zero-length text; whitespace-only text is returned as is.
 */
fun Editable.textOrNull(): String? {
    if (length == 0) {
        return null
    }
    return this.toString()
}
