/*
 * Shows a shipping-address form (first name, last name, an AddressView and a set-as-default
 * checkbox), prefills it according to a mode number, saves it, and maps server errors back onto
 * the fields. The mode is `fragmentState.actionCode`, read from the fragment arguments. Code 1
 * adds through `RxShippingAddressStore`, 2 updates, and 3 returns the entered address without a
 * store call. `onViewCreated` wires the views, the two `ApiErrorController`s and the analytics
 * listeners. A save click runs `addressSave`, and the observer from `getAddOrUpdateObserver`
 * routes its errors and, on success, returns the address to the host activity and finishes it.
 * `fragmentState` keeps the mode, the arguments' data, a shown-errors flag and the save request's
 * id holder across view recreation, so `onAfterCreateView` can rebind a save that is still in
 * flight.
 */
package com.galrotro.android.ui.fragments

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import arrow.core.Option

import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.R
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dagger.injectors.ShippingAddressDetailFragmentInjector
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.rx.binder.pause_state.getPauseStateCallbackRegistry
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.shippingaddress.core.RxShippingAddressStore
import com.galrotro.android.ui.BaseGalroTroFragment.FragmentCreationState
import com.galrotro.android.ui.activities.ShippingAddressAddActivity
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.error.FatalErrorRedirectingReceiver
import com.galrotro.android.ui.error.TextInputLayoutErrorReceiver
import com.galrotro.android.ui.error.TextViewTextErrorReceiver
import com.galrotro.android.ui.util.AnalyticsFieldChangedListener
import com.galrotro.android.ui.utilities.InvalidInputException
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.AddressView
import com.galrotro.android.ui.view.TextViewMessageHandler
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.CheckoutApiErrorMessageType
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserShippingDataField
import com.galrotro.java.tracker.TsmEnumUserShippingEditType
import com.galrotro.java.tracker.TsmEnumUserShippingUiOrigin
import com.galrotro.java.tracker.TsmUserShippingEdit
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * The host activity must implement `Callback`, because `onAttach` throws otherwise; the result and
 * close paths go through `ShippingAddressAddActivity` references set from outside.
 */
