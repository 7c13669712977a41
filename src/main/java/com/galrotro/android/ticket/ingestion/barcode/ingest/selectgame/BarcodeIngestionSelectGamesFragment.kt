/*
 * Loads a performer's events, shows them as a selectable list with a select-all checkbox, and
 * hands the chosen events to a listener when the add button is tapped. StateViewModel fetches the
 * events when it is created and pushes either an error or a mutable list of EventViewModel rows
 * into a BehaviorRelay. The fragment subscribes to that relay to switch the multi-state view
 * between loading, network error and content. Row clicks and select-all edit the relay's latest
 * list in place and then call setData. setData recomputes the add button, the checkbox and the
 * Compose items. The add button reads the relay once more to collect the selected events.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.dagger.injectors.BarcodeIngestionSelectGamesFragmentInjector
import com.galrotro.android.databinding.FragmentBarcodeIngestionSelectGamesBinding
import com.galrotro.android.design.compose.component.control.toggleable.DesignSystemCheckbox
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ticket.ingestion.barcode.ingest.BarcodeIngestActivity
import com.galrotro.android.ticket.ingestion.barcode.ingest.Game
import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.compose.SelectGamesItemSpec
import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.compose.SelectGamesListComposables
import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.props.GameRowProps
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.fragments.TopFragment
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.utilities.Bundles
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmIngestionsEventsShow
import com.galrotro.msv2.MultiStateViewV2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * The fragment's Parcelable state is always null, because createInitialState returns nothing else.
 */
