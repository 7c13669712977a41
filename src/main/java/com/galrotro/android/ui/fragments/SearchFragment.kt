/*
 * Runs a search screen. Text typed into the search field goes through a debounced relay, becomes
 * the state's query and is sent as a Search request through executeRxOperation and rxBinder.
 * syncData renders the state's result lists, recent searches, tracked ids and city through
 * SearchController into the recycler. Arguments choose the filter and which of recents and event,
 * performer or venue tracking are on. The relay, location and auth subscriptions start in onStart,
 * the tracking-update subscription in onResume, and row clicks and submitted queries are handed to
 * searchListener.
 */
package com.galrotro.android.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.adapters.search.SearchController
import com.galrotro.android.adapters.search.SearchResultPerformer
import com.galrotro.android.adapters.search.SearchResultProps
import com.galrotro.android.adapters.search.SearchRecentSaveable
import com.galrotro.android.ui.views.autocomplete.SearchItemView
import com.galrotro.android.contract.AuthController
import com.galrotro.android.analytics.DeviceInfoHandler
import com.galrotro.android.dagger.injectors.SearchFragmentInjector
import com.galrotro.android.databinding.FragmentSearchBinding
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.history.search.RecentSearchesStore
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.location.controller.LocationSource
import com.galrotro.android.navigation.BottomNavigationScreen
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.search.core.model.SearchType
import com.galrotro.android.search.data.repository.SearchRepositoryAutosuggestImpl
import com.galrotro.android.tracking.TrackedEvents
import com.galrotro.android.tracking.TrackedPerformers
import com.galrotro.android.tracking.TrackedVenues
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.multistateview.EmptyContentStateProvider
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.scrollToTopOnNewItems
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.views.RootBottomNavigationView
import com.galrotro.android.utilities.setUpScreenViewTracker
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.android.tracking.TrackingHandler
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Holds its screen data in SearchFragmentState, which is created once in createInitialState. It
 * also takes query callbacks from a SearchView as well as from its own edit field.
 */
