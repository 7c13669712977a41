/*
 * Runs the screen for putting a group of tickets up for sale or editing an existing listing. It
 * shows the event, lets the user pick quantity, seats, split option and price, and shows fees,
 * payout and recoupment details from a prelist request. Edits to price or quantity push a
 * timestamp into relayPrelist, which is debounced into one marketplaceController.prelistInfo call
 * handled by PrelistObserver. setPrelistInfo lays a PrelistInfo onto the views, and onResume
 * reuses it with the cached copy. Everything that must outlive recreation lives in the parcelable
 * State, read through fragmentState, and RxBinder holders let in-flight requests re-attach to a
 * recreated fragment.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxrelay.PublishRelay
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.toDisplayText
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.LoggerSubscriber
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.RxponentialBackoffV1
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.sdk.payout.utilities.SdkPayoutMethodUtil
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.error.TextInputLayoutErrorReceiver
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.FragmentStringResDelegate
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.PrefixTextWatcher
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.scrollIntoViewVertically
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.toCardDrawableResId
import com.galrotro.android.utilities.Bundles
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.ListingPayoutMethodStatusStatus
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.api.model.sales.SplitOption
import com.galrotro.contract.navigation.Navigator
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.java.util.Lists
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import rx.Observable
import rx.Subscription

/**
 * Fragment behind the sale screen. Dismissing any dialog that uses this fragment as its dismiss
 * listener navigates back, and the phone verification bridge callbacks either pop that flow or
 * refetch the prelist.
 */
class TicketSaleFragment : TicketScreenFragment(), DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {
    /**
     * Set in onCreateCustomView. Any view access before that throws, because the property is
     * lateinit.
     */
    lateinit var binding: SgTicketSaleFragmentBinding
    /**
     * Each fetchPrelist call emits the current time here. Only the emission itself matters: the
     * debounce in onAfterCreateView turns a burst of emissions into one prelist request.
     */
    private val relayPrelist: PublishRelay<Long> = PublishRelay.create()
    /**
     * The prelist request in flight, if any. It is unsubscribed before each new request so that
     * only the latest response reaches the views, and onResume checks it before starting a fetch.
     */
    private var subscriptionPrelist: Subscription? = null

    @Inject
    lateinit var analytics: TicketSaleAnalytics

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var imageLoader: SgImageLoader

    @Inject
    lateinit var marketplaceController: MarketplaceController

    @Inject
    lateinit var navigator: DayOfEventNavigator

    @Inject
    lateinit var payoutUpdateNavigator: Navigator

    @Inject
    lateinit var rxBinder: RxBinder

    @Inject
    lateinit var rxPaymentMethodsStore: RxPaymentMethodsStore

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory

    /**
     * Holds the fade-out animation of the recommended-price hint, so the next calculateRecommended
     * call can cancel it before starting a new change.
     */
    private var animatorRecommended: ViewPropertyAnimatorCompat? = null
    /**
     * Built in onViewCreated. setPrelistInfo fills it once with the allowed quantities.
     */
    private lateinit var quantityAdapter: SimpleSpinnerAdapter<Int>

    // The quantity dropdown is only populated from the first prelist response
    private var quantityAdapterInitialized: Boolean = false
    /**
     * Each item is a list of seat strings. The selected label shows its size, and the drop-down
     * shows a derived text (see seatsDropDownLabel).
     */
    private lateinit var seatsAdapter: SimpleSpinnerAdapter<List<String>>
    /**
     * Fed either with the listing's single split option when editing, or with the prelist's split
     * options otherwise.
     */
    private val splitsAdapter = TicketSaleSplitAdapter()
    private lateinit var lineItemsController: LineItemsController
    lateinit var apiErrorController: ApiErrorController
    /**
     * Price seen by the previous afterTextChanged pass. It is compared with BigDecimal equality,
     * which counts scale, so going from 12.5 to 12.50 is treated as a change and triggers a
     * prelist fetch.
     */
    private var lastAnalyzedPrice: BigDecimal? = null
    /**
     * Literal text kept at the start of the price field. getPriceFromEditPrice strips it before
     * parsing.
     */
    private val pricePrefix: String by FragmentStringResDelegate(this, R.string.sg_price_prefix)
    /**
     * Appended to the price text when the field is unfocused and holds the recommended price. It
     * is stripped again on focus and before parsing.
     */
    val priceSuffix: String by FragmentStringResDelegate(this, R.string.sg_price_suffix)

    /**
     * The Compose submit button reads these three states on recomposition. showProgress and
     * hideProgress toggle submitEnabledState, and start/stopButtonProgress toggle
     * showProgressState.
     */
    private val showProgressState = mutableStateOf(false)
    private val textState = mutableStateOf<String?>(null)
    private val submitEnabledState = mutableStateOf(false)

    /**
     * Parcelable screen state that survives fragment recreation. The StateCallbackIdHolder fields
     * are the handles passed to rxBinder.bind when a request starts and to rxBinder.rebind in
     * onAfterCreateView. preListInfo, together with the quantity and price it was requested for,
     * is replayed by onResume. recoupmentsLoadedSuccess is set only when the payment method load
     * completes, while recoupmentsLoaded is set on completion or error.
     */
    @Parcelize
    class State(
        @JvmField
        var marketplaceListing: EventTicketListings.Listing? = null,

        @JvmField
        var quantity: Int? = null,
        @JvmField
        var priceRecommended: BigDecimal? = null,

        // request holders
        @JvmField
        var statePrelist: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        @JvmField
        var stateList: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        @JvmField
        var stateChangePrice: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        @JvmField
        var stateClose: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),

        // pending requests
        @JvmField
        var requestListingPending: MarketplaceListingRequest? = null,
        @JvmField
        var requestChangePricePending: PricingStrategyRequest? = null,

        // cached prelist
        @JvmField
        var preListInfo: PrelistInfo? = null,
        @JvmField
        var preListInfoLastQuantity: Int? = null,
        @JvmField
        var preListInfoLastPrice: BigDecimal? = null,

