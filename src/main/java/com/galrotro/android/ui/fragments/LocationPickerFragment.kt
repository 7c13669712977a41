/*
 * Lets the user pick a city in three ways: typing a query that is sent to a location autocomplete
 * endpoint, tapping a suggested or recent row, or locating the device. Typed text goes through
 * getLocations into fragmentState.query and starts an API request bound through rxBinder, so that
 * after the fragment is recreated the request can be re-attached instead of lost. setData then
 * rebuilds cityLocations from fragmentState.locationAutocompleteResponse and switches the
 * MultiStateView between the list, no-input, no-results and unresolved states. Device location
 * goes through locationController; a ProgressHandler flips the isLocatingCurrentLocation Compose
 * state, and the permission and resolution flows call onClickCurrentLocation again. A chosen city
 * is stored in locationController, then returned to the host activity under
 * EXTRA_RESOLVED_LOCATION before that activity finishes.
 */
package com.galrotro.android.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.toOption
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.R
import com.galrotro.android.adapters.LocationsAdapter
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dagger.injectors.LocationPickerFragmentInjector
import com.galrotro.android.databinding.FragmentLocationPickerBinding
import com.galrotro.android.design.compose.component.composite.DesignSystemNetworkErrorState
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.history.location.RecentLocationsStore
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.location.controller.LocationResponse
import com.galrotro.android.location.controller.LocationSource
import com.galrotro.android.locationpicker.view.LocationSearchBarComposables
import com.galrotro.android.rx.ApiObserver
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.RxBinder2.StateCallbackIdHolder
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.rx.binder.pause_state.pauseStateCallbackRegistry
import com.galrotro.android.rx.observer.SingleLoggerObserver
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment.FragmentCreationState
import com.galrotro.android.ui.activities.LocationPickerActivity
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.util.MultipleTypeHeaderVerticalListItemDecoration
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.views.location.compose.CurrentLocationHeaderComposables
import com.galrotro.android.ui.views.location.compose.LocationPickerEmptyStateComposables
import com.galrotro.android.ui.views.location.props.CurrentLocationHeaderProps
import com.galrotro.android.ui.views.location.props.LocationPickerEmptyStateProps
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.response.LocationAutocompleteResponse
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class LocationPickerFragment : TopFragment<LocationPickerFragment.State, LocationPickerFragmentInjector>() {

    /**
     * Parcelable fragment state holding the binder id holder for the pending autocomplete request,
     * the last autocomplete response and the current query text.
     */
    data class State(
        @JvmField val pendingLocationAutoCompleteStateHolder: StateCallbackIdHolder,
        var locationAutocompleteResponse: LocationAutocompleteResponse?,
        var query: String?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order (holder, response, query) must match the read order in createFromParcel,
         * or fields are read into the wrong slots.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(pendingLocationAutoCompleteStateHolder, flags)
            dest.writeParcelable(locationAutocompleteResponse, flags)
            dest.writeString(query)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // The holder is read with !!, which is valid because writeToParcel always writes
                // the non-null holder field.
                return State(
                    parcel.readParcelable<StateCallbackIdHolder>(State::class.java.classLoader)!!,
                    parcel.readParcelable(State::class.java.classLoader),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Starts with no query and no response, so the first setData call takes the
     * under-two-characters branch and shows recents or the empty state.
     */
    override fun createInitialState(): State {
        return State(RxBinder2.StateCallbackIdHolder(), null, null)
    }

    override fun injectSelf(injector: LocationPickerFragmentInjector) {
        injector.inject(this)
    }

    lateinit var binding: FragmentLocationPickerBinding
    @Inject lateinit var recentLocationsStore: RecentLocationsStore
    @Inject lateinit var api: GalroTroApiV2
    @Inject lateinit var locationController: LegacyLocationController
    @Inject lateinit var rxBinder: RxBinder2
    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory2

    /**
     * When null, a picked location is still stored in locationController, but no result is set and
     * nothing is finished.
     */
    var listener: LocationPickerActivity? = null

    interface LocationPickerFragmentListener {
        fun closeLocationPicker()
    }

    /**
     * Holds the latest autocomplete subscription so that getLocations can dispose it before
     * starting the next query.
     */
    private var autocompleteSubscription: Disposable? = null

    private lateinit var locationsAdapter: LocationsAdapter

    /**
     * Both lists are handed to LocationsAdapter as the same objects. They are only cleared and
     * refilled in place, followed by notifyDataSetChanged.
     */
    private val cityLocations = ArrayList<CityLocation>()
    private val recentCityLocations = ArrayList<CityLocation>()

    internal lateinit var locationProgressHandler: ProgressHandler
    private var locationProgressHandlerLandscape: LocationProgressHandlerMenu? = null

    /**
     * Compose state: composables that read these values recompose when the fragment assigns them.
     */
    var noResultsQuery by mutableStateOf("")
    var isLocatingCurrentLocation by mutableStateOf(false)
    var searchQuery by mutableStateOf("")

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLocationPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAfterCreateView(fragmentCreationState: FragmentCreationState, savedInstanceState: Bundle?) {
        // Wire up system inset

        val appBarPadding = binding.appBarLayout.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout) { v, insets ->
            val insetsTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.updatePadding(
                top = insetsTop + appBarPadding
            )
            insets
        }

        // The list's bottom padding is replaced by the navigation bar inset so the last rows can
        // scroll clear of it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerLocation) { v, insets ->
            val insetsBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            v.updatePadding(
                bottom = insetsBottom
            )
            insets
        }

        // MultiStateView - setup no results and empty state
        binding.content.warmUp(CONTENT_STATE_ID_EMPTY_STATE, {
            // Each state id is paired with a factory that builds its view.
            createEmptyStateView { LocationPickerEmptyStateProps(R.string.empty_location_no_input, emptyList()) }
        }, null)
        binding.content.warmUp(CONTENT_STATE_ID_NO_RESULTS, {
            createEmptyStateView {
                // noResultsQuery is read inside composition, so this message follows later changes
                // made in setData.
                LocationPickerEmptyStateProps(R.string.empty_location_no_results_fmt, listOf(noResultsQuery))
            }
        }, null)
        binding.content.warmUp(CONTENT_STATE_ID_CITY_UNRESOLVED, {
            createEmptyStateView { LocationPickerEmptyStateProps(R.string.empty_location_city_unresolved, emptyList()) }
        }, null)
        binding.content.warmUp(CONTENT_STATE_ID_NETWORK_ERROR, {
            SgComposeView(requireContext()).apply {
                setContent {
                    DesignSystemNetworkErrorState(
                        modifier = Modifier.fillMaxSize().paddingLayoutMargins(),
                    ) {
                        // Force a new request for the current query
                        fragmentState.query = null
                        getLocations(searchQuery)
                    }
                }
            }
        }, null)
        // Recents are only loaded in onResume, so at this point recentCityLocations is still empty
        // and the empty state is shown.
        showNoInputState()

        // LocationsAdapter
        locationsAdapter = LocationsAdapter(cityLocations, recentCityLocations)
        // Whenever the adapter invokes this listener, the content state and header height are
        // recomputed from the current lists and query.
        locationsAdapter.listener = {
            setData()
        }
        locationsAdapter.onLocationClick = this::onLocationClicked
        locationsAdapter.setHasStableIds(true)

        // Wire up RecyclerView
        binding.recyclerLocation.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerLocation.adapter = locationsAdapter
        binding.recyclerLocation.addItemDecoration(
            MultipleTypeHeaderVerticalListItemDecoration(
                adapter = locationsAdapter,
                drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.sg_divider_horizontal)
                    ?: throw IllegalStateException("Missing drawable sg_divider_horizontal"),
                boundsPadding = Rect(
                    resources.getDimensionPixelSize(R.dimen.sg_content_horizontal_margin),
                    ViewUtils.dpToPx(12f, requireContext()).toInt(),
                    0,
                    0
                )
            )
        )

        // Set up location loading progress handling
        val isLandscape = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Landscape uses the menu-based handler and turns on the options menu; portrait writes the
        // loading state directly.
        if (isLandscape) {
            locationProgressHandler = LocationProgressHandlerMenu()
            locationProgressHandlerLandscape = locationProgressHandler as LocationProgressHandlerMenu
            setHasOptionsMenu(true)
        } else {
            locationProgressHandler = LocationProgressHandler()
        }

        // Just after creation isInitialized is false and pendingState is true, so this replays
        // setContent and starts with the header not loading. In portrait this property is null and
        // the block is skipped.
        locationProgressHandlerLandscape?.apply {
            if (!isInitialized) {
                isInitialized = true
                if (pendingState) {
                    setContent()
                } else {
                    setProgress()
                }
            }
        }

        // Restores the search field from the saved query after recreation; with no query it starts
        // empty.
        searchQuery = fragmentState.query ?: ""
        binding.searchBar.setContent {
            LocationSearchBarComposables.SearchBar(
                searchText = searchQuery,
                searchTextChange = {
                    searchQuery = it
                    getLocations(it)
                },
                resetSearchText = {
                    searchQuery = ""
                    getLocations("")
                },
                isSearchBarForConfigListingsFlow = false,
            )
        }

        // The header reads isLocatingCurrentLocation, so it recomposes whenever a ProgressHandler
        // flips that state.
        binding.actionHeader.setContent {
            CurrentLocationHeaderComposables.CurrentLocationHeader(
                props = CurrentLocationHeaderProps(
                    isLoading = isLocatingCurrentLocation,
                    onClick = this::onClickCurrentLocation,
                )
            )
        }

        setData()

        // If a request was pending, "rebind" to our previous state for delivery of the response
        if (fragmentCreationState != FragmentCreationState.INITIAL) {
            val pendingId = fragmentState.pendingLocationAutoCompleteStateHolder.id
            if (pendingId != -1) {
                getLocationAutoCompleteObservable()
                    .compose(
                        rxBinder.rebind(
                            pendingId,
                            pauseStateCallbackRegistry,
                            fragmentState.pendingLocationAutoCompleteStateHolder
                        )
                    )
                    .map { it as LocationAutocompleteResponse }
                    .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(AutoCompleteLocationObserver(this, logger))
            }
        }
    }

    /**
     * Props are built inside setContent, so any Compose state read by createProps triggers
     * recomposition of the empty view.
     */
    fun createEmptyStateView(createProps: () -> LocationPickerEmptyStateProps): SgComposeView {
        return SgComposeView(requireContext()).apply {
            setContent {
                LocationPickerEmptyStateComposables.EmptyState(props = createProps())
            }
        }
    }

    /**
     * Until isInitialized is set, progress calls are not applied. They only record the last
     * request in pendingState (true means content, false means progress), and onAfterCreateView
     * replays it once.
     */
    private inner class LocationProgressHandlerMenu : ProgressHandler {
        var isInitialized = false
        var pendingState = true

        override fun setProgress() {
            if (!isInitialized) {
                pendingState = false
            } else {
                isLocatingCurrentLocation = true
            }
        }

        override fun setContent() {
            if (!isInitialized) {
                pendingState = true
            } else {
                isLocatingCurrentLocation = false
            }
        }
    }

    /**
     * Portrait handler that writes the loading flag straight to the Compose state read by the
     * header.
     */
    private inner class LocationProgressHandler : ProgressHandler {
        override fun setProgress() {
            isLocatingCurrentLocation = true
        }

        override fun setContent() {
            isLocatingCurrentLocation = false
        }
    }

    /**
     * Builds the autocomplete request from fragmentState.query rather than from a parameter. An
     * empty or null query completes at once without emitting.
     */
    private fun getLocationAutoCompleteObservable(): Observable<LocationAutocompleteResponse> {
        if (TextUtils.isEmpty(fragmentState.query)) {
            return Observable.empty()
        }

        return api.apiService.locations(
            fragmentState.query,
            1,
            4
        ).toObservable()
            .compose(rxBinder.applySchedulers())
    }

    /**
     * TextUtils.equals treats two nulls as equal, so repeated identical text returns early. Text
     * shorter than two characters, such as "a", is stored and shown via setData without any
     * request, while "ab" goes on to the network.
     */
    fun getLocations(query: String?) {
        if (TextUtils.equals(fragmentState.query, query)) {
            return
        }

        fragmentState.query = query
        if ((fragmentState.query?.length ?: 0) < 2) {
            setData()
            return
        }

        // Drops the previous subscription and its binder bookkeeping (tracker and boundRequests)
        // for the old id, so an older query's response is not delivered or rebound later.
        RxUtils.safeDispose(autocompleteSubscription)
        val pendingId = fragmentState.pendingLocationAutoCompleteStateHolder.id
        rxBinder.tracker.onUnbind(pendingId)
        rxBinder.boundRequests.remove(pendingId)

        val logger = logger
        val loadObserver = AutoCompleteLocationObserver(this, logger)

        // bind records this request in the state holder so it can be rebound after recreation.
        // Values and errors are forwarded to the observer, and completion is ignored.
        autocompleteSubscription = getLocationAutoCompleteObservable().compose(
            rxBinder.bind(this, fragmentState.pendingLocationAutoCompleteStateHolder)
        )
            .`as`(
                autoDisposable(
                    AndroidLifecycleScopeProvider.from(this)
                )
            )
            .subscribe({ loadObserver.onNext(it as LocationAutocompleteResponse) }, { loadObserver.onError(it) }, { })
    }

    /**
     * The in-flight current-location request. It is replaced on each tap and disposed in onStop.
     */
    internal var locationSubscription: Disposable? = null

    override fun onStart() {
        super.onStart()

        analytics.logScreen("Location Modal")
        analytics.logEvent("Location Modal", "show")
    }

    override fun onStop() {
        super.onStop()

        // Disposing here fires doOnDispose, which resets the progress indicator.
        RxUtils.safeDispose(locationSubscription)
        locationSubscription = null
    }

    /**
     * Disposes any earlier locate request first. Subscribing then shows progress, and either
     * disposal or termination hides it again. Errors are swallowed by the empty handler, so a
     * failure only ends the loading state.
     */
    fun onClickCurrentLocation() {
        RxUtils.safeDispose(locationSubscription)

        locationSubscription = locationController.getCurrentLocation(true)
            .observeOn(rxSchedulerFactory.main())
            .doOnSubscribe { locationProgressHandler.setProgress() }
            .doOnDispose { locationProgressHandler.setContent() }
            .doOnTerminate { locationProgressHandler.setContent() }
            .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ pair ->
                handleLocationResponse(pair.first)
            }, { })
    }

    /**
     * Checks run in this order: missing permission, then a resolution to launch, then an
     * unresolved city, and only then a usable city.
     */
    private fun handleLocationResponse(response: LocationResponse) {
        if (!response.hasPermission) {
            // Request code 0 is the case handled in onRequestPermissionsResult, which retries the
            // lookup if permission is granted.
            this.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                0
            )
            return
        }

        if (response.resolution != null) {
            try {
                // The outcome arrives in onActivityResult under RESOLUTION_REQUEST.
                startIntentSenderForResult(response.resolution!!.intentSender, RESOLUTION_REQUEST, null, 0, 0, 0, null)
            } catch (e: IntentSender.SendIntentException) {
                // A failure to launch the resolution is reported, and the UI is left unchanged.
                crashReporter.failsafe(e)
            }
        } else if (response.cityLocation == null) {
            binding.content.transitionTo(CONTENT_STATE_ID_CITY_UNRESOLVED)
        } else {
            val resolvedLocation = response.cityLocation

            // Stored with the auto-locate source; rows picked from the list use USER_INPUT
            // instead.
            locationController.setLocation(resolvedLocation.toOption(), LocationSource.USER_AUTO_LOCATE)

            val activity = listener
            if (activity != null) {
                val data = Intent()
                data.putExtra(EXTRA_RESOLVED_LOCATION, response.cityLocation)
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            }
        }
    }

    /**
     * A picked row becomes the user's location and, as for a located one, the picker's result.
     */
    private fun onLocationClicked(location: CityLocation) {
        locationController.setLocation(location.toOption(), LocationSource.USER_INPUT)

        val activity = listener
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESOLVED_LOCATION, location))
            activity.finish()
        }
    }

    /**
     * A resolution retries the lookup only on RESULT_OK. Returning from system settings always
     * retries, whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            RESOLUTION_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    onClickCurrentLocation()
                }
            }
            REQUEST_SYSTEM_SETTINGS -> {
                onClickCurrentLocation()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val granted: Boolean?
        when (requestCode) {
            0 -> {
                // An empty result array does nothing, and only the first entry of grantResults is
                // checked.
                if (grantResults.isEmpty()) {
                    return
                }
                granted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                if (granted) {
                    onClickCurrentLocation()
                    return
                }

                // An indefinite snackbar offers a Settings action that opens this app's details
                // screen. Returning from it triggers another lookup through
                // REQUEST_SYSTEM_SETTINGS.
                val snackbar = Snackbar
                    .make(
                        requireView(),
                        resources.getString(R.string.location_picker_permission_error),
                        Snackbar.LENGTH_INDEFINITE
                    )
                    .setAction(R.string.title_settings) {
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireContext().packageName, null)
                        )
                        startActivityForResult(intent, REQUEST_SYSTEM_SETTINGS)
                    }
                snackbar.show()
                val snackbarView = snackbar.view
                // Removes the line limit so the whole permission message is visible.
                val snackbarTextView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                snackbarTextView?.maxLines = Int.MAX_VALUE
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Recents are reloaded on every resume. firstOrError takes only the first emission, which
        // is read on the io scheduler and handled on main.
        recentLocationsStore.recentLocationsDtoStore
            .observerRecentLocations()
            .firstOrError()
            .subscribeOn(rxSchedulerFactory.io())
            .observeOn(rxSchedulerFactory.main())
            .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object : SingleLoggerObserver<List<CityLocation>>(logger) {
                override fun onSuccess(t: List<CityLocation>) {
                    logger.i("LocationPickerFragment", "onSuccess")
                    // The list is refilled in place because the adapter holds this same list
                    // object.
                    recentCityLocations.clear()
                    recentCityLocations.addAll(t)

                    setData()
                    locationsAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Under two characters, search results are cleared, the header expands, and either recents or
     * the empty state is shown. From two characters on, results come from the stored autocomplete
     * response. An empty result collapses the header and shows no-results for the current
     * searchQuery.
     */
    fun setData() {
        if ((fragmentState.query?.length ?: 0) < 2) {
            cityLocations.clear()
            locationsAdapter.notifyDataSetChanged()

            // Posted so the header's parent has been laid out and reports a width to expand to.
            binding.actionHeader.post {
                AnimationUtils.animateExpandHeight(binding.actionHeader, (binding.actionHeader.parent as View).width, null)
            }

            if (recentCityLocations.isEmpty()) {
                showNoInputState()
            } else {
                binding.content.resetToContent()
            }
        } else {
            cityLocations.clear()
            fragmentState.locationAutocompleteResponse?.cityLocations?.let {
                cityLocations.addAll(it)
            }

            locationsAdapter.notifyDataSetChanged()

            if (cityLocations.isEmpty()) {
                binding.content.transitionTo(CONTENT_STATE_ID_NO_RESULTS)

                // Set after the transition; being Compose state, the already-shown no-results view
                // updates its text.
                noResultsQuery = searchQuery
                // Scrolls back to the top after 350ms on the animation timeline.
                binding.recyclerLocation.postOnAnimationDelayed({
                    binding.recyclerLocation.scrollToPosition(0)
                }, 350)

                binding.actionHeader.post {
                    AnimationUtils.animateCollapseHeight(binding.actionHeader, null)
                }
            } else {
                // Called directly here, unlike the posted collapse in the no-results branch.
                AnimationUtils.animateCollapseHeight(binding.actionHeader, null)
                binding.content.resetToContent()
            }
        }
    }

    /**
     * With recents present the current state is left as is, so the recent list stays visible.
     */
    private fun showNoInputState() {
        if (recentCityLocations.isEmpty()) {
            binding.content.transitionTo(CONTENT_STATE_ID_EMPTY_STATE)
        }
    }

    companion object {
        const val EXTRA_RESOLVED_LOCATION = "com.galrotro.android.extraKeys.GEO_LOCATION"
        private const val REQUEST_SYSTEM_SETTINGS = 2

        const val RESOLUTION_REQUEST = 1

        /**
         * The ids are generated once when the companion is initialised and serve as state keys for
         * the MultiStateView.
         */
        val CONTENT_STATE_ID_EMPTY_STATE = View.generateViewId()
        val CONTENT_STATE_ID_NO_RESULTS = View.generateViewId()
        val CONTENT_STATE_ID_CITY_UNRESOLVED = View.generateViewId()
        val CONTENT_STATE_ID_NETWORK_ERROR = View.generateViewId()

        /**
         * Lets the locate flow switch the loading indicator without knowing which orientation's
         * handler is active.
         */
        interface ProgressHandler {
            fun setProgress()
            fun setContent()
        }
    }
}
