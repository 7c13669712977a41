/*
 * Runs a search screen where the text typed, spoken or retried in the search field goes into a
 * relay, is debounced and normalized, and becomes one autocomplete request picked by the filter
 * argument. Results, recent searches and tracked ids are kept on fragmentState and pushed to
 * AutocompleteController by syncData, which also attaches its adapter the first time it runs. The
 * search, location, sign-in and voice-cancel streams are subscribed in onStart and ended at
 * onStop, and tracking updates run from onResume to onPause. onViewCreated must run first, because
 * it creates the controller and layout manager that those streams use.
 */
package com.galrotro.android.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Option
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay2.BehaviorRelay
import com.meetme.android.multistateview.MultiStateView
import com.galrotro.android.R
import com.galrotro.android.adapters.autocomplete.AutocompleteController
import com.galrotro.android.adapters.autocomplete.AutocompleteEventResult
import com.galrotro.android.adapters.autocomplete.AutocompletePerformerResult
import com.galrotro.android.adapters.autocomplete.AutocompleteResult
import com.galrotro.android.adapters.autocomplete.AutocompleteVenueResult
import com.galrotro.android.contract.AuthController
import com.galrotro.android.analytics.DeviceInfoHandler
import com.galrotro.android.dagger.injectors.AutocompleteFragmentInjector
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.history.search.AutocompleteRecentSearchesStore
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.navigation.BottomNavigationScreen
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.PauseState
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.rx.binder.pause_state.getPauseStateCallbackRegistry
import com.galrotro.android.rx.binder.pause_state.resumed
import com.galrotro.android.rx.binder.pause_state.toPauseStateObservable2
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.tracking.TrackedEvents
import com.galrotro.android.tracking.TrackedPerformers
import com.galrotro.android.tracking.TrackedVenues
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.multistateview.EmptyContentStateProvider
import com.galrotro.android.ui.recyclerview.TopSmoothScroller
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.scrollToTopOnNewItems
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.views.RootBottomNavigationView
import com.galrotro.android.ui.views.autocomplete.AutocompleteItemView
import com.galrotro.android.utilities.setUpScreenViewTracker
import com.galrotro.android.utilities.voicesearch.VoiceSearchController
import com.galrotro.android.utilities.voicesearch.startVoiceSearchFromFragment
import com.galrotro.api.contract.AutocompleteService
import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.event.hasImage
import com.galrotro.domain.common.model.hasLatLon
import com.galrotro.java.tracker.TsmEnumSearchVoiceUiOrigin
import com.galrotro.java.tracker.TsmEnumUserEventUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPerformerUiOrigin
import com.galrotro.java.tracker.TsmEnumUserVenueUiOrigin
import com.galrotro.java.tracker.TsmSearchVoiceCancel
import com.galrotro.java.tracker.TsmSearchVoiceEntry
import com.galrotro.java.tracker.TsmUserEventTrack
import com.galrotro.java.tracker.TsmUserEventUntrack
import com.galrotro.java.tracker.TsmUserPerformerTrack
import com.galrotro.java.tracker.TsmUserPerformerUntrack
import com.galrotro.java.tracker.TsmUserVenueTrack
import com.galrotro.java.tracker.TsmUserVenueUntrack
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.android.tracking.TrackingHandler
import com.galrotro.android.contract.Logger
import com.galrotro.android.location.controller.LocationSource
import com.galrotro.api.model.TrackedVenue
import com.galrotro.api.model.response.AutocompleteResponse
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.text.Normalizer
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The search field feeds onQueryTextChange through a TextWatcher, the retry listener and
 * retrySearch. The SearchView listener interface is kept so that one entry point serves every
 * source of text.
 */
class AutocompleteFragment : TopFragment<AutocompleteFragmentState, Any>(), SearchView.OnQueryTextListener {

    companion object {
        /**
         * Only the filter and the recents flag are written here, so every tracking flag falls back
         * to false in createInitialState. Filter 1 searches events, 2 performers, 3 venues, and
         * any other value searches everything.
         */
        fun newInstanceWithFilter(@FilterType filter: Int): AutocompleteFragment = AutocompleteFragment().apply {
            arguments = bundleOf("Filter" to filter, "EnablePreviousSearches" to false)
        }
    }

    /**
     * Created in onViewCreated. syncData dereferences it, so calling syncData before the view
     * exists throws UninitializedPropertyAccessException.
     */
    private lateinit var autocompleteController: AutocompleteController
    /**
     * Stays null until the location stream emits. When it is null or has no lat/lon, a query is
     * sent with nearby set to true instead of coordinates.
     */
    private var cityLocation: CityLocation? = null
    /**
     * onQueryTextChange dismisses it and sets it to null, so a failure message does not stay up
     * once the query changes.
     */
    internal var errorSnackBar: Snackbar? = null