        // misc
        @JvmField
        var splitOption: SplitOption? = null,
        @JvmField
        var isEditing: Boolean = false,
        @JvmField
        var recoupmentMethodIdHolder: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        @JvmField
        var payoutMethod: PayoutMethod? = null,
        @JvmField
        var recoupmentMethod: PaymentMethod? = null,
        @JvmField
        var recoupmentsLoadedSuccess: Boolean = false,
        @JvmField
        var payoutMethodLoaded: Boolean = false,
        @JvmField
        var recoupmentsLoaded: Boolean = false,
        @JvmField
        var seats: List<String> = listOf(),
        @JvmField
        var marketplaceId: MarketplaceId = MarketplaceId.GALROTRO,
        @JvmField
        var closeOnBackPress: Boolean = false,

        override var data: TicketScreenData = TicketScreenData(),
    ) : TicketScreenFragment.State()

    /**
     * Implemented by the dependency graph component. injectSelf casts its argument to this type,
     * so any other component type throws a ClassCastException.
     */
    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }

    /**
     * Logs the user out through authController and leaves the screen the same way the toolbar
     * close button does.
     */
    fun handleUnauthorized() {
        authController.logOut(false)
        onNavigationClick()
    }

    /**
     * Returns the screen to an editable state after a listing attempt: the price input is enabled
     * again and the button's progress and touch overlay are cleared.
     */
    fun resetListButton() {
        binding.price.editPrice.isEnabled = true
        stopButtonProgress()
    }

    /**
     * The inflater is cloned with requireContext(), which goes through the overridden getContext,
     * so the layout is inflated against the SdkTheme wrapper. The Compose button lambda reads the
     * three mutable states, so later writes to them redraw the button.
     */
    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = SgTicketSaleFragmentBinding.inflate(
            inflater.cloneInContext(requireContext()),
            container,
            false
        )
        binding.primaryButton.setContent {
            TicketSaleSubmitButton(
                text = textState.value,
                showProgress = showProgressState.value,
                enabled = submitEnabledState.value,
            )
        }
        this.binding = binding
        return binding.root
    }

    /**
     * Wraps the host context in the SDK theme on every call, so each call returns a new
     * ContextThemeWrapper. While detached it returns null, and requireContext then throws.
     */
    override fun getContext(): Context? {
        val context = super.getContext()
        return if (context != null) {
            ContextThemeWrapper(context, SdkTheme.requireTheme())
        } else {
            null
        }
    }

    override fun injectSelf(component: Any) {
        (component as Injector).inject(this)
    }

    /**
     * The arguments must contain EXTRA_TICKET_DATA, because requireParcelable is used for it. An
     * EXTRA_LISTING entry is optional, and its presence alone puts the screen in edit mode.
     */
    override fun createInitialState(): Parcelable {
        // The argument holds a MarketplaceId ordinal and must index a valid value; when it is
        // missing, the GALROTRO ordinal is used.
        val marketplaceId = MarketplaceId.values()[requireArguments()
            .getInt("EXTRA_MARKETPLACE_ID", MarketplaceId.GALROTRO.ordinal)]
        return State(marketplaceId = marketplaceId).apply {
            data = Bundles.requireParcelable(requireArguments(), "EXTRA_TICKET_DATA")

            marketplaceListing =
                arguments?.getParcelable<EventTicketListings.Listing>("EXTRA_LISTING")

            isEditing = marketplaceListing != null
        }
    }

    /**
     * Three cases are handled in order. If a back press was requested, navigation is posted to the
     * main looper so it runs after onResume returns. Otherwise, with no cached prelist and no live
     * request, a fetch is started. Otherwise the cached prelist is reapplied with the quantity and
     * price it was fetched for, which restores the views after recreation without a new request.
     */
    override fun onResume() {
        super.onResume()

        if ((fragmentState as State).closeOnBackPress) {
            Handler(Looper.getMainLooper()).post { this.onNavigationClick() }
            return
        }
        if ((fragmentState as State).preListInfo == null
            && (subscriptionPrelist == null || subscriptionPrelist!!.isUnsubscribed)
        ) {
            fetchPrelist()
            return
        }
        if ((fragmentState as State).preListInfo != null) {
            // restore the cached prelist info
            setPrelistInfo(
                (fragmentState as State).preListInfo!!,
                (fragmentState as State).preListInfoLastQuantity,
                (fragmentState as State).preListInfoLastPrice
            )
        }
    }

    /**
     * Wires every view: the toolbar, the event summary, the split/quantity/seat spinners, the
     * price field and its watchers, the line item list, the outside-touch focus handling, the API
     * error routing and the click handlers. In edit mode it also locks the spinners and prefills
     * the listing's price.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpNavigationToolbar(
            binding.layoutAppBar.toolbar,
            R.string.sg_ticket_sale_screen_title,
            null,
            R.menu.sg_ticket_sale_menu
        ) {
            onNavigationClick()
        }
        // Replaces the toolbar navigation icon with a close icon tinted by the theme's primary
        // foreground color.
        binding.layoutAppBar.toolbar.navigationIcon = DrawableUtil.wrapAndTintDrawable(
            R.drawable.sg_ic_close,
            view.context,
            getThemeColorCompat(R.attr.sgColorForegroundPrimary, requireContext())
        )

        // ticket info
        val ticketInfo = binding.ticketInfo
        val ticketData = (fragmentState as State).data
        // Joins the non-null title parts with spaces. For example, primary "A", no prefix and
        // secondary "B" gives "A B", while all null gives an empty string and hides the view.
        ticketInfo.binding.textTitle.setTextOrGoneIfEmpty(
            arrayOf(
                ticketData.eventTitle?.primary,
                ticketData.eventTitle?.secondaryPrefix,
                ticketData.eventTitle?.secondary
            ).filterNotNull().joinToString(" ")
        )
        ticketInfo.binding.textSetting.setTextOrGoneIfEmpty(
            ticketData.schedule?.getFormattedLocalDatetime(ticketInfo.context)
        )
        ticketInfo.binding.textTicketInfo.setTextOrGoneIfEmpty(
            ticketData.ticketMeta?.toDisplayText(ticketInfo.resources)
        )

        binding.splits.splitsSpinner.adapter = splitsAdapter
        // Losing focus on the splits spinner hides the keyboard if the price field still holds
        // focus.
        binding.splits.splitsSpinner.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    clearFocus()
                }
            }
        binding.splits.splitsSpinner.onItemSelectedListener = SplitsItemSelectedListener(this)
        binding.splits.imageSplits
            .setVisibility(if ((fragmentState as State).isEditing) View.GONE else View.VISIBLE)
        // setRawInputType changes only the keyboard class and leaves the field's text
        // transformation as is.
        binding.price.editPrice.setRawInputType(InputType.TYPE_CLASS_PHONE)

        // The PrefixTextWatcher is registered both as the text watcher and as the focus listener
        // of the price field, keeping pricePrefix in the text. It forwards focus loss to the
        // supplied listener, which hides the keyboard.
        PrefixTextWatcher(binding.price.editPrice, pricePrefix, View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                clearFocus()
            }
        }).let {
            binding.price.editPrice.addTextChangedListener(it)
            binding.price.editPrice.onFocusChangeListener = it
        }
        // In edit mode the edit menu item is shown, the split and quantity spinners are locked,
        // and the price is prefilled. setPrice triggers the price watcher, which in turn requests
        // a prelist for that price.
        if ((fragmentState as State).isEditing) {
            val editListing = binding.layoutAppBar.toolbar.menu.findItem(R.id.edit_listing)
            editListing.setVisible(true)
            editListing.setEnabled(true)
            val listing = (fragmentState as State).marketplaceListing
            // A listing counts as having splits only when its split option has a non-empty type.
            // The splits layout is then forced to WRAP_CONTENT height and shown with that single
            // option.
            val hasSplits = listing?.splitOption?.type?.isNotEmpty() == true
            if (hasSplits) {
                (fragmentState as State).splitOption = listing!!.splitOption
                splitsAdapter.setData(listOf((fragmentState as State).splitOption))
                val layoutSplits = binding.splits.layoutSplits
                val layoutParams = layoutSplits.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutSplits.layoutParams = layoutParams
                binding.splits.layoutSplits.visibility = View.VISIBLE
            }
            binding.splits.splitsSpinner.isEnabled = false
            binding.seatSelection.quantitySpinner.isEnabled = false
            listing?.pricePerTicket?.value?.let { setPrice(it) }
        }

        // the same label is used for the selected item and the drop down
        val quantityLabel: (Int, View) -> String? = { data, dest ->
            if (dest.context.resources == null) {
                data.toString()
            } else {
                dest.context.resources.getQuantityString(
                    R.plurals.sg_x_tickets,
                    data,
                    data
                )
            }
        }
        // Starts empty. setPrelistInfo fills it with the allowed quantities on the first prelist
        // response.
        quantityAdapter = SimpleSpinnerAdapter.Builder<Int>(quantityLabel, quantityLabel)
            .data(emptyList<Int>())
            .dropDownColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.sg_white
                )
            )
            .dropDownOverlayColor(
                getThemeColorCompat(
                    R.attr.sgColorBackgroundElevated,
                    requireContext()
                )
            )
            .dropDownCheckedOverlayColor(
                getThemeColorCompat(
                    R.attr.sgColorBackgroundElevated,
                    requireContext()
                )
            )
            .dropDownPaddingRight(
                ViewUtils.dpToPx(16f, requireContext())
                    .toInt()
            )
            .build()
        binding.seatSelection.quantitySpinner.adapter = quantityAdapter
        binding.seatSelection.quantitySpinner.onItemSelectedListener =
            QuantitySelectedListener(this)
        (fragmentState as State).seats =
            (fragmentState as State).data.tickets?.map { it.id } ?: emptyList()
        val seatsLabel: (List<String>, View) -> String? = { data, _ ->
            data.size.toString()
        }
        // Single-item lists show that item. For longer lists the first item is split after its
        // first character, so ["A12", "A13"] shows "2xA": the length of "12", then "x", then "A".
        // An empty list gives no label.
        val seatsDropDownLabel: (List<String>, View) -> String? = { data, _ ->
            when {
                data.size == 1 -> data[0]
                data.size > 1 -> data[0].substring(1).length.toString() + "x" + data[0].substring(0, 1)
                else -> null
            }
        }
        seatsAdapter = SimpleSpinnerAdapter.Builder<List<String>>(seatsLabel, seatsDropDownLabel)
            .dropDownColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.sg_white
                )
            )
            .dropDownOverlayColor(
                getThemeColorCompat(
                    R.attr.sgColorBackgroundElevated,
                    requireContext()
                )
            )
            .dropDownCheckedOverlayColor(
                getThemeColorCompat(
                    R.attr.sgColorBackgroundElevated,
                    requireContext()
                )
            )
            .dropDownPaddingRight(
                ViewUtils.dpToPx(16f, requireContext())
                    .toInt()
            )
            .build()
        binding.seatSelection.seatsSpinner.adapter = seatsAdapter
        binding.seatSelection.seatsSpinner.onItemSelectedListener = SeatSelectedListener(this)
        // Without ticketMeta the screen cannot describe the tickets, so an error is shown through
        // FragmentUtils.
        if ((fragmentState as State).data.ticketMeta == null) {
            FragmentUtils.showError(this, getString(R.string.sg_ticket_missing_data))
        }
        // The line item list shows the fee and total rows from each prelist, which setPrelistInfo
        // passes to lineItemsController.
        lineItemsController = LineItemsController()
        binding.lineItems.lineItemsList.layoutManager =
            LinearLayoutManager(binding.lineItems.lineItemsList.context)
        binding.lineItems.lineItemsList.adapter = lineItemsController.adapter
        // Buffers reused on every touch so the dispatch listener does not allocate per event.
        val location1 = IntArray(2)
        val location2 = IntArray(2)
        val rect1 = Rect()
        val rect2 = Rect()
        // drop the price focus when touching outside of the price input
        binding.layoutCoordinator.setDispatchOnTouchListener { _, ev ->
            if (ev.action == MotionEvent.ACTION_DOWN) {
                binding.layoutCoordinator.getLocationInWindow(location2)
                binding.price.editPrice.getLocationInWindow(location1)
                val priceLeft = location1[0] - location2[0]
                val priceTop = location1[1] - location2[1]
                rect1.set(
                    priceLeft,
                    priceTop,
                    priceLeft + binding.price.editPrice.width,
                    priceTop + binding.price.editPrice.height
                )
                binding.price.textUseRecommended.getLocationInWindow(location1)
                val recommendedLeft = location1[0] - location2[0]
                val recommendedTop = location1[1] - location2[1]
                rect2.set(
                    recommendedLeft,
                    recommendedTop,
                    recommendedLeft + binding.price.textUseRecommended.width,
                    recommendedTop + binding.price.textUseRecommended.height
                )
                if (!rect1.contains(ev.x.toInt(), ev.y.toInt()) && !rect2.contains(ev.x.toInt(), ev.y.toInt())) {
                    clearFocus()
                }
            }
            false
        }

        // error handling
        val generalReceiver = GeneralReceiver(this)
        val verifyPhoneReceiver = VerifyPhoneReceiver(this)
        val controller = ApiErrorController(logger, "TicketSaleFragment")
        controller.generalApiErrorReceiver = generalReceiver
        controller.setParameterizedReceiver(
            null,
            ApiErrorParameter.PRICING_STRATEGY_TYPE,
            TextInputLayoutErrorReceiver(binding.price.layoutEditPrice, binding.price.editPrice)
        )
        controller.setParameterizedReceiver(
            null,
            ApiErrorParameter.PRICE_PER_TICKET,
            TextInputLayoutErrorReceiver(binding.price.layoutEditPrice, binding.price.editPrice)
        )
        controller.setParameterizedReceiver(null, ApiErrorParameter.QUANTITY, binding.seatSelection.seatSelection)
        controller.setParameterizedReceiver(null, ApiErrorParameter.PAYOUT_METHOD, binding.payout.payout)
        controller.setCodeReceiver(
            TextInputLayoutErrorReceiver(binding.price.layoutEditPrice, binding.price.editPrice),
            ErrorCode.USER_LISTINGS_BAD_PRICING_STRATEGY_TYPE,
            ErrorCode.USER_LISTINGS_BAD_PRICE_PER_TICKET_ERROR
        )
        controller.codeReceivers[ErrorCode.USER_LISTINGS_BAD_QUANTITY_ERROR] = binding.seatSelection.seatSelection
        controller.codeReceivers[ErrorCode.USER_LISTINGS_PAYOUT_METHOD_REQUIRED] = binding.payout.payout
        controller.codeReceivers[ErrorCode.USER_LISTINGS_VERIFIED_MOBILE_PHONE_NUMBER_REQUIRED] = verifyPhoneReceiver
        controller.setCodeReceiver(
            fatalReceiver(),
            ErrorCode.USER_LISTINGS_TOO_MANY_OPEN_LISTINGS,
            ErrorCode.USER_LISTINGS_NO_LISTING_FOUND_ERROR,
            ErrorCode.USER_LISTINGS_EVENT_PAST_CUTOFF_ERROR,
            ErrorCode.USER_LISTINGS_LISTING_ALREADY_CLOSED_ERROR
        )
        apiErrorController = controller

        // Tapping the hint copies the stored recommended price into the field, which then flows
        // through the price watcher like a typed value.
        binding.price.textUseRecommended.setOnClickListener {
            (fragmentState as State).priceRecommended?.let { setPrice(it) }
        }
        // Any editor action only hides the keyboard and is reported as handled.
        binding.price.editPrice.setOnEditorActionListener { _, _, _ ->
            clearFocus()
            return@setOnEditorActionListener true
        }
        // Runs on every price edit, including the ones made by setPrice and calculateRecommended.
        // A missing or non-positive price hides the line items, and the error shows only when the
        // trimmed text is longer than one character. More than two decimals, such as 12.345, is
        // rewritten as 12.34 by rounding down, which re-enters this watcher. A price that differs
        // from lastAnalyzedPrice clears the error, requests a prelist and reports the change to
        // analytics.
        binding.price.editPrice.addTextChangedListener(object : NoopTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                val price = getPriceFromEditPrice()
                if (price == null || price.signum() <= 0) {
                    if (editable.toString().trim { it <= ' ' }.length > 1) {
                        binding.price.layoutEditPrice.error = getString(R.string.sg_ticket_sale_price_too_low)
                    } else {
                        binding.price.layoutEditPrice.error = null
                    }
                    setLineItemsVisibility(View.GONE)
                } else if (price.scale() > 2) {
                    setPrice(price.setScale(2, RoundingMode.DOWN))
                } else if (lastAnalyzedPrice != price) {
                    binding.price.layoutEditPrice.error = null
                    fetchPrelist()
                    analytics.onPriceChange()
                }
                calculateRecommended()
                lastAnalyzedPrice = price
            }
        })
        // Tapping the price row moves focus into the price field.
        binding.price.price.setOnClickListener(View.OnClickListener { binding.price.editPrice.requestFocus() })
        // Tapping the header toggles the description: a visible description collapses, a hidden
        // one expands to the coordinator's width.
        binding.headerMessage.headerLayout.setOnClickListener {
            if (binding.headerMessage.descriptionLayout.visibility == View.VISIBLE) {
                AnimationUtils.animateCollapseHeight(binding.headerMessage.descriptionLayout, null)
            } else {
                AnimationUtils.animateExpandHeight(
                    binding.headerMessage.descriptionLayout,
                    binding.layoutCoordinator.width,
                    null
                )
            }
        }
        binding.payout.layoutPayoutMethod.setOnClickListener(View.OnClickListener { openPayoutMethod() })
        binding.recoupment.layoutRecoupmentMethod.setOnClickListener(View.OnClickListener { openPayment() })
    }

    /**
     * Subscribes the prelist pipeline, then either starts the initial loads or re-attaches pending
     * requests, depending on how the fragment was created.
     */
    override fun onAfterCreateView(
        state: BaseGalroTroFragment.FragmentCreationState,
        savedInstanceState: Bundle?,
    ) {
        // The debounce emits only after 500 ms without a new emission. Five edits 100 ms apart
        // therefore produce one request, made 500 ms after the last edit.
        relayPrelist
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(rxSchedulerFactory.main())
            .subscribe(object : LoggerSubscriber<Long>(logger, "TicketSaleFragment") {
                // Quantity and price are captured before the call and paired with the response in
                // a Triple, so the observer gets the inputs that produced that response even if
                // the user has changed them since. The request is retried through
                // RxponentialBackoffV1 on the computation scheduler, and it disables the submit
                // button between subscription and termination.
                override fun onNext(time: Long) {
                    super.onNext(time)
                    RxUtils.safeUnsubscribe(subscriptionPrelist)
                    val currentQuantity = (fragmentState as State).quantity
                    val currentPrice = getPriceFromEditPrice()
                    val currentListingId = (fragmentState as State).marketplaceListing?.id
                    subscriptionPrelist = marketplaceController
                        .prelistInfo(
                            (fragmentState as State).data.ticketGroupId,
                            (fragmentState as State).quantity,
                            getPriceFromEditPrice(),
                            currentListingId,
                            (fragmentState as State).payoutMethod?.id
                        )
                        .map { Triple(it, currentQuantity, currentPrice) }
                        .retryWhen(
                            RxponentialBackoffV1(5, 2, TimeUnit.SECONDS),
                            rxSchedulerFactory.computation()
                        )
                        .observeOn(rxSchedulerFactory.main())
                        .compose(rxBinder.bind(this@TicketSaleFragment, (fragmentState as State).statePrelist))
                        .doOnSubscribe { showProgress() }
                        .doOnTerminate { hideProgress() }
                        .subscribe(PrelistObserver(this@TicketSaleFragment, ApiErrorsResponseApiError::class.java, logger))
                }
            })
        // ordinals of the fragment creation states: 0 and 1 are fresh creations, 2 is a recreation
        when (state.ordinal) {
            // On a fresh creation the payout row shows its placeholder until a prelist arrives,
            // and the first saved payment method is loaded for recoupment.
            0, 1 -> {
                showNoPayout()
                refreshRecoupmentMethod()
            }
            // re-bind all requests that we need onscreen feedback for
            2 -> {
                // Each rebind uses the same holder the matching request was bound with, so a
                // response that arrives during recreation still reaches a new observer on the main
                // scheduler.
                rxBinder.rebind(this, (fragmentState as State).stateList)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(ListObserver(this, ApiErrorsResponseApiError::class.java, logger))
                subscriptionPrelist = rxBinder.rebind(this, (fragmentState as State).statePrelist)
                    .observeOn(rxSchedulerFactory.main())
                    .doOnSubscribe { showProgress() }
                    .doOnTerminate { hideProgress() }
                    .subscribe(PrelistObserver(this, ApiErrorsResponseApiError::class.java, logger))
                rxBinder.rebind(this, (fragmentState as State).stateChangePrice)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(ChangePriceObserver(this, ApiErrorsResponseApiError::class.java, logger))
                rxBinder.rebind(this, (fragmentState as State).stateClose)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(ListingCloseObserver(this, ApiErrorsResponseApiError::class.java, logger))
                rxBinder.rebind(this, (fragmentState as State).recoupmentMethodIdHolder)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(RecoupmentMethodSubscriber(this, ApiErrorsResponseApiError::class.java, logger))
            }
        }
    }

    /**
     * Pops the phone verification entry and everything above it from the child back stack.
     */
    override fun onClosePhoneVerification() {
        childFragmentManager.popBackStack("PhoneVerificationBackstack", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Once the phone is verified, the prelist is requested again, because the earlier request may
     * have been rejected for lacking a verified number.
     */
    override fun onPhoneVerified(authUser: AuthUser) {
        fetchPrelist()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        navigator.back()
    }

    override fun onNavigationClick() {
        navigator.back()
    }

    /**
     * The request itself is made later, after the debounce set up in onAfterCreateView.
     */
    fun fetchPrelist() {
        relayPrelist.call(System.currentTimeMillis())
    }

    /**
     * Acts only when the price field has focus. Focus changes elsewhere are left to KeyboardUtils
     * and the views.
     */
    fun clearFocus() {
        if (binding.price.editPrice.hasFocus()) {
            KeyboardUtils.hideKeyboard(binding.price.editPrice, true)
        }
    }

    /**
     * Used as doOnSubscribe on prelist requests: spinners show and submit is disabled until
     * hideProgress runs.
     */
    private fun showProgress() {
        binding.seatSelection.loadingQuantitySeatSelection.show()
        binding.lineItems.layoutProgress.show()
        submitEnabledState.value = false
    }

    /**
     * Runs on termination, so it re-enables submit after both success and error.
     */
    fun hideProgress() {
        binding.seatSelection.loadingQuantitySeatSelection.hide()
        binding.lineItems.layoutProgress.hide()
        submitEnabledState.value = true
    }

    /**
     * Strips the prefix and suffix before sanitizing; quoting them keeps regex characters literal.
     * For example, with a "$" prefix, "$12.50" becomes "12.50" and parses to 12.50 with scale 2.
     * Empty input and any text that BigDecimal rejects give null.
     */
    fun getPriceFromEditPrice(): BigDecimal? {
        try {
            val sanitizedAmount = InputUtils.getSanitizedInputValue(
                binding.price.editPrice.text?.toString()
                    ?.replace(Pattern.quote(pricePrefix).toRegex(), "")
                    ?.replace(Pattern.quote(priceSuffix).toRegex(), "")
            )
            return if (isNotNullOrEmpty(sanitizedAmount)) BigDecimal(sanitizedAmount) else null
        } catch (ex: NumberFormatException) {
            return null
        }
    }

    /**
     * A null method stores null in State and shows the no-method text. Otherwise the card-type
     * drawable is shown next to the last four digits.
     */
    fun setRecoupmentMethod(context: Context, recoupmentMethod: PaymentMethod?) {
        (fragmentState as State).recoupmentMethod = recoupmentMethod
        if (recoupmentMethod == null) {
            showNoRecoupment()
            return
        }
        val ccRes = recoupmentMethod.cardType.toCardDrawableResId()
        binding.recoupment.imageRecoupmentMethod.setImageDrawable(AppCompatResources.getDrawable(context, ccRes))
        binding.recoupment.imageRecoupmentMethod.visibility = View.VISIBLE
        binding.recoupment.textRecoupmentMethod.text = recoupmentMethod.lastFourDigits
    }

    /**
     * Loads saved payment methods on the API scheduler and emits only the first one, or null when
     * the list is empty. The subscription is bound through recoupmentMethodIdHolder so it can be
     * rebound after recreation. The loaded flag is set on success or error, while the success flag
     * is set only on completion.
     */
    fun refreshRecoupmentMethod() {
        rxPaymentMethodsStore
            .list()
            .toV1()
            .subscribeOn(rxSchedulerFactory.api())
            .flatMapObservable { methods -> Observable.just(methods.firstOrNull()) }
            .observeOn(rxSchedulerFactory.main())
            .compose(rxBinder.bind(this, (fragmentState as State).recoupmentMethodIdHolder))
            .doOnCompleted {
                (fragmentState as State).recoupmentsLoadedSuccess = true
            }
            .doOnTerminate {
                (fragmentState as State).recoupmentsLoaded = true
            }
            .subscribe(RecoupmentMethodSubscriber(this, ApiErrorsResponseApiError::class.java, logger))
    }

    /**
     * Shows the no-method text and hides the card icon, but leaves State.recoupmentMethod
     * unchanged.
     */
    fun showNoRecoupment() {
        binding.recoupment.imageRecoupmentMethod.visibility = View.GONE
        binding.recoupment.textRecoupmentMethod.setText(R.string.sg_ticket_sale_no_recoupment_method)
    }

    /**
     * Opens payment method selection. Its result is handled in onActivityResult under
     * REQUEST_SELECT_PAYMENT_METHOD.
     */
    private fun openPayment() {
        navigator.toPaymentMethodForResult(
            requireContext(),
            analytics.inputEvent
        )
    }

    /**
     * Opens payout method selection, and is also used as the action of the NEEDS_UPDATE payout
     * error.
     */
    private fun openPayoutMethod() {
        navigator.toPayoutMethodForResult(
            requireContext(),
            analytics.inputEvent
        )
    }

    /**
     * Handles only the payment selection request. RESULT_OK with a method updates the recoupment
     * row; RESULT_OK without one changes nothing; any other result shows the no-method text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == DayOfEventScreen.TicketSale.REQUEST_SELECT_PAYMENT_METHOD) {
            if (resultCode == Activity.RESULT_OK) {
                val context = binding.recoupment.imageRecoupmentMethod.context
                val method = data?.getParcelableExtra<PaymentMethod>("com.galrotro.android.extraKeys.PAYMENT_METHOD")
                if (method != null) {
                    setRecoupmentMethod(context, method)
                }
            } else {
                showNoRecoupment()
            }
        }
    }

    /**
     * Shows or hides the recommended-price hint, and adds or removes the price suffix.
     */
    fun calculateRecommended() {
        val textUseRecommended = binding.price.textUseRecommended
        val price = getPriceFromEditPrice()
        val priceRecommended = (fragmentState as State).priceRecommended
        // compareTo ignores scale, so 20 and 20.00 both count as the recommended price here.
        val isRecommendedPrice = priceRecommended != null && price != null && price.compareTo(priceRecommended) == 0
        val recommendedMessage = if (!isRecommendedPrice) {
            (fragmentState as State).priceRecommended?.let {
                getString(
                    R.string.sg_ticket_sale_recommended_price,
                    it
                )
            }
        } else {
            null
        }
        // Any running fade-out is cancelled first, so a quick refocus does not hide the hint it is
        // showing again.
        animatorRecommended?.cancel()
        textUseRecommended.visibility = View.VISIBLE
        // The hint fades in only when a recommendation exists, the current price differs from it,
        // and the field has focus; an empty hint starts from alpha 0. A hint with no text and zero
        // alpha is hidden at once; otherwise it fades out and is hidden when the fade ends.
        if (!recommendedMessage.isNullOrEmpty() && binding.price.editPrice.hasFocus()) {
            if (textUseRecommended.length() == 0) {
                textUseRecommended.alpha = 0f
            }
            textUseRecommended.text = recommendedMessage
            ViewCompat.animate(textUseRecommended)
                .alpha(1f)
                .withLayer()
        } else if (textUseRecommended.length() <= 0 && !(textUseRecommended.alpha > 0)) {
            textUseRecommended.alpha = 0f
            textUseRecommended.text = null
            textUseRecommended.visibility = View.GONE
        } else {
            animatorRecommended = ViewCompat.animate(textUseRecommended)
                .alpha(0f)
                .withLayer()
                .withEndAction { textUseRecommended.visibility = View.GONE }
        }

        // maybe append/remove the price suffix
        val newText = binding.price.editPrice.text.toString()
        // The suffix is present only while the field is unfocused and holds the recommended price.
        // Each setText here re-enters the price watcher, and the contains checks stop the rewrite
        // from repeating.
        if (!binding.price.editPrice.hasFocus()) {
            if (isRecommendedPrice && !newText.contains(priceSuffix)) {
                binding.price.editPrice.setText(SpannableStringBuilder(newText).append(priceSuffix))
            }
        } else {
            if (newText.contains(priceSuffix)) {
                binding.price.editPrice.setText(newText.replace(Pattern.quote(priceSuffix).toRegex(), ""))
            }
        }
    }

    /**
     * Setting the text triggers the price watcher, so the new price is validated and may start a
     * prelist request. The cursor is moved to the end so further typing appends.
     */
    fun setPrice(price: BigDecimal) {
        binding.price.editPrice.setText(price.toString())
        binding.price.editPrice.setSelection(binding.price.editPrice.length())
        calculateRecommended()
    }

    /**
     * Applies one prelist response to the price, quantity, seat, split, fee, recoupment, header
     * and payout sections, and caches it in State with the quantity and price it was requested
     * for.
     */
    fun setPrelistInfo(
        prelist: PrelistInfo,
        lastQuantity: Int?,
        lastPrice: BigDecimal?,
    ) {
        // price
        val priceRecommendation = prelist.priceRecommendation
        // A new recommendation replaces the field only when the field is empty or still shows the
        // previous recommendation. For example, if the old recommendation was 20.00 and the field
        // shows 20.00, a new 22.00 replaces it. A recommendation without a price sets 0.
        if (priceRecommendation != null) {
            if (binding.price.editPrice.length() == 0
                || (fragmentState as State).priceRecommended == getPriceFromEditPrice()
            ) {
                val recommendedPrice: BigDecimal? = priceRecommendation.price
                (fragmentState as State).priceRecommended = recommendedPrice
                setPrice(recommendedPrice ?: BigDecimal("0"))
            }
        }
        (fragmentState as State).preListInfo = prelist
        (fragmentState as State).preListInfoLastQuantity = lastQuantity
        (fragmentState as State).preListInfoLastPrice = lastPrice
        // Quantities are filled only on the first response, so later prelists do not reset the
        // user's choice. Editing offers only the listing's quantity. Otherwise the range runs from
        // minQuantity, or 1 when missing, to maxQuantity. For example, min missing and max 4 gives
        // [1, 2, 3, 4]; a missing default then selects 4 at index 3. With a single option, the
        // spinner stays disabled and no selection is set, but State.quantity still takes the
        // default.
        if (!quantityAdapterInitialized) {
            if ((fragmentState as State).isEditing) {
                binding.seatSelection.quantitySpinner.isEnabled = false
                quantityAdapter.setData(listOf((fragmentState as State).marketplaceListing!!.quantity))
            } else {
                val quantities: List<Int> =
                    (prelist.minQuantity ?: 1).rangeTo(
                        prelist.maxQuantity
                    ).toList()

                quantityAdapter.setData(quantities)
                binding.seatSelection.quantitySpinner.isEnabled = quantityAdapter.count > 1
                val defaultQuantity = prelist.defaultQuantity ?: prelist.maxQuantity

                (fragmentState as State).quantity = defaultQuantity
                if (binding.seatSelection.quantitySpinner.isEnabled) {
                    val quantityAdapterIndex = quantityAdapter.data.indexOf(defaultQuantity)
                    binding.seatSelection.quantitySpinner.setSelection(quantityAdapterIndex)
                }
            }
            quantityAdapterInitialized = true
        }

        // seats
        val seatSelection = prelist.seatSelection!!
        if (seatSelection.selectionEnabled) {
            binding.seatSelection.seatsLayout.visibility = View.VISIBLE
            var availableSelection = seatSelection.availableSelections
            if (availableSelection == null) {
                availableSelection = listOf()
            }
            seatsAdapter.setData(availableSelection)
            binding.seatSelection.seatsSpinner.isEnabled = availableSelection.size > 1
        } else {
            binding.seatSelection.seatsLayout.visibility = View.GONE
        }

        // price
        (fragmentState as State).priceRecommended = prelist.priceRecommendation?.price
        // With more than one ticket the hint reads as a per-item price; otherwise it reads as a
        // per-ticket price.
        if ((fragmentState as State).quantity != null && (fragmentState as State).quantity!! > 1) {
            binding.price.layoutEditPrice.hint = getString(R.string.sg_each)
        } else {
            binding.price.layoutEditPrice.hint = getString(R.string.sg_per_ticket)
        }

        // price advisory
        if (isNotNullOrEmpty(prelist.priceAdvisory)) {
            binding.priceExplain.priceExplain.text = prelist.priceAdvisory
            AnimationUtils.animateExpandHeight(
                binding.priceExplain.priceExplain,
                binding.layoutCoordinator.width,
                null
            )
        } else {
            binding.priceExplain.priceExplain.visibility = View.GONE
        }

        // splits
        if (isNotNullOrEmpty(prelist.splitOptions) && !((fragmentState as State).isEditing)) {
            splitsAdapter.setData(prelist.splitOptions)
            var splitOption = (fragmentState as State).splitOption
            val previousSelectionDoesNotExistInNewSplits = splitOption != null &&
                !((fragmentState as State).isEditing) &&
                prelist.splitOptions!!.none {
                    it.type.equals(
                        (fragmentState as State).splitOption?.type,
                        ignoreCase = true
                    )
                }
            // fall back to the default split option, or the first one
            if (splitOption == null || previousSelectionDoesNotExistInNewSplits) {
                val splitOptions = prelist.splitOptions
                splitOption =
                    if (!Lists.isNullOrEmpty(splitOptions)) {
                        splitOptions!!.firstOrNull { it.isDefault } ?: splitOptions[0]
                    } else {
                        null
                    }
            }
            if (previousSelectionDoesNotExistInNewSplits) {
                val builder = GalroTroAlertDialogBuilder(context)
                builder.setTitle(R.string.sg_ticket_sale_no_split_title)
                builder.setContentText(R.string.sg_ticket_sale_no_split_message)
                builder.cancelable = false
                builder.setPositiveButton(R.string.sg_ok)
                builder.positiveClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                builder.show()
            }
            (fragmentState as State).splitOption = splitOption
        }

        // cache some state for setting the visibility on split options
        val multipleItems = (fragmentState as State).quantity != null && (fragmentState as State).quantity!! > 1 && isNotNullOrEmpty(
            prelist.splitOptions
        )

        // If we're editing, the splits are enabled iff an existing split was set
        val editSplitsEnabled = (fragmentState as State).isEditing &&
            (fragmentState as State).marketplaceListing?.splitOption?.type?.isNotEmpty() == true

        setSplitsVisibility((if (multipleItems || editSplitsEnabled) View.VISIBLE else View.GONE))

        // recoupment method
        val recoupmentEnabled = prelist.recoupmentRequired
        // The recoupment section animates only when its visibility has to change, so repeated
        // responses do not replay the animation.
        val recoupmentVisibility = if (recoupmentEnabled) View.VISIBLE else View.GONE
        if (recoupmentVisibility == View.VISIBLE && binding.recoupment.recoupment.visibility != View.VISIBLE) {
            AnimationUtils.animateExpandHeight(
                binding.recoupment.recoupment,
                binding.layoutCoordinator.width,
                null
            )
        } else if (recoupmentVisibility == View.GONE && binding.recoupment.recoupment.visibility == View.VISIBLE) {
            AnimationUtils.animateCollapseHeight(binding.recoupment.recoupment, null)
        }

        // header
        if (prelist.headerText.isNullOrEmpty()) {
            binding.headerMessage.headerLayout.visibility = View.GONE
            binding.headerMessage.descriptionLayout.visibility = View.GONE
        } else {
            binding.headerMessage.headerTitle.text = prelist.headerText
            binding.headerMessage.headerDescription.text = prelist.detailText
            AnimationUtils.animateExpandHeight(
                binding.headerMessage.headerLayout,
                binding.layoutCoordinator.width,
                null
            )
        }

        // line items
        val currentLineItems = prelist.lineItems ?: emptyList()
        lineItemsController.setData(currentLineItems)
        if (currentLineItems.isEmpty()) {
            setLineItemsVisibility(View.GONE)
        } else {
            setLineItemsVisibility(View.VISIBLE)
        }

        // payout method
        var validPayoutMethod: PayoutMethod? = null
        var validEligiblePayoutMethod: EligiblePayoutMethod? = null
        val recommendedId = prelist.payoutMethodId
        if (isNotNullOrEmpty(recommendedId)) {
            val payoutMethod = prelist.payoutMethods
                ?.firstOrNull { it.id == recommendedId }

            if (payoutMethod != null) {
                validPayoutMethod = payoutMethod
                val eligiblePayoutMethods =
                    prelist.eligiblePayoutMethods ?: emptyList()
                val payoutType = payoutMethod.funding.type
                val eligiblePayoutType = when (payoutType) {
                    PayoutMethodFundingType.BANK -> PayoutMethodFundingType.BANK
                    PayoutMethodFundingType.EMAIL,
                    PayoutMethodFundingType.PHONE,
                    PayoutMethodFundingType.VENMO -> PayoutMethodFundingType.VENMO
                    PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> PayoutMethodFundingType.SRO_ACCOUNT_CREDIT
                    else -> null
                }
                validEligiblePayoutMethod = eligiblePayoutMethods.firstOrNull { it.type == eligiblePayoutType }
            }
        }

        // check whether we are eligible for the standard payout methods
        if (validPayoutMethod == null) {
            val eligibleTypes = prelist.eligiblePayoutMethods?.map {
                    it.type
                }?.toMutableList()
                ?: ArrayList()
            val correctedTypes = SdkPayoutMethodUtil.correctedEligibleTypes(eligibleTypes)
            val eligibleMethod = prelist.payoutMethods
                ?.firstOrNull { correctedTypes.contains(it.funding.type) }
            if (eligibleMethod != null) {
                validPayoutMethod = eligibleMethod
                validEligiblePayoutMethod = prelist.eligiblePayoutMethods?.firstOrNull { eligibleWithPaymentMethod ->
                    eligibleWithPaymentMethod.type == eligibleMethod.funding.type
                        || eligibleWithPaymentMethod.type == PayoutMethodFundingType.VENMO &&
                        (eligibleMethod.funding.type == PayoutMethodFundingType.PHONE
                            || eligibleMethod.funding.type == PayoutMethodFundingType.EMAIL)
                }
            }
        }

        (fragmentState as State).payoutMethod = validPayoutMethod
        // The row shows a method only when the status is OK and both a method and its eligible
        // entry were found. NEEDS_UPDATE shows the status message with a link to the payout
        // screen, and every other case shows the placeholder.
        val payoutMethodStatus = prelist.payoutMethodStatus
        if (payoutMethodStatus == null) {
            showNoPayout()
        } else {
            if (validEligiblePayoutMethod != null && validPayoutMethod != null) {
                when (payoutMethodStatus.status) {
                    ListingPayoutMethodStatusStatus.OK -> {
                        // set the payout method text
                        val eligibleMethod = validEligiblePayoutMethod
                        val imageUrl = eligibleMethod.imageUrl
                        if (isNotNullOrEmpty(imageUrl)) {
                            // The payout image becomes visible only once the loader reports the
                            // resource ready; showNoPayout hides it again.
                            imageLoader
                                .load(imageUrl)
                                .listener(
                                    SgImageLoader.Listener.create(
                                        onResourceReady = {
                                            binding.payout.imagePayoutMethod.visibility = View.VISIBLE
                                        }
                                    )
                                )
                                .into(binding.payout.imagePayoutMethod)
                        }
                        binding.payout.textPayoutMethod.text = eligibleMethod.displayName
                        binding.payout.payout.resetError()
                    }
                    ListingPayoutMethodStatusStatus.NEEDS_UPDATE -> {
                        showNoPayout()
                        binding.payout.payout.showErrorString(
                            payoutMethodStatus.statusMessage
                        ) { openPayoutMethod() }
                    }
                    ListingPayoutMethodStatusStatus.NO_PAYOUT -> showNoPayout()
                    else -> {}
                }
            } else {
                showNoPayout()
            }
        }

        // update the recommended price hint
        calculateRecommended()

        // Check whether we've loaded everything (payout, recoupment, prelist) so we can fire an analytics event
        // for the listing initiation or edit
        if ((
                (fragmentState as State).preListInfo
                    != null
                ) && (fragmentState as State).payoutMethodLoaded && (fragmentState as State).recoupmentsLoaded
        ) {
            if ((fragmentState as State).marketplaceListing == null) {
                analytics.onInitiateListing(
                    (fragmentState as State).data,
                    (fragmentState as State).marketplaceId,
                    (fragmentState as State).payoutMethod,
                    (fragmentState as State).recoupmentMethod
                )
            } else {
                analytics.onEditListing(
                    (fragmentState as State).data,
                    (fragmentState as State).marketplaceListing,
                    (fragmentState as State).payoutMethod,
                    (fragmentState as State).recoupmentMethod
                )
            }
        }
    }

    /**
     * Placeholder for the payout row: icon hidden and the no-method text shown. It is used before
     * the first prelist and whenever no payout method can be displayed.
     */
    fun showNoPayout() {
        binding.payout.imagePayoutMethod.visibility = View.GONE
        binding.payout.textPayoutMethod.setText(R.string.sg_ticket_sale_no_payout_method)
    }

    /**
     * Scrolls the content so the given child is vertically on screen.
     */
    fun scrollIntoView(child: ViewGroup) {
        binding.scrollContent.scrollIntoViewVertically(child)
    }

    /**
     * VISIBLE and GONE animate the height change; any other value, such as INVISIBLE, is applied
     * directly without animation.
     */
    fun setSplitsVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> AnimationUtils.animateExpandHeight(
                binding.splits.layoutSplits,
                binding.layoutCoordinator.width,
                null
            )
            View.GONE -> AnimationUtils.animateCollapseHeight(binding.splits.layoutSplits, null)
            else -> binding.splits.layoutSplits.visibility = visibility
        }
    }

    /**
     * Same rule as setSplitsVisibility, applied to the line items section.
     */
    fun setLineItemsVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> AnimationUtils.animateExpandHeight(
                binding.lineItems.lineItems,
                binding.layoutCoordinator.width,
                null
            )
            View.GONE -> AnimationUtils.animateCollapseHeight(binding.lineItems.lineItems, null)
            else -> binding.lineItems.lineItems.visibility = visibility
        }
    }

    /**
     * Makes the overlay focusable and clickable while the submit button shows progress;
     * stopButtonProgress reverses both.
     */
    fun startButtonProgress() {
        binding.viewOverlay.isFocusable = true
        binding.viewOverlay.isClickable = true
        showProgressState.value = true
    }

    fun stopButtonProgress() {
        binding.viewOverlay.isFocusable = false
        binding.viewOverlay.isClickable = false
        showProgressState.value = false
    }
}
