/*
 * Lets the user pick a performer from a searchable list before starting barcode ticket ingestion.
 * A retained StateViewModel loads the performers once into a BehaviorRelay that holds the latest
 * result. The screen subscribes to that relay twice: once to switch between loading, error and
 * full list, and once per keystroke to show the same cached list filtered by the search text.
 * Picking a row logs the choice and opens BarcodeIngestActivity for a result, and some results end
 * this screen as well. Window insets keep the content clear of cutouts and the app bar below the
 * status bar.
 */
package com.galrotro.android.ticket.ingestion.barcode.performersearch

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.BarcodePerformerSearchActivityComponent
import com.galrotro.android.databinding.ActivityBarcodePerformerSearchBinding
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ticket.ingestion.barcode.performersearch.props.NflTeamRowProps
import com.galrotro.android.ticket.ingestion.barcode.performersearch.props.NflTeamsListItemSpec
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodePerformersResponse
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.java.tracker.TsmIngestionsPerformerSearchSelect
import com.galrotro.java.tracker.TsmSearchFocus
import com.galrotro.android.ticket.ingestion.barcode.ingest.BarcodeIngestActivity
import com.galrotro.android.ticket.ingestion.barcode.performersearch.compose.NflTeamsListComposables
import com.galrotro.java.tracker.TsmIngestionsPerformerSearchShow
import com.galrotro.msv2.MultiStateViewV2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import arrow.core.Either
import arrow.core.orNull
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Keeps no saved state of its own: createInitialState returns null, and the list is rebuilt from
 * the ViewModel's relay.
 */
class BarcodePerformerSearchActivity : BaseFragmentActivity<Parcelable?, BarcodePerformerSearchActivityComponent>() {
    private lateinit var binding: ActivityBarcodePerformerSearchBinding

    @Inject
    lateinit var api: GalroTroApiV2

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    private var clearMenuItem: MenuItem? = null

    private var searchDisposable: Disposable? = null

    /**
     * Compose state read by the list set up in setContentView, so each assignment in setData
     * recomposes the rows.
     */
    private var teamItems by mutableStateOf<List<NflTeamsListItemSpec>>(emptyList())

    /**
     * The factory passes the injected api and schedulers into the ViewModel. The ViewModel
     * outlives configuration changes, so a recreated activity reuses its relay instead of sending
     * a new request.
     */
    private val stateViewModel by viewModels<StateViewModel> {
        StateViewModelFactory(api, rxSchedulerFactory)
    }

