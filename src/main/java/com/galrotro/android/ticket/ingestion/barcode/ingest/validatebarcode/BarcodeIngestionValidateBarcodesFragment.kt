/*
 * Lets the user enter a seat and barcode for each ticket of one game, checks them on the device
 * and then with the server, and reports success to a listener. A StateViewModel built from the
 * fragment arguments holds the edited game, the seat-input flag and a relay with the last server
 * answer, so these outlive view recreation. Next runs the required-value and length checks, and
 * only when both pass shows loading and calls validateBarcodes. The relay's answer either flags
 * invalid entries or locks seat editing and notifies the listener. Each screen change goes through
 * pushItems, which rebuilds the whole Compose list.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.injectors.BarcodeIngestionValidateBarcodesFragmentInjector
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.databinding.FragmentBarcodeIngestionValidateBarcodesBinding
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ticket.ingestion.barcode.ingest.BarcodeSeat
import com.galrotro.android.ticket.ingestion.barcode.ingest.Game
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose.AddBarcodesListComposables
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeValidateRequest
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose.props.BarcodeSeatEntryProps
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose.props.EventInformationProps
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose.props.ValidateBarcodesItemSpec
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.fragments.TopFragment
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.utilities.Bundles
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.android.utilities.setUpScreenViewTracker
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeValidateResponse
import com.galrotro.java.tracker.TsmIngestionsBarcodesShow
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.internal.observers.ConsumerSingleObserver
import javax.inject.Inject

public class BarcodeIngestionValidateBarcodesFragment : TopFragment<Parcelable, BarcodeIngestionValidateBarcodesFragmentInjector>() {

    @Inject
    lateinit var api: GalroTroApiV2

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    private lateinit var binding: FragmentBarcodeIngestionValidateBarcodesBinding
    /**
     * Receives onValidationSuccess only after an all-valid answer that has not already been
     * handled. If it is null, that answer is dropped.
     */
    var listener: ValidateBarcodesListener? = null

    override fun createInitialState(): Parcelable? = null

    /**
     * Created on first access from the fragment arguments. Later edits to game and enableSeatInput
     * live in the view model and not in the arguments, so they survive recreation while the
     * arguments keep the starting values.
     */
    private val stateViewModel: StateViewModel by viewModels {
        StateViewModelFactory(
            currentGameIndex = requireArguments().getInt(ARG_PARAM_CURRENT_GAME_INDEX),
            totalNumGames = requireArguments().getInt(ARG_PARAM_TOTAL_NUM_GAMES),
            analytics = analytics,
            rxSchedulerFactory = rxSchedulerFactory,
            game = Bundles.requireParcelable(requireArguments(), ARG_PARAM_GAME),
            api = api,
            selectedSection = Bundles.requireString(requireArguments(), ARG_PARAM_SELECTED_SECTION),
            row = Bundles.requireString(requireArguments(), ARG_PARAM_ROW),
            enableSeatInput = requireArguments().getBoolean(ARG_PARAM_SHOW_MANUAL_INPUT),
        )
    }

    /**
     * Compose state read inside binding.tickets.setContent, so every assignment in pushItems
     * recomposes the list.
     */
    private val items = mutableStateOf<List<ValidateBarcodesItemSpec>>(emptyList())

    /**
     * Bumped once per pushItems call and given to every entry, e.g. the third push gives revision
     * 3 to all entries. It belongs to the fragment rather than the view model, so it starts again
     * from 0 when the fragment is recreated.
     */
    private var validationRevision: Int = 0

    /**
     * Taken from the view component on first use, which needs the fragment to be attached to a
     * context.
     */
    private val eventDateFormatter: EventDateFormatter by lazy {
        (GalroTroDaggerUtils.getViewComponent(requireContext(), null) as ViewComponent).eventDateFormatter
    }

    override fun injectSelf(arkInjector: BarcodeIngestionValidateBarcodesFragmentInjector) {
        arkInjector.inject(this)
    }

    override fun onAfterCreateView(creationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        // Pads the app bar by the status bar height. Returning the insets unchanged passes them on
        // to other views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        // Pads the Next container by the navigation bar height, so the button stays clear of it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.nextContainer) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }

        setUpNavigationToolbar(binding.toolbar, R.string.barcode_screen_title_add_tickets)

        ViewUtils.tintToolbarIcons(binding.toolbar, getThemeColorCompat(R.attr.sgColorIconPrimary, binding.toolbar))

        binding.content.warmUp(R.layout.msv2_state_loading, null)

        // Reads items.value, so the list shows whatever pushItems last assigned.
        binding.tickets.setContent {
            // The list keys each entry, so its composition state stays with the same item across
            // pushes.
            AddBarcodesListComposables.AddBarcodesList(items.value, Modifier.padding(top = 16.dp))
        }

        // The counter shows a 1-based position, e.g. index 0 of 3 games fills the string with 1
        // and 3. A single game hides the counter.
        if (stateViewModel.totalNumGames > 1) {
            binding.gameCount.text = getString(
                R.string.barcode_game_count,
                stateViewModel.currentGameIndex + 1,
                stateViewModel.totalNumGames
            )
        } else {
            binding.gameCount.isVisible = false
        }

        // Only the last game's screen labels the button as upload.
        if (stateViewModel.currentGameIndex == stateViewModel.totalNumGames - 1) {
            binding.next.setText(R.string.barcode_upload)
        }

        // Entries are checked in order, seat before barcode, and the first miss re-renders the
        // list with that one error and returns before any server call. The seat is checked only
        // while seat input is enabled. BarcodeSeatErrorLambda is given to pushItems as the
        // per-entry error callback.
        binding.next.setOnClickListener {
            // Flags the first seat entry that is missing a required value
            stateViewModel.game.barcodeSeats.forEachIndexed { index, barcodeSeat ->
                if (stateViewModel.enableSeatInput && barcodeSeat.seat.isNullOrEmpty()) {
                    pushItems(BarcodeSeatErrorLambda(BarcodeSeatErrorLambda.Field.SEAT, index, this))
                    return@setOnClickListener
                }
                if (barcodeSeat.barcode.isNullOrEmpty()) {
                    pushItems(BarcodeSeatErrorLambda(BarcodeSeatErrorLambda.Field.BARCODE, index, this))
                    return@setOnClickListener
                }
            }

            // Barcodes of a length no ticket uses are flagged here, before asking the server.
            val badLengthIndexes = stateViewModel.game.barcodeSeats.indices
                .filter { stateViewModel.game.barcodeSeats[it].barcode!!.length !in VALID_BARCODE_LENGTHS }
            // Reaching this point means the loop found no null or empty barcode, so the non-null
            // assertion above holds. For example, lengths 12 and 14 give badLengthIndexes [1]:
            // only entry 1 shows invalidBarcodeError, and earlier seat errors are cleared.
            if (badLengthIndexes.isNotEmpty()) {
                pushItems { index, _ -> Pair(null, invalidBarcodeError.takeIf { index in badLengthIndexes }) }
                return@setOnClickListener
            }

            // Loading stays up until the relay emits, because the doOnNext below resets the
            // content first.
            binding.content.transitionTo(R.layout.msv2_state_loading)
            stateViewModel.validateBarcodes()
        }

        // First render, with no errors.
        setData()

        // The relay keeps its last value and replays it when a new view subscribes. AutoDispose
        // ends the subscription with the view lifecycle, so each recreated view gets the last
        // answer again.
        stateViewModel.barcodeValidateResponse
            .doOnNext { binding.content.resetToContent() }
            .`as`(AutoDispose.autoDisposable<Either<Error, BarcodeValidateResponse>>(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe {
                when (it) {
                    is Either.Left -> {
                        // A Left comes from a failed call in validateBarcodes, so only a generic
                        // message is shown.
                        showError(getString(R.string.barcode_error_trouble_validating))
                    }

                    is Either.Right -> {
                        if (it.b.allValid) {
                            // Checks identity so that a replayed success is not sent to the
                            // listener twice.
                            if (it.b === stateViewModel.handledSuccess) return@subscribe
                            stateViewModel.handledSuccess = it.b
                            // After success the seats can no longer be edited. setData redraws
                            // with seat input off and no errors.
                            stateViewModel.enableSeatInput = false
                            setData()
                            listener?.let { listener ->
                                listener.onValidationSuccess(stateViewModel.game.barcodeSeats)
                            }
                        } else {
                            // Falls back to a generic message when the server gives none.
                            showError(it.b.errorMessage ?: getString(R.string.error_network_issue_short))
                            // Positions in the response's barcodes list are matched against
                            // positions in game.barcodeSeats. For example, validity [true, false,
                            // true] gives [1], so only the second entry is flagged.
                            val invalidIndexes = it.b.barcodes
                                .withIndex()
                                .filter { !it.value.isValid }
                                .map {
                                    it.index
                                }
                            pushItems { index, _ ->
                                if (invalidIndexes.contains(index)) {
                                    Pair(null, invalidBarcodeError)
                                } else {
                                    Pair(null, null)
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * The tracked event carries the event id and title, the ticket count, section, row and, when
     * present, the primary performer.
     */
    override fun onCreate() {
        setUpScreenViewTracker {
            val event = stateViewModel.game.event
            analytics.track(TsmIngestionsBarcodesShow(event.id).also { show ->
                show.event_title = event.title
                show.quantity = stateViewModel.game.barcodeSeats.size.toLong()
                show.row = stateViewModel.row
                show.section = stateViewModel.selectedSection
                event.primaryPerformer?.let { performer ->
                    show.performer_id = performer.id
                    show.performer_name = performer.name
                }
            })
        }
    }

    /**
     * The lateinit binding is set here, and every other use of binding relies on this having run
     * first.
     */
    public override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBarcodeIngestionValidateBarcodesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Rebuilds the list from scratch as one EventInfo item followed by one SeatEntry per barcode
     * seat, keyed by its index. The callback returns a pair of (seat error, barcode error) for
     * each entry, where null means no error.
     */
    private fun pushItems(barcodeSeatError: (index: Int, barcodeSeat: BarcodeSeat) -> Pair<String?, String?>) {
        // Taken before the list is built, so all entries of one push share the same revision.
        val revision = ++validationRevision
        items.value = buildList {
            val event = stateViewModel.game.event
            val eventInfoProps = EventInformationProps(
                title = event.title.orEmpty(),
                date = eventDateFormatter.getEventDayDateTime(requireContext(), event),
                sectionRow = getString(
                    R.string.barcode_section_row,
                    stateViewModel.selectedSection,
                    stateViewModel.row
                )
            )
            add(ValidateBarcodesItemSpec.EventInfo(eventInfoProps))

            // The change callbacks swap in a copy of the game with only the entry at this index
            // replaced, e.g. typing into entry 1 of 3 keeps entries 0 and 2. They do not call
            // pushItems, so the errors shown stay until the next push.
            stateViewModel.game.barcodeSeats.forEachIndexed { index, barcodeSeat ->
                val (seatErrorMessage, barcodeErrorMessage) = barcodeSeatError(index, barcodeSeat)
                val barcodeSeatEntryProps = BarcodeSeatEntryProps(
                    seat = barcodeSeat.seat ?: "",
                    seatError = seatErrorMessage,
                    barcode = barcodeSeat.barcode ?: "",
                    barcodeError = barcodeErrorMessage,
                    enableSeatInput = stateViewModel.enableSeatInput,
                    isFirstRow = index == 0,
                    validationRevision = revision,
                    onSeatChange = { text ->
                        stateViewModel.game = stateViewModel.game.copy(
                            barcodeSeats = stateViewModel.game.barcodeSeats.mapIndexed { i, item ->
                                if (i != index) return@mapIndexed item
                                item.copy(seat = text)
                            }
                        )
                    },
                    onBarcodeChange = { text ->
                        stateViewModel.game = stateViewModel.game.copy(
                            barcodeSeats = stateViewModel.game.barcodeSeats.mapIndexed { i, item ->
                                if (i != index) return@mapIndexed item
                                item.copy(barcode = text)
                            }
                        )
                    },
                )

                // Index keys keep each entry's composition state at its position across pushes.
                add(ValidateBarcodesItemSpec.SeatEntry(
                    key = index.toString(),
                    props = barcodeSeatEntryProps,
                ))
            }
        }
    }

    /**
     * Pushes the list with every error cleared.
     */
    private fun setData() = pushItems { _, _ -> Pair(null, null) }

    /**
     * Starts the error view one own height below its place, then slides it up.
     */
    private fun showError(errorMessage: String) {
        binding.error.text = errorMessage

        // If the error view has not been laid out yet, its height is 0 and it appears in place
        // without sliding.
        val openTranslationY = binding.error.height.toFloat()
        binding.error.translationY = openTranslationY
        binding.error.isVisible = true
        binding.error.animate()
            .translationY(0f)
            .withEndAction {
                (binding.tickets.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Once the slide ends, the list's bottom margin grows so the error does not
                    // cover it. For example, if dpToPx(10f) gives 20 and the error is 120 px tall,
                    // the margin becomes 140.
                    bottomMargin = (ViewUtils.dpToPx(10f, requireContext()) + openTranslationY).toInt()
                    binding.tickets.requestLayout()
                }
            }
            .start()
    }

    internal val requiredError by lazy { getString(R.string.barcode_error_required) }

    /**
     * Resolved on first use, which needs the fragment to be attached.
     */
    internal val invalidBarcodeError by lazy { getString(R.string.barcode_error_barcode_invalid) }

    interface ValidateBarcodesListener {
        fun onValidationSuccess(barcodeSeats: List<BarcodeSeat>)
    }

    companion object {
        private const val ARG_PARAM_CURRENT_GAME_INDEX = "CURRENT_GAME_INDEX"
        private const val ARG_PARAM_TOTAL_NUM_GAMES = "TOTAL_NUM_GAMES"
        private const val ARG_PARAM_GAME = "GAME"
        private const val ARG_PARAM_SHOW_MANUAL_INPUT = "ENABLE_SEAT_INPUT"
        private const val ARG_PARAM_SELECTED_SECTION = "SELECTED_SECTION"
        private const val ARG_PARAM_ROW = "ROW"

        /**
         * Puts the game index in the tag so that each game's screen has its own tag, e.g. index 2
         * gives "BarcodeIngestionValidateBarcodesFragment 2".
         */
        public fun getTag(currentGameIndex: Int): String {
            return "BarcodeIngestionValidateBarcodesFragment $currentGameIndex"
        }

        /**
         * As an operator invoke, it lets callers write
         * BarcodeIngestionValidateBarcodesFragment(...) and get an instance whose arguments the
         * view model factory reads back. The game is stored as a Parcelable.
         */
        public operator fun invoke(
            currentGameIndex: Int,
            totalNumGames: Int,
            game: Game,
            enableSeatInput: Boolean,
            selectedSection: String?,
            row: String?,
        ): BarcodeIngestionValidateBarcodesFragment = BarcodeIngestionValidateBarcodesFragment().apply {
            arguments = bundleOf(
                ARG_PARAM_CURRENT_GAME_INDEX to currentGameIndex,
                ARG_PARAM_TOTAL_NUM_GAMES to totalNumGames,
                ARG_PARAM_GAME to game,
                ARG_PARAM_SHOW_MANUAL_INPUT to enableSeatInput,
                ARG_PARAM_SELECTED_SECTION to selectedSection,
                ARG_PARAM_ROW to row,
            )
        }

        /**
         * Outlives the fragment's view and holds the mutable game, the seat-input flag and the
         * server answer.
         */
        class StateViewModel(
            val currentGameIndex: Int,
            val totalNumGames: Int,
            val analytics: Analytics,
            val rxSchedulerFactory: RxSchedulerFactory2,
            var game: Game,
            val api: GalroTroApiV2,
            val selectedSection: String,
            val row: String,
            var enableSeatInput: Boolean,
        ) : ViewModel() {
            /**
             * A relay never ends with an error, so failures reach it as Either.Left values.
             */
            val barcodeValidateResponse = BehaviorRelay.create<Either<Error, BarcodeValidateResponse>>()
            var apiCallDisposable: ConsumerSingleObserver<BarcodeValidateResponse>? = null

            /**
             * The all-valid response already passed to the listener, so a replay skips it.
             */
            var handledSuccess: BarcodeValidateResponse? = null

            /**
             * Asks the server to check this game's barcodes. A new call replaces a pending one, so
             * only the latest answer reaches the relay.
             */
            fun validateBarcodes() {
                apiCallDisposable?.dispose()
                // Builds one entry per seat, in the same order as barcodeSeats, with the shared
                // section and row. A null seat or barcode is sent as an empty string.
                val request = BarcodeValidateRequest(
                    game.barcodeSeats.map { barcodeSeat ->
                        BarcodeValidateRequest.BarcodeInfo(
                            eventId = game.event.id,
                            section = selectedSection,
                            row = row,
                            seat = barcodeSeat.seat.orEmpty(),
                            value = barcodeSeat.barcode.orEmpty(),
                        )
                    },
                )
                // Runs the call on the api scheduler and delivers on main, so the relay emits on
                // the main thread. The error handler drops the cause and passes on a bare Error.
                apiCallDisposable = api.apiService.validateBarcodes(request)
                    .subscribeOn(rxSchedulerFactory.api())
                    .observeOn(rxSchedulerFactory.main())
                    .subscribeWith(
                        ConsumerSingleObserver(
                            { response -> barcodeValidateResponse.accept(Either.Right(response)) },
                            { barcodeValidateResponse.accept(Either.Left(Error())) },
                        ),
                    )
            }

            /**
             * Disposing the call here stops a late answer from reaching the relay after the view
             * model is gone.
             */
            override fun onCleared() {
                apiCallDisposable?.dispose()
            }
        }

        class StateViewModelFactory(
            val currentGameIndex: Int,
            val totalNumGames: Int,
            val analytics: Analytics,
            val rxSchedulerFactory: RxSchedulerFactory2,
            val game: Game,
            val api: GalroTroApiV2,
            val selectedSection: String,
            val row: String,
            val enableSeatInput: Boolean,
        ) : ViewModelProvider.Factory {
            /**
             * Builds only StateViewModel. Any other class throws IllegalStateException through
             * error().
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return when {
                    modelClass.isAssignableFrom(StateViewModel::class.java) -> StateViewModel(
                        currentGameIndex = currentGameIndex,
                        totalNumGames = totalNumGames,
                        analytics = analytics,
                        rxSchedulerFactory = rxSchedulerFactory,
                        game = game,
                        api = api,
                        selectedSection = selectedSection,
                        row = row,
                        enableSeatInput = enableSeatInput,
                    ) as T
                    else -> error("Unknown ViewModel class")
                }
            }
        }
    }
}

/**
 * A barcode passes the local length check only if its length equals one of these values, e.g. a
 * 14-character barcode is flagged.
 */
internal val VALID_BARCODE_LENGTHS = arrayOf(12, 13, 16, 17, 18, 19)