    /**
     * When set, a tapped result and its rank go to this listener instead of toggling tracking, and
     * each text change and submit is forwarded to it.
     */
    var searchListener: SearchListener? = null

    /**
     * Assigned in onViewCreated. The bottom navigation reselect handler scrolls it back to the
     * top.
     */
    internal lateinit var layoutManager: LinearLayoutManager

    /**
     * These views are looked up lazily from the inflated layout, so they are only usable between
     * view creation and view destruction.
     */
    internal val coordinatorLayout: View by findViewLazy(R.id.coordinatorLayout)
    internal val toolbar: Toolbar by findViewLazy(R.id.toolbar)
    internal val editSearch: EditText by findViewLazy(R.id.edit_search)
    internal val multiStateView: MultiStateView by findViewLazy(R.id.multiStateView)
    private val recyclerAutocomplete: RecyclerView by findViewLazy(R.id.recycler_autocomplete)
    internal val rootBottomNavigation: RootBottomNavigationView by findViewLazy(R.id.root_bottom_navigation)

    /**
     * Bound to the fragment's own lifecycle, AutoDispose ends each subscription at the event that
     * closes the one it was made in. Streams subscribed in onStart end at onStop and the onResume
     * stream ends at onPause.
     */
    private val autoDisposed = AndroidLifecycleScopeProvider.from(this)
    /**
     * Registered for state 4 with its default content. The provider built in onViewCreated holds
     * the filter-specific message and is registered for state 5.
     */
    private val mEmptyContentStateViewProvider = EmptyContentStateProvider()

    @Inject
    lateinit var rxBinder: RxBinder2

    @Inject
    lateinit var rxSched: RxSchedulerFactory2

    @Inject
    internal lateinit var autocompleteService: AutocompleteService

    @Inject
    internal lateinit var venueAutocompleteService: GalroTroApiServices.VenueAutocompleteService

    @Inject
    internal lateinit var performerAutocompleteService: GalroTroApiServices.PerformerAutocompleteService

    @Inject
    internal lateinit var eventAutocompleteService: GalroTroApiServices.EventAutocompleteService

    @Inject
    internal lateinit var recentSearchesStore: AutocompleteRecentSearchesStore

    @Inject
    internal lateinit var deviceInfoHandler: DeviceInfoHandler

    @Inject
    internal lateinit var locationController: LegacyLocationController

    @Inject
    internal lateinit var trackedEvents: TrackedEvents

    @Inject
    internal lateinit var trackedPerformers: TrackedPerformers

    @Inject
    internal lateinit var trackedVenues: TrackedVenues

    @Inject
    internal lateinit var authController: AuthController

    @Inject
    lateinit var voiceSearchController: VoiceSearchController

    @Inject
    internal lateinit var trackingHandler: TrackingHandler

    @Inject
    internal lateinit var logger: Logger

    /**
     * A BehaviorRelay replays its latest value to each new subscriber. After onStop and a new
     * onStart, the last text is therefore searched again 300 ms after the relay is subscribed.
     */
    internal val relaySearch: BehaviorRelay<String> = BehaviorRelay.create()
    /**
     * Holds the location, sign-in and voice-cancel subscriptions from onStart. onStop calls clear
     * rather than dispose, so the same container can be filled again on the next start.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * voiceSearchShown is set so that the resume stream in onStart can report a cancel if the user
     * comes back without a spoken query.
     */
    private val voiceSearchMenuItemClickListener = MenuItem.OnMenuItemClickListener {
        voiceSearchController.startVoiceSearchFromFragment(this@AutocompleteFragment, VoiceSearchController.RequestCode.AUTOCOMPLETE_VOICE_SEARCH)
        fragmentState.voiceSearchShown = true
        true
    }

    /**
     * Without arguments, the state keeps its own defaults. With arguments, missing keys give
     * recents on, all tracking off and filter 0, which is the search-everything branch.
     */
    override fun createInitialState() = AutocompleteFragmentState().apply {
        arguments?.let {
            enablePreviousSearches = it.getBoolean("EnablePreviousSearches", true)
            enableEventTracking = it.getBoolean("EnableEventTracking", false)
            enablePerformerTracking = it.getBoolean("EnablePerformerTracking", false)
            enableVenueTracking = it.getBoolean("EnableVenueTracking", false)
            filter = it.getInt("Filter")
        }
    }

    /**
     * Any injector of another type makes this cast throw ClassCastException.
     */
    override fun injectSelf(injector: Any) {
        (injector as AutocompleteFragmentInjector).inject(this)
    }