class ShippingAddressDetailFragment :
    TopFragment<ShippingAddressDetailFragmentState, ShippingAddressDetailFragmentInjector>() {

    companion object {
        /**
         * The six address-level error parameters, which are all routed to the AddressView as a
         * single receiver in the fragment's controller rather than to separate fields.
         */
        @JvmField
        val ADDRESS_PARAMETERS: List<ApiErrorParameter> =
            listOf(
                ApiErrorParameter.ADDRESS1,
                ApiErrorParameter.ADDRESS2,
                ApiErrorParameter.CITY,
                ApiErrorParameter.COUNTRY,
                ApiErrorParameter.POSTAL_CODE,
                ApiErrorParameter.STATE
            )

        /**
         * Placeholder held whenever no activity is attached, so `callback.onUserUnauthorized()`
         * can be called at any time and then does nothing.
         */
        @JvmField
        val NOOP_CALLBACK: Callback = object : Callback {
            override fun onUserUnauthorized() {
                // do nothing
            }
        }
    }

    /**
     * Invoked by the save observer when the save request comes back unauthorized.
     */
    interface Callback {
        fun onUserUnauthorized()
    }

    interface OnCloseClickListener {
        fun onCloseClick()
    }

    interface OnShippingAddressUpdatedListener {
        fun onShippingAddressUpdated(shippingAddress: ShippingAddress, actionCode: Int)

        fun onShippingAddressRemoved(shippingAddress: ShippingAddress)
    }

    /**
     * Replaced with the attached activity in `onAttach` and reset to `NOOP_CALLBACK` in
     * `onDetach`.
     */
    var callback: Callback = NOOP_CALLBACK
    lateinit var address: AddressView
    lateinit var firstName: EditText
    lateinit var firstNameWrap: TextInputLayout
    lateinit var lastName: EditText
    lateinit var lastNameWrap: TextInputLayout
    lateinit var setAsDefault: CheckBox
    lateinit var save: Button
    /**
     * Built in `onViewCreated` around the section error text; it shows messages that match no
     * field, plus network and unknown errors.
     */
    internal lateinit var generalErrorHandler: GeneralShippingAddressMessageHandler
    lateinit var useBillingAddress: CheckBox
    /**
     * Assigned in `onViewCreated`; used both for the errors passed in the arguments and for API
     * errors from a save.
     */
    lateinit var apiErrorController: ApiErrorController

    /**
     * Any text change in a watched field clears the use-billing-address checkbox, so the box stays
     * checked only while the fields still hold the copied billing data; it is attached only
     * through `setUncheckBillingOnEdit`.
     */
    val uncheckOnChangeWatcher = object : NoopTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            useBillingAddress.isChecked = false
        }
    }

    /**
     * These four fields are filled by `injectSelf`, which must run before any save or prefill uses
     * them.
     */
    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory2
    @Inject lateinit var addressStore: RxShippingAddressStore
    @Inject lateinit var authController: AuthController
    /**
     * Ties the save request to the fragment through
     * `fragmentState.saveRequestStateCallbackIdHolder`, which is what lets the RESTORATION branch
     * reconnect to it.
     */
    @Inject lateinit var binder: RxBinder2

    // activity that is closed when cancel is tapped
    var onCloseClickListener: ShippingAddressAddActivity? = null
    // activity that receives the saved address as its result
    var onShippingAddressUpdatedListener: ShippingAddressAddActivity? = null

    override fun injectSelf(component: ShippingAddressDetailFragmentInjector) {
        component.inject(this)
    }

    /**
     * The constructor values are positional placeholders; five fields are then overwritten from
     * the arguments. With no arguments, `actionCode` is 0 and the other four are null.
     */
    override fun createInitialState(): ShippingAddressDetailFragmentState {
        return ShippingAddressDetailFragmentState(
            0,
            null,
            RxBinder2.StateCallbackIdHolder(),
            ArrayList(),
            false,
            null,
            null
        ).also {
            // `getInt` also yields 0 when the key is absent. Mode 0 looks like an add in the UI
            // branches (prefill, analytics, button labels), but `ShippingAddressUpdateOrAddFunc`
            // falls to its else branch and makes no store call.
            it.actionCode = arguments?.getInt("action_code") ?: 0
            // Stored so every analytics edit event built in `getFieldEditAction` records where the
            // screen was opened from.
            it.tsmEnumUserShippingUiOrigin = TsmEnumUserShippingUiOrigin.fromSerializedName(
                arguments?.getString("com.galrotro.android.extraKeys.TSM_USER_SHIPPING_UI_ORIGIN")
            )
            // Errors handed over by the caller; `onViewCreated` shows them once, guarded by
            // `hasShownErrors`.
            it.errors = arguments?.getParcelableArrayList("com.galrotro.android.extraKeys.ERRORS")
            it.paymentMethod = arguments?.getParcelable<PaymentMethod>("com.galrotro.android.extraKeys.PAYMENT_METHOD")
            // Source of the prefill for modes 2 and 3 and of the id sent with analytics events;
            // replaced by the saved address in the observer's `onNext`.
            it.initialShippingAddress = arguments?.getParcelable<ShippingAddress>("com.galrotro.android.extraKeys.SHIPPING_ADDRESS")
        }
    }

    /**
     * Fails fast at attach time instead of letting a later unauthorized response reach an activity
     * that cannot handle it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callback) {
            callback = context
        } else {
            throw RuntimeException("Cannot add ShippingAddressDetailFragment to an Activity that does not implement ${Callback::class.java.simpleName}")
        }
    }

    /**
     * The callback is dropped before `super.onDetach()`, so the detached activity is not called by
     * a save that finishes later.
     */
    override fun onDetach() {
        NOOP_CALLBACK.also {
            callback = it
        }
        super.onDetach()
    }

    /**
     * A caller may pass another layout under "layout_id"; it must still contain every id looked up
     * in `onViewCreated`, since `requireViewById` throws on a missing one. Missing arguments or a
     * missing key fall back to the default layout.
     */
    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = arguments?.getInt(
            "layout_id",
            R.layout.fragment_shipping_address_detail
        ) ?: R.layout.fragment_shipping_address_detail

        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        useBillingAddress = view.requireViewById(R.id.check_box_use_billing_address)
        // The listener is registered before `firstName`, `lastName` and `address` are assigned. It
        // only runs when the box changes state, and the code only checks the box at the end of
        // this method, after all views are assigned.
        useBillingAddress.setOnCheckedChangeListener { _, _ ->
            val method = fragmentState.paymentMethod
            if (useBillingAddress.isChecked && method != null) {

                // The watcher is detached while the billing data is copied in, because otherwise
                // each `setText` below would immediately uncheck the box again.
                setUncheckBillingOnEdit(false)

                // Populate fields from billing address
                firstName.setText(method.firstName)
                lastName.setText(method.lastName)
                address.setAddress(
                    method.address1,
                    method.address2,
                    method.city,
                    method.state,
                    method.postalCode,
                    method.country
                )
            }

            // Reattached on every change, checked or unchecked. After a copy, the user's first
            // edit to any field unchecks the box; unchecking leaves the copied text in place.
            setUncheckBillingOnEdit(true)
        }

        // grab references to the views
        firstName = view.requireViewById(R.id.first_name)
        firstNameWrap = view.requireViewById(R.id.first_name_wrap)
        lastName = view.requireViewById(R.id.last_name)
        lastNameWrap = view.requireViewById(R.id.last_name_wrap)
        address = view.requireViewById(R.id.address)
        setAsDefault = view.requireViewById(R.id.set_as_default)
        save = view.requireViewById(R.id.save_address)

        // `addressSave` does the work off the main thread; results come back on main and are bound
        // through `binder` with the state's id holder, so the request can be reattached after view
        // recreation.
        save.setOnClickListener {
            addressSave()
                .observeOn(rxSchedulerFactory.main())
                .compose(
                    binder.bind(
                        this,
                        fragmentState.saveRequestStateCallbackIdHolder
                    )
                )
                .subscribe(getAddOrUpdateObserver() as Observer<Any>)
        }

        // With no listener set, cancel does nothing; otherwise that activity finishes with
        // RESULT_CANCELED.
        view.requireViewById<View>(R.id.cancel).setOnClickListener {
            onCloseClickListener?.apply {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }

        // optionally populate data on the views
        when (fragmentState.actionCode) {
            // Mode 1 prefills names from the signed-in user, 2 and 3 copy
            // `initialShippingAddress`, and any other code is handled like 1.
            1 -> setViewsWithInferredData()
            2 -> setViewsFromGivenDataForEdit()
            3 -> setViewsFromGivenDataForEntry()
            else -> setViewsWithInferredData()
        }

        // A single TextView serves both as the category-level error receiver and as the target of
        // `generalErrorHandler`.
        val sectionError = view.requireViewById<TextView>(R.id.section_error)

        // set up an error controller to map server errors to fields
        apiErrorController = ApiErrorController(
            ShippingAddressDetailFragment::class.java.simpleName,
            logger
        ).also { controller ->
            controller.setParameterizedReceiver(
                ApiErrorCategory.SHIPPING_ADDRESS,
                ApiErrorParameter.FIRST_NAME,
                TextInputLayoutErrorReceiver(firstNameWrap, firstName)
            )
            controller.setParameterizedReceiver(
                ApiErrorCategory.SHIPPING_ADDRESS,
                ApiErrorParameter.LAST_NAME,
                TextInputLayoutErrorReceiver(lastNameWrap, lastName)
            )
            // Registers `sectionError` as the receiver for the SHIPPING_ADDRESS category as a
            // whole, showing the verbose message type.
            controller.categoryReceivers[ApiErrorCategory.SHIPPING_ADDRESS] =
                TextViewTextErrorReceiver(CheckoutApiErrorMessageType.VERBOSE_MESSAGE, sectionError)
            // The AddressView receives all six address parameters; the controller assigned to
            // `address.apiErrorController` below maps each of them to its own row.
            for (parameter in ADDRESS_PARAMETERS) {
                controller.setParameterizedReceiver(
                    ApiErrorCategory.SHIPPING_ADDRESS,
                    parameter,
                    address
                )
            }

            // The parent of `sectionError` is the view that the handler's `onComplete` shakes; the
            // main-looper Handler is passed to `TextViewMessageHandler`.
            generalErrorHandler = GeneralShippingAddressMessageHandler(
                sectionError,
                sectionError.parent as View,
                Handler(Looper.getMainLooper())
            )

            // for errors that don't match, we expect the verbose message
            controller.generalApiErrorReceiver = FatalErrorRedirectingReceiver(
                object : ApiErrorReceiver {
                    // Nothing is cleared here, so a general message already on screen is left to
                    // `generalErrorHandler`.
                    override fun resetError() {
                        // no-op
                    }

                    // Prefers the verbose message; `orEmpty` turns a null result into an empty
                    // string before it is shown.
                    override fun showError(error: ApiError) {
                        generalErrorHandler.showError(error.getVerboseMessageOrMessageIfEmpty().orEmpty())
                    }
                },
                object : ApiErrorReceiver {
                    override fun resetError() {
                        // no-op
                    }

                    // Same display as the first receiver, so both receivers given to
                    // `FatalErrorRedirectingReceiver` end up in the section error text.
                    override fun showError(error: ApiError) {
                        generalErrorHandler.showError(error.getVerboseMessageOrMessageIfEmpty().orEmpty())
                    }
                }
            )

            apiErrorController = controller
        }

        // apply the same pattern, but for the Address view field rows
        address.apiErrorController = ApiErrorController(
            "AddressView",
            address.logger
        ).apply {
            // The AddressView's own controller pairs each address parameter with its
            // TextInputLayout wrapper and input field from the view's binding, using the same
            // category as the fragment's controller.
            setParameterizedReceiver(
                ApiErrorCategory.SHIPPING_ADDRESS,
                ApiErrorParameter.ADDRESS1,
                address.binding.address1Wrap,
                address.binding.address1
            )
            setParameterizedReceiver(
                ApiErrorCategory.SHIPPING_ADDRESS,
                ApiErrorParameter.ADDRESS2,
                address.binding.address2Wrap,
                address.binding.address2
            )
            setParameterizedReceiver(
                ApiErrorCategory.SHIPPING_ADDRESS,
                ApiErrorParameter.CITY,
                address.binding.cityWrap,
                address.binding.city
            )
            setParameterizedReceiver(
                ApiErrorCategory.SHIPPING_ADDRESS,
                ApiErrorParameter.STATE,
                address.binding.stateWrap,
                address.binding.state
            )
            setParameterizedReceiver(
                ApiErrorCategory.SHIPPING_ADDRESS,
                ApiErrorParameter.POSTAL_CODE,
                address.binding.postalCodeWrap,
                address.binding.postalCode
            )
            setParameterizedReceiver(
                ApiErrorCategory.SHIPPING_ADDRESS,
                ApiErrorParameter.COUNTRY,
                address.binding.countryWrap,
                address.binding.country
            )
        }

        // Errors from the arguments are shown at most once per fragment state, even though
        // `onViewCreated` runs again whenever the view is recreated.
        val errors = fragmentState.errors
        // The flag is set before the errors are shown. A null error list still marks the errors as
        // shown, and nothing is displayed.
        if (!fragmentState.hasShownErrors) {
            fragmentState.also {
                // don't reshow errors if we come back into view
                it.hasShownErrors = true
            }

            // this will trigger all the callbacks set up
            errors?.apply {
                apiErrorController.showErrors(this)
            }
        }

        // Each field gets its own analytics event object, built once here by `getFieldEditAction`,
        // so the event's edit type, address id and origin are fixed at the moment the view is
        // created.
        AnalyticsFieldChangedListener.attachToField(
            firstName,
            analytics,
            getFieldEditAction(TsmEnumUserShippingDataField.SHIP_FIRST)
        )

        AnalyticsFieldChangedListener.attachToField(
            lastName,
            analytics,
            getFieldEditAction(TsmEnumUserShippingDataField.SHIP_LAST)
        )

        AnalyticsFieldChangedListener.attachToField(
            address.binding.address1,
            analytics,
            getFieldEditAction(TsmEnumUserShippingDataField.SHIP_STREET_1)
        )

        AnalyticsFieldChangedListener.attachToField(
            address.binding.address2,
            analytics,
            getFieldEditAction(TsmEnumUserShippingDataField.SHIP_STREET_2)
        )

        AnalyticsFieldChangedListener.attachToField(
            address.binding.city,
            analytics,
            getFieldEditAction(TsmEnumUserShippingDataField.SHIP_CITY)
        )

        AnalyticsFieldChangedListener.attachToField(
            address.binding.state,
            analytics,
            getFieldEditAction(TsmEnumUserShippingDataField.SHIP_STATE)
        )

        AnalyticsFieldChangedListener.attachToField(
            address.binding.country,
            analytics,
            getFieldEditAction(TsmEnumUserShippingDataField.SHIP_COUNTRY)
        )

        AnalyticsFieldChangedListener.attachToField(
            address.binding.postalCode,
            analytics,
            getFieldEditAction(TsmEnumUserShippingDataField.SHIP_ZIP)
        )

        // The billing option and its divider appear only when a payment method was passed in;
        // otherwise they keep the layout's visibility.
        val mBillingAddressDivider = view.requireViewById<View>(R.id.view_billing_address_divider)
        if (fragmentState.paymentMethod != null) {
            useBillingAddress.visibility = View.VISIBLE
            mBillingAddressDivider.visibility = View.VISIBLE

            // In add and entry modes the box starts checked, which fires the listener above and
            // copies the billing address over any prefill. Edit mode (2) keeps the stored address.
            if (fragmentState.actionCode == 1 || fragmentState.actionCode == 3) {
                useBillingAddress.isChecked = true
            }
        }
    }

    /**
     * INITIAL and REVIVAL repeat the prefill for modes 1 to 3 only, with no fallback for other
     * codes. RESTORATION only reconnects an unfinished save.
     */
    override fun onAfterCreateView(creationState: FragmentCreationState, savedInstanceState: Bundle?) {
        when (creationState) {
            FragmentCreationState.INITIAL -> {
                when (fragmentState.actionCode) {
                    1 -> setViewsWithInferredData()
                    2 -> setViewsFromGivenDataForEdit()
                    3 -> setViewsFromGivenDataForEntry()
                }
            }
            FragmentCreationState.REVIVAL -> {
                when (fragmentState.actionCode) {
                    1 -> setViewsWithInferredData()
                    2 -> setViewsFromGivenDataForEdit()
                    3 -> setViewsFromGivenDataForEntry()
                }
            }
            FragmentCreationState.RESTORATION -> {
                // re-attach to a save request that is still in flight
                if (fragmentState.saveRequestStateCallbackIdHolder.id != -1) {
                    val observable = addressSave()

                    // A fresh `addressSave` observable and the stored id go to `binder.rebind`
                    // together with the pause-state registry. A new observer is subscribed because
                    // the old one referenced the destroyed views.
                    observable.compose(binder.rebind(
                        fragmentState.saveRequestStateCallbackIdHolder.id,
                        getPauseStateCallbackRegistry(),
                        fragmentState.saveRequestStateCallbackIdHolder
                    ))
                        .subscribe(getAddOrUpdateObserver() as Observer<Any>)
                }
            }
        }
    }

    /**
     * Puts focus on the first empty name field and opens the keyboard there. For example, first
     * name "Ana" with an empty last name shows the keyboard on `lastName`; if both are filled, the
     * address view requests focus.
     */
    fun adjustFocus() {
        /*
         * just needs focus somewhere, filling first name first, then last name,
         * then the address once both names are filled
         */
        val view = requireView()
        fun onNextWindowFocus() {
            if (!TextUtils.isEmpty(firstName.text)) {
                if (!TextUtils.isEmpty(lastName.text)) {
                    address.requestFocus()
                } else {
                    KeyboardUtils.showKeyboard(lastName)
                }
            } else {
                KeyboardUtils.showKeyboard(firstName)
            }
        }

        // The keyboard is only requested once the window has focus. Otherwise a one-shot listener
        // waits for focus, removes itself so it runs once, and then applies the same choice.
        if (view.hasWindowFocus()) {
            onNextWindowFocus()
        } else {
            view.viewTreeObserver.addOnWindowFocusChangeListener(object :
                ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                        onNextWindowFocus()
                    }
                }
            })
        }
    }

    /**
     * Fills the name fields and the AddressView from the initial shipping address, if there is one.
     */
    fun setViewsFromGivenData() {
        // With no initial address, nothing is filled, but callers still change the button label
        // and the checkbox visibility.
        val shippingAddress = fragmentState.initialShippingAddress ?: return
        firstName.setText(shippingAddress.firstName)
        lastName.setText(shippingAddress.lastName)
        address.setAddress(
            shippingAddress.address1,
            shippingAddress.address2,
            shippingAddress.city,
            shippingAddress.state,
            shippingAddress.postalCode,
            shippingAddress.country
        )
    }

    /**
     * Calls [setViewsFromGivenData]; sets the save button text; and hides the 'set as default'
     * checkbox.
     */
    fun setViewsFromGivenDataForEdit() {
        setViewsFromGivenData()
        save.setText(R.string.shipping_address_save)
        setAsDefault.visibility = View.GONE
    }

    /**
     * Calls [setViewsFromGivenData]; sets the entry button text; and hides the 'set as default'
     * checkbox.
     */
    fun setViewsFromGivenDataForEntry() {
        setViewsFromGivenData()
        save.setText(R.string.shipping_address_entry)
        setAsDefault.visibility = View.GONE
    }

    /**
     * Looks up the signed-in user and fills the names from it, bound by AutoDispose to the
     * fragment lifecycle so a late emission does not touch destroyed views.
     */
    fun setViewsWithInferredData() {
        authController.authUser().toObservable()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object : Observer<Option<AuthUser>> {
                override fun onComplete() = Unit

                // A failed lookup still moves focus, so the form is usable without a user.
                override fun onError(e: Throwable) {
                    adjustFocus()
                }

                override fun onNext(t: Option<AuthUser>) {
                    // An absent user (`None`) leaves the names alone. A non-empty first name,
                    // whether copied from billing or already typed, is never overwritten, and in
                    // that case the last name is not filled either.
                    t.orNull()?.let { user ->
                        if (firstName.text.isNullOrEmpty()) {
                            firstName.setText(user.firstName)
                            lastName.setText(user.lastName)
                        }
                    }

                    adjustFocus()
                }

                override fun onSubscribe(d: Disposable) {
                }
            })

        // These run immediately, not after the user lookup, so the add label and the checkbox are
        // set even if the lookup never emits.
        save.setText(R.string.checkout_address_add_action)
        setAsDefault.visibility = View.VISIBLE
    }

    /**
     * Builds the analytics event attached to one field. The edit type follows the mode (1 ADD, 2
     * UPDATE, 3 ENTRY, others ADD), and `shipping_method_id` is the initial address id, which is
     * null when no address was passed.
     */
    fun getFieldEditAction(field: TsmEnumUserShippingDataField): TsmUserShippingEdit {
        val shippingMethodId = fragmentState.initialShippingAddress?.id
        val editType = when (fragmentState.actionCode) {
            1 -> TsmEnumUserShippingEditType.ADD
            2 -> TsmEnumUserShippingEditType.UPDATE
            3 -> TsmEnumUserShippingEditType.ENTRY
            else -> TsmEnumUserShippingEditType.ADD
        }

        return TsmUserShippingEdit(field, editType).also {
            it.shipping_method_id = shippingMethodId
            it.ui_origin = fragmentState.tsmEnumUserShippingUiOrigin
        }
    }

    /**
     * The fields are read inside `fromCallable` on the main scheduler, because they are views. The
     * store call then runs on the api scheduler. The mode is captured when `addressSave` is
     * called, not when it is subscribed.
     */
    fun addressSave(): Observable<ShippingAddress> {
        return Observable.fromCallable<ShippingAddress> {
            // reads the entered fields; throws InvalidInputException when they are not valid
            address.toShippingAddress(
                firstName.text.toString(),
                lastName.text.toString(),
                setAsDefault.isChecked
            )
        }
            .subscribeOn(rxSchedulerFactory.main())
            .observeOn(rxSchedulerFactory.api())
            .flatMap(
                ShippingAddressUpdateOrAddFunc(
                    fragmentState.actionCode,
                    addressStore
                )::invoke
            )
    }

    /**
     * Every listener is removed first, so repeated calls with true never stack duplicate watchers,
     * and false leaves all eight fields unwatched.
     */
    fun setUncheckBillingOnEdit(shouldWatch: Boolean) {
        firstName.removeTextChangedListener(uncheckOnChangeWatcher)
        lastName.removeTextChangedListener(uncheckOnChangeWatcher)
        address.binding.address1.removeTextChangedListener(uncheckOnChangeWatcher)
        address.binding.address2.removeTextChangedListener(uncheckOnChangeWatcher)
        address.binding.city.removeTextChangedListener(uncheckOnChangeWatcher)
        address.binding.state.removeTextChangedListener(uncheckOnChangeWatcher)
        address.binding.country.removeTextChangedListener(uncheckOnChangeWatcher)
        address.binding.postalCode.removeTextChangedListener(uncheckOnChangeWatcher)

        if (shouldWatch) {
            firstName.addTextChangedListener(uncheckOnChangeWatcher)
            lastName.addTextChangedListener(uncheckOnChangeWatcher)
            address.binding.address1.addTextChangedListener(uncheckOnChangeWatcher)
            address.binding.address2.addTextChangedListener(uncheckOnChangeWatcher)
            address.binding.city.addTextChangedListener(uncheckOnChangeWatcher)
            address.binding.state.addTextChangedListener(uncheckOnChangeWatcher)
            address.binding.country.addTextChangedListener(uncheckOnChangeWatcher)
            address.binding.postalCode.addTextChangedListener(uncheckOnChangeWatcher)
        }
    }

    /**
     * Builds the save observer. `onStart` locks the button, `onEnd` unlocks it, and the other
     * callbacks route each failure type to its own display.
     */
    fun getAddOrUpdateObserver(): GalroTroSubscriber2<ShippingAddress> {
        return GalroTroSubscriber2.builder<ShippingAddress>(ShippingAddressDetailFragment::class.java.simpleName, logger)
            .onUnauthorized {
                callback.onUserUnauthorized()
            }
            .onApiErrorsWithErrors { errors, _ ->
                apiErrorController.showErrors(errors.errors)
            }
            .onUnknownError { it: Throwable ->
                logger.e(
                    ShippingAddressDetailFragment::class.java.simpleName,
                    "unknown error",
                    it
                )

                // Invalid input is excluded from the generic message; every other unknown error
                // shows it.
                if (it !is InvalidInputException) {
                    generalErrorHandler.showError(
                        getString(R.string.shipping_address_unknown_error)
                    )
                }
            }
            .onHttpError {
                // Mode 1 gets the "add" network message; every other mode, including 3, gets the
                // "save" one.
                generalErrorHandler.showError(
                    getString(
                        if (fragmentState.actionCode == 1)
                            R.string.shipping_address_add_network_error
                        else R.string.shipping_address_save_network_error
                    )
                )
            }
            .onStart {
                // Disabling the button blocks a second request while one is running. Mode 3 keeps
                // its label, and `onEnd` restores it.
                save.isEnabled = false
                when (fragmentState.actionCode) {
                    1 ->
                        save.setText(R.string.shipping_address_adding)
                    2 ->
                        save.setText(R.string.shipping_address_saving)
                }
            }
            .onNext {
                // Keeping the result in the state means a later edit or analytics id uses the
                // saved address.
                fragmentState.initialShippingAddress = it
                onShippingAddressUpdatedListener?.apply {
                    val returnIntent = Intent()
                    returnIntent.putExtra(
                        "com.galrotro.android.extraKeys.SHIPPING_ADDRESS",
                        it
                    )
                    // Inside `apply`, `this` is the listener activity, so the action code is read
                    // from that activity's state, not from `fragmentState`.
                    returnIntent.putExtra(
                        "com.galrotro.android.extraKeys.ACTION_CODE",
                        this.state!!.actionCode
                    )

                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
            }
            .onEnd {
                // Restores the label for the current mode; an unknown mode gets the add label,
                // matching the prefill's fallback.
                save.isEnabled = true

                when (fragmentState.actionCode) {
                    1 -> save.setText(R.string.checkout_address_add_action)
                    2 -> save.setText(R.string.shipping_address_save)
                    3 -> save.setText(R.string.shipping_address_entry)
                    else -> save.setText(R.string.checkout_address_add_action)
                }
            }
            .build()
    }

    /**
     * Picks the store call for the mode: 1 adds, 2 updates, and 3 or any other code emits the
     * entered address unchanged. In those last cases the observer's `onNext` still returns it to
     * the activity.
     */
    class ShippingAddressUpdateOrAddFunc(
        val actionCode: Int,
        val addressStore: RxShippingAddressStore
    ) : (ShippingAddress) -> Observable<ShippingAddress> {
        override fun invoke(shippingAddress: ShippingAddress): Observable<ShippingAddress> {
            return when (actionCode) {
                1 -> addressStore.addShippingAddress(shippingAddress)
                3 -> Observable.just(shippingAddress)
                2 -> addressStore.updateShippingAddress(shippingAddress)
                else -> Observable.just(shippingAddress)
            }
        }
    }

    /**
     * Shows general messages in the section error view and, when `onComplete` is called, draws
     * attention to the section.
     */
    internal class GeneralShippingAddressMessageHandler(
        messageView: TextView,
        parent: View,
        handler: Handler
    ) : TextViewMessageHandler(messageView, parent, handler) {
        /**
         * Sends an accessibility focus event for the message, then shakes the parent sideways in
         * seven sequential steps: -20, +20, -15, +15, -5, +5 and 0 dp.
         */
        override fun onComplete() {
            messageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)

            val parent = parent
            val dp = ViewUtils.dpToPx(20F, parent.context)
            val target = View.TRANSLATION_X
            val set = AnimatorSet()
            val snakeDuration = 50L
            val animator = set
            animator.playSequentially(
                ObjectAnimator.ofFloat(
                    parent,
                    target,
                    *floatArrayOf(dp * -1F)
                ),
                ObjectAnimator.ofFloat(parent, target, *floatArrayOf(dp)),
                ObjectAnimator.ofFloat(
                    parent,
                    target,
                    *floatArrayOf(dp * -0.75F)
                ),
                ObjectAnimator.ofFloat(
                    parent,
                    target,
                    *floatArrayOf(0.75F * dp)
                ),
                ObjectAnimator.ofFloat(
                    parent,
                    target,
                    *floatArrayOf(dp * -0.25F)
                ),
                ObjectAnimator.ofFloat(
                    parent,
                    target,
                    *floatArrayOf(0.25F * dp)
                ),
                ObjectAnimator.ofFloat(parent, target, *floatArrayOf(0.0F))
            )
            // On an AnimatorSet, setDuration applies to each child animation, so each of the seven
            // steps takes 50 ms, about 350 ms in all.
            set.duration = snakeDuration
            set.interpolator = AccelerateDecelerateInterpolator()
            // `start` returns at once, so the focus request below runs while the shake is still
            // playing.
            set.start()

            // reset focus to parent
            parent.requestFocus()
        }
    }
}
