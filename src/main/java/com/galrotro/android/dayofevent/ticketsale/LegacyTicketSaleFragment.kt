/*
 * Runs the screen where a seller lists a ticket group for sale or changes the price of an existing
 * listing. Arguments become a State object, which holds the selected quantity, split, seats,
 * payout method and the last prelist response across view recreation. Price edits, quantity picks
 * and phone verification all call fetchPrelist, which pushes a trigger into a relay. A debounced
 * Rx chain then asks MarketplaceController for prelist info using the current quantity, parsed
 * price, listing id and payout method id. setPrelistInfo turns a response into spinner contents,
 * splits, header text, fee line items, the payout method and the currency symbol. The Compose
 * scaffold reads three mutable states for progress, text and submit enablement, and its submit
 * button either creates a listing or changes the price of the one being edited.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.fragment.app.FragmentManager
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.RxponentialBackoffV1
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
import com.galrotro.android.ui.widgets.GalroTroEditText
import com.galrotro.android.utilities.Bundles
import com.galrotro.api.model.sales.ListingPayoutMethodStatusStatus
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.payouts.PayoutMethod
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.domain.common.model.payouts.PayoutMethodViewData
import com.galrotro.domain.common.model.sales.SplitOption
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumSellEditType
import com.galrotro.java.tracker.TsmSellLoad
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlinx.parcelize.Parcelize
import rx.internal.operators.OperatorDebounceWithTime
import rx.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Acts as the dismiss listener for dialogs, so any dismissal navigates back. As
 * PhoneVerificationFragment.Bridge it refetches prelist info once the phone is verified.
 */
class LegacyTicketSaleFragment : TicketScreenFragment(), DialogInterface.OnDismissListener, PhoneVerificationFragment.Bridge {
    /**
     * Assigned in onCreateCustomView, so every view callback that runs before that point would
     * throw UninitializedPropertyAccessException.
     */
    internal lateinit var binding: SgTicketSaleFragmentBinding
    /**
     * Backs the splits spinner. It is filled from the prelist's split options, or with the
     * listing's single split while editing.
     */
    private val splitsAdapter = TicketSaleSplitAdapter()
    /**
     * Each pushed value is only a trigger: the timestamp is ignored by switchMap, which reads
     * quantity and price from the fragment itself when the debounce fires.
     */
    private val relayPrelist = BehaviorRelay.create<Long>()
    /**
     * Filled once, from the first prelist that reaches setPrelistInfo; quantityAdapterInitialized
     * stops later responses with different min or max bounds from rebuilding it.
     */
    private lateinit var quantityAdapter: SimpleSpinnerAdapter<Int>
    private var quantityAdapterInitialized = false
    /**
     * Each entry is one selectable group of seat ids, shown and keyed as the ids joined with ", ".
     */
    private lateinit var seatsAdapter: SimpleSpinnerAdapter<List<String>>
    private lateinit var lineItemsController: TypedEpoxyController<List<EventTicketListings.Listing.LineItem>>
    /**
     * Holds the fade-out animation of the recommendation hint so calculateRecommended can cancel
     * it before changing the hint again.
     */
    private var animatorRecommended: ViewPropertyAnimatorCompat? = null
    /**
     * Resolved from string resources; both the prefix and the suffix are stripped before a price
     * is parsed, and the suffix is appended while the price equals the recommendation and the
     * field is unfocused.
     */
    private val pricePrefix: String by FragmentStringResDelegate(this, R.string.sg_ticket_sale_field_price_prefix)
    private val priceSuffix: String by FragmentStringResDelegate(this, R.string.sg_ticket_sale_field_price_suffix)
    private lateinit var apiErrorController: ApiErrorController
    /**
     * Last value parsed by the main price watcher, including null for unparseable text. A refetch
     * happens only when the new value differs by equals, which compares scale, so 10 and 10.0
     * count as different.
     */
    private var lastAnalyzedPrice: BigDecimal? = null
    /**
     * These three states are read inside the Compose content, so writing any of them recomposes
     * the scaffold.
     */
    private val showProgressState = mutableStateOf(false)
    private val textState = mutableStateOf<String?>(null)
    private val submitEnabledState = mutableStateOf(false)

    /**
     * Casts the base class's fragmentState to this screen's State; every access goes through this
     * cast.
     */
    private val state: State
        get() = fragmentState as State

    @Inject
    lateinit var analytics: ActionTracker

    @Inject
    lateinit var marketplaceController: MarketplaceController

    @Inject
    lateinit var navigator: DayOfEventNavigator

    @Inject
    lateinit var ticketSaleAnalytics: TicketSaleAnalytics

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory

    @Inject
    lateinit var rxBinder: RxBinder

    @Inject
    lateinit var imageLoader: SgImageLoader

    @Inject
    lateinit var crashReporter: CrashReporter

