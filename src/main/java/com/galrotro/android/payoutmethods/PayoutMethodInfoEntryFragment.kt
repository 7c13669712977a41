/*
 * Collects a payee's name, email, date of birth and postal address and passes them, on Continue,
 * to the parent fragment through the Bridge interface as a PayoutMethodRequestBuilder. On first
 * creation the fields are filled from a PayoutMethod argument if there is one, and otherwise from
 * the signed-in user's name and email. API errors go to an ApiErrorController that maps each
 * identity parameter to its field. Errors that arrive before that controller exists are queued and
 * shown once the view is set up. The date of birth is only set through a Material date picker,
 * whose UTC-midnight result is shifted to local time using the zone's raw offset.
 */
package com.galrotro.android.payoutmethods

import android.os.Parcelable
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.payoutmethods.databinding.SgPayoutMethodInfoViewBinding
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.utilities.DateHelper
import com.galrotro.android.utilities.setUpScreenViewTracker
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class PayoutMethodInfoEntryFragment : BaseGalroTroFragment<Parcelable, PayoutMethodInfoEntryFragment.Injector>(), ApiErrorReceiver {

  /**
   * Raw offset of the default time zone in milliseconds, read once when the fragment is
   * constructed; it excludes daylight saving. Example: for UTC-5 it is -18,000,000.
   */
  private val offset: Int = Calendar.getInstance().timeZone.rawOffset

  /**
   * Dependencies
   */
  @Inject lateinit var rxSched: RxSchedulerFactory
  @Inject lateinit var authController: AuthController
  @Inject internal lateinit var analytics: PayoutMethodUiAnalytics

  internal lateinit var binding: SgPayoutMethodInfoViewBinding

  /**
   * Assigned in onAttach from the parent fragment, so it is usable from then on.
   */
  internal lateinit var bridge: Bridge

  private var errorController: ApiErrorController? = null
  /**
   * Holds an error that arrived while errorController was null, before the view was created or
   * after it was destroyed. onAfterCreateView shows it and clears it.
   */
  private var queuedError: ApiError? = null
  /**
   * Kept on the fragment rather than in the view, so a recreated view starts with the last toggle
   * state.
   */
  internal var acceptsStripeToS: Boolean = false
  /**
   * Shared with the Stripe ToS view as its error state, so setting it here redraws that view.
   * Toggling the box on clears it.
   */
  internal val stripeToSShowError: MutableState<Boolean> = mutableStateOf(false)

  val analyticsContext: PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
    get() {
      // The fragment must be created with this argument. If it is missing, casting null to the
      // non-null type throws.
      return arguments?.getSerializable("PAYOUT_METHODS_ANALYTICS_CONTEXT") as PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
    }

  override fun injectSelf(component: Injector) {
    component.inject(this)
  }

  override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
    setUpNavigationToolbar(
        binding.appBarLayout.toolbar,
        getString(R.string.payout_methods_toolbar_title),
        null,
        null,
        null
    )
    binding.appBarLayout.toolbar.setNavigationOnClickListener { bridge.onCloseNavigation() }

    // Close icon when navigating up closes the flow, otherwise a back icon
    binding.appBarLayout.toolbar.navigationIcon = DrawableUtil.wrapAndTintDrawable(
        if (arguments?.getBoolean("CLOSE_ON_NAVIGATE_UP", true) ?: true)
          R.drawable.sg_cross
        else
          R.drawable.sg_ic_arrow_back,
        requireContext(),
        getThemeColorCompat(R.attr.sgColorContentDefault, requireContext())
    )

    binding.dateOfBirthWrap.setOnClickListener { showDateOfBirthPopup() }
    binding.continueButton.setOnClickListener {
      // Every field is read as plain text, so empty fields pass empty strings. The date of birth
      // becomes null if DateHelper cannot parse the field text.
      bridge.onContinueClick(PayoutMethodRequestBuilder()
          .firstName(binding.firstName.text.toString())
          .lastName(binding.lastName.text.toString())
          .email(binding.email.text.toString())
          .dateOfBirth(DateHelper.parseDateOfBirth(requireContext(), binding.dateOfBirth.text.toString())?.time)
          .address(binding.address.binding.address1.text.toString(), binding.address.binding.address2.text.toString(), binding.address.binding.city.text.toString(),
              binding.address.binding.state.text.toString(), binding.address.binding.postalCode.text.toString(), binding.address.binding.country.text.toString())
      )
    }
    binding.address.also {
      it.binding.countryWrap.visibility = View.VISIBLE
      // Moves focus from state to the country field, which is otherwise hidden and is made visible
      // and required here.
      it.binding.state.nextFocusDownId = R.id.country
      it.binding.state.nextFocusForwardId = R.id.country
    }
    binding.address.setCountryRequired(true)

    binding.dateOfBirth.also {
      // With no key listener and no long-press, the field cannot be typed into or pasted into. Its
      // text only changes through the picker callback or prefill.
      it.keyListener = null
      it.isLongClickable = false

      it.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
          showDateOfBirthPopup()
        }
      }

      it.setOnClickListener { showDateOfBirthPopup() }
    }

    binding.address.registerForCheckoutErrors(ApiErrorCategory.IDENTITY)

    // Address parameters all go to the address view as a whole. Every other parameter goes to its
    // wrapper and input pair. Errors matching no parameter go to InitErrorControllerReceiver.
    errorController = ApiErrorController("PayoutMethods", logger).also {
      it.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.ADDRESS1, binding.address)
      it.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.ADDRESS2, binding.address)
      it.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.CITY, binding.address)
      it.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.STATE, binding.address)
      it.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.POSTAL_CODE, binding.address)
      it.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.COUNTRY, binding.address)
      it.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.DATE_OF_BIRTH, binding.dateOfBirthWrap, binding.dateOfBirth)
      it.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.FIRST_NAME, binding.firstNameWrap, binding.firstName)
      it.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.LAST_NAME, binding.lastNameWrap, binding.lastName)
      it.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.EMAIL, binding.emailWrap, binding.email)
      it.generalApiErrorReceiver = InitErrorControllerReceiver(this)
    }

    // Analytics
    binding.firstName.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "firstName")
    binding.lastName.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "lastName")
    binding.email.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "email")
    val dateOfBirthAnalyticsListener = analytics.getPublicSalesFocusListener(analyticsContext, "localizedDateOfBirthString")
    // Replaces the focus listener set above, so it has to trigger the popup itself as well as
    // forward the event to analytics.
    binding.dateOfBirth.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
      dateOfBirthAnalyticsListener?.onFocusChange(v, hasFocus)
      if (hasFocus) {
        showDateOfBirthPopup()
      }
    }

    binding.address.binding.address1.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "streetAddress1")
    binding.address.binding.address2.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "address2")
    binding.address.binding.city.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "city")
    binding.address.binding.state.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "state")
    binding.address.binding.postalCode.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "zip")
    binding.address.binding.country.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "country")

    // Prefill runs only on first creation, so text restored after recreation is not overwritten.
    if (fragmentCreationState == BaseGalroTroFragment.FragmentCreationState.INITIAL) {
      val requestData = arguments?.getParcelable<PayoutMethod>("INITIAL_PAYOUT_METHOD")

      if (requestData != null) {
        binding.apply {
          firstName.setText(requestData.firstName)
          lastName.setText(requestData.lastName)
          email.setText(requestData.email)
          dateOfBirth.setText(requestData.dateOfBirth?.let { dob ->
            DateHelper.getDateOfBirth(requireContext(), dob)
          })
          requestData.address?.let {
            address.setAddress(it.address1, it.address2, it.city, it.state, it.postalCode, it.country)
          }
        }
      } else {
        // Only fills name and email. A null user leaves the fields empty, and errors from the
        // lookup are ignored.
        authController.authUser()
            .toNullableV1()
            .subscribeOn(rxSched.api())
            .observeOn(rxSched.main())
            .subscribe({ authUser ->
              if (authUser != null) {
                binding.firstName.setText(authUser.firstName)
                binding.lastName.setText(authUser.lastName)
                binding.email.setText(authUser.email)
              }
            }, { _ -> })
      }
    }

    // Shows an error that showError queued while errorController was still null.
    queuedError?.also {
      showError(it)
      queuedError = null
    }

    // A picker restored by the child fragment manager under this tag does not keep the lambda
    // listener, so it is registered again here to keep selections reaching callback.
    @Suppress("UNCHECKED_CAST")
    (childFragmentManager.findFragmentByTag("Datepickerdialog") as? MaterialDatePicker<Long>)
        ?.addOnPositiveButtonClickListener { selection ->
          callback(selection)
        }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Fails fast if the fragment is hosted by a parent that cannot receive the Bridge callbacks.
    bridge = parentFragment as? Bridge
        ?: throw IllegalStateException("$parentFragment must implement ${Bridge::class.java.simpleName}")
  }

  override fun onCreate() {
    setUpScreenViewTracker {
      analytics.onPayoutInfoShow(analyticsContext)
    }
  }

  override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // requireContext goes through the overridden getContext, so the layout inflates with the SDK
    // theme.
    val view = inflater.cloneInContext(requireContext()).inflate(R.layout.sg_payout_method_info_view, null, false)

    binding = SgPayoutMethodInfoViewBinding.bind(view).also {
      it.dateOfBirth.nextFocusDownId = it.ssn.id
      it.ssnWrap.addExplanation()
      it.stripeToSView.also {
        it.startChecked = acceptsStripeToS
        it.errorState = stripeToSShowError
        // Turning the box on clears the Stripe ToS error. Turning it off only records the choice.
        it.onToggle = { toggledOn: Boolean ->
          if (toggledOn) {
            stripeToSShowError.value = false
            acceptsStripeToS = true
          } else {
            acceptsStripeToS = false
          }
        }
      }
    }

    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // From here showError queues errors instead of sending them to the destroyed views.
    errorController = null
  }

  override fun resetError() {
    errorController?.resetError()
    // Also drops any queued error, so it is not shown when the view next appears.
    queuedError = null
  }

  override fun getContext(): Context? {
    // Wraps the context in the SDK theme, creating a new wrapper on each call.
    return super.getContext()
        ?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    // Logs the screen view again when the fragment becomes visible while already resumed.
    if (isVisibleToUser && isResumed && userVisibleHint) {
      analytics.onPayoutInfoShow(analyticsContext)
    }
  }

  fun showDateOfBirthPopup() {
    val constraints = CalendarConstraints.Builder()
        .setValidator(DateValidatorPointBackward.now())
        .build()

    val dialog = MaterialDatePicker.Builder.datePicker()
        .setTitleText(R.string.text_entry_date_of_birth_label)
        .setCalendarConstraints(constraints)
        .also {
          // try to parse a date from the current text
          val context = requireContext()
          val selectedDate = try {
            // If the current text does not parse in the medium date format, the picker opens with
            // no preselected day.
            DateFormat.getMediumDateFormat(context).parse(binding.dateOfBirth.text.toString())
          } catch (e: ParseException) {
            // ignore
            null
          }

          if (selectedDate != null) {
            // Turns a parsed local midnight into the UTC midnight the picker expects. Example: in
            // UTC-5, local midnight is 05:00 UTC, and adding -5 h gives 00:00 UTC.
            it.setSelection(selectedDate.time + offset)
          }
        }
        .build()
        .also {
          it.addOnPositiveButtonClickListener { selection ->
            callback(selection)
          }
        }

    // The tag is what onAfterCreateView uses to find a restored picker.
    dialog.show(childFragmentManager, "Datepickerdialog")
  }

  private val callback: (dateBound: Long) -> Unit = { dateMidnightUTC ->
    // The date picker returns UTC midnight; the input field uses local time
    val dateMidnightLocal = Date(dateMidnightUTC - offset)

    // valid dates of birth are anywhere before the max date of birth;
    // the following day is used so the max date itself is accepted
    val latestValidDateMidnightUTC = DateHelper.getCalendarInstance(DateHelper.getMaxDateOfBirth()).also {
      DateHelper.setMidnight(it)
      it.add(Calendar.DAY_OF_MONTH, 1)
    }.time

    if (latestValidDateMidnightUTC.after(dateMidnightLocal)) {
      binding.dateOfBirthWrap.error = null
      binding.dateOfBirth.setText(DateHelper.getDateOfBirth(requireContext(), dateMidnightLocal))
    } else {
      binding.dateOfBirthWrap.error = requireContext().getString(R.string.text_entry_error_dob_too_young)
      binding.dateOfBirth.setText(null)
    }
  }

  override fun showError(error: ApiError) {
    // Before the view exists, or after it is destroyed, only the latest error is kept.
    if (errorController == null) {
      queuedError = error
    } else {
      errorController!!.showError(error)
    }
  }

  /**
   * Callbacks to the parent fragment
   */
  interface Bridge {
    fun onCloseNavigation()
    fun onBackNavigation()
    fun onContinueClick(
        requestBuilder: PayoutMethodRequestBuilder,
    )
  }

  /**
   * Handles errors no field claims. It clears field errors, then shows a modal whose callback pops
   * the parent's whole back stack.
   */
  private class InitErrorControllerReceiver (
      private val fragment: PayoutMethodInfoEntryFragment,
  ) : ApiErrorReceiver {
    override fun showError(error: ApiError) {
      fragment.resetError()
      // pop the fragment back to the root
      val navigationCallback: () -> Unit = { fragment.parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE) }
      TransientNavigationModal.create(navigationCallback, error, fragment.logger)
          .show(fragment.childFragmentManager, "error")
    }

    /**
     * Nothing to clear, because the modal is dismissed by its own navigation.
     */
    override fun resetError() {
    }
  }

  companion object {
  }

  interface Injector {
    fun inject(fragment: PayoutMethodInfoEntryFragment)
  }
}