public class SearchFragment : TopFragment<SearchFragmentState, SearchFragmentInjector>(),
    SearchView.OnQueryTextListener {
    /**
     * Looked up lazily by id the first time it is used, which happens in onViewCreated.
     */
    private val rootBottomNavigation by findViewLazy<RootBottomNavigationView>(R.id.root_bottom_navigation)

    /**
     * Each chain that uses this scope is disposed at the lifecycle event matching the one it was
     * subscribed in. For example, a subscription made in onStart ends at onStop and one made in
     * onResume ends at onPause.
     */
    public val autoDisposed: AndroidLifecycleScopeProvider = AndroidLifecycleScopeProvider.from(this)

    /**
     * Assigned in onViewCreated before the recycler is configured, so reading it earlier throws.
     */
    public lateinit var recyclerViewLayoutManager: LinearLayoutManager

    public lateinit var deviceInfoHandler: DeviceInfoHandler

    /**
     * The arguments are positional, so their order must match the SearchFragmentState constructor.
     * When the fragment has arguments, the apply block overwrites the flags and the filter.
     * Missing keys fall back to previous searches on, each tracking flag off, and filter 0, since
     * getInt returns 0 for an absent key.
     */
    public override fun createInitialState(): SearchFragmentState = SearchFragmentState(
        RxBinder2.StateCallbackIdHolder(),
        false,
        false,
        false,
        0,
        ArrayList(),
        ArrayList(),
        ArrayList(),
        ArrayList(),
        ArrayList(),
        ArrayList(),
        ArrayList(),
        true,
        null,
        null,
        null,
        null,
        false,
        0,
        0,
        null,
        ArrayList(),
        ArrayList(),
        ArrayList(),
    ).apply {
        // When arguments are null, the constructor values above are kept as they are.
        this@SearchFragment.arguments?.let {
            enablePreviousSearches = it.getBoolean("EnablePreviousSearches", true)
            enableEventTracking = it.getBoolean("EnableEventTracking", false)
            enablePerformerTracking = it.getBoolean("EnablePerformerTracking", false)
            enableVenueTracking = it.getBoolean("EnableVenueTracking", false)
            // For example, newInstanceWithFilter(2) yields filter 2, previous searches off and all
            // three tracking flags off.
            this.filter = it.getInt("Filter")
        }
    }

    /**
     * Fills the lateinit fields below; these must not be read before injection runs.
     */
    public override fun injectSelf(searchFragmentInjector: SearchFragmentInjector) {
        searchFragmentInjector.inject(this)
    }

    public lateinit var locationController: LegacyLocationController
    public lateinit var trackedEvents: TrackedEvents
    public lateinit var trackedPerformers: TrackedPerformers
    public lateinit var trackedVenues: TrackedVenues
    public lateinit var authController: AuthController
    public lateinit var trackingHandler: TrackingHandler

    public lateinit var rxBinder: RxBinder2
    public lateinit var rxSched: RxSchedulerFactory2
    public lateinit var searchRepository: SearchRepositoryAutosuggestImpl
    public lateinit var eventSearchRepository: SearchRepositoryAutosuggestImpl
    public lateinit var performerSearchRepository: SearchRepositoryAutosuggestImpl
    public lateinit var venueSearchRepository: SearchRepositoryAutosuggestImpl
    public lateinit var recentsStore: RecentSearchesStore
    public lateinit var searchListener: SearchListener

    /**
     * Set only between onCreateCustomView and onDestroyView. The binding getter throws a
     * NullPointerException outside that window.
     */
    internal var _binding: FragmentSearchBinding? = null
    internal val binding get() = _binding!!

    internal lateinit var searchController: SearchController

    /**
     * Registered for multi-state view state 4 with its default content. The customized provider
     * built in onViewCreated is used for state 5.
     */
    private val mEmptyContentStateViewProvider: EmptyContentStateProvider = EmptyContentStateProvider()

    /**
     * Captured in setUpMenu and nulled in onDestroyView so no menu item outlives the view; every
     * use goes through a safe call.
     */
    public var clearMenuItem: MenuItem? = null
    /**
     * Changes only when the user picks or auto-locates a city; syncData passes it to the
     * controller.
     */
    public var cityLocation: CityLocation? = null

    /**
     * Because it is a BehaviorRelay, each new subscription in onStart replays the last text. That
     * re-runs the search for it after the debounce.
     */
    public val relaySearch: BehaviorRelay<String> = BehaviorRelay.create()
    internal var errorSnackBar: Snackbar? = null

    /**
     * On revival or restoration, a request still pending under the saved callback id is rebound to
     * a new SearchObserver, so its result reaches this instance. A fresh creation has nothing to
     * rebind.
     */
    public override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        when (fragmentCreationState) {
            BaseGalroTroFragment.FragmentCreationState.INITIAL -> Unit
            BaseGalroTroFragment.FragmentCreationState.REVIVAL,
            BaseGalroTroFragment.FragmentCreationState.RESTORATION -> {
                rxBinder.rebind(this, fragmentState.pendingRequestStateHolder)
                    .`as`(autoDisposable(autoDisposed))
                    .subscribe(SearchObserver(this, logger) as io.reactivex.Observer<Any>)
            }
        }
    }

    override fun onCreate() {
        // The screen name depends only on the performer tracking flag; the other flags log the
        // default name.
        setUpScreenViewTracker {
            if (fragmentState.enablePerformerTracking) {
                analytics.logScreen("My Performers Search", null)
            } else {
                analytics.logScreen("Autocomplete View", null)
            }
        }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container, because the fragment framework adds the returned root
        // itself.
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Both references are dropped before super so neither the menu item nor the binding keeps
        // the destroyed view alive.
        clearMenuItem = null
        _binding = null
        super.onDestroyView()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_clear) {
            // Setting the text to null then fires afterTextChanged with an empty Editable, so the
            // query becomes "". Unless that matches the prefill, "" is also sent to the relay, and
            // after 300 ms updateSuggestions runs a Search for "".
            fragmentState.query = null
            binding.editSearch.setText(null)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Hides the keyboard so it does not stay open over the next screen.
        KeyboardUtils.hideKeyboard(binding.editSearch, true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Reloads recents each time the screen returns, since a search made elsewhere may have
        // added one.
        resetRecents()

        // Subscribed here, so it ends at onPause. Each update reloads only the tracked-id list for
        // the entity type it names; other types are ignored.
        trackingHandler.observeAllUpdates()
            .observeOn(rxSched.main())
            .`as`(autoDisposable(autoDisposed))
            .subscribe {
                when (it) {
                    EntityType.EVENT -> updateTrackedEvents()
                    EntityType.PERFORMER -> updateTrackedPerformers()
                    EntityType.VENUE -> updateTrackedVenues()
                    else -> Unit
                }
            }
    }

    /**
     * Holds the location and auth subscriptions. clear in onStop disposes them but leaves the
     * container usable for the next onStart.
     */
    private val subscriptions = CompositeDisposable()

    override fun onStart() {
        super.onStart()

        // Only a value followed by 300 ms of quiet passes. For example, typing "a" and then "b"
        // 100 ms later gives one search for "ab", 300 ms after the "b".
        relaySearch.debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(rxSched.main())
            .`as`(autoDisposable(autoDisposed))
            .subscribe {
                fragmentState.query = it
                updateSuggestions(true)
            }

        subscriptions.add(
            locationController
                .observeLocationUpdates()
                .filter { (it.second == LocationSource.USER_INPUT || it.second == LocationSource.USER_AUTO_LOCATE) && it.first.isDefined() }
                .map { it.first.orNull() as CityLocation }
                .observeOn(rxSched.main())
                .`as`(autoDisposable(autoDisposed))
                .subscribe(
                    {
                        cityLocation = it
                        // A new city re-renders the current lists with it; no new search is
                        // started.
                        syncData()
                    }, {
                        logger.e("SearchFragment", it.message, it)
                    }
                )
        )

        subscriptions.add(
            authController
                .authUserUpdates()
                .map { true }
                .observeOn(rxSched.main())
                .`as`(autoDisposable(autoDisposed))
                .subscribe(::updateSuggestions, crashReporter::crash)
        )
    }

    override fun onStop() {
        // Clears before super, pairing with the adds in onStart so repeated start/stop cycles do
        // not stack subscriptions.
        subscriptions.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    
        val toolbar = binding.toolbar
        // Inflates the clear menu and routes its item clicks to onOptionsItemSelected, which
        // handles menu_clear.
        setUpNavigationToolbar(toolbar, null, null, R.menu.menu_search_clear) { onOptionsItemSelected(it) }
    
        // Gaining or losing focus re-checks whether the clear item should show.
        binding.editSearch.setOnFocusChangeListener { _, _ ->
          updateToolbarMenuVisibility()
        }
        // requireArguments throws if the fragment has none. With the previous-activity key
        // present, the screen acts as a bottom-navigation tab. The bottom bar is shown,
        // reselecting the tab does nothing, and the activity transition animation is turned off.
        if (requireArguments().containsKey("com.galrotro.android.extraKeys.PREVIOUS_ACTIVITY")) {
          rootBottomNavigation.visibility = View.VISIBLE
          rootBottomNavigation.syncData(
            BottomNavigationScreen.SEARCH,
            arguments,
            lifecycle,
          )
          rootBottomNavigation.setNavigationItemReselectedListener { }
    
          (activity as AppCompatActivity).overridePendingTransition(0, 0)
    
          // Shows a back-arrow icon but clears its click listener, so tapping it does nothing
          // here.
          binding.toolbar.apply {
            setNavigationIcon(R.drawable.sg_ic_arrow_back_white_24dp)
            setNavigationOnClickListener(null)
            navigationContentDescription = view.context.getString(R.string.accessibility_navigation_close)
          }
        } else {
          // Otherwise the field takes focus and the keyboard opens 150 ms later. The isAdded check
          // skips that if the fragment was detached in the meantime, and the bottom bar is hidden.
          binding.editSearch.requestFocus()
          view.postDelayed(
            {
              if (isAdded) {
                KeyboardUtils.showKeyboard(binding.editSearch, false)
              }
            },
            150,
          )
          rootBottomNavigation.visibility = View.GONE
        }
    
        ViewUtils.tintToolbarIcons(
          binding.toolbar,
          getThemeColorCompat(R.attr.sgColorIconPrimary, binding.toolbar),
        )
    
        val searchStateViewProvider = EmptyContentStateProvider()

        // Filter 1, 2 or 3 selects the performer, venue or event empty message. Any other value,
        // including the default 0, uses the normal one.
        val contentDescription = when ((fragmentState as SearchFragmentState).filter) {
          1 -> view.context.getString(R.string.search_empty_performer)
          2 -> view.context.getString(R.string.search_empty_venue)
          3 -> view.context.getString(R.string.search_empty_event)
          else -> view.context.getString(R.string.search_empty_normal)
        }
    
        // Each value is set both on the nullable view, when it exists, and in the provider's
        // field.
        searchStateViewProvider.apply {
          mTextView?.text = contentDescription
          mEmptyMessage = contentDescription
          mImgView?.setImageResource(R.drawable.summary_no_choice_found)
          mDrawableResource = R.drawable.summary_no_choice_found
        }
    
        binding.multiStateView.apply {
          registerStateViewProvider(4, mEmptyContentStateViewProvider)
          registerStateViewProvider(5, searchStateViewProvider)
          // Retry re-sends a Search for the current query with the current filter, using "" when
          // the query is null.
          setOnTapToRetryClickListener {
            executeRxOperation(
              rxBinder,
              this@SearchFragment,
              Search(fragmentState.query.orEmpty()).copy(filter = fragmentState.filter),
              logger,
            )
          }
        }
    
        searchController = SearchController(requireContext()).apply {
          listener = object : SearchItemView.Listener {
            override fun onClick(view: SearchItemView) {
              val props = view.result
              // Only performer results pass their title on; every other result type passes null
              // for it.
              if (props is SearchResultPerformer) {
                searchListener.onItemClick(props, null, props.title)
              } else {
                searchListener.onItemClick(props, null, null)
              }
            }

            override fun onTrackedClicked(result: SearchResultProps) {
              searchListener.onItemClick(result, null, null)
            }
          }
        }
    
        // Only the first enabled tracking flag, checked in the order event, performer, venue, gets
        // its ids loaded here.
        resetRecents()
        when {
          fragmentState.enableEventTracking -> updateTrackedEvents()
          fragmentState.enablePerformerTracking -> updateTrackedPerformers()
          fragmentState.enableVenueTracking -> updateTrackedVenues()
          else -> { }
        }
    
        recyclerViewLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    
        binding.recyclerSearch.apply {
          layoutManager = recyclerViewLayoutManager
          addOnItemTouchListener(
            object : RecyclerView.SimpleOnItemTouchListener() {
              // Hides the keyboard when a touch on the list starts. Returning false means the
              // touch is never intercepted, so rows still get their clicks and swipes.
              override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) {
                  KeyboardUtils.hideKeyboard(binding.editSearch, true)
                }
                return false
              }
            },
          )
    
          // Recent searches can be swiped away; other rows can't
          val helper = ItemTouchHelper(
            object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {
              // Deletes the swiped result from the recents store and, once that completes, reloads
              // recents. The reload rebuilds the list without the removed row.
              override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                recentsStore.deleteSearchResult((viewHolder.itemView as SearchItemView).result)
                    .observeOn(rxSched.main())
                    .`as`(autoDisposable(autoDisposed))
                    .subscribe(
                        { resetRecents() },
                        { logger.e("SearchFragment", it.message, it) },
                    )
              }
    
              // Returning false keeps rows from being reordered; the drag directions are also 0.
              override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
              ): Boolean = false
    
              // Allows the start-direction swipe only for results marked as recently searched. Any
              // other row, or a view that is not a SearchItemView, gets 0 and cannot be swiped.
              override fun getSwipeDirs(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
              ): Int = when (((viewHolder.itemView as? SearchItemView)?.result as? SearchRecentSaveable<*>)?.isRecentlySearched) {
                true -> super.getSwipeDirs(recyclerView, viewHolder)
                else -> 0
              }
            },
          )
          helper.attachToRecyclerView(this)
        }
    
        // Puts the multi-state view into state 0 before any results arrive.
        syncContentState()
    
        binding.editSearch.addTextChangedListener(
          object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
              // The query is stored on every edit. It goes to the relay only when it differs from
              // the prefill, so setting prefilled text does not start a search.
              fragmentState.query = s?.toString()
              if (isUserInput()) {
                relaySearch.accept(s.toString())
              }
              updateToolbarMenuVisibility()
            }
          },
        )
    
        // Shows a search action on the keyboard and keeps the editor from going fullscreen in
        // landscape.
        binding.editSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // The search action or an Enter key submits. A key event submits only on key down; the
        // matching key up is consumed without submitting again.
        binding.editSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
          (actionId == EditorInfo.IME_ACTION_SEARCH || keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER).apply {
            if (this && (keyEvent == null || keyEvent.action == KeyEvent.ACTION_DOWN)) {
              onQueryTextSubmit(textView.text.toString())
            }
          }
        }
    
        // Picks the hint by filter with the same 1, 2 and 3 mapping as the empty message.
        binding.editSearch.hint = getString(
          when (fragmentState.filter) {
            1 -> R.string.search_hint_performer_pass
            2 -> R.string.search_hint_venue_pass
            3 -> R.string.search_hint_event_pass
            else -> R.string.search_hint_normal
          },
        )
    }

    // Typed text counts as user input unless it matches the prefilled input; once it differs the prefill is dropped
    internal fun isUserInput(): Boolean {
        // For example, with prefill "Rock", a query of "rock" is not user input and the prefill is
        // kept. A query of "Rocks" is user input and nulls the prefill, so returning to "rock"
        // later counts as user input too.
        val isUserInput = !fragmentState.query.equals(fragmentState.prefilledInput, ignoreCase = true)
        if (isUserInput) {
            fragmentState.prefilledInput = null
        }
        return isUserInput
    }

