/*
 * Shows the contact details for the selected payout method, followed by a list of payout method
 * cards and a use button. createInitialState builds State from the fragment arguments.
 * rebuildItems turns fragmentState and errorMessage into a list of item specs and stores it in
 * Compose state, which the screen content reads. Errors that arrive before onAfterCreateView are
 * queued and replayed once the error controller exists. The parent fragment must implement Bridge,
 * and click handlers cast it to PayoutMethodFragment to start entry flows or hand back the chosen
 * method.
 */
package com.galrotro.android.payoutmethods

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.mutableStateOf
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.setLegacyContent
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dayofevent.AndroidPayoutMethodUiAnalytics
import com.galrotro.android.payoutmethods.compose.PayoutMethodSelectComposables
import com.galrotro.android.payoutmethods.compose.props.PayoutMethodCardProps
import com.galrotro.android.payoutmethods.compose.props.PayoutSelectItemSpec
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.activities.SettingsActivity
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.utilities.datetime.BirthdayDates
import com.galrotro.android.utilities.setUpScreenViewTracker
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.payouts.PayoutMethod
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import com.galrotro.domain.common.model.payouts.isBank
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlinx.parcelize.Parcelize

class PayoutMethodSelectFragment :
  BaseGalroTroFragment<PayoutMethodSelectFragment.State, PayoutMethodSelectFragment.Injector>(),
  ApiErrorReceiver {

  interface Bridge

  interface Injector {
    fun inject(fragment: PayoutMethodSelectFragment)
  }

  /**
   * Set by the controller's general receiver. When non-null, rebuildItems puts an Error item right
   * after the first section header.
   */
  private var errorMessage: String? = null

  /**
   * Non-null only from onAfterCreateView until onDestroyView. While it is null, showError queues
   * instead of displaying.
   */
  private var errorController: ApiErrorController? = null

  /**
   * Holds only the latest error received while there was no controller. A later one overwrites it,
   * and it is cleared once replayed.
   */
  private var queuedError: ApiError? = null

  lateinit var birthdayDates: BirthdayDates.Impl
  /**
   * onAttach already rejects parents that are not a Bridge, so this cast holds once attached. The
   * first value read is kept for the fragment's life.
   */
  private val bridge: Bridge by lazy {
    parentFragment as Bridge
  }

  /**
   * The cast is non-nullable, so a missing argument throws on first use, which happens in
   * trackScreenView.
   */
  private val analyticsContext: PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext by lazy {
    arguments?.getSerializable(ARG_PAYOUT_METHODS_ANALYTICS_CONTEXT) as PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
  }

  internal lateinit var analytics: AndroidPayoutMethodUiAnalytics

  /**
   * Each rebuildItems assigns a new list here, and the composable reading items.value recomposes.
   */
  private val items = mutableStateOf<List<PayoutSelectItemSpec>>(emptyList())

  override fun createInitialState(): State {
    // With no eligible ids the list is empty, so only a pending method, if any, can be chosen.
    val eligiblePayoutMethodIds = arguments?.getStringArray(ARG_ELIGIBLE_PAYOUT_METHOD_IDS)
      ?.toList()
      .orEmpty()
    // This argument is required, because the non-null assertion throws when it is absent.
    val payoutMethods = arguments?.getParcelableArrayList<PayoutMethod>(ARG_PAYOUT_METHODS_DATA)!!.toList()
    val payoutMethodFromArgs: PayoutMethod? = arguments?.getParcelable(ARG_PAYOUT_METHOD_PENDING)
    val selectedPayoutMethodId = arguments?.getString(ARG_SELECTED_PAYOUT_METHODS_ID)

    return State(
      payoutMethods = if (payoutMethodFromArgs != null) {
        // The pending method is appended even if its id is already in the list. rebuildItems later
        // keeps only the first entry per id.
        payoutMethods + payoutMethodFromArgs
      } else {
        payoutMethods
      },
      selectedPayoutMethod = payoutMethods.firstOrNull { it.id == selectedPayoutMethodId } ?: payoutMethodFromArgs!!,
      eligiblePayoutMethodIds = if (payoutMethodFromArgs != null) {
        // A pending method is always made eligible.
        eligiblePayoutMethodIds + payoutMethodFromArgs.id
      } else {
        eligiblePayoutMethodIds
      }
    )
  }

  /**
   * Every call wraps the base context in the SDK theme, so getString and requireContext inside
   * this fragment resolve against that theme.
   */
  override fun getContext(): Context? {
    val context = super.getContext()
    return if (context != null) {
      return ContextThemeWrapper(context, SdkTheme.requireTheme())
    } else {
      null
    }
  }

  override fun injectSelf(setupObject: Injector) {
    setupObject.inject(this)
  }

  override fun onAfterCreateView(
    fragmentCreationState: BaseGalroTroFragment.FragmentCreationState,
    savedInstanceState: Bundle?
  ) {
    // A fresh controller is made for each created view, and its receiver routes errors into
    // errorMessage plus a rebuild.
    errorController = ApiErrorController(
      TAG,
      logger
    )
    errorController?.generalApiErrorReceiver = object : ApiErrorReceiver {
      override fun showError(error: ApiError) {
        errorMessage = error.getVerboseMessageOrMessageIfEmpty()
        rebuildItems()
      }

      override fun resetError() {
        errorMessage = null
        rebuildItems()
      }
    }

    rebuildItems()
    // Replayed after the first rebuild, now that showError will find a controller.
    queuedError?.let {
      showError(it)
      queuedError = null
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Fails at attach time rather than at the first use of bridge.
    if (parentFragment !is Bridge) {
      throw IllegalStateException("$parentFragment must implement Bridge")
    }
  }

  override fun onCreate() {
    setUpScreenViewTracker(this::trackScreenView)
  }

  override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Reading items.value inside the content lambda is what ties recomposition to rebuildItems.
    return setLegacyContent {
      PayoutMethodSelectComposables.PayoutMethodSelectScreen(
        items = items.value,
        onClose = {
          ((bridge as PayoutMethodFragment).bridge as SettingsActivity).onClosePayouts()
        }
      )
    }
  }

  /**
   * Errors arriving after this point are queued until the next view is created.
   */
  override fun onDestroyView() {
    errorController = null
    super.onDestroyView()
  }

  /**
   * Rebuilds the whole list on every change, in this order: contact header, optional error, info
   * card, divider, payout header, cards, divider, use button.
   */
  fun rebuildItems() {
    val items: MutableList<PayoutSelectItemSpec> = mutableListOf()

    items += PayoutSelectItemSpec.SectionHeader(getString(R.string.sg_payout_methods_info_header_contact))

    if (errorMessage != null) {
      items += PayoutSelectItemSpec.Error(
        message = errorMessage!!
      )
    }

    val selectedPayoutMethod = fragmentState.selectedPayoutMethod

    // Basic entry and DoB
    val birthdayDate = selectedPayoutMethod.dateOfBirth
    // A missing date of birth yields an empty string. Otherwise the date is formatted in the
    // locale's medium style.
    val dob = if (birthdayDate != null) {
      DateFormat.getMediumDateFormat(requireContext())
        .format(birthdayDate)
    } else {
      ""
    }

    items += when (selectedPayoutMethod.entityType) {
      // A null or unknown entity type is shown like an individual, with the first and last name
      // joined through a string resource.
      PayoutMethodEntityType.INDIVIDUAL, PayoutMethodEntityType.UNKNOWN, null -> {
        val name = getString(R.string.given_name_and_family_name, selectedPayoutMethod.firstName, selectedPayoutMethod.lastName)
        val email = selectedPayoutMethod.email ?: ""
        // If address2 is non-empty the full format is used, otherwise address1 selects the shorter
        // format, otherwise only the country appears. A null country or a null address gives an
        // empty string.
        val address = selectedPayoutMethod.address?.let {
          with(it) {
            if (address2.isNotNullOrEmpty()) {
              getString(R.string.payout_address_with_address2, address1, address2, locality, region, postalCode)
            } else if (address1.isNotNullOrEmpty()) {
              getString(R.string.payout_address_no_address2, address1, locality, region, postalCode)
            } else {
              country
            }
          } ?: ""
        } ?: ""
        PayoutSelectItemSpec.PersonalInfo(name, dob, email, address)
      }
      PayoutMethodEntityType.BUSINESS -> {
        // The business name can be null and is passed through unchanged.
        val name = selectedPayoutMethod.businessInfo?.name
        val email = selectedPayoutMethod.email ?: ""
        val address = selectedPayoutMethod.businessInfo?.address?.let {
          with(it) {
            if (address2.isNotNullOrEmpty()) {
              getString(R.string.payout_address_with_address2, address1, address2, locality, region, postalCode)
            } else if (address1.isNotNullOrEmpty()) {
              getString(R.string.payout_address_no_address2, address1, locality, region, postalCode)
            } else {
              country
            }
          } ?: ""
        } ?: ""
        PayoutSelectItemSpec.PersonalInfo(name, dob, email, address)
      }
    }

    items += PayoutSelectItemSpec.Divider("divider:info")

    items += PayoutSelectItemSpec.SectionHeader(getString(R.string.sg_payout_methods_info_header_payout))

    val payouts: MutableList<PayoutSelectItemSpec> = mutableListOf()

    // The connect-bank card appears only when no listed method has bank funding. Both its click
    // and its edit start the ADD flow.
    if (fragmentState.payoutMethods.none { it.funding.type.isBank() }) {
      payouts += PayoutSelectItemSpec.Payout(
        key = "payout:connect_bank",
        card = PayoutMethodCardProps(
          imageUrl = DrawableUtil.uriForResource(requireContext()).toString(),
          title = getString(R.string.sg_connect_your_bank),
          body = getString(R.string.sg_bank_account),
          isSelected = false,
          editable = true,
          selectionEnabled = true,
          onClick = {
            (bridge as PayoutMethodFragment).startPayoutEntryFlow(RequestAction.ADD)
          },
          onEdit = {
            (bridge as PayoutMethodFragment).startPayoutEntryFlow(RequestAction.ADD)
          }
        ),
      )
    }

    // distinctBy keeps the first method for each id, so the "payout:<id>" keys stay unique.
    payouts += fragmentState.payoutMethods
      .distinctBy {
        it.id
      }.map { method ->
        PayoutSelectItemSpec.Payout(
          key = "payout:${method.id}",
          card = PayoutMethodCardProps(
            imageUrl = method.imageUrl,
            title = method.displayName.orEmpty(),
            body = method.description.orEmpty(),
            isSelected = fragmentState.selectedPayoutMethod.id == method.id,
            editable = method.funding.type.isBank(),
            selectionEnabled = fragmentState.eligiblePayoutMethodIds.contains(method.id),
            onClick = {
              fragmentState = fragmentState.copy(selectedPayoutMethod = method)
              rebuildItems()
            },
            onEdit = {
              (bridge as PayoutMethodFragment).startPayoutEntryFlow(RequestAction.EDIT)
            }
          ),
        )
      }

    items += payouts

    items += PayoutSelectItemSpec.Divider("divider:button")

    items += PayoutSelectItemSpec.UseButton(
      text = getString(R.string.sg_select_payout_method),
      enabled = fragmentState.eligiblePayoutMethodIds.contains(fragmentState.selectedPayoutMethod.id),
      onClick = {
        val payoutMethodFragment = bridge as PayoutMethodFragment
        val chosenPayoutMethod = fragmentState.selectedPayoutMethod
        payoutMethodFragment.fragmentState.savedPayoutMethod = chosenPayoutMethod
        // Fade out the progress bar before handing the chosen method back
        payoutMethodFragment.progressBar.animate().alpha(0f)
          .withEndAction { payoutMethodFragment.onPayoutChange.invoke(chosenPayoutMethod) }
          .setInterpolator(DecelerateInterpolator())
      }
    )

    // Publishes a read-only copy, so the list built above is not shared with the UI.
    this.items.value = items.toList()
  }

  /**
   * Also drops any queued error, so one that arrived before the view was created is not shown
   * later.
   */
  override fun resetError() {
    errorController?.resetError()
    queuedError = null
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    // Runs only when becoming visible: it hides the keyboard and records a screen view.
    if (isVisibleToUser) {
      KeyboardUtils.hideKeyboard(view)
      trackScreenView()
    }
  }

  /**
   * Without a controller the error is stored and shown from onAfterCreateView.
   */
  override fun showError(error: ApiError) {
    val controller = errorController
    if (controller == null) {
      queuedError = error
      return
    }
    controller.showError(error)
  }

  fun trackScreenView() {
    analytics.analytics.onPayoutSelectScreen(analyticsContext.toUserPayoutUiOrigin())
  }

  /**
   * Parcelable, so the selection and lists can be written into a Bundle.
   */
  @Parcelize
  data class State(
    val payoutMethods: List<PayoutMethod>,
    val selectedPayoutMethod: PayoutMethod,
    val eligiblePayoutMethodIds: List<String>,
  ) : Parcelable

  companion object {
    /**
     * Argument keys, which must match the keys the creator of this fragment uses.
     */
    private const val TAG = "PayoutMethodSelectFragment"
    private const val ARG_ELIGIBLE_PAYOUT_METHOD_IDS = "ELIGIBLE_PAYOUT_IDS"
    private const val ARG_PAYOUT_METHODS_DATA = "PAYOUT_METHODS"
    private const val ARG_PAYOUT_METHOD_PENDING = "PAYOUT_METHOD"
    private const val ARG_SELECTED_PAYOUT_METHODS_ID = "SELECTED_PAYOUT_METHOD_ID"
    private const val ARG_PAYOUT_METHODS_ANALYTICS_CONTEXT = "PAYOUT_METHODS_ANALYTICS_CONTEXT"
  }
}
