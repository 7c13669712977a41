/*
 * Hosts one autocomplete search fragment and turns what the user picks in it into analytics events
 * and navigation to the next screen. Launch extras are read once into a parcelable State: UI
 * origins for tracking, the previous activity and a badge flag. That State seeds the fragment's
 * arguments and labels later click events. The fragment is added under a fixed tag only when none
 * exists, and a listener bound when it attaches receives submits and item clicks. Voice-search
 * intents, at launch or through onNewIntent, push the spoken query into the fragment, and item
 * clicks are acted on only while the activity is resumed.
 */
package com.galrotro.android.ui.activities

import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.adapters.autocomplete.AutocompleteEventResult
import com.galrotro.android.adapters.autocomplete.AutocompleteListResult
import com.galrotro.android.adapters.autocomplete.AutocompletePassResult
import com.galrotro.android.adapters.autocomplete.AutocompletePerformerResult
import com.galrotro.android.adapters.autocomplete.AutocompleteResult
import com.galrotro.android.adapters.autocomplete.AutocompleteSuggestionResult
import com.galrotro.android.adapters.autocomplete.AutocompleteVenueResult
import com.galrotro.android.constants.Constants
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.AutocompleteActivityComponent
import com.galrotro.android.navigation.BottomNavigationScreen
import com.galrotro.android.ui.fragments.AutocompleteFragment
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.getRootView
import com.galrotro.android.utilities.Intents
import com.galrotro.android.utilities.discovery.DiscoveryUtils
import com.galrotro.api.model.autocomplete.AutocompleteSuggestionType
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.PerformerNavDestination
import com.galrotro.domain.common.model.event.hasImage
import com.galrotro.domain.common.model.pass.Pass
import com.galrotro.domain.view.extensions.uniquePageViewIdentifier
import com.galrotro.java.tracker.TsmEnumEventUiOrigin
import com.galrotro.java.tracker.TsmEnumListUiOrigin
import com.galrotro.java.tracker.TsmEnumPerformerUiOrigin
import com.galrotro.java.tracker.TsmEnumSearchVoiceUiOrigin
import com.galrotro.java.tracker.TsmEnumVenueUiOrigin
import com.galrotro.java.tracker.TsmEventClick
import com.galrotro.java.tracker.TsmListClick
import com.galrotro.java.tracker.TsmPerformerClick
import com.galrotro.java.tracker.TsmVenueClick
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class AutocompleteActivity : BaseFragmentActivity<Parcelable, Any>() {
    /**
     * Lazily provided page-view identifier whose value goes with performer clicks (constructor
     * argument) and event clicks (page_view_id), but not with venue or list clicks.
     */
    private val pageViewId by uniquePageViewIdentifier()

    /**
     * Built once by createInitialState and read elsewhere through an unchecked cast of state, so
     * the base class's state must be this type for those casts to hold.
     */
    @Parcelize
    data class State(
        var tsmEnumPerformerUiOrigin: TsmEnumPerformerUiOrigin? = null,
        var tsmEnumEventUiOrigin: TsmEnumEventUiOrigin? = null,
        var tsmEnumVenueUiOrigin: TsmEnumVenueUiOrigin? = null,
        var tsmEnumListUiOrigin: TsmEnumListUiOrigin? = null,
        var previousActivity: String? = null,
        var wasBadgeShown: Boolean = false,
    ) : Parcelable

    override fun createInitialState(): Parcelable {
        return State().apply {
            // Each origin extra is matched against a constant's serializedName; a missing extra or
            // one matching no constant yields null from firstOrNull, and the elvis falls back to
            // NAV_BAR_SEARCH.
            tsmEnumPerformerUiOrigin = intent.getStringExtra("com.galrotro.android.extraKeys.TSM_PERFORMER_UI_ORIGIN")
                ?.let { name -> TsmEnumPerformerUiOrigin.values().firstOrNull { it.serializedName == name } }
                ?: TsmEnumPerformerUiOrigin.NAV_BAR_SEARCH
            // Same lookup as the performer origin, with the same NAV_BAR_SEARCH fallback for a
            // missing or unknown name.
            tsmEnumEventUiOrigin = intent.getStringExtra("com.galrotro.android.extraKeys.TSM_EVENT_UI_ORIGIN")
                ?.let { name -> TsmEnumEventUiOrigin.values().firstOrNull { it.serializedName == name } }
                ?: TsmEnumEventUiOrigin.NAV_BAR_SEARCH
            tsmEnumVenueUiOrigin = intent.getStringExtra("com.galrotro.android.extraKeys.TSM_VENUE_UI_ORIGIN")
                ?.let { name -> TsmEnumVenueUiOrigin.values().firstOrNull { it.serializedName == name } }
                ?: TsmEnumVenueUiOrigin.NAV_BAR_SEARCH
            // Lists resolve through fromSerializedName instead of scanning values, and fall back
            // to TAB_SEARCH rather than a nav-bar origin.
            tsmEnumListUiOrigin = TsmEnumListUiOrigin.fromSerializedName(intent.getStringExtra("com.galrotro.android.extraKeys.TSM_LIST_UI_ORIGIN"))
                ?: TsmEnumListUiOrigin.TAB_SEARCH
            // Left null when absent; together with wasBadgeShown it is passed unchanged into the
            // fragment's arguments in setContentView.
            previousActivity = intent.getStringExtra("com.galrotro.android.extraKeys.PREVIOUS_ACTIVITY")
            wasBadgeShown = intent.getBooleanExtra("com.galrotro.android.extraKeys.BADGE_SHOWN", false)
        }
    }

    /**
     * Returned as Any, so injectSelf must cast back to exactly AutocompleteActivityComponent for
     * injection to succeed.
     */
    override fun generateComponent(activityComponent: ActivityComponent): Any {
        return activityComponent.newAutocompleteActivityComponent()
    }

    override fun injectSelf(autocompleteActivityComponent: Any) {
        (autocompleteActivityComponent as AutocompleteActivityComponent).inject(this)
    }

    /**
     * Voice search from the launch intent is applied only on INITIAL creation, so a recreated
     * activity does not replay the spoken query into a restored fragment.
     */
    override fun onAfterCreateView(creationState: BaseFragmentActivity.CreationState) {
        val fragment = supportFragmentManager.findFragmentByTag(FRAG_TAG_AUTOCOMPLETE) as AutocompleteFragment?

        if (fragment != null && creationState == BaseFragmentActivity.CreationState.INITIAL) {
            // ACTION_SEARCH intents carry the query under SearchManager.QUERY; both that and the
            // voice origin are required extras here, and the origin must equal some constant's
            // serializedName because first has no fallback.
            if (Intent.ACTION_SEARCH == intent.action) {
                val query = Intents.requireStringExtra(intent, SearchManager.QUERY)
                val searchOrigin = Intents.requireStringExtra(intent, "com.galrotro.android.extraKeys.AUTOCOMPLETE_VOICE_SEARCH_UI_ORIGIN")
                fragment.setSearchTextFromVoiceSearch(query, TsmEnumSearchVoiceUiOrigin.values().first { it.serializedName == searchOrigin })
            }
        }
    }

    /**
     * Runs for each fragment attachment, including after recreation, so the restored fragment gets
     * a listener bound to the current activity instance rather than a stale one.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is AutocompleteFragment) {
            fragment.searchListener = AutocompleteSearchListener()
        }
    }

    /**
     * The parameter shadows the activity's intent property, so everything below reads the newly
     * delivered intent, not the launch one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val fragment = supportFragmentManager.findFragmentByTag(FRAG_TAG_AUTOCOMPLETE) as AutocompleteFragment?
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = Intents.requireStringExtra(intent, SearchManager.QUERY)

            if (fragment != null) {
                // Unlike the launch path this origin is read without requiring it, yet it still
                // has to match a serializedName for first to return.
                val searchOrigin = intent.getStringExtra("com.galrotro.android.extraKeys.AUTOCOMPLETE_VOICE_SEARCH_UI_ORIGIN")
                fragment.setSearchTextFromVoiceSearch(
                    query,
                    TsmEnumSearchVoiceUiOrigin.values().first { it.serializedName == searchOrigin },
                )
            }
        }

        // Bottom navigation is synced with the new intent's extras whatever its action, as long as
        // the fragment is present.
        if (fragment != null) {
            fragment.rootBottomNavigation.syncData(BottomNavigationScreen.SEARCH, intent.extras, fragment.lifecycle)
        }
    }

    /**
     * Gate for onItemClick; true only between onResume and onPause, so clicks delivered while
     * paused trigger neither tracking nor navigation.
     */
    private var isResumed = false

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    /**
     * The fragment is created only when none is found under the tag, so after recreation the
     * restored fragment is kept and no duplicate is added.
     */
    override fun setContentView() {
        setContentView(R.layout.activity_autocomplete)
        if (supportFragmentManager.findFragmentByTag(FRAG_TAG_AUTOCOMPLETE) == null) {
            val args = (state as State)
            setInitialFragment(
                AutocompleteFragment().apply {
                    arguments = bundleOf(
                        "com.galrotro.android.extraKeys.PREVIOUS_ACTIVITY" to args.previousActivity,
                        "com.galrotro.android.extraKeys.BADGE_SHOWN" to args.wasBadgeShown
                    )
                },
                FRAG_TAG_AUTOCOMPLETE
            )
        }
    }

    /**
     * Inner so it can reach the activity's analytics, navigator, state, authController and
     * startActivity.
     */
    inner class AutocompleteSearchListener : AutocompleteFragment.SearchListener {
        /**
         * An empty query returns false and leaves the keyboard up; any other text hides the
         * keyboard and returns true.
         */
        override fun onQueryTextSubmit(searchString: String): Boolean {
            if (TextUtils.isEmpty(searchString)) return false
            KeyboardUtils.hideKeyboard(getRootView(), true)
            return true
        }

        override fun onQueryTextChange(newText: String) = Unit

        /**
         * Works in two passes: performer, event and venue results are tracked first, then the
         * keyboard is hidden and the result is routed by type; pass results are only routed, while
         * list and suggestion results are tracked inside their routing branches.
         */
        override fun onItemClick(result: AutocompleteResult<*>, rank: Int, query: String?) {
            if (!isResumed) return

            if (result is AutocompletePerformerResult) {
                val performer = result.item
                analytics.track(
                    TsmPerformerClick(
                        performer.id,
                        (state as State).tsmEnumPerformerUiOrigin,
                        performer.hasImage(),
                        pageViewId.value,
                    ).apply {
                        absolute_rank = rank.toLong()
                        this.query = query
                        // Total events comes from the performer's stats eventCount, converted to
                        // Long like the rank.
                        total_events = performer.stats!!.eventCount.toLong()
                        score = BigDecimal.valueOf(performer.score.toDouble())
                    }
                )
            } else if (result is AutocompleteEventResult) {
                val autocompleteEvent = result.item
                analytics.track(
                    TsmEventClick(
                        autocompleteEvent.id,
                        (state as State).tsmEnumEventUiOrigin,
                        autocompleteEvent.hasImage(),
                    ).apply {
                        lowest_price = autocompleteEvent.stats.lowestAllInPrice
                        score = BigDecimal.valueOf(autocompleteEvent.score.toDouble())
                        // Event clicks from this screen always report the vertical list style.
                        list_style_type = "list_vertical"
                        absolute_rank = rank.toLong()
                        this.query = query
                        page_view_id = pageViewId.value
                    }
                )
            } else if (result is AutocompleteVenueResult) {
                // Only the first and tenth components, the id and the score, are used. Reordering
                // the venue's properties would silently change which values these names receive.
                val (venueId, _, _, _, _, _, _, _, _, score) = result.item
                // Venue clicks send only id, origin, rank, query and score; no image flag or page
                // view id.
                analytics.track(
                    TsmVenueClick(
                        venueId,
                        (state as State).tsmEnumVenueUiOrigin,
                    ).apply {
                        absolute_rank = rank.toLong()
                        this.query = query
                        this.score = BigDecimal.valueOf(score.toDouble())
                    }
                )
            }

            // Hidden before any branch runs, so even result types with no routing branch here
            // close the keyboard.
            KeyboardUtils.hideKeyboard(getRootView(), true)
            if (result is AutocompletePerformerResult) {
                // Navigates with the whole performer object, leaving the three remaining arguments
                // null.
                navigator.navigate(
                    PerformerNavDestination(
                        PerformerNavDestination.PerformerArgs.ByPerformerObject(
                            result.item,
                            null,
                            null,
                            null
                        )
                    )
                )
            } else if (result is AutocompleteEventResult) {
                startActivity(
                    IntentFactory.getEventActivityIntent(
                        this@AutocompleteActivity,
                        result.item,
                        true
                    )
                )
            } else if (result is AutocompleteVenueResult) {
                startActivity(
                    IntentFactory.getVenueActivity(
                        this@AutocompleteActivity,
                        result.item
                    )
                )
            } else if (result is AutocompletePassResult) {
                val pass = result.item
                // Routing depends on the pass's parent: performers by id with the pass type,
                // venues through an explicit VenueActivity intent; any other parent type does
                // nothing beyond the keyboard hide above.
                when (pass.parentType) {
                    Pass.ParentType.PERFORMER -> {
                        navigator.navigate(
                            PerformerNavDestination(
                                PerformerNavDestination.PerformerArgs.ById(
                                    pass.parentId,
                                    pass.passType,
                                    null
                                )
                            )
                        )
                    }
                    Pass.ParentType.VENUE -> {
                        val intent = Intent(this@AutocompleteActivity, VenueActivity::class.java)
                        intent.putExtra("com.galrotro.android.extraKeys.extras.PASS", pass)
                        // The data URI is VENUE with the parent id appended as one path segment,
                        // for example parent id 42 gives VENUE's path followed by /42.
                        intent.data = Constants.GalroTroUris.VENUE
                            .buildUpon()
                            .appendPath(pass.parentId.toString())
                            .build()
                        startActivity(intent)
                    }
                    else -> Unit
                }
            } else if (result is AutocompleteListResult) {
                // Takes the first and third components, name and resource; like the venue
                // destructuring this depends on the item's property order.
                val (name, _, resource) = result.item
                // The list query is the resource path with every argument value appended as a query parameter
                val listQuery = resource!!.arguments!!.arguments!!
                    .entries
                    .fold(Uri.Builder().encodedPath(resource.resourcePath)) { builder, entry ->
                        entry.value.fold(builder) { accumulator, input ->
                            accumulator.appendQueryParameter(entry.key, input)
                        }
                    }
                    .build()
                    .toString()
                // For example, path events with arguments q to [a, b] and sort to [x] gives
                // events?q=a&q=b&sort=x; a key with an empty value list adds nothing.
                analytics.track(
                    TsmListClick().apply {
                        search_query = query
                        list_query = listQuery
                        this.rank = rank.toLong()
                        // Tracking always reports BROWSE_SEARCH, while the discovery screen below
                        // receives the origin stored in State.
                        ui_origin = TsmEnumListUiOrigin.BROWSE_SEARCH
                    }
                )
                startActivity(
                    IntentFactory.getDiscoveryActivityIntent(
                        this@AutocompleteActivity,
                        name,
                        (state as State).tsmEnumListUiOrigin,
                        resource
                    )
                )
            } else if (result is AutocompleteSuggestionResult) {
                // The two tracked-performer suggestions need the user id, so their tracking and
                // navigation run inside the subscription when sgUserId emits, not synchronously
                // with the click.
                val type = result.item.type
                when (type) {
                    AutocompleteSuggestionType.JUST_ANNOUNCED_BY_MY_PERFORMERS -> {
                        authController.sgUserId()
                            .map { it.orNull()!!.toString() }
                            .subscribe { sgUserId ->
                                val userListResource = DiscoveryUtils.getListResourceForTrackedEvents(
                                    "new_for_tracked_performers",
                                    sgUserId
                                )
                                // list_query is built the same way as for list results: resource
                                // path plus every argument value as a repeated query parameter.
                                analytics.track(
                                    TsmListClick().apply {
                                        search_query = query
                                        list_query = Uri.Builder()
                                            .encodedPath(userListResource.resourcePath)
                                            .run {
                                                userListResource.arguments!!.arguments!!
                                                    .entries
                                                    .fold(this) { builder, entry ->
                                                        entry.value.fold(builder) { accumulator, input ->
                                                            accumulator.appendQueryParameter(entry.key, input)
                                                        }
                                                    }
                                                    .build()
                                                    .toString()
                                            }
                                        this.rank = rank.toLong()
                                        // Analytics marks this as a default suggestion, but the
                                        // discovery screen is opened with plain BROWSE_SEARCH.
                                        ui_origin = TsmEnumListUiOrigin.BROWSE_SEARCH_DEFAULT_SUGGESTION
                                    }
                                )
                                // Discovery is opened with a resource built from the same tag and
                                // user id as the tracked one.
                                startActivity(
                                    IntentFactory.getDiscoveryActivityIntent(
                                        this@AutocompleteActivity,
                                        null,
                                        TsmEnumListUiOrigin.BROWSE_SEARCH,
                                        DiscoveryUtils.getListResourceForTrackedEvents(
                                            "new_for_tracked_performers",
                                            sgUserId
                                        )
                                    )
                                )
                            }
                    }
                    // Same flow as the just-announced suggestion, differing only in the
                    // recommended_for_tracked_performers tag.
                    AutocompleteSuggestionType.EVENTS_BY_MY_PERFORMERS -> {
                        authController.sgUserId()
                            .map { it.orNull()!!.toString() }
                            .subscribe { sgUserId ->
                                val userListResource = DiscoveryUtils.getListResourceForTrackedEvents(
                                    "recommended_for_tracked_performers",
                                    sgUserId
                                )
                                analytics.track(
                                    TsmListClick().apply {
                                        search_query = query
                                        list_query = Uri.Builder()
                                            .encodedPath(userListResource.resourcePath)
                                            .run {
                                                userListResource.arguments!!.arguments!!
                                                    .entries
                                                    .fold(this) { builder, entry ->
                                                        entry.value.fold(builder) { accumulator, input ->
                                                            accumulator.appendQueryParameter(entry.key, input)
                                                        }
                                                    }
                                                    .build()
                                                    .toString()
                                            }
                                        this.rank = rank.toLong()
                                        ui_origin = TsmEnumListUiOrigin.BROWSE_SEARCH_DEFAULT_SUGGESTION
                                    }
                                )
                                startActivity(
                                    IntentFactory.getDiscoveryActivityIntent(
                                        this@AutocompleteActivity,
                                        null,
                                        TsmEnumListUiOrigin.BROWSE_SEARCH,
                                        DiscoveryUtils.getListResourceForTrackedEvents(
                                            "recommended_for_tracked_performers",
                                            sgUserId
                                        )
                                    )
                                )
                            }
                    }
                    else -> {
                        // Any other suggestion type opens the popular_group list, which needs no
                        // user id and so runs immediately.
                        val popularResource = DiscoveryUtils.getListResourceForTag("popular_group")
                        analytics.track(
                            TsmListClick().apply {
                                search_query = query
                                list_query = Uri.Builder()
                                    .encodedPath(popularResource.resourcePath)
                                    .run {
                                        popularResource.arguments!!.arguments!!
                                            .entries
                                            .fold(this) { builder, entry ->
                                                entry.value.fold(builder) { accumulator, input ->
                                                    accumulator.appendQueryParameter(entry.key, input)
                                                }
                                            }
                                            .build()
                                            .toString()
                                    }
                                this.rank = rank.toLong()
                                ui_origin = TsmEnumListUiOrigin.BROWSE_SEARCH_DEFAULT_SUGGESTION
                            }
                        )
                        // As in the other suggestion branches, tracking uses the
                        // default-suggestion origin and navigation uses BROWSE_SEARCH.
                        startActivity(
                            IntentFactory.getDiscoveryActivityIntent(
                                this@AutocompleteActivity,
                                null,
                                TsmEnumListUiOrigin.BROWSE_SEARCH,
                                DiscoveryUtils.getListResourceForTag("popular_group")
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared by setContentView, onAfterCreateView and onNewIntent; the lookups find the
         * fragment only because setInitialFragment registers it under this same tag.
         */
        private const val FRAG_TAG_AUTOCOMPLETE = "AutocompleteFragment"
    }
}