/**
 * Replaces each of the six result lists with a new empty one. Recents, tracked ids and the query
 * are left unchanged.
 */
public fun clearResults() {
        fragmentState.resultsTop = ArrayList()
        fragmentState.resultsPerformers = ArrayList()
        fragmentState.resultsEvents = ArrayList()
        fragmentState.resultsVenues = ArrayList()
        fragmentState.resultsLists = ArrayList()
        fragmentState.resultsSuggestions = ArrayList()
    }

/**
 * Does nothing when previous searches are disabled. Otherwise it loads recents on the io
 * scheduler, stores a copy on main and re-renders.
 */
private fun resetRecents() {
        if (!fragmentState.enablePreviousSearches) return

        recentsStore.recentSearches()
            .subscribeOn(rxSched.io())
            .observeOn(rxSched.main())
            .`as`(autoDisposable(autoDisposed))
            .subscribe(
                {
                    fragmentState.resultsRecent = ArrayList(it)
                    syncData()
                }, {
                    logger.e("SearchFragment", it.message, it)
                }
            )
    }

    /**
     * Sets the clear item's first visibility from the current text and keeps it so later text and
     * focus changes can toggle it.
     */
    public override fun setUpMenu(menu: Menu) {
        val menuItem = menu.findItem(R.id.menu_clear)
        menuItem.isVisible = !binding.editSearch.text.isNullOrEmpty()
        clearMenuItem = menuItem
    }

    private fun updateToolbarMenuVisibility() {
        clearMenuItem?.isVisible = !binding.editSearch.text.isNullOrEmpty()
    }

    internal fun syncContentState() {
        binding.multiStateView.setContentState(0)
    }

    @Suppress("NestedBlockDepth")
    internal fun syncData() {
        // With previous searches disabled, an empty list is sent even if resultsRecent holds data.
        val recents = if (fragmentState.enablePreviousSearches) {
            fragmentState.resultsRecent
        } else {
            ArrayList()
        }

        searchController.setData(
            SearchController.ViewModel(
                fragmentState.resultsTop.filterIsInstance<SearchResultProps>(),
                fragmentState.resultsPerformers,
                fragmentState.resultsEvents,
                fragmentState.resultsVenues,
                fragmentState.resultsLists,
                recents.filterIsInstance<SearchResultProps>(),
                fragmentState.resultsSuggestions.filterIsInstance<SearchResultProps>(),
                cityLocation,
                fragmentState.enablePerformerTracking,
                fragmentState.enableEventTracking,
                fragmentState.enableVenueTracking,
                fragmentState.trackedPerformerIds,
                fragmentState.trackedEventIds,
                fragmentState.trackedVenueIds,
            ),
        )

        binding.recyclerSearch.apply {
            // The adapter and the scroll-to-top behavior are attached once, on the first sync.
            // Later syncs only replace the controller's data.
            if (adapter == null) {
                adapter = searchController.adapter
                scrollToTopOnNewItems(viewLifecycleOwner)
            }
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // A null or empty query is ignored. True is returned either way, so the event counts as
        // handled.
        if (!query.isNullOrEmpty()) {
            searchListener.onQueryTextSubmit(query)
        }

        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null text is sent as "", because the relay takes only non-null values.
        relaySearch.accept(newText ?: "")
        updateToolbarMenuVisibility()

        return true
    }

    internal fun updateSuggestions(allowEmpty: Boolean) {
        // With a null query nothing happens. Otherwise the old results are cleared and the list is
        // re-rendered without them before the new request goes out.
        fragmentState.query?.let {
            clearResults()
            syncData()

            val request = Search(it).copy(filter = fragmentState.filter)
            executeRxOperation(
                rxBinder,
                this,
                request,
                logger,
            )
        }
    }

    /**
     * toList gathers every emitted id into one list once the source completes. The ids are stored
     * in state and used by the next syncData.
     */
    internal fun updateTrackedEvents() {
        trackedEvents.trackedEvents
            .subscribeOn(rxSched.io())
            .observeOn(rxSched.main())
            .toList()
            .`as`(autoDisposable(autoDisposed))
            .subscribe({ fragmentState.trackedEventIds = ArrayList(it) }, { logger.e("SearchFragment", it.message, it) })
    }

    internal fun updateTrackedPerformers() {
        trackedPerformers.trackedPerformers
            .subscribeOn(rxSched.io())
            .observeOn(rxSched.main())
            .toList()
            .`as`(autoDisposable(autoDisposed))
            .subscribe({ fragmentState.trackedPerformerIds = ArrayList(it) }, { logger.e("SearchFragment", it.message, it) })
    }

    /**
     * Uses only the first emitted venue list, flattens it and keeps each entry's venue id before
     * collecting them into one list.
     */
    internal fun updateTrackedVenues() {
        trackedVenues.trackedVenues
            .take(1)
            .flatMapIterable { it }
            .map { it.venue.id }
            .subscribeOn(rxSched.io())
            .observeOn(rxSched.main())
            .toList()
            .`as`(autoDisposable(autoDisposed))
            .subscribe({ fragmentState.trackedVenueIds = ArrayList(it) }, { logger.e("SearchFragment", it.message, it) })
    }

    /**
     * Receives result clicks, with the title passed only for performers, and non-empty submitted
     * queries.
     */
    public interface SearchListener {
        public fun onItemClick(searchResultProps: SearchResultProps, typeId: Long?, title: String?)
        public fun onQueryTextSubmit(query: String): Boolean
    }

    public companion object {
        /**
         * Turns off previous searches for filtered searches. The tracking flags stay off because
         * their keys are absent.
         */
        public fun newInstanceWithFilter(@FilterType filter: Int): SearchFragment = SearchFragment().apply {
            arguments = bundleOf(
                "Filter" to filter,
                "EnablePreviousSearches" to false,
            )
        }

        private val SUPPORTED_SEARCH_TYPES = setOf(
            SearchType.EVENT,
            SearchType.PERFORMER,
            SearchType.VENUE,
            SearchType.VENUE_PASS,
            SearchType.PERFORMER_PASS,
        )
    }

    /**
     * Source retention means the annotation is dropped at compilation, so it only marks filter
     * parameters in the code.
     */
    @Retention(AnnotationRetention.SOURCE)
    public annotation class FilterType
}