    /**
     * Re-applies the paid-per-ticket visibility and re-renders any cached prelist, so the form
     * matches saved state after the fragment resumes.
     */
    override fun onResume() {
        super.onResume()

        val optionsBinding = binding.paidPerTicket

        optionsBinding.layoutEditPrice.addOrEditExplanation()
        // The when is an expression over MarketplaceId, so a new enum value will not compile until
        // it is given a visibility here.
        optionsBinding.root.visibility = when (requireNotNull(state).marketplaceId) {
            MarketplaceId.GALROTRO -> View.VISIBLE
            MarketplaceId.GALROTRO_OPEN -> View.GONE
            MarketplaceId.NFL_TICKET_EXCHANGE -> View.VISIBLE
        }

        // Re-renders with the quantity and price that the cached response was fetched for, not
        // with the current field values.
        requireNotNull(state).preListInfo?.let {
            setPrelistInfo(
                prelist = it,
                preListQuantity = state.preListInfoLastQuantity,
                preListBigDecimal = state.preListInfoLastPrice
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        navigator.back()
    }

    override fun onNavigationClick() {
        navigator.back()
    }

    /**
     * A successful verification may clear a phone-number requirement, so the prelist is fetched
     * again.
     */
    override fun onPhoneVerified(authUser: AuthUser) {
        fetchPrelist()
    }

    override fun onClosePhoneVerification() {
        // Pops the verification fragment inclusively under the same back-stack name that
        // verifyPhoneErrorReceiver adds it with.
        childFragmentManager.popBackStack("PhoneVerificationBackstack", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun createInitialState(): State {
        // The marketplace travels as an enum ordinal, so reordering MarketplaceId changes which
        // value is read. An out-of-range ordinal throws. A missing extra means GALROTRO.
        val marketplaceOrdinal = requireArguments().getInt(EXTRA_MARKETPLACE_ID, MarketplaceId.GALROTRO.ordinal)
        // The ticket data argument is required and requireParcelable fails without it. The listing
        // argument is optional, and editing mode is set only when a listing was passed.
        return State(marketplaceId = MarketplaceId.values()[marketplaceOrdinal], data = TicketScreenData())
            .also { it.data = Bundles.requireParcelable(requireArguments(), EXTRA_TICKET_DATA) }
            .also { it.marketplaceListing = arguments?.getParcelable(EXTRA_LISTING) }
            .also { it.isEditing = it.marketplaceListing != null }
    }

    /**
     * The supplied injector must implement Injector; any other type fails the cast.
     */
    override fun injectSelf(injector: Any) {
        (injector as Injector).inject(this)
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        // requireContext goes through the getContext override below, so the cloned inflater
        // inflates the layout with the SDK theme wrapper.
        return SgTicketSaleFragmentBinding.inflate(inflater.cloneInContext(requireContext()), container, false)
            .also {
                // Delegating reads of the three mutable states inside setContent lets the scaffold
                // update whenever the fragment writes their values.
                it.composeView.setContent {
                    val submitEnabled by submitEnabledState
                    val showProgress by showProgressState
                    val text by textState

                    TicketSaleScaffold(
                        modifier = Modifier.fillMaxSize(),
                        navigateUp = { navigator.back() },
                        onSubmitClicked = {
                            when (val stateExtracted = state.marketplaceListing) {
                                // With no listing in state the form creates a new listing;
                                // otherwise it changes the price of the listing id being edited.
                                null -> initiateListing()
                                else -> changePrice(listingId = stateExtracted.id)
                            }
                        },
                        submitEnabled = submitEnabled,
                        showProgress = showProgress,
                        text = text,
                        isEditing = requireNotNull(state).isEditing,
                    )
                }
            }
            .also { binding = it }
            .root
    }

    override fun onAfterCreateView(
        creationState: BaseGalroTroFragment.FragmentCreationState,
        savedInstanceState: Bundle?,
    ) {
        // The relay is debounced by 500 ms, so quickly typing 1, 12, 125 produces a single request
        // after the last keystroke. doOnNext runs on the main scheduler to show progress and
        // disable submit before the request starts.
        relayPrelist
            .lift(OperatorDebounceWithTime<Long>(500, TimeUnit.MILLISECONDS, Schedulers.computation()))
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
            .doOnNext {
                binding.lineItems.layoutProgress.show()
                submitEnabledState.value = false
            }
            .switchMap { _ ->
                val quantity = state.quantity
                // The price is parsed at request time and paired with the quantity in a Triple, so
                // the observer receives the inputs that produced this response.
                val bigDecimal = binding.price.editPrice.getAndSanitizeEditTextPriceValue()

                marketplaceController.prelistInfo(
                    ticketGroupId = state.data.ticketGroupId,
                    quantity = state.quantity,
                    price = bigDecimal,
                    listingId = state.marketplaceListing?.id,
                    payoutMethodId = state.payoutMethod?.id
                )
                    .map { Triple(it, quantity, bigDecimal) }
                    .subscribeOn(rxSchedulerFactory.api())
            }
            .retryWhen(RxponentialBackoffV1.create(5, 2, TimeUnit.SECONDS), rxSchedulerFactory.api())
            .compose(rxBinder.bind(this, state.statePrelist))
            .doOnNext { hideProgress() }
            .subscribe(prelistObserver)

        // A fresh screen, or one returning from the back stack, resets the payout display and
        // fetches prelist info. A restored screen instead re-attaches observers to the four bound
        // streams, each identified by its holder in State.
        when (creationState) {
            BaseGalroTroFragment.FragmentCreationState.FIRST_CREATED, BaseGalroTroFragment.FragmentCreationState.AFTER_POPPED -> {
                showNoPayout()
                fetchPrelist()
            }

            BaseGalroTroFragment.FragmentCreationState.AFTER_RESTORED -> {
                hideProgress()
                rxBinder.rebind(this, state.stateList)
                    .subscribe(listObserver)
                rxBinder.rebind(this, state.statePrelist)
                    .subscribe(prelistObserver)
                rxBinder.rebind(this, state.stateChangePrice)
                    .subscribe(changePriceObserver)
                rxBinder.rebind(this, state.stateClose)
                    .subscribe(listingCloseObserver)
            }
        }
    }

    /**
     * Also sets submit enabled, undoing the disable done when a prelist request starts.
     */
    private fun hideProgress() {
        binding.seatSelection.loadingQuantitySeatSelection.hide()
        binding.lineItems.layoutProgress.hide()
        submitEnabledState.value = true
    }

    private fun handleUnauthorized() {
        // Logs the user out, then leaves the screen through the same back navigation as the
        // toolbar.
        authController.logOut(false)
        onNavigationClick()
    }

    private fun resetListButton() {
        binding.price.editPrice.isEnabled = true
        stopButtonProgress()
    }

    /**
     * A focusable, clickable overlay catches touches so the form cannot be edited while a request
     * runs; the scaffold shows progress from the state flag.
     */
    private fun startButtonProgress() {
        binding.viewOverlay.isFocusable = true
        binding.viewOverlay.isClickable = true
        showProgressState.value = true
    }

    private fun stopButtonProgress() {
        binding.viewOverlay.isFocusable = false
        binding.viewOverlay.isClickable = false
        showProgressState.value = false
    }

    /**
     * Hides the payout image and resets the payout label to the no-payout text; the OK branch in
     * setPrelistInfo makes the image visible again only after the image loads.
     */
    private fun showNoPayout() {
        binding.payout.imagePayoutMethod.visibility = View.GONE
        binding.payout.textPayoutMethod.setText(2131953037)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setUpNavigationToolbar(
            binding.layoutAppBar.toolbar,
            R.string.sg_ticket_screen_sell_title,
            null,
            2131623959
        ) {
            navigator.back()
        }
        // Replaces the toolbar icon with the back arrow tinted in the theme's day-of-event primary
        // color.
        binding.layoutAppBar.toolbar.navigationIcon = DrawableUtil.wrapAndTintDrawable(
            R.drawable.sg_vector_arrow_back,
            view.context,
            getThemeColorCompat(R.attr.sgDayOfEventColorPrimary, requireContext())
        )

        // region setUpTicketInfo
        run {
            // The title joins only the non-null parts with spaces, for example primary A, no
            // prefix and secondary B give "A B".
            val data = requireNotNull(state).data

            binding.ticketInfo.apply {
                binding.textTitle.setTextOrGoneIfEmpty(
                    arrayOf(data.eventTitle?.primary, data.eventTitle?.secondaryPrefix, data.eventTitle?.secondary)
                        .filterNotNull()
                        .joinToString(" ")
                )
                binding.textSetting.setTextOrGoneIfEmpty(data.schedule?.getFormattedLocalDatetime(this@apply.context))
                binding.textTicketInfo.setTextOrGoneIfEmpty(data.ticketMeta?.displayValue(resources))
            }
        }
// endregion

// region setUpSplits
        binding.splits.splitsSpinner.adapter = splitsAdapter
        // Any focus change on the splits spinner hides the keyboard, so it does not cover the
        // dropdown.
        binding.splits.splitsSpinner.setOnFocusChangeListener { _, _ ->
            KeyboardUtils.hideKeyboard(binding.splits.splitsSpinner)
        }
        binding.splits.splitsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                KeyboardUtils.hideKeyboard(view)
                // Keeping the split in State lets setPrelistInfo check it against the options in
                // later responses.
                state.splitOption = splitsAdapter.data[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
// endregion

// region show/hide splits
        binding.splits.imageSplits.visibility = when (requireNotNull(state).isEditing) {
            true -> View.GONE
            false -> View.VISIBLE
        }
// endregion

        // region setup price edit views

        val editText = binding.price.editPrice
        // setRawInputType changes the keyboard type without changing how the text is transformed
        // for display.
        binding.price.editPrice.setRawInputType(Configuration.KEYBOARD_12KEY)
        binding.paidPerTicket.editPrice.setRawInputType(Configuration.KEYBOARD_12KEY)
        // PrefixTextWatcher is also registered as the focus listener, and each change it reports
        // recalculates the recommendation hint and suffix.
        val priceWatcher = PrefixTextWatcher(editText, pricePrefix) { _, _ ->
            calculateRecommended()
        }
        editText.addTextChangedListener(priceWatcher)
        editText.onFocusChangeListener = priceWatcher
        val paidPriceEditText = binding.paidPerTicket.editPrice
        val paidPriceWatcher = PrefixTextWatcher(paidPriceEditText, pricePrefix) { _, _ ->
            calculateRecommended()
        }
        paidPriceEditText.addTextChangedListener(paidPriceWatcher)
        paidPriceEditText.onFocusChangeListener = paidPriceWatcher

        // Run once before any typing, so the hint and suffix start in a consistent state.
        calculateRecommended()
        binding.price.editPrice.requestLayout()
        binding.paidPerTicket.editPrice.requestLayout()

// endregion

        if (requireNotNull(state).isEditing) {
            binding.layoutAppBar.toolbar
                .menu.findItem(2131362882)
                .apply {
                    isVisible = true
                    isEnabled = true
                }
            state.marketplaceListing?.splitOption?.let { split ->
                if (!split.type.isNullOrEmpty()) {
                    state.splitOption = state.marketplaceListing?.splitOption
                    splitsAdapter.setData(listOf(state.splitOption))
                    binding.splits.layoutSplits.apply {
                        // Reassigning layoutParams makes the layout pick up the new WRAP_CONTENT
                        // height.
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams = layoutParams
                        visibility = View.VISIBLE
                    }
                }
            }
            binding.paidPerTicket.pricePaidPerTicket.visibility = View.GONE
            binding.splits.splitsSpinner.isEnabled = false
            binding.seatSelection.quantitySpinner.isEnabled = false
            state.marketplaceListing?.pricePerTicket?.value?.let {
                // setText fires the price watchers, so pre-filling the price also starts a prelist
                // fetch.
                setPrice(it)
            }
        }

// region quantity selector
        binding.seatSelection.quantitySpinner.apply {
            // The local adapter starts empty and is copied into the field below; setPrelistInfo
            // fills it later.
            val quantityAdapter = SimpleSpinnerAdapter.Builder<Int>(
                keyFunction = { i -> "$i" },
                displayFunction = { i -> "$i" }
            ).setData(listOf())
                .simpleSpinnerAdapter
            quantityAdapter.dropDownColor = ContextCompat.getColor(requireContext(), R.color.sgDarkGray)
            quantityAdapter.dropDownPaddingRight = ViewUtils.dpToPx(16f, requireContext()).toInt()

            this@LegacyTicketSaleFragment.quantityAdapter = quantityAdapter

            this.adapter = quantityAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    KeyboardUtils.hideKeyboard(view)

                    // Programmatic setSelection also fires this listener, so the default quantity
                    // chosen in setPrelistInfo triggers another prelist fetch.
                    val quantity = quantityAdapter.getItem(position)
                    this@LegacyTicketSaleFragment.state.quantity = quantity
                    fetchPrelist()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        }
// endregion

// region seat selector
        run {
            val state = requireNotNull(state)
            // Seats default to every ticket id in the group until the user picks one of the
            // prelist's seat groups.
            state.seats = state.data.tickets?.map { it.id } ?: listOf()
            // No data is set here; setPrelistInfo fills the adapter only when the prelist enables
            // seat selection.
            val spinnerAdapter = SimpleSpinnerAdapter.Builder<List<String>>(
                keyFunction = { it.joinToString(", ") },
                displayFunction = { it.joinToString(", ") }
            ).simpleSpinnerAdapter

            spinnerAdapter.dropDownColor = ContextCompat.getColor(requireContext(), R.color.sgDarkGray)
            spinnerAdapter.dropDownPaddingRight = ViewUtils.dpToPx(16f, requireContext()).toInt()

            this@LegacyTicketSaleFragment.seatsAdapter = spinnerAdapter

            binding.seatSelection.seatsSpinner.adapter = spinnerAdapter
            binding.seatSelection.seatsSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    KeyboardUtils.hideKeyboard(view)
                    state.seats = seatsAdapter.data[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
            // Missing ticket metadata shows an error, but setup continues.
            if (state.data.ticketMeta == null) {
                FragmentUtils.showError(this, getString(R.string.sg_ticket_error_ticket_info))
            }
        }
// endregion

        val lineItemsList = binding.lineItems.lineItemsList
        // Builds one row per line item. Each id combines the index and the item hash, so a changed
        // item gets a new model id.
        lineItemsController = object : com.airbnb.epoxy.TypedEpoxyController<List<EventTicketListings.Listing.LineItem>>() {
            override fun buildModels(data: List<EventTicketListings.Listing.LineItem>?) {
                data?.forEachIndexed { index, it ->
                    layoutQuantityAmountPriceSeatselection {
                        id(index, it.hashCode())
                        amount(it.amount)
                        description(it.description)
                        // The amount's sign picks the color: 5.00 uses the theme's
                        // colorPrimaryDark, while 0 or -2.50 use green.
                        val positive = it.amount!!.value!!.signum() > 0
                        textColor(
                            if (positive) {
                                getThemeColorCompat(R.attr.colorPrimaryDark, requireContext())
                            } else {
                                ContextCompat.getColor(requireContext(), R.color.green)
                            }
                        )
                    }
                }
            }
        }
        lineItemsList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(lineItemsList.context)
        lineItemsList.adapter = lineItemsController.adapter

        // Allocated once and reused on every touch, which avoids allocating per event.
        val hitRect = Rect()
        val windowLocation = IntArray(2)
        binding.layoutCoordinator.setDispatchOnTouchListener { ev ->
            if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                // Event coordinates are relative to the coordinator, so its window offset is
                // added; with the coordinator at (0, 200), a touch at (50, 30) is tested at (50,
                // 230).
                binding.layoutCoordinator.getLocationInWindow(windowLocation)
                val x = ev.x.toInt() + windowLocation[0]
                val y = ev.y.toInt() + windowLocation[1]
                // clear focus when touching outside the scroll content
                binding.scrollContent.getGlobalVisibleRect(hitRect)
                if (!hitRect.contains(x, y)) {
                    // clearFocus only hides the keyboard when the price field has focus.
                    clearFocus()
                }
            }
        }

        // setup error receiver
        run {
            // Errors are routed by the parameter they name or by their code. Price, quantity and
            // payout problems are shown on their own fields, the phone requirement opens
            // verification, and the listed fatal codes go to fatalReceiver.
            val generalReceiver = generalApiErrorReceiver()
            val verifyPhoneReceiver = verifyPhoneErrorReceiver()

            val errorController = ApiErrorController(logger, TAG)
            errorController.generalApiErrorReceiver = generalReceiver
            // Errors about either the pricing strategy type or the price per ticket are shown on
            // the same price field.
            errorController.setParameterizedReceiver(
                null,
                ApiErrorParameter.PRICING_STRATEGY_TYPE,
                TextInputLayoutErrorReceiver(binding.price.layoutEditPrice, binding.price.editPrice)
            )

            errorController.setParameterizedReceiver(
                null,
                ApiErrorParameter.PRICE_PER_TICKET,
                TextInputLayoutErrorReceiver(binding.price.layoutEditPrice, binding.price.editPrice)
            )

            errorController.setParameterizedReceiver(null, ApiErrorParameter.QUANTITY, binding.seatSelection.seatSelection)
            errorController.setParameterizedReceiver(null, ApiErrorParameter.PAYOUT_METHOD, binding.payout.payout)

            errorController.setCodeReceiver(
                TextInputLayoutErrorReceiver(binding.price.layoutEditPrice, binding.price.editPrice),
                ErrorCode.USER_LISTINGS_BAD_PRICING_STRATEGY_TYPE,
                ErrorCode.USER_LISTINGS_BAD_PRICE_PER_TICKET_ERROR
            )

            errorController.codeReceivers[ErrorCode.USER_LISTINGS_BAD_QUANTITY_ERROR] = binding.seatSelection.seatSelection
            errorController.codeReceivers[ErrorCode.USER_LISTINGS_PAYOUT_METHOD_REQUIRED] = binding.payout.payout
            // This code does not display an error; it opens phone verification, and the result
            // arrives through onPhoneVerified.
            errorController.codeReceivers[ErrorCode.USER_LISTINGS_VERIFIED_MOBILE_PHONE_NUMBER_REQUIRED] = verifyPhoneReceiver

            errorController.setCodeReceiver(
                fatalReceiver,
                ErrorCode.USER_LISTINGS_TOO_MANY_OPEN_LISTINGS,
                ErrorCode.USER_LISTINGS_NO_LISTING_FOUND_ERROR,
                ErrorCode.USER_LISTINGS_EVENT_PAST_CUTOFF_ERROR,
                ErrorCode.USER_LISTINGS_LISTING_ALREADY_CLOSED_ERROR
            )
            apiErrorController = errorController
        }

        // setup price recommended
        binding.price.textUseRecommended.setOnClickListener {
            // Writes the stored recommendation into the price field, or zero when there is none.
            setPrice(requireNotNull(state).priceRecommended ?: BigDecimal.ZERO)
        }

        // setup paid price change
        binding.paidPerTicket.editPrice.addTextChangedListener(object : NoopTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // Prices with more than two decimals are truncated: 12.345 becomes 12.34. The
                // resulting setText runs this watcher again, and at scale 2 it stops.
                val priceNew = binding.paidPerTicket.editPrice.getAndSanitizeEditTextPriceValue() ?: return
                if (priceNew.scale() > 2) {
                    binding.paidPerTicket.editPrice.setText(
                        priceNew.setScale(2, RoundingMode.DOWN).toString()
                            .format(Locale.getDefault())
                    )
                }
            }
        })

        // hide keyboard when user taps done
        binding.price.editPrice.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Returning false leaves the default handling of the editor action in place after
                // the keyboard is hidden.
                clearFocus()
            }
            false
        }

        // setup price text change
        binding.price.editPrice.addTextChangedListener(object : NoopTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // Registered after the PrefixTextWatcher, so it sees the text after that watcher
                // has run.
                val priceNew = binding.price.editPrice.getAndSanitizeEditTextPriceValue()

                // initial init
                if (lastAnalyzedPrice == null && priceNew == null) return

                when {
                    priceNew == null || priceNew.signum() <= 0 -> {
                        // An invalid-price error appears only if the trimmed text is longer than
                        // one character; shorter text clears the error. Either way the fee line
                        // items collapse.
                        val hasPriceText = editable.toString()
                            .trim()
                            .length > 1

                        binding.price.layoutEditPrice.error = when {
                            hasPriceText -> getString(R.string.sg_ticket_sale_field_price_error_invalid)
                            else -> null
                        }

                        setLineItemsVisibility(View.GONE)
                    }

                    // Truncates to two decimals, for example 19.999 to 19.99. The setText inside
                    // setPrice re-enters this watcher with the two-decimal value, which then takes
                    // the refetch branch.
                    priceNew.scale() > 2 -> setPrice(priceNew.setScale(2, RoundingMode.DOWN))

                    // update if price change
                    lastAnalyzedPrice != priceNew -> {
                        binding.price.layoutEditPrice.error = null
                        fetchPrelist()
                        ticketSaleAnalytics.onPriceChange()
                    }
                }

                // Runs for every branch. lastAnalyzedPrice also records null, so going back to a
                // price after clearing the field counts as a change.
                calculateRecommended()
                lastAnalyzedPrice = priceNew
            }
        })

