/*
 * Runs a multi-step flow that collects ticket barcodes for one performer's events and hands them
 * to an upload screen. A summary screen takes games, section, row and quantity. Then one
 * validate-barcodes fragment per selected game is placed in a single container, each replacing the
 * previous step, and an upload fragment comes last. All choices live in StateViewModel, which
 * survives recreation and also fetches the performer's section list. Listener objects on the
 * activity receive each fragment's result and move currentGameIndex. Changing section, row or
 * quantity wipes entered barcodes, and the insets listeners pad the summary only while the
 * container is empty.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.BarcodeIngestActivityComponent
import com.galrotro.android.databinding.ActivityBarcodeIngestBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.image.core.SgImageLoader.RequestLoader.Companion.listener
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.BarcodeIngestionSelectGamesFragment
import com.galrotro.android.ticket.ingestion.barcode.ingest.uploadbarcode.BarcodeIngestionUploadBarcodesFragment
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.BarcodeIngestionValidateBarcodesFragment
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.android.ui.fragments.TopFragment
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.event.Event
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeValidateRequest
import com.galrotro.java.tracker.TsmIngestionsMetadataSelect
import com.galrotro.java.tracker.TsmIngestionsSummaryShow
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.math.max

/**
 * Host for the summary screen and the fragment steps; the initial state is unused (always null),
 * and the Dagger subcomponent only injects the api, scheduler factory and image loader fields
 * below.
 */
class BarcodeIngestActivity : BaseFragmentActivity<Parcelable?, BarcodeIngestActivityComponent>() {

    override fun createInitialState(): Parcelable? = null

    override fun generateComponent(component: ActivityComponent) = component.barcodeIngestActivityComponent()

    override fun injectSelf(component: BarcodeIngestActivityComponent) { component.inject(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // One translucent colour serves both bars. The detection lambda always returns true, so
        // the auto style always takes its dark branch, which here has the same colour anyway.
        @ColorInt val statusBarColor = ContextCompat.getColor(this, R.color.sg_white_alpha_80)

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(statusBarColor, statusBarColor),
            navigationBarStyle = SystemBarStyle.auto(statusBarColor, statusBarColor) { true }
        )

        super.onCreate(savedInstanceState)
    }

    override fun setContentView() {
        // The binding is assigned here, and every later method reads it, so this must run before
        // onAfterCreateView.
        binding = ActivityBarcodeIngestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pad the app bar below the status bar while no fragment covers the screen
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout) { view, insets ->
            if (supportFragmentManager.findFragmentById(R.id.sg_fragment_container) == null) {
                // Padding is applied only while the fragment container is empty, because a flow
                // fragment covers the app bar and handles its own insets.
                val topPadding = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                view.updatePadding(top = topPadding)
            }

            return@setOnApplyWindowInsetsListener insets
        }

        // Update padding for bottom next button layout, so that the next button
        // doesn't overlap nav bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.nextContainer) { view, insets ->
            if (supportFragmentManager.findFragmentById(R.id.sg_fragment_container) == null) {
                // The larger of the navigation bar and keyboard insets wins, so the next button
                // rises above an open keyboard. For example, a 48px nav bar and an 800px keyboard
                // give 800px of padding.
                val bottomPadding = max(
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom,
                    insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                )
                view.updatePadding(bottom = bottomPadding)
            }