    /**
     * On revival or restoration, a request that was still pending in pendingRequestStateHolder is
     * rebound, so its result reaches a fresh observer instead of being lost. A first creation has
     * nothing to rebind.
     */
    override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        when (fragmentCreationState) {
            BaseGalroTroFragment.FragmentCreationState.INITIAL -> {
            }
            BaseGalroTroFragment.FragmentCreationState.REVIVAL, BaseGalroTroFragment.FragmentCreationState.RESTORATION -> {
                rxBinder.rebind(this, fragmentState.pendingRequestStateHolder)
                    .autoDispose(autoDisposed)
                    .subscribe(autoCompleteObserver())
            }
        }
    }

    override fun onCreate() {
        // The screen name depends only on performer tracking. Event and venue tracking screens are
        // reported as the plain autocomplete view.
        setUpScreenViewTracker {
            if (fragmentState.enablePerformerTracking) {
                analytics.trackFragmentOnStartAsScreen("My Performers Search", null)
            } else {
                analytics.trackFragmentOnStartAsScreen("Autocomplete View", null)
            }
        }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_autocomplete, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.clear_menu_item) {
            // Setting null text fires afterTextChanged with an empty string. That empty query goes
            // through the relay and clears the results after the debounce.
            editSearch.setText(null)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // The keyboard is hidden before super.onPause, while the field is still attached and
        // focused.
        KeyboardUtils.hideKeyboard(editSearch, true)
        super.onPause()
    }

    /**
     * Steps run in this order: forward to the listener, drop any error snackbar, then queue the
     * text. Returning false leaves any default handling in place.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        searchListener?.onQueryTextChange(newText)

        errorSnackBar?.run {
            dismiss()
            errorSnackBar = null
        }

        relaySearch.accept(newText)
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Returns true only when a listener exists and reports the submit as handled; with no
        // listener it returns false.
        return searchListener?.onQueryTextSubmit(query) == true
    }

    override fun onResume() {
        super.onResume()
        // Only the entity type that changed is reloaded, and other types are ignored. The
        // subscription is made in onResume, so it ends at onPause.
        trackingHandler.observeAllUpdates()
            .observeOn(rxSched.main())
            .autoDispose(autoDisposed)
            .subscribe { type ->
                when (type) {
                    EntityType.EVENT -> updateTrackedEvents()
                    EntityType.PERFORMER -> updateTrackedPerformers()
                    EntityType.VENUE -> updateTrackedVenues()
                    else -> {
                    }
                }
            }
    }

    override fun onStart() {
        super.onStart()

        // Only text that stays unchanged for 300 ms is searched. If "ab" and then "abc" arrive
        // within 300 ms, only "abc" reaches the code below.
        relaySearch.debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(rxSched.main())
            .autoDispose(autoDisposed)
            .subscribe { query: String? ->
                val validQuery = query?.let {
                    // The text is lowercased, decomposed to NFD and trimmed of any char up to a
                    // space at both ends, and an empty result becomes null. For example, " Café "
                    // becomes "cafe" followed by a combining accent, five chars long.
                    Normalizer.normalize(
                        it.lowercase(Locale.US),
                        Normalizer.Form.NFD
                    ).trim { c -> c <= ' ' }.takeIf { trimmed -> trimmed.isNotEmpty() }
                }

                // A query shorter than two chars, such as "a", clears the search results and sends
                // no request. Recent searches and suggestions are left untouched and stay shown.
                if (validQuery.isNullOrBlank() || validQuery.length < 2) {
                    clearResults()
                    syncData()
                    syncContentState()
                    return@subscribe
                }

                // A city with lat/lon sends its coordinates and leaves nearby null. Without one,
                // coordinates are null and nearby is true.
                val nearby: Boolean?
                val latitude: Double?
                val longitude: Double?

                val cityLocation = cityLocation?.takeIf { it.hasLatLon() }
                if (cityLocation != null && cityLocation.hasLatLon()) {
                    val location = cityLocation.location!!
                    latitude = location.lat
                    longitude = location.lon
                    nearby = null
                } else {
                    latitude = null
                    longitude = null
                    nearby = true
                }

                // Kept on fragmentState, which survives view recreation, so that tap-to-retry,
                // retrySearch and the rebinding after restoration all see the same query and
                // location.
                fragmentState.query = validQuery
                fragmentState.latitude = latitude
                fragmentState.longitude = longitude
                fragmentState.geoIp = nearby

                when (fragmentState.filter) {
                    2 -> {
                        // Device ids are fetched first, then swapped on the api scheduler for the
                        // performer request and passed through
                        // RxBinderUtils.getObservableOnFirstResume2. singleOrError turns zero or
                        // several emissions into an error for the observer. Binding through
                        // pendingRequestStateHolder lets onAfterCreateView reattach the request
                        // after recreation.
                        RxBinderUtils.getObservableOnFirstResume2(
                            this,
                            deviceInfoHandler.advertisingIdAndAndroidId()
                                .observeOn(rxSched.api())
                                .flatMap(autoCompletePerformerObservable())
                                .toObservable()
                        )
                            .singleOrError()
                            .observeOn(rxSched.main())
                            .toObservable()
                            .compose(rxBinder.bind(this, fragmentState.pendingRequestStateHolder))
                            .autoDispose(autoDisposed)
                            .subscribe(autoCompleteObserver())
                    }

                    // Same chain as the performer branch, using the venue request.
                    3 -> {
                        RxBinderUtils.getObservableOnFirstResume2(
                            this,
                            deviceInfoHandler.advertisingIdAndAndroidId()
                                .observeOn(rxSched.api())
                                .flatMap(autoCompleteVenueObservable())
                                .toObservable()
                        )
                            .singleOrError()
                            .observeOn(rxSched.main())
                            .toObservable()
                            .compose(rxBinder.bind(this, fragmentState.pendingRequestStateHolder))
                            .autoDispose(autoDisposed)
                            .subscribe(autoCompleteObserver())
                    }

                    // Same chain as the performer branch, using the event request.
                    1 -> {
                        RxBinderUtils.getObservableOnFirstResume2(
                            this,
                            deviceInfoHandler.advertisingIdAndAndroidId()
                                .observeOn(rxSched.api())
                                .flatMap(autoCompleteEventObservable())
                                .toObservable()
                        )
                            .singleOrError()
                            .observeOn(rxSched.main())
                            .toObservable()
                            .compose(rxBinder.bind(this, fragmentState.pendingRequestStateHolder))
                            .autoDispose(autoDisposed)
                            .subscribe(autoCompleteObserver())
                    }

                    else -> {
                        // Any filter other than 1, 2 or 3, including the default 0, uses the
                        // request that covers all result types.
                        RxBinderUtils.getObservableOnFirstResume2(
                            this,
                            deviceInfoHandler.advertisingIdAndAndroidId()
                                .observeOn(rxSched.api())
                                .flatMap(autoCompleteObservable())
                                .toObservable()
                        )
                            .singleOrError()
                            .observeOn(rxSched.main())
                            .toObservable()
                            .compose(rxBinder.bind(this, fragmentState.pendingRequestStateHolder))
                            .autoDispose(autoDisposed)
                            .subscribe(autoCompleteObserver())
                    }
                }
            }


        // Each accepted location replaces cityLocation, with an empty Option becoming null, and is
        // pushed to the controller by syncData. The current query is not sent again; only the next
        // query uses the new location.
        locationController.observeLocationUpdates()
            .filter(locationFilter())
            .map(locationMapper())
            .observeOn(rxSched.main())
            .autoDispose(autoDisposed)
            .subscribe(
                { cityLocation: Option<CityLocation> ->
                    this@AutocompleteFragment.cityLocation = cityLocation.orNull()
                    syncData()
                },
                locationErrorHandler()
            )
            .also(subscriptions::add)

        // Sign-in changes are mapped to a Boolean before they reach authUserObserver, which
        // reloads suggestions and tracked ids.
        authController.authUserUpdates()
            .map(authUserMapper())
            .observeOn(rxSched.main())
            .autoDispose(autoDisposed)
            .subscribe(authUserObserver(), authUserErrorHandler())
            .also(subscriptions::add)

        // The skip count is fixed from the flags as they stand at subscription time. The filter is
        // checked on each later emission, so a cancel is only reported while the modal was shown
        // and no spoken query came back.
        resumed(getPauseStateCallbackRegistry().toPauseStateObservable2())
            .skip(if (fragmentState.voiceSearchShown || voiceSearchController.isSearchQueryMade()) 1L else 0L)   // skip late subscriptions when voice search modal was launched
            .filter {
                fragmentState.voiceSearchShown && !voiceSearchController.isSearchQueryMade()
            }
            .autoDispose(autoDisposed)
            .subscribe { _: Unit? ->
                val event = TsmSearchVoiceCancel()
                // The cancel is reported from the autocomplete origin, whichever screen
                // setSearchTextFromVoiceSearch was given as origin.
                event.ui_origin = TsmEnumSearchVoiceUiOrigin.AUTOCOMPLETE
                analytics.track(event)

                // Clearing the flag makes each shown modal report at most one cancel.
                fragmentState.voiceSearchShown = false
            }
            .also(subscriptions::add)
    }

    override fun onStop() {
        // Clearing happens before super.onStop, so none of these streams deliver after the
        // fragment has stopped.
        subscriptions.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Menu clicks from this toolbar are routed back into onOptionsItemSelected, which handles
        // the clear item.
        setUpNavigationToolbar(
            toolbar,
            null,
            null,
            R.menu.menu_autocomplete_clear
        ) { onOptionsItemSelected(it) }
        // The navigation icon tracks focus: a back arrow while the field has focus, a search icon
        // otherwise. This replaces whatever icon the branch below sets.
        editSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            } else {
                toolbar.setNavigationIcon(R.drawable.ic_search_white_24dp)
            }
        }

        // requireArguments throws IllegalStateException when the fragment has no arguments. Only
        // whether the key is present is checked; its value is never read.
        val previousActivityName = requireArguments().containsKey("com.galrotro.android.extraKeys.PREVIOUS_ACTIVITY")

        if (previousActivityName) {
            rootBottomNavigation.visibility = View.VISIBLE
            rootBottomNavigation.syncData(BottomNavigationScreen.SEARCH, arguments, lifecycle)
            // Tapping the already selected search tab smooth-scrolls the list to its top.
            rootBottomNavigation.setNavigationItemReselectedListener {
                layoutManager.startSmoothScroll(TopSmoothScroller(requireContext()))
            }

            (activity as AppCompatActivity).overridePendingTransition(0, 0)
            // In this mode the navigation icon has no click action and gets its own content
            // description.
            toolbar.setNavigationIcon(R.drawable.ic_screen_search_inverted_24dp)
            toolbar.setNavigationOnClickListener(null)
            toolbar.navigationContentDescription = view.context.getString(R.string.content_description_navigation_search)
        } else {
            // Outside the bottom navigation mode, the field takes focus at once. After 150 ms, any
            // enabled tracking flag swaps the activity's entry transition; all three flags use the
            // same animation.
            editSearch.requestFocus()

            view.postDelayed({
                if (fragmentState.enablePerformerTracking) {
                    (activity as AppCompatActivity?)!!.overridePendingTransition(R.anim.scale_from_center_circular_reverse, 0)
                } else if (fragmentState.enableEventTracking) {
                    (activity as AppCompatActivity?)!!.overridePendingTransition(R.anim.scale_from_center_circular_reverse, 0)
                } else if (fragmentState.enableVenueTracking) {
                    (activity as AppCompatActivity?)!!.overridePendingTransition(R.anim.scale_from_center_circular_reverse, 0)
                }
            }, 150)

            // The bottom navigation is hidden when the screen is not in the bottom navigation
            // mode.
            rootBottomNavigation.visibility = View.GONE
        }

        // Tint drawables of toolbar icons
        ViewUtils.tintToolbarIcons(toolbar, getThemeColorCompat(R.attr.cardStateColorActive, toolbar))

        // Set custom empty and failure states for filtered search
        val defaultEmptyMessage = when (fragmentState.filter) {
            // Filters 1, 2 and 3 get type-specific empty messages; any other filter gets the
            // general one.
            2 -> view.context.getString(R.string.autocomplete_no_input_performers)
            1 -> view.context.getString(R.string.autocomplete_no_input_events)
            3 -> view.context.getString(R.string.autocomplete_no_input_venues)
            else -> view.context.getString(R.string.autocomplete_no_input)
        }
        // The views are accessed null-safely because they may not exist yet. The message and
        // drawable are also stored as fields so the provider can apply them once it builds its
        // views.
        EmptyContentStateProvider().apply {
            mTextView?.text = defaultEmptyMessage
            mEmptyMessage = defaultEmptyMessage
            mImgView?.setImageResource(R.drawable.summary_no_choice_found)
            mDrawableResource = R.drawable.summary_no_choice_found
        }.also {
            multiStateView.registerStateViewProvider(4, mEmptyContentStateViewProvider)
            multiStateView.registerStateViewProvider(5, it)
            // Tap-to-retry sends the last accepted query again. It does nothing before any query
            // of two or more chars has been searched.
            multiStateView.setOnTapToRetryClickListener { fragmentState.query?.let { query -> onQueryTextChange(query) } }
        }

        // The listener must be set before results arrive, since each click is handled only through
        // it.
        autocompleteController = AutocompleteController(requireContext())
        autocompleteController.listener = object : AutocompleteItemView.Listener {
            override fun onClick(view: AutocompleteItemView) {
                val result = view.result
                // A tapped result is saved only when recents are enabled and the result agrees.
                // The store's reply then replaces the shown recents through recentsObserver.
                if (fragmentState.enablePreviousSearches && result.shouldSaveToRecents()) {
                    recentSearchesStore.addSearchResult(result)
                        .subscribeOn(rxSched.io())
                        .observeOn(rxSched.main())
                        .autoDispose(autoDisposed)
                        .subscribe(recentsObserver())
                }

                // The rank passed on is the result's position as computed by the controller.
                // Without a listener, the tap falls through to onTrackedClicked.
                searchListener?.let { searchListener ->
                    searchListener.onItemClick(result, autocompleteController.rankOfResult(result), fragmentState.query)
                } ?: onTrackedClicked(result)
            }

            // A track event and its reverse untrack event are both built and handed to
            // trackingHandler.toggle together with the entity. Results of any other type are
            // ignored.
            override fun onTrackedClicked(result: AutocompleteResult<*>) {
                if (result is AutocompleteEventResult) {
                    val entity = result.item
                    TsmUserEventTrack(entity.id).apply {
                        has_photo = entity.hasImage()
                        ui_origin = TsmEnumUserEventUiOrigin.TRACKING
                        // BigDecimal.valueOf uses the double's shortest string form, so a score of
                        // 0.1 is sent as 0.1 and not as its long binary expansion.
                        score = BigDecimal.valueOf(entity.score)
                        lowest_price = entity.stats.lowestAllInPrice
                    }.also { trackEvent ->
                        TsmUserEventUntrack(entity.id).apply {
                            has_photo = entity.hasImage()
                            ui_origin = TsmEnumUserEventUiOrigin.TRACKING
                            score = BigDecimal.valueOf(entity.score)
                            lowest_price = entity.stats.lowestAllInPrice
                        }.also { reverseEvent ->
                            trackingHandler.toggle(entity, trackEvent, reverseEvent)
                        }
                    }
                } else if (result is AutocompletePerformerResult) {
                    val entity = result.item
                    TsmUserPerformerTrack().apply {
                        performer_id = entity.id
                        ui_origin = TsmEnumUserPerformerUiOrigin.TRACKING
                        _performer_name = entity.name
                    }.also { trackEvent ->
                        TsmUserPerformerUntrack().apply {
                            performer_id = entity.id
                            ui_origin = TsmEnumUserPerformerUiOrigin.TRACKING
                        }.also { reverseEvent ->
                            trackingHandler.toggle(entity, trackEvent, reverseEvent)
                        }
                    }
                } else if (result is AutocompleteVenueResult) {
                    val entity = result.item
                    TsmUserVenueTrack(entity.id).apply {
                        ui_origin = TsmEnumUserVenueUiOrigin.TRACKING
                    }.also { trackEvent ->
                        TsmUserVenueUntrack(entity.id).apply {
                            ui_origin = TsmEnumUserVenueUiOrigin.TRACKING
                        }.also { reverseEvent ->
                            trackingHandler.toggle(entity, trackEvent, reverseEvent)
                        }
                    }
                }
            }
        }

        // Recent searches are read on the io scheduler and applied on the main thread.
        if (fragmentState.enablePreviousSearches) {
            recentSearchesStore.recentSearches()
                .subscribeOn(rxSched.io())
                .observeOn(rxSched.main())
                .autoDispose(autoDisposed)
                .subscribe(recentsObserver())
        }

        when {
            // A when picks only the first enabled flag. If both event and performer tracking are
            // on, only event ids are loaded.
            fragmentState.enableEventTracking -> updateTrackedEvents()
            fragmentState.enablePerformerTracking -> updateTrackedPerformers()
            fragmentState.enableVenueTracking -> updateTrackedVenues()
        }

        // The list is vertical and not reversed. The reselect handler scrolls this same manager.
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false).apply {
            recyclerAutocomplete.layoutManager = this
        }

        // Hide keyboard on recycler view touch
        recyclerAutocomplete.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Returning false lets every touch still reach the rows and scrolling after the
            // keyboard is hidden.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                KeyboardUtils.hideKeyboard(editSearch, true)
                return false
            }
        })

        // Enable Swipe to Dismiss the recent search item
        ItemTouchHelper(attachSwipeDeleteHelper()).attachToRecyclerView(recyclerAutocomplete)

        // The view starts in the content state, before any data or error arrives.
        syncContentState()

        editSearch.apply {
            // Only afterTextChanged forwards text, and it sends the full current string each time.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(text: Editable) {
                    onQueryTextChange(text.toString())
                }
            })
            // The keyboard shows a search action, and the flag keeps the editor from going full
            // screen in landscape.
            imeOptions = EditorInfo.IME_ACTION_SEARCH or EditorInfo.IME_FLAG_NO_FULLSCREEN
            // The search action is consumed here and does not call onQueryTextSubmit.
            setOnEditorActionListener { _, actionId, _ -> actionId == EditorInfo.IME_ACTION_SEARCH }
        }

        // A spoken query saved before the view existed is set after layout. Setting it runs the
        // TextWatcher, so it is searched like typed text.
        if (fragmentState.initialVoiceQuery?.isNotNullOrBlank() == true) {
            editSearch.post {
                editSearch.setText(fragmentState.initialVoiceQuery)
            }
        }

        // Each filter gets a matching hint, and filter values outside 1 to 3 get the general hint.
        editSearch.hint = when (fragmentState.filter) {
            2 -> getString(R.string.hint_performer_query)
            1 -> getString(R.string.hint_event_query)
            3 -> getString(R.string.hint_venue_query)
            else -> getString(R.string.hint_search_query)
        }
    }

    /**
     * The query is marked as made first, so the resume stream in onStart does not report a cancel
     * for this voice search.
     */
    fun setSearchTextFromVoiceSearch(initialVoiceQuery: String, origin: TsmEnumSearchVoiceUiOrigin) {
        voiceSearchController.setSearchQueryMade()

        analytics.track(
            TsmSearchVoiceEntry(initialVoiceQuery).apply {
                ui_origin = origin
            }
        )

        // The check goes through view directly, so the branch is chosen without touching
        // editSearch when no view exists. In that case the text is kept for onViewCreated to
        // apply.
        if (view?.findViewById<View>(R.id.edit_search) != null) {
            editSearch.post { editSearch.setText(initialVoiceQuery) }
        } else {
            fragmentState.initialVoiceQuery = initialVoiceQuery
        }
    }

    /*
     * Overrides
     */

    override fun setUpMenu(menu: Menu) {
        // The voice item is disabled and hidden when voice search cannot be handled on this
        // device. Otherwise a tap opens the voice search.
        val item = menu.findItem(R.id.voice_search_menu_item)
        if (voiceSearchController.canVoiceSearchBeHandled()) {
            item.setOnMenuItemClickListener(voiceSearchMenuItemClickListener)
        } else {
            item.isEnabled = false
            item.isVisible = false
        }
    }

    /*
     * UI
     */

    internal fun syncContentState() {
        // State 0 is always set here, whatever data is held.
        multiStateView.setContentState(0)
    }

    internal fun syncData() {
        // With recents disabled, an empty list is sent in their place, so stored recents are never
        // shown.
        val resultsRecent = if (fragmentState.enablePreviousSearches) fragmentState.resultsRecent else ArrayList()

        autocompleteController.setData(
            AutocompleteController.ViewModel(
                fragmentState.resultsTop,
                fragmentState.resultsPerformers,
                fragmentState.resultsEvents,
                fragmentState.resultsVenues,
                fragmentState.resultsLists,
                resultsRecent,
                fragmentState.resultsSuggestions,
                cityLocation,
                fragmentState.enablePerformerTracking,
                fragmentState.enableEventTracking,
                fragmentState.enableVenueTracking,
                fragmentState.trackedPerformerIds,
                fragmentState.trackedEventIds,
                fragmentState.trackedVenueIds
            )
        )

        // The adapter and the scroll-to-top hook are attached only on the first call. Later calls
        // only hand new data to the controller.
        if (recyclerAutocomplete.adapter == null) {
            recyclerAutocomplete.adapter = autocompleteController.adapter
            recyclerAutocomplete.scrollToTopOnNewItems(this)
        }
    }

    /**
     * Recents, suggestions and tracked ids are kept, so a query that is too short still shows
     * them.
     */
    internal fun clearResults() {
        fragmentState.resultsTop = ArrayList()
        fragmentState.resultsPerformers = ArrayList()
        fragmentState.resultsEvents = ArrayList()
        fragmentState.resultsVenues = ArrayList()
        fragmentState.resultsLists = ArrayList()
    }

    private fun updateTrackedEvents() {
        // toList gathers every id into one Single that emits only when the source completes. Its
        // list is copied before it is stored on the state.
        trackedEvents.trackedEvents
            .subscribeOn(rxSched.io())
            .observeOn(rxSched.main())
            .toList()
            .autoDispose(autoDisposed)
            .subscribe(
                { eventIds ->
                    fragmentState.trackedEventIds = ArrayList(eventIds)
                    syncData()
                },
                { t -> updateTrackedEventsError(t!!) }
            )
    }

    private fun updateTrackedPerformers() {
        // Same pattern as the tracked events, storing performer ids.
        trackedPerformers.trackedPerformers
            .subscribeOn(rxSched.io())
            .observeOn(rxSched.main())
            .toList()
            .autoDispose(autoDisposed)
            .subscribe(
                { performerIds ->
                    fragmentState.trackedPerformerIds = ArrayList(performerIds)
                    syncData()
                },
                { t -> updateTrackedPerformersError(t!!) }
            )
    }

    private fun updateTrackedVenues() {
        // Each emitted list of venues is flattened into single venues and then mapped to their
        // ids, before toList gathers the ids.
        trackedVenues.trackedVenues
            .flatMap(venueFlatMapper())
            .map(venueIdsMapper())
            .subscribeOn(rxSched.io())
            .observeOn(rxSched.main())
            .toList()
            .autoDispose(autoDisposed)
            .subscribe(
                { venueIds ->
                    fragmentState.trackedVenueIds = ArrayList(venueIds)
                    syncData()
                },
                { t -> updateTrackedVenuesError(t!!) }
            )
    }

    /**
     * Every query of this screen comes from the search field: typed, spoken or retried.
     */
    internal val isUserInput: Boolean
        get() = true

    /**
     * The fragment's pause states in the older form that RxBinderUtils waits on.
     */
    internal val pauseState: Observable<PauseState>
        get() = getPauseStateCallbackRegistry().toPauseStateObservable2()
            .map { PauseState.valueOf((it as com.galrotro.android.rx.binder.pause_state.PauseState).name) }

    /**
     * Sends the last accepted query through the search again, as tap-to-retry does.
     */
    internal fun retrySearch() {
        // Does nothing when no query of two or more chars has been searched yet.
        fragmentState.query?.let { query -> onQueryTextChange(query) }
    }

    /**
     * The cast lets the same observer be used both in the bind and rebind chains, whose types
     * differ.
     */
    @Suppress("UNCHECKED_CAST")
    private fun autoCompleteObserver() = AutocompleteObserver(this, logger) as io.reactivex.Observer<Any>

    /**
     * Each request builder is given the fragment, and is built again for each query.
     */
    private fun autoCompleteObservable() = AutocompleteObservable(this)

    private fun autoCompleteEventObservable() = AutocompleteEventObservable(this)

    private fun autoCompletePerformerObservable() = AutocompletePerformerObservable(this)

    private fun autoCompleteVenueObservable() = AutocompleteVenueObservable(this)

    /**
     * These supply the filter, mapper and error stages of the location chain in onStart.
     */
    private fun locationFilter() = AutocompleteOnStartIsDefined

    @Suppress("UNCHECKED_CAST")
    private fun locationMapper() =
        AutocompleteOnStartOption as (Pair<Option<CityLocation>, LocationSource>) -> Option<CityLocation>

    private fun locationErrorHandler() = AutocompleteOnStartCrash

    /**
     * authUserMapper and authUserErrorHandler supply the mapping and error stages of the sign-in
     * chain in onStart.
     */
    private fun authUserMapper() = AutocompleteOptionIsDefined

    /**
     * A log in or log out changes which ids are tracked, so the enabled tracking list is reloaded.
     */
    private fun authUserObserver() = Consumer<Boolean> {
        // The suggestions depend on the user too: the ones from the user's performers need a signed-in user.
        UpdateSuggestionsFunction(this)(it)
        // As in onViewCreated, only the first enabled tracking type is reloaded.
        when {
            fragmentState.enableEventTracking -> updateTrackedEvents()
            fragmentState.enablePerformerTracking -> updateTrackedPerformers()
            fragmentState.enableVenueTracking -> updateTrackedVenues()
        }
    }

    private fun authUserErrorHandler() = AutocompleteOnStartCrash

    /**
     * Recent searches replace the stored recents.
     */
    private fun recentsObserver() = Consumer<List<AutocompleteResult<*>>> { results ->
        fragmentState.resultsRecent = results.toMutableList()
        // The state view is reset to content after the recents are applied.
        syncData()
        syncContentState()
    }

    /**
     * Swipes on the list are handled by this callback, which receives the fragment.
     */
    private fun attachSwipeDeleteHelper() = AutocompleteSwipeDeleteHelperCallback(this)

    /**
     * Turns each tracked-venue list into a stream of its venues for the id mapping.
     */
    private fun venueFlatMapper() = { venues: List<TrackedVenue> -> Observable.fromIterable(venues) }

    /**
     * Only the id of the nested venue is kept.
     */
    private fun venueIdsMapper() = { venue: TrackedVenue -> venue.venue.id }

    /**
     * Failures without their own handling are logged.
     */
    internal fun onUnknownError(t: Throwable) {
        // Every failure here is logged under the same tag, with the throwable attached.
        logger.e("AutocompleteFragment", "unknown error", t)
    }

    private fun updateTrackedEventsError(t: Throwable) {
        // A failed load leaves the tracked event ids as they were.
        logger.e("AutocompleteFragment", "could not load tracked events", t)
    }

    private fun updateTrackedPerformersError(t: Throwable) {
        // A failed load leaves the tracked performer ids as they were.
        logger.e("AutocompleteFragment", "could not load tracked performers", t)
    }

    private fun updateTrackedVenuesError(t: Throwable) {
        // A failed load leaves the tracked venue ids as they were.
        logger.e("AutocompleteFragment", "could not load tracked venues", t)
    }

    /**
     * Kept only in the source, so it marks the filter Int and is never checked at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class FilterType

    /**
     * Implemented by a host that takes over result taps and sees each text change and submit.
     */
    interface SearchListener {
        /**
         * The placement is the rank from AutocompleteController, and the query is the last
         * normalized query, which is null before any search.
         */
        fun onItemClick(item: AutocompleteResult<*>, placement: Int, query: String?)

        fun onQueryTextChange(query: String)

        fun onQueryTextSubmit(query: String): Boolean
    }
}