    override fun createInitialState(): Parcelable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The same semi-transparent white is used for both bars and both scrim slots; this is
        // applied before super.onCreate runs.
        val color = ContextCompat.getColor(this, R.color.sg_white_alpha_80)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                color,
                color,
            ),
            navigationBarStyle = SystemBarStyle.auto(
                color,
                color,
            ),
        )
        super.onCreate(savedInstanceState)
    }

    override fun setContentView() {
        // Inflated without a parent and then bound, so binding.root is the view handed to
        // setContentView.
        val root = layoutInflater.inflate(R.layout.activity_barcode_performer_search, null, false)
        binding = ActivityBarcodePerformerSearchBinding.bind(root)
        setContentView(binding.root)

        // warm up inflation
        binding.content.warmUp(R.layout.msv2_state_loading, null)
        // A retry only restarts the request. The subscription below stays attached to the relay
        // and receives the new result.
        binding.content.warmUp(R.layout.sg_msv_error_network) {
            findViewById<GalroTroButton>(R.id.tap_to_retry)!!.setOnClickListener {
                // Loading must be shown here because the main subscription's doOnSubscribe runs
                // only once, at subscription, and does not fire again on a retry.
                binding.content.transitionTo(R.layout.msv2_state_loading)
                stateViewModel.makeApiCall()
            }
        }

        // This state uses a runtime id instead of a layout id, and reuses the empty layout with a
        // performer image swapped in once it is inflated.
        binding.content.warmUp(
            CONTENT_STATE_ID_NO_RESULTS,
            {
                layoutInflater.inflate(
                    R.layout.msv_location_picker_state_empty,
                    binding.content,
                    false,
                )
            },
            object : MultiStateViewV2.ViewListener<View>() {
                override fun onInflated(stateView: View) {
                    stateView.findViewById<ImageView>(R.id.state_image)!!
                        .setImageResource(R.drawable.ic_empty_performer)
                }
            },
        )

        binding.nflTeams.setContent {
            NflTeamsListComposables.NflTeamsList(teamItems)
        }

        binding.editSearch.addTextChangedListener(object : NoopTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                clearMenuItem?.isVisible = editable.isNotEmpty()
                val searchString = editable.toString()
                // The relay replays its latest response, so each keystroke filters the already
                // loaded list without a new request. Matching is a case-insensitive substring
                // test; a performer without a name only matches an empty search, and a failed
                // response leaves the error state in place. Only the latest search stays subscribed.
                searchDisposable?.dispose()
                // A BehaviorRelay replays its last value to each new subscriber. If the request
                // has not finished yet, this subscription waits and filters once the response
                // arrives. For example, "gia" matches "New York Giants", because ignoreCase is
                // set.
                searchDisposable = stateViewModel.performersResponse
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@BarcodePerformerSearchActivity)))
                    .subscribe { either ->
                        either.map { response -> response.performers }.orNull()?.let { performers ->
                            setData(
                                performers
                                    .filter { performer -> performer.name.orEmpty().contains(searchString, ignoreCase = true) }
                            )
                        }
                    }
            }
        })

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.toolbar.inflateMenu(R.menu.activity_barcode_performer_search)
        // Visible at start only when the field already holds text, for example text restored by
        // the framework.
        clearMenuItem = binding.toolbar.menu.findItem(R.id.menu_search_clear).apply {
            isVisible = !binding.editSearch.text.isNullOrEmpty()
            setOnMenuItemClickListener {
                // Clearing the field runs afterTextChanged again, which hides this item and
                // filters with an empty string, so every performer is shown again.
                binding.editSearch.setText("")
                true
            }
        }

        binding.editSearch.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // Logged each time the field gains focus, not when it loses it.
                analytics.track(TsmSearchFocus())
            }
        }

        ViewUtils.tintToolbarIcons(binding.toolbar, getThemeColorCompat(R.attr.sgColorIconDisabled, binding.toolbar))
        // This runs after the general tint, so the navigation icon ends up with the primary icon
        // colour.
        DrawableUtil.setToolbarNavigationIconColor(binding.toolbar, getThemeColorCompat(R.attr.sgColorIconPrimary, binding.toolbar))

        // On first subscription the loading state is shown. If the relay already holds a value,
        // for example after rotation, the replay replaces loading with the list or the error at
        // once.
        stateViewModel.performersResponse
            .doOnSubscribe {
                binding.content.transitionTo(R.layout.msv2_state_loading)
            }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        // b is the value held by Arrow's Right, here the full, unfiltered
                        // performer list.
                        setData(either.b.performers)
                    }

                    is Either.Left -> {
                        binding.content.transitionTo(R.layout.sg_msv_error_network)
                    }
                }
            }

        // keep the content clear of display cutouts
        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutRoot) { view, insets ->
            val cutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
            // Only the horizontal padding comes from the cutout; top and bottom padding stay as
            // they are.
            view.setPadding(cutoutInsets.left, view.paddingTop, cutoutInsets.right, view.paddingBottom)
            // The insets are returned without being consumed, so the app bar's own listener below
            // still receives them.
            insets
        }

        // Read once, before any insets arrive, so repeated inset passes compare against the
        // layout's padding and never build on their own results. With 8px of layout padding, a
        // 24px status bar gives 24, and no status bar gives 8.
        val appBarPaddingTop = binding.appBarLayout.paddingTop
        // push the app bar below the status bar, never above its own top padding
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout) { view, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPadding(
                view.paddingLeft,
                maxOf(appBarPaddingTop, statusBarInsets.top),
                view.paddingRight,
                view.paddingBottom,
            )
            insets
        }
    }

    private fun setData(performers: List<Performer>) {
        // Each performer becomes one row keyed by its id. An empty image URL becomes null, and a
        // missing name is shown as empty.
        teamItems = performers.map { performer ->
            NflTeamsListItemSpec(
                key = performer.id.toString(),
                row = NflTeamRowProps(
                    name = performer.name.orEmpty(),
                    imageUrl = performer.getSmallImage()?.takeIf { it.isNotEmpty() },
                    onClick = { onSearchTeamSelected(performer) }
                )
            )
        }
        // Leaves the loading or error state and shows the list.
        binding.content.resetToContent()
    }

    private fun onSearchTeamSelected(performer: Performer) {
        // The performer id is widened to Long for the tracking event, and the name is set
        // separately.
        analytics.track(
            TsmIngestionsPerformerSearchSelect(performer.id.toLong()).apply {
                performer_name = performer.name
            }
        )

        // The ingest flow reports done or close, and either ends this screen too (see
        // onActivityResult).
        startActivityForResult(
            Intent(this, BarcodeIngestActivity::class.java)
                .putExtra(BarcodeIngestActivity.EXTRA_PERFORMER, performer),
            BARCODE_INGESTION_PERFORMER_SEARCH_REQUEST_ID,
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only results from this screen's own request ending in one of the two codes below close
        // it; any other result leaves the search open.
        super.onActivityResult(requestCode, resultCode, data)

        // the event search reports either a selected event or a switch to the manual flow
        if (requestCode == BARCODE_INGESTION_PERFORMER_SEARCH_REQUEST_ID && (
                resultCode == 6293 ||
                    resultCode == 6294
                )
        ) {
            finish()
        }
    }

    override fun generateComponent(component: ActivityComponent): BarcodePerformerSearchActivityComponent {
        return component.barcodePerformerSearchActivityComponent()
    }

    override fun injectSelf(component: BarcodePerformerSearchActivityComponent) {
        component.inject(this)
    }

    override fun onBeforeCreateView(
        creationState: CreationState,
        savedInstanceState: Bundle?
    ) {
        super.onBeforeCreateView(creationState, savedInstanceState)

        // Logged only on the first creation, so recreating the activity does not count as another
        // show.
        if (creationState == CreationState.INITIAL) {
            analytics.track(TsmIngestionsPerformerSearchShow())
        }
    }

    companion object {
        /**
         * Generated once per process when the companion loads, so it cannot clash with the ids of
         * the other layout states.
         */
        private val CONTENT_STATE_ID_NO_RESULTS = View.generateViewId()

        /**
         * Matched in onActivityResult to recognise results from BarcodeIngestActivity.
         */
        private const val BARCODE_INGESTION_PERFORMER_SEARCH_REQUEST_ID = 8289

        /**
         * Owns the network request, so it runs once per ViewModel lifetime and again only when the
         * user taps retry.
         */
        class StateViewModel(
            private val api: GalroTroApiV2,
            private val rxSchedulerFactory: RxSchedulerFactory2,
        ) : ViewModel() {

            private var apiCallDisposable: Disposable? = null

            /**
             * A relay never completes or errors, so the activity's subscriptions stay attached
             * across retries. A failure arrives as a Left with a new Error, and the original
             * throwable is not kept.
             */
            val performersResponse = BehaviorRelay.create<Either<Error, BarcodePerformersResponse>>()

            init {
                makeApiCall()
            }

            fun makeApiCall() {
                // Disposing the earlier call keeps at most one request in flight, so an older
                // response cannot overwrite a newer one.
                apiCallDisposable?.dispose()
                // Results are delivered on the main scheduler, so relay subscribers run on the
                // main thread, where they update views.
                apiCallDisposable = api
                    .apiService.performersForBarcodeIngestion()
                    .subscribeOn(rxSchedulerFactory.api())
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(
                        { response ->
                            performersResponse.accept(Either.Right(response))
                        },
                        { error ->
                            performersResponse.accept(Either.Left(Error()))
                        }
                    )
            }

            override fun onCleared() {
                // Stops a pending request when the ViewModel is discarded.
                apiCallDisposable?.dispose()
            }
        }

        class StateViewModelFactory(
            private val api: GalroTroApiV2,
            private val rxSchedulerFactory: RxSchedulerFactory2,
        ) : ViewModelProvider.Factory {

            /**
             * Builds only StateViewModel or a supertype of it; any other requested class throws.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(StateViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return StateViewModel(
                        api = api,
                        rxSchedulerFactory = rxSchedulerFactory
                    ) as T
                }
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