            return@setOnApplyWindowInsetsListener insets
        }

        // Re-apply insets whenever a flow fragment is removed
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // Asks both views for fresh insets so the listeners above run again and restore
                // the summary padding once the container no longer holds a fragment.
                override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                    ViewCompat.requestApplyInsets(binding.appBarLayout)
                    ViewCompat.requestApplyInsets(binding.nextContainer)
                }
            },
            false
        )
    }

    /**
     * Shows the placeholder avatar: a padded person icon tinted with the theme's primary icon
     * colour over the no-image background. Any pending load is disposed first, so a late success
     * cannot overwrite the placeholder.
     */
    internal fun loadDefaultImage() {
        binding.teamImage.background = null
        binding.teamImage.clearColorFilter()
        imageRequest?.dispose()
        // 12dp is converted to pixels for the current density, for example 36px at density 3.
        val padding = ViewUtils.dpToPx(12f, this).toInt()
        binding.teamImage.setPadding(padding, padding, padding, padding)
        binding.teamImage.setImageResource(R.drawable.sg_ic_person_white_24dp)
        binding.teamImage.setBackgroundResource(R.drawable.ic_barcode_ingest_no_image_background)
        binding.teamImage.setColorFilter(
            binding.teamImage.getThemeColorCompat(R.attr.sgColorIconPrimary),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Wires the summary screen's fields, the performer header, the game buttons and, after
     * recreation, the listeners of whichever flow fragment was restored.
     */
    override fun onAfterCreateView(state: BaseFragmentActivity.CreationState) {
        setSupportActionBar(binding.toolbar)

        // The relay replays its latest list, first the empty default and then the fetched
        // sections, and the subscription ends with the activity's lifecycle.
        stateViewModel
            .sections
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { sections ->
                binding.section.setAdapter(
                    SectionAutocompleteAdapter(
                        sections = sections,
                        onSectionClick = { clickedSection ->
                            binding.section.setText(clickedSection, false)
                            binding.section.dismissDropDown()
                        }
                    )
                )

                // Edits that leave the text equal to the stored section are ignored, so only a
                // real change is tracked, stored and wipes the barcodes.
                binding.section.addTextChangedListener(
                    object : NoopTextWatcher() {
                        override fun afterTextChanged(editable: Editable) {
                            binding.sectionContainer.error = null

                            val newSection = editable.toString()
                            // Setting the same section again, for example from the dropdown,
                            // leaves the stored barcodes intact.
                            if (newSection != stateViewModel.selectedSection) {
                                analytics.track(
                                    TsmIngestionsMetadataSelect(
                                        stateViewModel.performer.id,
                                    ).apply {
                                        performer_name = stateViewModel.performer.name
                                        section = newSection
                                    }
                                )
                                stateViewModel.selectedSection = newSection
                                clearExistingBarcodes()
                            }
                        }
                    }
                )

                // When click on Section AutocompleteTextView, we should
                // also show all sections in dropdown
                binding.section.setOnClickListener { binding.section.showDropDown() }

                // If section has already been set, we should also set caret
                // to end of editText
                binding.section.post {
                    // Posting waits until the view has laid out its restored text; a null text
                    // puts the caret at 0.
                    binding.section.setSelection(binding.section.text?.length ?: 0)
                }
            }

        binding.quantity.apply {
            // The dropdown labels come from a string array whose position p stands for quantity p
            // + 1.
            setAdapter(
                QuantityAdapter(
                    quantityOptions = resources.getStringArray(R.array.barcode_ingestion_number_of_tickets).toList(),
                    onQuantityClicked = { quantity ->
                        setText(resources.getStringArray(R.array.barcode_ingestion_number_of_tickets)[quantity - 1], false)
                        dismissDropDown()
                        binding.quantityContainer.error = null
                        if (quantity != stateViewModel.quantity) {
                            // The barcodes are wiped only when the number actually changes,
                            // because each game's seat list is sized by quantity.
                            stateViewModel.quantity = quantity
                            clearExistingBarcodes()
                        }
                    }
                )
            )

            // Prevent the keyboard from showing; the field acts as a
            // dropdown menu, not an actual text input field
            keyListener = null

            // Show dropdown when view takes focus or when clicked
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showDropDown()
                }
            }
            setOnClickListener { showDropDown() }
        }

        // Same change-only rule as the section field: an unchanged row neither tracks nor clears.
        binding.row.addTextChangedListener(
            object : NoopTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    binding.rowContainer.error = null

                    val newRow = editable.toString()
                    if (newRow != stateViewModel.row) {
                        analytics.track(
                            TsmIngestionsMetadataSelect(
                                stateViewModel.performer.id,
                            ).apply {
                                performer_name = stateViewModel.performer.name
                                row = newRow
                            }
                        )
                        stateViewModel.row = newRow
                        clearExistingBarcodes()
                    }
                }
            }
        )

        // The checks run in order and stop at the first failure, so only one field shows an error
        // at a time.
        binding.next.setOnClickListener {
            stateViewModel.apply {
                when {
                    selectedSection.isNullOrBlank() -> {
                        binding.sectionContainer.error = errorRequired
                        KeyboardUtils.showKeyboard(binding.section)
                    }

                    // A typed section must match a fetched one, but if the fetch returned nothing
                    // or failed, the list is empty and any non-blank text passes.
                    sections.value.orEmpty().let { it.isNotEmpty() && !it.contains(selectedSection) } -> {
                        binding.sectionContainer.error = errorInvalid
                        KeyboardUtils.showKeyboard(binding.section)
                    }

                    row.isNullOrBlank() -> {
                        binding.rowContainer.error = errorRequired
                        KeyboardUtils.showKeyboard(binding.row)
                    }

                    // Quantity has no keyboard, so it only gets the error text.
                    quantity == 0 -> binding.quantityContainer.error = errorRequired

                    else -> openAddBarcodesScreen(forward = false)
                }
            }
        }

        binding.teamName.text = stateViewModel.performer.name
        binding.teamHomeVenue.text = stateViewModel.performer.homeVenueName

        // With a usable URL the image is loaded over a placeholder; otherwise the default avatar
        // is shown straight away.
        val url = stateViewModel.performer.getSmallImage()

        if (url.isNotNullOrEmpty()) {
            binding.teamImage.background = null
            binding.teamImage.clearColorFilter()

            // The returned handle is kept so loadDefaultImage can cancel this load.
            imageRequest = imageLoader.load(url!!)
                .apply {
                    placeholder(R.drawable.ic_barcode_ingest_no_image_background)
                    error(R.drawable.ic_barcode_ingest_no_image_background)
                    // A failed load falls back to the tinted default avatar. A success strips the
                    // tint and background that the placeholder path may have left.
                    listener(
                        onError = { loadDefaultImage() },
                        onSuccess = {
                            binding.teamImage.apply {
                                clearColorFilter()
                                background = null
                            }
                        }
                    )
                }
                .into(binding.teamImage)
        } else {
            imageRequest?.dispose()
            loadDefaultImage()
        }

        updateViewsOnChangingSelectedGames()

        // Both buttons open the same picker, which receives the current games so it can preselect
        // them.
        arrayOf(binding.addGames, binding.changeGames).forEach { button ->
            button.setOnClickListener {
                addFragment(
                    fragment = BarcodeIngestionSelectGamesFragment().apply {
                        arguments = bundleOf(
                            "GAMES" to stateViewModel.selectedGames,
                            "PERFORMER_ID" to stateViewModel.performer.id,
                            "PERFORMER_NAME" to stateViewModel.performer.name,
                        )
                        // The listener is a plain property and is not part of the arguments, so it
                        // is set again after recreation below.
                        this.listener = selectGamesListener
                    },
                    tag = "BarcodeIngestionSelectGamesFragment",
                    removeFragment = null,
                    forward = false,
                )
            }
        }

        // A first creation logs the summary view. A recreated activity has restored fragments that
        // are new instances without listeners, so the current one is reattached.
        when (state) {
            BaseFragmentActivity.CreationState.INITIAL -> trackSummaryShow()

            else -> when (val currentFragment = supportFragmentManager.findFragmentById(R.id.sg_fragment_container)) {
                is BarcodeIngestionSelectGamesFragment -> currentFragment.listener = selectGamesListener
                is BarcodeIngestionValidateBarcodesFragment -> currentFragment.listener = validateBarcodesListener
                is BarcodeIngestionUploadBarcodesFragment -> currentFragment.listener = uploadBarcodesListener
            }
        }
    }

    /**
     * Back walks the flow one step at a time and leaves the activity only from the summary.
     */
    override fun onBackPressed() {
        window?.currentFocus?.run { KeyboardUtils.hideKeyboard(this) }

        when (val currentFragment = supportFragmentManager.findFragmentById(R.id.sg_fragment_container)) {
            is BarcodeIngestionSelectGamesFragment -> {
                // The picker is always added under this tag, so the lookup is expected to succeed
                // while it is showing.
                val fragment = supportFragmentManager.findFragmentByTag("BarcodeIngestionSelectGamesFragment")!!
                trackSummaryShow()
                supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        R.anim.sg_nothing,
                        R.anim.sg_animation_disappears_to_right,
                        0,
                        0,
                    )
                    remove(fragment)
                }.commitNow()
            }

            is BarcodeIngestionValidateBarcodesFragment -> {
                // Beyond the first game, back shows the previous game's screen. It uses the
                // forward animation, which slides in from the left and removes the fragment at the
                // old index.
                if (stateViewModel.currentGameIndex > 0) {
                    stateViewModel.currentGameIndex--
                    openAddBarcodesScreen(forward = true)

                    return
                }

                // At the first game the screen was added under the tag for index 0; removing it
                // returns to the summary, which is tracked again.
                val fragment = supportFragmentManager.findFragmentByTag(BarcodeIngestionValidateBarcodesFragment.getTag(0))!!
                trackSummaryShow()
                supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        R.anim.sg_nothing,
                        R.anim.sg_animation_disappears_to_right,
                        0,
                        0,
                    )
                    remove(fragment)
                }.commitNow()
            }

            is BarcodeIngestionUploadBarcodesFragment -> backFromUploadScreen()

            else -> navigateBack()
        }
    }

    /**
     * Puts one flow fragment in the container, optionally removing the previous step in the same
     * transaction so only one step stays attached.
     */
    private fun addFragment(
        fragment: TopFragment<*, *>,
        tag: String,
        removeFragment: Fragment?,
        forward: Boolean
    ) {
        window?.currentFocus?.run { KeyboardUtils.hideKeyboard(this) }

        supportFragmentManager.beginTransaction().apply {
            // forward = true plays the left-entering animation, which is used when stepping back a
            // game; false slides the new screen in from the right.
            if (forward) {
                setCustomAnimations(
                    R.anim.sg_animation_appears_from_left,
                    R.anim.sg_animation_disappears_to_right,
                    0,
                    0,
                )
            } else {
                setCustomAnimations(
                    R.anim.sg_animation_appears_from_right,
                    R.anim.sg_animation_disappears_to_left,
                    0,
                    0,
                )
            }

            // A null removeFragment, such as on the first game where index - 1 has no fragment,
            // just adds.
            removeFragment?.run { remove(this) }

            // commitNow applies the change at once, so later findFragmentById calls and the insets
            // listeners see the new state.
            add(R.id.sg_fragment_container, fragment, tag)
        }.commitNow()
    }

    /**
     * Rebuilds the last game's validate screen, since currentGameIndex still points at it, and
     * swaps it in for the upload screen.
     */
    internal fun backFromUploadScreen() {
        // Seat fields are offered only on the first game and only while enableSeatInput is set.
        // The !! checks rely on the next button having required a section and row before any
        // validate screen opens.
        val fragment = BarcodeIngestionValidateBarcodesFragment(
            stateViewModel.currentGameIndex,
            stateViewModel.selectedGames.size,
            stateViewModel.selectedGames[stateViewModel.currentGameIndex],
            stateViewModel.enableSeatInput && stateViewModel.currentGameIndex == 0,
            stateViewModel.selectedSection!!,
            stateViewModel.row!!,
        ).apply { listener = validateBarcodesListener }

        val removeFragment = supportFragmentManager.findFragmentByTag("BarcodeIngestionUploadBarcodesFragment")

        addFragment(
            fragment = fragment,
            tag = BarcodeIngestionValidateBarcodesFragment.getTag(stateViewModel.currentGameIndex),
            removeFragment = removeFragment,
            forward = true
        )
    }

    /**
     * Called whenever section, row or quantity changes, because barcodes entered under the old
     * values no longer apply. Every game gets quantity fresh empty entries, and seat input is
     * offered again.
     */
    internal fun clearExistingBarcodes() {
        stateViewModel.apply {
            enableSeatInput = true
            selectedGames.forEachIndexed { index, game ->
                val seats = buildList {
                    (1..quantity).forEach {
                        // For example, quantity 3 gives three empty entries. Quantity 0 gives an
                        // empty list because the range 1..0 is empty.
                        add(BarcodeSeat(null, null))
                    }
                }

                selectedGames[index] = game.copy(barcodeSeats = seats)
            }
        }
    }

    /**
     * Opens the validate screen for currentGameIndex and removes the neighbouring step the user
     * came from.
     */
    private fun openAddBarcodesScreen(forward: Boolean) {
        val fragment = BarcodeIngestionValidateBarcodesFragment(
            stateViewModel.currentGameIndex,
            stateViewModel.selectedGames.size,
            stateViewModel.selectedGames[stateViewModel.currentGameIndex],
            stateViewModel.enableSeatInput && stateViewModel.currentGameIndex == 0,
            stateViewModel.selectedSection!!,
            stateViewModel.row!!,
        ).apply { listener = validateBarcodesListener }

        // For example, moving from game 1 to game 2 (forward false) removes the fragment tagged
        // for index 1. Stepping back to game 1 (forward true) removes the one tagged for index 2.
        val removedFragmentIndex = if (forward) {
            stateViewModel.currentGameIndex + 1
        } else {
            stateViewModel.currentGameIndex - 1
        }
        val removeFragment = supportFragmentManager.findFragmentByTag(
            BarcodeIngestionValidateBarcodesFragment.getTag(removedFragmentIndex)
        )

        addFragment(
            fragment = fragment,
            tag = BarcodeIngestionValidateBarcodesFragment.getTag(stateViewModel.currentGameIndex),
            removeFragment = removeFragment,
            forward = forward
        )
    }

    /**
     * Resolved on first use; the thread-unsafe lazy is enough because these are only read from UI
     * callbacks.
     */
    private val errorRequired by lazy(LazyThreadSafetyMode.NONE) { getString(R.string.barcode_error_required) }
    private val errorInvalid by lazy(LazyThreadSafetyMode.NONE) { getString(R.string.barcode_error_invalid) }
    /**
     * Toggles the summary between its empty state (only "add games") and its filled state. For
     * example, two games show the plural text for 2 along with the section, row, quantity and next
     * controls.
     */
    private fun updateViewsOnChangingSelectedGames() {
        binding.numGamesSelected.setTextOrGoneIfEmpty(
            text = if (stateViewModel.selectedGames.isEmpty()) {
                // Null makes the count label disappear.
                null
            } else {
                resources.getQuantityString(
                    R.plurals.barcode_x_games,
                    stateViewModel.selectedGames.size,
                    stateViewModel.selectedGames.size,
                )
            }
        )

        binding.caution.isVisible = stateViewModel.selectedGames.isNotEmpty()
        binding.sectionRowContainer.isVisible = stateViewModel.selectedGames.isNotEmpty()
        binding.quantityContainer.isVisible = stateViewModel.selectedGames.isNotEmpty()
        binding.nextContainer.isVisible = stateViewModel.selectedGames.isNotEmpty()

        binding.changeGames.isVisible = stateViewModel.selectedGames.isNotEmpty()
        binding.addGames.isVisible = stateViewModel.selectedGames.isEmpty()
    }

    /**
     * The summary event carries the current choices, so it is sent each time the summary comes
     * back into view.
     */
    private fun trackSummaryShow() {
        analytics.track(
            TsmIngestionsSummaryShow(
                stateViewModel.performer.id
            ).apply {
                performer_name = stateViewModel.performer.name
                total_events = stateViewModel.selectedGames.size.toLong()
                section = stateViewModel.selectedSection
                row = stateViewModel.row
                quantity = stateViewModel.quantity.toLong()
            }
        )
    }

    @Inject lateinit var api: GalroTroApiV2
    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory2
    @Inject lateinit var imageLoader: SgImageLoader

    lateinit var binding: ActivityBarcodeIngestBinding

    /**
     * Handle for the header image load; it is replaced on each load and disposed when the default
     * avatar is shown.
     */
    private var imageRequest: SgImageLoader.Disposable? = null

    /**
     * The factory runs on first access, after injection has filled api and rxSchedulerFactory. The
     * performer extra must be present, or the !! throws.
     */
    internal val stateViewModel by viewModels<StateViewModel> {
        StateViewModelFactory(
            api = api,
            rxSchedulerFactory = rxSchedulerFactory,
            performer = intent.getParcelableExtra(EXTRA_PERFORMER)!!
        )
    }

    /**
     * The picked games replace the selection. A game that stays selected keeps the barcodes
     * already entered for it; a newly picked one starts with quantity empty entries. The summary
     * is then shown again.
     */
    private val selectGamesListener = object : SelectGamesListener {
        // The selected-games list is replaced in place, so the view model keeps the same list
        // instance.
        override fun setSelectedEvents(events: List<Event>) {
            stateViewModel.apply {
                // Games are matched by event id. For example, with A and B held and B and C
                // picked, B keeps its entries and C is new.
                val previous = selectedGames.associateBy { it.event.id }
                selectedGames.clear()
                events.forEach { event ->
                    selectedGames.add(
                        previous[event.id] ?: Game(event, List(quantity) { BarcodeSeat(null, null) }),
                    )
                }
                // The flow always restarts at the first game after a new selection.
                currentGameIndex = 0
            }
            updateViewsOnChangingSelectedGames()
            // Reuses the back handler to remove the picker and log the summary view.
            onBackPressed()
        }
    }

    /**
     * Stores the validated entries for the current game. The first game's seats are copied to every
     * other game, whose screens then ask for barcodes only. After the last game the barcodes are
     * uploaded.
     */
    private val validateBarcodesListener = object : BarcodeIngestionValidateBarcodesFragment.ValidateBarcodesListener {
        // The fragment returns the entries for the game at currentGameIndex.
        override fun onValidationSuccess(barcodeSeats: List<BarcodeSeat>) {
            stateViewModel.apply {
                val index = currentGameIndex
                selectedGames[index] = selectedGames[index].copy(barcodeSeats = barcodeSeats)
                // Only the first pass over game 0 spreads seats. Once enableSeatInput is cleared,
                // later games and revisits of game 0 no longer copy them.
                if (index == 0 && enableSeatInput) {
                    selectedGames.forEachIndexed { gameIndex, game ->
                        if (gameIndex != 0) {
                            // Seats are written onto the other games' existing entry objects by
                            // position. For example, if game 0 has seats 4 and 5, each other
                            // game's first two entries get 4 and 5. Entries past game 0's count
                            // get null.
                            game.barcodeSeats.forEachIndexed { seatIndex, seat -> seat.seat = barcodeSeats.getOrNull(seatIndex)?.seat }
                        }
                    }
                    enableSeatInput = false
                }
            }

            // For example, with three games, indexes 0 and 1 advance to the next game and index 2
            // goes to upload.
            if (stateViewModel.currentGameIndex < stateViewModel.selectedGames.size - 1) {
                stateViewModel.currentGameIndex++
                openAddBarcodesScreen(forward = false)
            } else {
                openUploadScreen()
            }
        }
    }

    /**
     * The upload fragment reaches the activity through this object, for example to call
     * backFromUploadScreen.
     */
    private val uploadBarcodesListener = object : BarcodeIngestActivityUploadBarcodesListener {
        override fun requireActivity(): BarcodeIngestActivity = this@BarcodeIngestActivity
    }

    /**
     * One barcode entry per seat of every game, with the section and row typed on the summary.
     */
    private fun openUploadScreen() {
        // Flattens every game's entries in game order. For example, two games with quantity 3 give
        // six entries. A null seat or barcode is sent as an empty string.
        val request = BarcodeValidateRequest(
            stateViewModel.selectedGames.flatMap { game ->
                game.barcodeSeats.map { barcodeSeat ->
                    BarcodeValidateRequest.BarcodeInfo(
                        eventId = game.event.id,
                        section = stateViewModel.selectedSection.orEmpty(),
                        row = stateViewModel.row.orEmpty(),
                        seat = barcodeSeat.seat.orEmpty(),
                        value = barcodeSeat.barcode.orEmpty(),
                    )
                }
            },
        )
        val fragment = BarcodeIngestionUploadBarcodesFragment().apply {
            arguments = bundleOf("BARCODE_REQUEST" to request)
            listener = uploadBarcodesListener
        }
        addFragment(
            fragment = fragment,
            tag = "BarcodeIngestionUploadBarcodesFragment",
            removeFragment = supportFragmentManager.findFragmentByTag(
                BarcodeIngestionValidateBarcodesFragment.getTag(stateViewModel.currentGameIndex),
            ),
            forward = false,
        )
    }

    /** The select-games screen hands the picked events back through this. */
    interface SelectGamesListener {
        fun setSelectedEvents(events: List<Event>)
    }

    companion object {
        /**
         * Intent key for the Performer parcelable that the view model factory requires.
         */
        const val EXTRA_PERFORMER = "EXTRA_PERFORMER"

        /**
         * Dropdown adapter for the ticket count; the field has no key listener, so the list never
         * needs narrowing.
         */
        internal class QuantityAdapter(
            private val quantityOptions: List<String>,
            private val onQuantityClicked: (Int) -> Unit,
        ) : BaseAdapter(), Filterable {

            override fun getCount(): Int {
                return quantityOptions.size
            }

            override fun getItem(position: Int): Any {
                return quantityOptions[position]
            }

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                // The adapter contract allows a null parent here, but inflation needs one, so it
                // is asserted.
                return getViewInternal(position, convertView, parent!!)
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                return getViewInternal(position, convertView, parent)
            }

            private fun getViewInternal(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view: View
                val quantityViewHolder: QuantityViewHolder

                // A new row stores its holder in the view tag, and recycled rows fetch it back
                // instead of inflating again.
                if (convertView == null) {
                    quantityViewHolder = QuantityViewHolder(
                        parent = parent,
                        onQuantityClicked = onQuantityClicked
                    )
                    view = quantityViewHolder.itemView
                    view.tag = quantityViewHolder
                } else {
                    quantityViewHolder = convertView.tag as QuantityViewHolder
                    view = convertView
                }

                quantityViewHolder.quantityString = quantityOptions[position]
                quantityViewHolder.quantityTv.text = quantityViewHolder.quantityString

                // Positions start from 0, but quantities start from 1
                quantityViewHolder.quantity = position + 1

                return view
            }

            /**
             * AutoCompleteTextView needs a Filterable adapter. This filter always returns the full
             * list and publishes nothing, so the options never change.
             */
            override fun getFilter(): Filter {
                return object : Filter() {
                    override fun performFiltering(charSequence: CharSequence): FilterResults {
                        val results = FilterResults().also { result ->
                            result.values = quantityOptions
                            result.count = quantityOptions.size
                        }

                        return results
                    }

                    // This needs to be implemented but is not used
                    override fun publishResults(charSequence: CharSequence?, results: FilterResults?) = Unit
                }
            }
        }

        /**
         * Extends RecyclerView.ViewHolder only for its itemView field; the list adapter above
         * creates it and keeps it in the view tag.
         */
        class QuantityViewHolder(
            parent: ViewGroup,
            val onQuantityClicked: (Int) -> Unit,
        ) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_barcode_ingestion_quantity, parent, false)
        ) {
            lateinit var quantityString: String
            val quantityTv: GalroTroTextView
            var quantity = 0

            init {
                quantityTv = itemView.findViewById<GalroTroTextView>(R.id.item_quantity)!!
                // Sends the stored quantity, 0 until the adapter assigns a position.
                itemView.setOnClickListener { onQuantityClicked(quantity) }
            }
        }

        /**
         * Dropdown adapter for sections whose filter narrows the list as the user types.
         */
        class SectionAutocompleteAdapter(
            private val sections: List<String>,
            private val onSectionClick: (String) -> Unit,
        ) : BaseAdapter(), Filterable {

            /**
             * Starts as the full list and is replaced by each published filter result.
             */
            private var filteredSections = sections

            override fun getCount(): Int {
                return filteredSections.size
            }

            override fun getItem(position: Int): Any {
                return filteredSections[position]
            }

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                return getViewInternal(position, convertView, parent!!)
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                return getViewInternal(position, convertView, parent)
            }

            private fun getViewInternal(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view: View
                val sectionViewHolder: SectionViewHolder

                if (convertView == null) {
                    sectionViewHolder = SectionViewHolder(
                        parent = parent,
                        onSectionClick = onSectionClick
                    )
                    view = sectionViewHolder.itemView
                    view.tag = sectionViewHolder
                } else {
                    sectionViewHolder = convertView.tag as SectionViewHolder
                    view = convertView
                }

                sectionViewHolder.section = filteredSections[position]
                sectionViewHolder.sectionTv.text = sectionViewHolder.section

                return view
            }

            override fun getFilter(): Filter {
                return object : Filter() {
                    /**
                     * Case-insensitive substring match; an empty query returns every section. For
                     * example, "low" keeps "Lower 101" and drops "Upper 201".
                     */
                    override fun performFiltering(charSequence: CharSequence): FilterResults {
                        val results = FilterResults().also { result ->
                            result.values = if (charSequence.isEmpty()) {
                                sections
                            } else {
                                sections.filter { section ->
                                    section.contains(
                                        other = charSequence,
                                        ignoreCase = true
                                    )
                                }
                            }
                            result.count = (result.values as List<String>).size
                        }

                        return results
                    }

                    override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
                        // Null results leave the current list shown; otherwise the new list is
                        // swapped in and the dropdown redraws.
                        filteredSections = (results?.values ?: return) as List<String>
                        notifyDataSetChanged()
                    }
                }
            }
        }

        class SectionViewHolder(
            parent: ViewGroup,
            private val onSectionClick: (String) -> Unit,
        ) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_barcode_ingestion_section, parent, false)
        ) {
            val sectionTv: GalroTroTextView
            var section: String? = null

            init {
                sectionTv = itemView.findViewById<GalroTroTextView>(R.id.item_section)!!
                // Nothing happens for a row whose section has not been bound yet.
                itemView.setOnClickListener { section?.run(onSectionClick) }
            }
        }

        /**
         * Holds the whole flow's state across configuration changes. The lists and fields are
         * mutated directly by the activity's listeners and watchers.
         */
        class StateViewModel(
            api: GalroTroApiV2,
            rxSchedulerFactory: RxSchedulerFactory2,
            val performer: Performer,
        ) : ViewModel() {

            // The games the user has already selected
            val selectedGames = arrayListOf<Game>()

            /**
             * Starts with an empty list, so subscribers get a value at once and the membership
             * check on next passes until sections arrive.
             */
            val sections: BehaviorRelay<List<String>> = BehaviorRelay.createDefault(listOf())

            var selectedSection: String? = null

            var row: String? = null

            // Whether seat fields are offered; they only ever apply to the first game
            var enableSeatInput = true

            var quantity = 0

            // The index of the game the user is currently setting barcodes for
            var currentGameIndex = 0

            private val fetchSectionsApiCallDisposable: Disposable

            init {
                // The section fetch starts once per view model, on the scheduler factory's api
                // scheduler, and delivers on its main scheduler. Errors are swallowed, which
                // leaves the list empty.
                fetchSectionsApiCallDisposable = api.apiService
                    .sectionsForPerformers(performer.id)
                    .map { response -> response.sections }
                    .subscribeOn(rxSchedulerFactory.api())
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(
                        { sectionsResponse ->
                            sections.accept(sectionsResponse)
                        },
                        { }
                    )
            }

            override fun onCleared() {
                // Stops the fetch if it is still running when the view model is discarded.
                fetchSectionsApiCallDisposable.dispose()
            }
        }

        internal class StateViewModelFactory(
            private val api: GalroTroApiV2,
            private val rxSchedulerFactory: RxSchedulerFactory2,
            private val performer: Performer,
        ) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return when {
                    modelClass.isAssignableFrom(StateViewModel::class.java) -> {
                        StateViewModel(
                            api = api,
                            rxSchedulerFactory = rxSchedulerFactory,
                            performer = performer
                        )
                    }

                    else -> error("Unknown ViewModel class")
                } as T
            }
        }
    }
}