public class BarcodeIngestionSelectGamesFragment :
    TopFragment<Parcelable?, BarcodeIngestionSelectGamesFragmentInjector>() {
    /**
     * Compose state read inside binding.games content, so assigning a new list recomposes the game
     * list.
     */
    private val listItems = mutableStateOf<List<SelectGamesItemSpec>>(emptyList())

    @Inject public lateinit var api: GalroTroApiV2

    @Inject public lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject public lateinit var eventDateFormatter: EventDateFormatter.Impl

    /**
     * Set from outside; while it is null, tapping the add button computes the selection but passes
     * it nowhere.
     */
    var listener: BarcodeIngestActivity.SelectGamesListener? = null

    /**
     * The factory runs only when the view model is first created, reading the "PERFORMER_ID" and
     * "GAMES" arguments. requireArguments throws if the fragment has no arguments. api and
     * rxSchedulerFactory must already be injected by then, or the lateinit access throws.
     */
    private val stateViewModel: StateViewModel by viewModels(
        factoryProducer = {
            StateViewModelFactory(
                api = api,
                rxSchedulerFactory = rxSchedulerFactory,
                performerId = requireArguments().getLong("PERFORMER_ID"),
                previouslySelectedGames = Bundles.requireParcelableArrayList(requireArguments(), "GAMES") as ArrayList<Game>,
            )
        }
    )

    /**
     * Drives the select-all checkbox; only setData writes it.
     */
    private val selectAllChecked = mutableStateOf(false)

    /**
     * Assigned in onCreateCustomView, which must run before onAfterCreateView reads it.
     */
    private lateinit var binding: FragmentBarcodeIngestionSelectGamesBinding

    override fun injectSelf(injector: BarcodeIngestionSelectGamesFragmentInjector) {
        injector.inject(fragment = this)
    }

    override fun createInitialState(): Parcelable? = null

    override fun onAfterCreateView(
        fragmentCreationState: BaseGalroTroFragment.FragmentCreationState,
        savedInstanceState: Bundle?
    ) {
        // Setting a listener replaces the view's own inset handling, so returning the insets
        // untouched means this view applies no inset padding of its own.
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout) { _, insets ->
            insets
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.addGamesContainer) { _, insets ->
            insets
        }

        setUpNavigationToolbar(
            toolbar = binding.toolbar,
            titleResId = R.string.barcode_screen_title_add_games
        )
        // Toolbar icons are tinted with the theme's disabled-icon colour attribute.
        ViewUtils.tintToolbarIcons(
            toolbar = binding.toolbar,
            iconColor = binding.toolbar.getThemeColorCompat(R.attr.sgColorIconDisabled)
        )

        // Regular loading screen
        binding.content.warmUp(R.layout.msv2_state_loading, null)
        // Network error screen; retry loads the games again, and the result arrives through the
        // subscription below, which calls onEventsLoaded again.
        binding.content.warmUp(R.layout.sg_msv_error_network) {
            // The !! throws if the inflated error layout has no tap_to_retry button.
            findViewById<GalroTroButton>(R.id.tap_to_retry)!!.setOnClickListener {
                binding.content.transitionTo(R.layout.msv2_state_loading)
                // makeApiCall disposes any call still running, so only the newest result reaches
                // the relay.
                stateViewModel.makeApiCall()
            }
        }

        // Registers the empty-state view under the generated id; onInflated swaps in the info icon
        // once the view exists.
        binding.content.warmUp(
            // empty state screen (copied from the search locations screen style)
            id = CONTENT_STATE_ID_NO_RESULTS,
            viewFactory = {
                layoutInflater.inflate(
                    R.layout.msv_location_picker_state_empty,
                    binding.content,
                    false
                )
            },
            listener = object : MultiStateViewV2.ViewListener<View>() {
                override fun onInflated(view: View) {
                    view.findViewById<ImageView>(R.id.state_image)!!
                        .setImageResource(R.drawable.sg_ic_info_outline_24dp)
                }
            }
        )

        // Reading listItems.value inside the composable is what ties recomposition to setData's
        // assignments.
        binding.games.setContent {
            SelectGamesListComposables.SelectGamesList(
                list = listItems.value
            )
        }

        // Checkbox and its container both route to onSelectAllClicked, so tapping either toggles
        // the same state.
        binding.selectAllCheck.setContent {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                DesignSystemCheckbox(
                    checked = selectAllChecked.value,
                    onClick = { onSelectAllClicked() }
                )
            }
        }

        binding.selectAllContainer.setOnClickListener {
            onSelectAllClicked()
        }

        // take(1) reads the relay's latest value, which BehaviorRelay replays at once. Before the
        // first load finishes, it waits for the first emission instead.
        binding.addGames.setOnClickListener {
            stateViewModel
                .events
                .take(1)
                .subscribe { handleEvents(it) }
        }

        // The loading screen is shown on subscribe. A recreated view whose view model survived
        // then receives the cached list straight away, without a new API call. AutoDispose ends
        // the subscription with the fragment's lifecycle.
        stateViewModel
            .events
            .doOnSubscribe {
                binding.content.transitionTo(R.layout.msv2_state_loading)
            }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { onEventsLoaded(it) }
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBarcodeIngestionSelectGamesBinding
            .inflate(inflater, container, false)

        return binding.root
    }

    private fun onSelectAllClicked() {
        // Decided from the checkbox before reading the relay. Example: 3 games with 1 selected
        // means the box is unchecked, so wantsToSelectAll is true and all 3 become selected.
        val wantsToSelectAll = !selectAllChecked.value

        stateViewModel
            .events
            .take(1)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { either ->
                when (either) {
                    is Either.Left -> {}
                    is Either.Right -> {
                        // Every row in the relay's latest list is set to one isSelected value.
                        // The list is changed in place, so later relay subscribers such as the
                        // add-games click see it.
                        val games = either.b
                        for (index in games.indices) {
                            games[index] = games[index].copy(isSelected = wantsToSelectAll)
                        }
                        setData(
                            games
                        )
                    }
                }
            }
    }

    private fun setData(
        events: MutableList<EventViewModel>
    ) {
        // Example: 2 of 5 rows selected gives the plural "add 2 games" text and an enabled button,
        // and the checkbox stays unchecked because 2 != 5. With 5 of 5 it becomes checked.
        when (val selectedCount = events.asSequence().filter { it.isSelected }.count()) {
            // Also covers an empty list: the button is dimmed to 25% alpha and disabled, and the
            // checkbox is cleared.
            0 -> {
                binding.addGames.text = getString(R.string.barcode_add)
                binding.addGames.isEnabled = false
                binding.addGames.alpha = 0.25f

                selectAllChecked.value = false
            }
            else -> {
                binding.addGames.text =
                    resources.getQuantityString(R.plurals.barcode_add_x_games, selectedCount, selectedCount)
                binding.addGames.isEnabled = true
                binding.addGames.alpha = 1f

                // Compares with the size of the relay's latest list. BehaviorRelay delivers its
                // held value during subscribe, so the checkbox updates before the list items are
                // rebuilt. An error value leaves the checkbox unchanged.
                stateViewModel
                    .events
                    .take(1)
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe { either ->
                        when (either) {
                            is Either.Left -> {}
                            is Either.Right -> {
                                selectAllChecked.value = selectedCount == either.b.size
                            }
                        }
                    }
            }
        }

        // The header always comes first, then one row per event in list order, so an empty list
        // still yields the header alone.
        listItems.value = buildList {
            add(SelectGamesItemSpec.Header)

            for (eventViewModel in events) {
                val event = eventViewModel.event

                // Each row's click captures the EventViewModel it was built from and the shared
                // list. It asks trackAndDispatch to swap in a copy with isSelected flipped, and
                // the rebuild then gives every row a fresh capture.
                add(
                    SelectGamesItemSpec.Game(
                        id = event.id,
                        props = GameRowProps(
                            title = event.title,
                            date = eventDateFormatter.getEventDayDateTime(
                                context = requireContext(),
                                event = eventViewModel.event
                            ),
                            isSelected = eventViewModel.isSelected,
                            onClick = {
                                events.trackAndDispatch(
                                    originalEvent = eventViewModel,
                                    newEvent = eventViewModel.copy(isSelected = !eventViewModel.isSelected)
                                )
                            }
                        )
                    )
                )
            }
        }
    }

    /**
     * Finds the row by data-class equality on both event and isSelected, replaces only the first
     * match, and rebuilds through setData. When nothing matches, the click is ignored and nothing
     * is redrawn.
     */
    private fun MutableList<EventViewModel>.trackAndDispatch(
        originalEvent: EventViewModel,
        newEvent: EventViewModel
    ) {
        val matchingGameIndex = indexOfFirst { gameViewModel -> gameViewModel == originalEvent }

        if (matchingGameIndex != -1) {
            this[matchingGameIndex] = newEvent

            setData(this)
        }
    }

    /**
     * Only the Right case produces output: selected rows are reduced to their Event objects,
     * keeping list order, and passed to the listener.
     */
    private fun handleEvents(
        either: Either<Error, MutableList<EventViewModel>>
    ) {
        when (either) {
            is Either.Left -> {
                // TODO error handling
            }
            is Either.Right -> {
                val selectedEvents = either.b
                    .asSequence()
                    .filter { it.isSelected }
                    .map { it.event }
                    .toList()

                listener?.setSelectedEvents(selectedEvents)
            }
        }
    }

    /**
     * Runs on every relay emission this subscription receives. That includes each successful load
     * or retry and the replayed value after the view is recreated, so the analytics event is sent
     * each time.
     */
    private fun onEventsLoaded(
        either: Either<Error, MutableList<EventViewModel>>
    ) {
        when (either) {
            is Either.Left -> {
                // Any load failure shows the network error screen, whose retry button starts a new
                // call.
                binding.content.transitionTo(R.layout.sg_msv_error_network)
            }
            is Either.Right -> {
                val events = either.b

                analytics.track(
                    TsmIngestionsEventsShow(
                        requireArguments().getLong("PERFORMER_ID"),
                        events.size.toLong()
                    ).apply {
                        // getString returns null when "PERFORMER_NAME" is absent, and that null is
                        // assigned as is.
                        performer_name = requireArguments().getString("PERFORMER_NAME")
                    }
                )
                setData(events)
                // Content is shown even for an empty list, with only the header.
                binding.content.resetToContent()
            }
        }
    }

    companion object {
        /**
         * Generated once when the companion is initialised, so it is stable for the process.
         */
        private val CONTENT_STATE_ID_NO_RESULTS = View.generateViewId()

        /**
         * Equality covers both fields; trackAndDispatch depends on this to locate the clicked row.
         */
        @Parcelize
        data class EventViewModel(
            val event: Event,
            val isSelected: Boolean
        ) : Parcelable

        /**
         * Scoped through viewModels, so it outlives view recreation and the load starts only once
         * per view-model lifetime.
         */
        class StateViewModel(
            private val api: GalroTroApiV2,
            private val rxSchedulerFactory: RxSchedulerFactory2,
            private val performerId: Long,
            private val previouslySelectedGames: ArrayList<Game>
        ) : ViewModel() {
            /**
             * Created without a value, so subscribers wait for the first load. The list it holds
             * is mutable and is edited directly by the fragment.
             */
            val events: BehaviorRelay<Either<Error, MutableList<EventViewModel>>> = BehaviorRelay.create()

            private var apiCallDisposable: Disposable? = null

            init {
                makeApiCall()
            }

            internal fun makeApiCall() {
                apiCallDisposable?.dispose()

                // Work runs on the api scheduler, and results are delivered on the main scheduler,
                // where the fragment touches views.
                apiCallDisposable = api
                    .apiService
                    .eventsForPerformer(performerId)
                    .subscribeOn(rxSchedulerFactory.api())
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(
                        { response ->
                            // Map the API response into view models. Set `isSelected`
                            // if this event was previously passed into this fragment,
                            // so that we can prefill the data on the UI.
                            val viewModels = response.events.asSequence().map { event ->
                                EventViewModel(
                                    event = event,
                                    isSelected = previouslySelectedGames.firstOrNull { it.event.id == event.id } != null
                                )
                            }.toMutableList()

                            // Prefill matches by event id. Example: previously selected ids 7 and
                            // 9 with a response of 7 and 8 give 7 selected and 8 unselected.
                            events.accept(Either.Right(viewModels))
                        },
                        {
                            // Every failure becomes a fresh Error with the cause dropped, so the
                            // fragment cannot tell one failure from another.
                            events.accept(Either.Left(Error()))
                        }
                    )
            }

            /**
             * Disposes any call still running when the view model is cleared, so no result is
             * pushed into the relay afterwards.
             */
            override fun onCleared() {
                apiCallDisposable?.dispose()
            }
        }

        class StateViewModelFactory(
            private val api: GalroTroApiV2,
            private val rxSchedulerFactory: RxSchedulerFactory2,
            private val performerId: Long,
            private val previouslySelectedGames: ArrayList<Game>
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return when {
                    // Only StateViewModel or its supertypes are accepted; any other class throws
                    // IllegalStateException through error().
                    modelClass.isAssignableFrom(StateViewModel::class.java) -> StateViewModel(
                        api = api,
                        rxSchedulerFactory = rxSchedulerFactory,
                        performerId = performerId,
                        previouslySelectedGames = previouslySelectedGames
                    ) as T
                    else -> error("Unknown ViewModel class")
                }
            }
        }
    }
}