        binding.price.price.setOnClickListener {
            ticketSaleAnalytics.onEditPriceClick()
        }

        binding.headerMessage.headerLayout.setOnClickListener {
            ticketSaleAnalytics.onTapMessageHeader()
        }
        binding.payout.layoutPayoutMethod.setOnClickListener {
            ticketSaleAnalytics.onPayoutChangeTap()
        }
    }

    /**
     * Only logs the error, using the most specific field present: parameter first, then attribute,
     * then code.
     */
    private fun generalApiErrorReceiver(): ApiErrorReceiver {
        return ApiErrorReceiver { error ->
            if (error.parameter != null) {
                logger.w("$TAG: Unexpected API parameter '${error.parameter}'; Likely attribute '${error.attribute}' and code '${error.code}' will be ignored")
            } else if (error.attribute != null) {
                logger.w("$TAG: Unexpected API attribute '${error.attribute}'; Likely code '${error.code}' will be ignored")
            } else {
                logger.w("$TAG: Unexpected API code '${error.code}'; Likely message '${error.message}' will be ignored")
            }
        }
    }

    private fun verifyPhoneErrorReceiver(): ApiErrorReceiver {
        return ApiErrorReceiver {
            // requireView().tag must be set or requireNotNull throws. The back-stack name is the
            // same one onClosePhoneVerification pops.
            childFragmentManager.beginTransaction()
                .add(
                    R.id.dayOfEvent_modalContent,
                    PhoneVerificationFragment.newInstance(
                        updatePhone = true
                    ),
                    requireNotNull(requireView().tag).toString()
                )
                .addToBackStack("PhoneVerificationBackstack")
                .commit()
        }
    }

    /**
     * VISIBLE and GONE are animated, with the coordinator width passed for expanding; any other
     * value, such as INVISIBLE, is applied directly.
     */
    private fun setLineItemsVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> AnimationUtils.animateExpandHeight(binding.lineItems.lineItems, binding.layoutCoordinator.width, null)
            View.GONE -> AnimationUtils.animateCollapseHeight(binding.lineItems.lineItems, null)
            else -> binding.lineItems.lineItems.visibility = visibility
        }
    }

    private fun setSplitsVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> AnimationUtils.animateExpandHeight(binding.splits.layoutSplits, binding.layoutCoordinator.width, null)
            View.GONE -> AnimationUtils.animateCollapseHeight(binding.splits.layoutSplits, null)
            else -> binding.splits.layoutSplits.visibility = visibility
        }
    }

    internal fun clearFocus() {
        if (binding.price.editPrice.hasFocus()) {
            KeyboardUtils.hideKeyboard(binding.price.editPrice, true)
        }
    }

    /**
     * Compares the parsed price with the recommendation using compareTo, which ignores scale, so
     * 25 matches 25.00. A mismatch while the field has focus fades in the recommendation message,
     * and in other cases a visible hint fades out. It also removes or adds the price suffix.
     */
    private fun calculateRecommended() {
        val text = binding.price.textUseRecommended
        val priceLocal = binding.price.editPrice.getAndSanitizeEditTextPriceValue()
        val priceRecommended = state.priceRecommended
        val isRecommended = priceRecommended != null && priceLocal?.compareTo(priceRecommended) == 0
        val recommendedError = when {
            isRecommended || priceRecommended == null -> null
            else -> getString(R.string.sg_ticket_sale_field_price_error_recommended, priceRecommended)
        }

        // Cancels a fade-out still running, so its end action cannot hide a hint that is about to
        // be shown.
        animatorRecommended?.cancel()
        text.visibility = View.VISIBLE

        when {
            !recommendedError.isNullOrEmpty() && binding.price.editPrice.hasFocus() -> {
                // An empty hint starts fully transparent so it fades in instead of appearing at
                // once.
                if (text.length() == 0) text.alpha = 0f
                text.text = recommendedError
                ViewCompat.animate(text)
                    .alpha(1f)
                    .withLayer()
            }

            text.length() > 0 || text.alpha > 0 -> {
                // Kept in animatorRecommended so a later call can cancel it; the view becomes GONE
                // only when the fade ends.
                animatorRecommended = ViewCompat.animate(text)
                    .alpha(0f)
                    .withLayer()
                    .withEndAction { text.visibility = View.GONE }
            }

            else -> {
                // Nothing is visible, so the hint is reset at once without animating.
                text.alpha = 0f
                text.text = null
                text.visibility = View.GONE
            }
        }

        // The suffix is removed while the field has focus so the user edits a plain number. When
        // unfocused and the price equals the recommendation, the suffix is appended; for example,
        // a recommendation of 40 with "40" typed becomes "40" plus the suffix. Parsing strips the
        // suffix, so the value is the same.
        val hasSuffix = binding.price.editPrice.text.toString().contains(priceSuffix)
        when {
            binding.price.editPrice.hasFocus() -> {
                if (hasSuffix) {
                    binding.price.editPrice.setText(
                        binding.price.editPrice.text.toString()
                            .replace(Pattern.quote(priceSuffix).toRegex(), "")
                    )
                }
            }

            isRecommended && !hasSuffix -> {
                val newText = SpannableStringBuilder(binding.price.editPrice.text.toString())
                    .append(priceSuffix)
                binding.price.editPrice.text = newText
            }
        }
    }

    /**
     * Returns a new ContextThemeWrapper with the SDK theme on each call, so views inflated or
     * styled through this context use that theme.
     */
    override fun getContext(): Context? {
        val superContext: Context? = super.getContext()
        return superContext?.let {
            ContextThemeWrapper(it, SdkTheme.requireTheme())
        }
    }

    /**
     * Scrolls the form vertically until the given view is visible.
     */
    fun scrollIntoView(view: ViewGroup) {
        binding.scrollContent.scrollIntoViewVertically(view)
    }

    private fun fetchPrelist() {
        // The timestamp value is not read downstream; each call just restarts the 500 ms debounce
        // window.
        relayPrelist.call(System.currentTimeMillis())
    }

    private fun setPrice(price: BigDecimal) {
        // setText fires all price watchers, and moving the cursor to the end keeps typing after
        // the new value.
        binding.price.editPrice.setText(price.toString())
        binding.price.editPrice.setSelection(binding.price.editPrice.length())
        calculateRecommended()
    }

    /**
     * Pattern.quote makes the prefix and suffix match literally even if they contain regex
     * characters. After removing them the text is sanitized; null or text BigDecimal cannot parse
     * returns null instead of throwing.
     */
    private fun GalroTroEditText.getAndSanitizeEditTextPriceValue(): BigDecimal? {
        return try {
            val sanitizedValue = InputUtils.getSanitizedInputValue(
                this
                    .text
                    ?.toString()
                    ?.replace(Pattern.quote(pricePrefix).toRegex(), "")
                    ?.replace(Pattern.quote(priceSuffix).toRegex(), "")
            )
            return if (sanitizedValue == null) null else BigDecimal(sanitizedValue)
        } catch (nfe: NumberFormatException) {
            null
        }
    }

    /**
     * Applies one prelist response to the form. preListQuantity and preListBigDecimal are the
     * inputs the response was fetched for, and they are cached with it so onResume can replay the
     * response.
     */
    private fun setPrelistInfo(
        prelist: PrelistInfo,
        preListQuantity: Int?,
        preListBigDecimal: BigDecimal?,
    ) {
        // set the recommended price from prelist info to the ui
        prelist.priceRecommendation?.let {
            // The user's own price is kept when the field is non-empty and differs from the stored
            // recommendation by equals, which compares scale; with 40.00 stored and 40 typed, the
            // typed value is kept.
            val hasValueOverride = ((binding.price.editPrice.length() != 0) && (state.priceRecommended != binding.price.editPrice.getAndSanitizeEditTextPriceValue()))

            when (hasValueOverride) {
                true -> Unit

                false -> {
                    state.priceRecommended = it.price
                    // Writes the new recommendation into the field, or 0 when the recommendation
                    // has no price.
                    setPrice(it.price ?: BigDecimal("0"))
                }
            }
        }

        // update the state
        requireNotNull(state).also {
            // Cached so onResume can render the same response again.
            it.preListInfo = prelist
            it.preListInfoLastQuantity = preListQuantity
            it.preListInfoLastPrice = preListBigDecimal
        }

        // quantity info
        if (quantityAdapterInitialized.not()) {
            when {
                requireNotNull(state).isEditing -> {
                    binding.seatSelection.quantitySpinner.isEnabled = false
                    quantityAdapter.setData(listOf(requireNotNull(state.marketplaceListing).quantity))
                    quantityAdapterInitialized = true
                }
                else -> {
                    val min = prelist.minQuantity ?: 1
                    val max = prelist.maxQuantity
                    quantityAdapter.setData((min..max).toList())
                    binding.seatSelection.quantitySpinner.isEnabled = quantityAdapter.count > 1
                    // The default quantity is stored even when the spinner is disabled, so the
                    // next request uses it.
                    val defaultQuantity = prelist.defaultQuantity ?: max
                    state.quantity = defaultQuantity

                    if (binding.seatSelection.quantitySpinner.isEnabled) {
                        val position = quantityAdapter.data.indexOf(defaultQuantity)
                        binding.seatSelection.quantitySpinner.setSelection(position)
                    }
                    quantityAdapterInitialized = true
                }
            }
        }

        // set up seat selection
        val selection = requireNotNull(prelist.seatSelection)
        if (selection.selectionEnabled) {
            binding.seatSelection.seatsLayout.visibility = View.VISIBLE
            val seats = selection.availableSelections ?: listOf()
            seatsAdapter.setData(seats)
            // The seat spinner can be changed only when more than one seat group is offered.
            binding.seatSelection.seatsSpinner.isEnabled = seats.size > 1
        } else {
            binding.seatSelection.seatsLayout.visibility = View.GONE
        }

        // set up quantity which will set up prices
        state.priceRecommended = prelist.priceRecommendation?.price
        val quantity = state.quantity
        // Uses the per-ticket hint when more than one ticket is listed.
        binding.price.layoutEditPrice.hint =
            if (quantity != null && quantity > 1) getString(R.string.sg_ticket_sale_field_price_hint_price_per_ticket) else getString(R.string.sg_ticket_sale_field_price_hint)

        // set up price advisory
        if (prelist.priceAdvisory.isNotNullOrEmpty()) {
            binding.priceExplain.priceExplain.text = prelist.priceAdvisory
            AnimationUtils.animateExpandHeight(binding.priceExplain.priceExplain, binding.layoutCoordinator.width, null)
        } else {
            binding.priceExplain.priceExplain.visibility = View.GONE
        }

        // set up split options
        run {
            // Applies only when creating a listing. If the previously chosen split type (compared
            // case-insensitively) is not among the new options, the choice falls back to the
            // default-flagged option or the first one, and a non-cancelable dialog tells the user.
            prelist.splitOptions.let { splitOptions ->
                if (!splitOptions.isNullOrEmpty() && !requireNotNull(state).isEditing) {
                    splitsAdapter.setData(prelist.splitOptions)

                    var splitOption = requireNotNull(state).splitOption
                    var reset = false

                    if (splitOption != null && !requireNotNull(state).isEditing) {
                        reset = splitOptions.any { it.type.equals(state.splitOption?.type, ignoreCase = true) }.not()
                    }

                    if (splitOption == null || reset) {
                        splitOption = splitOptions.firstOrNull { it.isDefault } ?: splitOptions.firstOrNull()
                    }

                    if (reset) {
                        // context is the themed wrapper returned by the getContext override above.
                        GalroTroAlertDialogBuilder(context)
                            .apply {
                                setTitle(R.string.sg_ticket_sale_split_update_title)
                                setContentText(R.string.sg_ticket_sale_split_update_message)
                                cancelable = false
                                setPositiveButton(R.string.general_ok)
                                positiveClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                            }
                            .show()
                    }

                    state.splitOption = splitOption
                }
            }
        }

        // set up splits visibility
        run {
            // Splits show when the quantity (null counts as 1) is above 1 and the response has
            // split options, or when editing a listing that has a split type. Quantity 2 with
            // options shows them; quantity 1 hides them unless editing.
            val isQuantity1 = (requireNotNull(state).quantity ?: 1) > 1 && !prelist.splitOptions.isNullOrEmpty()
            val isEditingWithSplits = requireNotNull(state).isEditing && !requireNotNull(state).marketplaceListing?.splitOption?.type.isNullOrEmpty()
            val isVisible = isQuantity1 || isEditingWithSplits
            setSplitsVisibility(if (isVisible) View.VISIBLE else View.GONE)
        }

        // message header
        when (prelist.headerText.isNullOrEmpty()) {
            true -> {
                binding.headerMessage.headerLayout.visibility = View.GONE
                binding.headerMessage.descriptionLayout.visibility = View.GONE
            }
            else -> {
                binding.headerMessage.headerTitle.text = prelist.headerText
                binding.headerMessage.headerDescription.text = prelist.detailText
                AnimationUtils.animateExpandHeight(binding.headerMessage.headerLayout, binding.layoutCoordinator.width, null)
            }
        }

        // line items
        val lineItems = prelist.lineItems ?: listOf()
        // Fee rows are rebuilt every time; the section collapses when the list is empty and
        // expands otherwise.
        lineItemsController.setData(lineItems)
        if (lineItems.isEmpty()) setLineItemsVisibility(View.GONE)
        else setLineItemsVisibility(View.VISIBLE)

        // payout method
        val (payoutMethod, payoutMethodDisplay) = run {
            var pm: PayoutMethod? = null
            var pmd: PayoutMethodViewData? = null

            val payoutMethods: List<PayoutMethod>? = prelist.payoutMethods
            if (payoutMethods != null) {
                pm = payoutMethods.firstOrNull { it.id == prelist.payoutMethodId }
                if (pm != null) {
                    // make sure presentation exists
                    val fundingType = pm.funding.type
                    pmd = prelist.payoutMethodViewData?.firstOrNull { it.type != PayoutMethodFundingType.UNKNOWN && it.type == fundingType }
                } else {
                    // pick the first one that has presentation info
                    val paymentTypes = prelist.payoutMethodViewData?.map { it.type } ?: emptyList()
                    pm = payoutMethods.firstOrNull { it.funding.type in paymentTypes }
                    if (pm != null) {
                        val fundingType = pm.funding.type
                        pmd = prelist.payoutMethodViewData?.firstOrNull { it.type == fundingType }
                    }
                }
            }

            pm to pmd
        }

        // Stored so the next prelist request sends this payout method id.
        state.payoutMethod = payoutMethod

        // payout method status
        val payoutMethodStatus = prelist.payoutMethodStatus

        // price input symbol
        val currencySymbol = (payoutMethod
            ?.funding
            ?.currency
            ?.code ?: CurrencyCode.UNSUPPORTED)
            .let {
                when (it) {
                    CurrencyCode.UNSUPPORTED, CurrencyCode.USD -> getString(R.string.currency_symbol_usd)
                    CurrencyCode.CAD -> getString(R.string.currency_symbol_cad)
                }
            }

        // Both price fields show the same currency symbol as their prefix text.
        binding.paidPerTicket.layoutEditPrice.prefixText = currencySymbol
        binding.price.layoutEditPrice.prefixText = currencySymbol

        if (payoutMethodStatus == null) {
            showNoPayout()
        } else {
            // presentation does not exist, we don't show payout
            when {
                // Without view data or a method, no payout is shown, whatever the status is.
                payoutMethodDisplay == null || payoutMethod == null -> showNoPayout()

                payoutMethodStatus.status == ListingPayoutMethodStatusStatus.OK -> {
                    // The image becomes visible only after a successful load; when imageUrl is
                    // empty the image stays as it was.
                    val imageUrl = payoutMethodDisplay.imageUrl
                    if (imageUrl.isNotNullOrEmpty()) {
                        imageLoader
                            .load(imageUrl)
                            .listener(
                                SgImageLoader.Listener.create(
                                    onSuccess = { binding.payout.imagePayoutMethod.visibility = View.VISIBLE }
                                )
                            )
                            .into(binding.payout.imagePayoutMethod)
                    }
                    binding.payout.textPayoutMethod.text = payoutMethodDisplay.displayName
                    binding.payout.payout.resetError()
                }

                // show no payout and an error
                payoutMethodStatus.status == ListingPayoutMethodStatusStatus.NEEDS_UPDATE -> {
                    showNoPayout()
                    binding.payout.payout.showErrorString(payoutMethodStatus.statusMessage) { ticketSaleAnalytics.onPayoutChangeTap() }
                }

                payoutMethodStatus.status == ListingPayoutMethodStatusStatus.NO_PAYOUT -> showNoPayout()
            }
        }

        // Runs after the recommendation is replaced, so the hint and suffix reflect the new value.
        calculateRecommended()

        // wait until preListInfo and payoutMethod gets loaded before loading phase analytics
        if (requireNotNull(state).preListInfo == null || requireNotNull(state).payoutMethodLoaded.not()) return
        // A new listing is tracked as ADD with the screen's marketplace name; an edit is tracked
        // as UPDATE with the listing id and the listing's first marketplace name. A missing name
        // is sent as an empty string.
        if (requireNotNull(state).marketplaceListing == null) {
            ticketSaleAnalytics.onInitiateListing()
            analytics.track(
                TsmSellLoad(TsmEnumSellEditType.ADD, requireNotNull(state).data.eventId.toLong(), requireNotNull(state).payoutMethod != null, false, requireNotNull(state).data.ticketGroupId)
                    .also {
                        it.market_name = state.marketplaceId.apiName ?: ""
                    }
            )
        } else {
            ticketSaleAnalytics.onEditListing()
            analytics.track(
                TsmSellLoad(TsmEnumSellEditType.UPDATE, requireNotNull(state).data.eventId.toLong(), requireNotNull(state).payoutMethod != null, false, requireNotNull(state).data.ticketGroupId)
                    .also {
                        it.listing_id = state.marketplaceListing?.id
                        it.market_name = state.marketplaceListing?.userMarketPlaceIds?.getOrNull(0)?.apiName ?: ""
                    }
            )
        }
    }

    interface Injector {
        fun inject(fragment: LegacyTicketSaleFragment)
    }

    /**
     * Generated as Parcelable so it can be written to a Bundle. Each StateCallbackIdHolder names
     * one Rx stream that RxBinder can rebind after restore, and the var fields are changed in
     * place by the fragment.
     */
    @Parcelize
    data class State(
        var marketplaceListing: EventTicketListings.Listing? = null,
        var quantity: Int? = null,
        var priceRecommended: BigDecimal? = null,
        val statePrelist: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        val stateList: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        val stateChangePrice: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        val stateClose: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var requestListingPending: MarketplaceListingRequest? = null,
        var requestChangePricePending: PricingStrategyRequest? = null,
        var preListInfo: PrelistInfo? = null,
        var preListInfoLastQuantity: Int? = null,
        var preListInfoLastPrice: BigDecimal? = null,
        var splitOption: SplitOption? = null,
        var isEditing: Boolean = false,
        var payoutMethod: PayoutMethod? = null,
        val payoutMethodLoaded: Boolean = false,
        var seats: List<String> = listOf(),
        val marketplaceId: MarketplaceId,
        override var data: TicketScreenData
    ) : TicketScreenFragment.State()

    companion object {
        /**
         * Argument keys read by createInitialState. The marketplace is passed as an ordinal, the
         * ticket data is required, and the listing is optional.
         */
        const val EXTRA_MARKETPLACE_ID = "EXTRA_MARKETPLACE_ID"
        const val EXTRA_TICKET_DATA = "EXTRA_TICKET_DATA"
        const val EXTRA_LISTING = "EXTRA_LISTING"
        private const val TAG = "TicketSaleFragment"
    }
}
