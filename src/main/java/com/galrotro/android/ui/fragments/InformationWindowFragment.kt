/*
 * Shows one event's information window: the event, its promotions and a hidden flag are read from
 * the fragment arguments in onAfterCreateView, which fills the promotion banner, venue text,
 * performer list and header and wires the track, directions, venue-events and share clicks. The
 * event field set there is read again later by the click handlers, by onResume and by onStart.
 * onResume subscribes to the tracking error relay and to the event's tracked state to restyle the
 * track button, with both subscriptions tied to the lifecycle through AutoDispose. onStart logs a
 * show event enriched with primary-performer fields. Because binding is lateinit,
 * onCreateCustomView must assign it before any of these methods touch it.
 */
package com.galrotro.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.transition.TransitionManager
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.adapters.search.SearchResultPerformer
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dagger.injectors.InformationWindowFragmentInjector
import com.galrotro.android.databinding.FragmentInformationWindowBinding
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.ui.view.eventpromotion.EventPromotionInformationView
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.promotions.EventPromotionsTracker
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.adapter.recycler.holder.TypedHolder
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.view.brand.BrandRoundedButtonOverlayToolbar
import com.galrotro.android.ui.view.brand.SlantHeaderView
import com.galrotro.android.utilities.DateHelper
import com.galrotro.android.ui.views.autocomplete.SearchItemView
import com.galrotro.android.ui.widgets.AdapterLinearLayout
import com.galrotro.android.tracking.TrackingHandlerImpl
import com.galrotro.contract.navigation.destination.PerformerNavDestination
import com.galrotro.android.ui.views.brand.HeaderViewParent
import com.galrotro.android.ui.views.brand.HeaderViewParentDelegate
import com.galrotro.android.utilities.EventSharingHelper
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.hasImage
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.java.tracker.TsmEnumPromotionUiOrigin
import com.galrotro.java.tracker.TsmEnumUserEventUiOrigin
import com.galrotro.java.tracker.TsmUserEventTrack
import com.galrotro.java.tracker.TsmUserEventUntrack
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.galrotro.tracking.data.bridging.TrackingHandler
import com.galrotro.tracking.data.bridging.toggle
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject

/**
 * Hosts an event detail screen inside TopFragment and acts as a HeaderViewParent, so it supplies
 * the header views that HeaderViewParentDelegate works with.
 */
@StabilityInferred(parameters = 0)
class InformationWindowFragment :
    TopFragment<Parcelable, InformationWindowFragmentInjector>(),
    HeaderViewParent {

    companion object

    /**
     * Set only from the arguments bundle; it stays null when there are no arguments or the key is
     * absent, and in that case no promotion view is added.
     */
    private var promotions: EventPromotions? = null
    /**
     * Null when the arguments lack the event; every later reader either uses a safe call or
     * asserts non-null.
     */
    private var event: Event? = null
    /**
     * Defaults to false, so a missing argument leaves the track button visible.
     */
    private var isHiddenEvent: Boolean = false
    /**
     * Assigned in onCreateCustomView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInformationWindowBinding
    @Inject lateinit var navigator: ActivitySafeNavigator
    @Inject lateinit var trackingHandler: TrackingHandler
    @Inject lateinit var resourcesHelper: ResourcesHelper
    @Inject lateinit var eventSharingHelper: EventSharingHelper
    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory2
    @Inject lateinit var eventPromotionsTracker: EventPromotionsTracker

    override fun injectSelf(injector: InformationWindowFragmentInjector) {
        injector.inject(this)
    }

    override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        // The safe call means this toolbar exists only in some layout variants, so the navigation
        // listener is attached only where it does.
        binding.toolbarRounded?.setUp(object : BrandRoundedButtonOverlayToolbar.Listener {
            override fun onNavigationClicked() {
                onNavigationClick()
            }
        })

        // Without arguments all three fields keep their defaults and the venue, performer and
        // header content is left unfilled.
        arguments?.let { args ->
            isHiddenEvent = args.getBoolean("com.galrotro.android.extraKeys.extras.IS_HIDDEN_EVENT")
            promotions = args.getParcelable("com.galrotro.android.extraKeys.extras.PROMOTIONS")
            event = args.getParcelable("com.galrotro.android.extraKeys.extras.EVENT")

            // The promotion view needs both the event and the promotions, while the venue text and
            // performer list need only the event.
            event?.let { event ->
                promotions?.let { promotions ->
                    val viewModels = EventPromotionViewModel.fromPromotions(
                        context = requireContext(),
                        promotions = promotions,
                    )

                    val promotionView = EventPromotionInformationView(requireContext())
                    promotionView.listener = object : EventPromotionInformationView.Listener {
                        override fun onPromotionShown(id: String) {
                            // Maps the shown id back to its promotion; an unknown id logs nothing,
                            // and if ids repeat only the first match is tracked.
                            promotions.promotions.firstOrNull { it.id == id }?.let { promotion ->
                                eventPromotionsTracker.trackPromotionsImpression(event.id, promotion)
                            }
                        }
                    }
                    promotionView.setData(viewModels)

                    // Index 0 places the promotion view above everything already in the content
                    // container.
                    binding.windowContent.contentContainer.addView(promotionView, 0)
                }

                // venue details
                val eventVenue = event.venue
                // A null venue sets null text, which leaves both venue views empty.
                binding.windowContent.textVenueName.text = eventVenue?.name
                binding.windowContent.textVenueAddress.text = eventVenue?.extendedAddress
                binding.windowContent.textMoreEvents.text = getString(
                    R.string.more_events_at_the_venue,
                    eventVenue?.name
                )

                event.performers?.let { performers ->
                    val mutablePerformers = ArrayList(performers)
                    binding.windowContent.performersList.setAdapter(
                        object : BaseRecyclerAdapter<Performer, TypedHolder<SearchItemView>>(
                            mutablePerformers
                        ) {
                            override fun onBindViewHolder(
                                viewHolder: TypedHolder<SearchItemView>,
                                performer: Performer
                            ) {
                                // Each performer is rewrapped as a search result so the shared
                                // search row view can render it; a missing stats object becomes an
                                // event count of 0.
                                viewHolder.view.result = (
                                    SearchResultPerformer(
                                        ApiSearchResult.Performer(
                                            performer.id,
                                            performer.name,
                                            performer.images,
                                            Performer.PerformerStats(
                                                performer.stats?.eventCount ?: 0
                                            ),
                                            performer.officialLogo,
                                        ),
                                        false,
                                    )
                                )
                                // Tracking on rows in this list is off.
                                viewHolder.view.isTrackingEnabled = false
                            }

                            override fun onCreateViewHolder(
                                parent: ViewGroup,
                                viewType: Int
                            ): TypedHolder<SearchItemView> {
                                // Every row is a fresh SearchItemView built from the parent's
                                // context, with no view types.
                                return TypedHolder(SearchItemView(parent.context))
                            }
                        })

                    // The position indexes the original performers list. For example, tapping the
                    // third row navigates with performers[2].
                    binding.windowContent.performersList.onItemClickListener = object : AdapterLinearLayout.OnItemClickListener {
                        override fun onItemClick(parent: AdapterLinearLayout, view: View, position: Int, id: Long) {
                            navigator.navigate(
                                PerformerNavDestination(
                                    PerformerNavDestination.PerformerArgs.ByPerformerObject(performers[position], null, null, null)
                                )
                            )
                        }
                    }
                }
            }
        }

        // A hidden event cannot be tracked, so its button is removed from layout entirely.
        if (isHiddenEvent) {
            binding.buttonTrack.visibility = View.GONE
        } else {
            binding.buttonTrack.visibility = View.VISIBLE
            // This outline heart is only the starting look; the tracked-state subscription in
            // onResume replaces it with a tinted icon and label.
            binding.buttonTrack.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    requireContext(), R.drawable.ic_heart_outline_white
                ), null, null, null
            )

            // Both payloads are built on every click and handed to toggle; the untrack payload
            // carries only photo, price, score and origin, while the track payload adds title,
            // date, performer and venue fields.
            binding.buttonTrack.setOnClickListener {
                val eventLocal = event!!
                trackingHandler.toggle(
                    event = eventLocal,
                    track = TsmUserEventTrack(eventLocal.id).apply {
                        has_photo = eventLocal.hasImage()
                        _event_title = eventLocal.title
                        _event_short_title = eventLocal.shortTitle
                        _event_datetime_local = eventLocal.dateTimeLocal.toString()
                        lowest_price = eventLocal.stats.lowestAllInPrice
                        _performer_name = eventLocal.primaryPerformer?.name
                        score = BigDecimal(eventLocal.score)
                        _venue_name = eventLocal.venue?.name
                        _venue_city = eventLocal.venue?.city
                        _venue_state = eventLocal.venue?.state
                        ui_origin = TsmEnumUserEventUiOrigin.EVENT
                    },
                    untrack = TsmUserEventUntrack(eventLocal.id).apply {
                        has_photo = eventLocal.hasImage()
                        lowest_price = eventLocal.stats.lowestAllInPrice
                        score = BigDecimal(eventLocal.score)
                        ui_origin = TsmEnumUserEventUiOrigin.EVENT
                    }
                )
            }
        }

        // The slant header exists only in some layouts, so its actions are configured only when it
        // is present.
        binding.slantHeader?.setUpActions(
            AppCompatResources.getDrawable(
                requireContext(), R.drawable.ic_star_outline_white
            ),
            null,
            { Toast.makeText(requireActivity(), "follow", Toast.LENGTH_SHORT).show() },
            {},
            {},
            null,
            resources.getString(R.string.share)
        )

        // The slant header is preferred, and the long header is used only when there is no slant
        // header. The two setData calls take the title and date in different argument positions.
        event?.let { event ->
            val slantHeader: SlantHeaderView? = binding.slantHeader
            // Computed once for whichever header ends up receiving it.
            val dateTime = DateHelper.getEventDayDateTime(requireContext(), event)
            if (slantHeader != null) {
                slantHeader.setData(null, event.title, dateTime, event.primaryPerformer?.colors)
            } else {
                binding.longHeaderView?.setData(event.title, dateTime, null, event.primaryPerformer?.colors)
            }
        }
        // Runs even when event is null, passing a slant header that may itself be null.
        HeaderViewParentDelegate.prepForLandscape(
            context = requireContext(),
            resourcesHelper = resourcesHelper,
            appBarLayout = binding.appBarLayout,
            slantHeaderView = binding.slantHeader
        )

        binding.windowContent.textDirections.setOnClickListener { view ->
            view.postOnAnimationDelayed({
                val venue = event?.venue
                // With no venue nothing happens, and the analytics log is skipped as well.
                if (venue != null) {
                    analytics.logEvent("Get Directions", "tap")
                    startActivity(IntentFactory.getVenueDirectionsIntent(venue))
                }
            }, 250L)
        }

        binding.windowContent.textMoreEvents.setOnClickListener { view ->
            view.postOnAnimationDelayed({
                // The venue is passed through a safe call, so a null event or venue reaches
                // IntentFactory as null.
                startActivity(
                    IntentFactory.getVenueActivity(requireContext(), event?.venue)
                )
            }, 250L)
        }

        binding.buttonShare.setOnClickListener {
            val context = requireContext()
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            val sharedEvent = event
            // The intent has no component yet, so this label is empty.
            val targetClassName = intent.component?.className?.lowercase(Locale.US) ?: ""
            analytics.logEvent("Event Share", "choose", HashMap<String, String>(), null, targetClassName)
            // Branches are tested in order, so a label containing both "tw" and "mail" takes the
            // first branch. Lowercasing with Locale.US makes the matches case-insensitive. With an
            // empty label no contains check matches, so the else branch runs.
            when {
                targetClassName.contains("tw") -> {
                    intent.putExtra(Intent.EXTRA_TEXT, eventSharingHelper.getTweetBody(context, sharedEvent))
                }
                targetClassName.contains("facebook") -> {
                    intent.putExtra(Intent.EXTRA_TEXT, sharedEvent!!.url)
                    intent.putExtra(Intent.EXTRA_STREAM, 2131689472)
                }
                targetClassName.contains("mail") -> {
                    // The mail branch switches the type to HTML, and its body is passed through
                    // Html.fromHtml below.
                    intent.type = "text/html"
                    intent.putExtra(Intent.EXTRA_SUBJECT, EventSharingHelper.getEmailSubject(context, sharedEvent))
                    val mailEvent = sharedEvent!!
                    val template = context.getString(2131953637)
                    val eventDayDateTime = context.getViewComponent().eventDateFormatter
                        .getEventDayDateTime(context, mailEvent)
                    val venue = mailEvent.venue!!
                    // The template receives six values in this order: title, venue name, city,
                    // state, formatted date and share URL.
                    val body = String.format(
                        template,
                        mailEvent.title,
                        venue.name,
                        venue.city,
                        venue.state,
                        eventDayDateTime,
                        eventSharingHelper.shareUrl(mailEvent)
                    )
                    intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body))
                }
                else -> {
                    intent.putExtra(Intent.EXTRA_TEXT, eventSharingHelper.getTweetBody(context, sharedEvent))
                }
            }
            // The send intent is started directly, without being wrapped in a chooser.
            startActivity(intent)
        }
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it to container; the fragment framework adds the
        // returned root.
        binding = FragmentInformationWindowBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Both subscriptions are rebuilt on every resume. AutoDispose with this lifecycle provider
     * ends them at the matching pause, so they never stack. The error stream drops errors whose id
     * differs from the event's id, turns the rest into messages, and shows them on the main
     * thread.
     */
    override fun onResume() {
        super.onResume()

        // Bind error updates

        val scopeProvider = AndroidLifecycleScopeProvider.from(this)

        (trackingHandler as TrackingHandlerImpl).errorsRelay
            .filter { it.id == event!!.id }
            .map { it.getGeneralTrackingErrorMessage(requireContext()) }
            .observeOn(rxSchedulerFactory.main())
            .`as`(AutoDispose.autoDisposable<String>(scopeProvider))
            .subscribe { FragmentUtils.showError(this@InformationWindowFragment, it) }

        // Bind Button Text

        val buttons: ViewGroup? = if (binding.layoutButtons != null) {
            // The transition root is the buttons layout when the layout has one, and the long
            // header otherwise.
            binding.layoutButtons
        } else {
            binding.longHeaderView
        }

        // No subscription is made without an event, so the button keeps the look set in
        // onAfterCreateView.
        event?.let { event ->
            trackingHandler.isTracked(event.id, EntityType.EVENT)
                .observeOn(rxSchedulerFactory.main())
                .`as`(AutoDispose.autoDisposable<Boolean>(scopeProvider))
                .subscribe { tracked ->
                    TransitionManager.beginDelayedTransition(buttons!!, null)

                    // These three vals are assigned exactly once in whichever branch below runs.
                    @DrawableRes val res: Int
                    @AttrRes val colorRes: Int
                    val textID: Int

                    // A tracked event gets a filled heart, the accent color and the unlike label;
                    // otherwise it gets an outline heart, the primary color and the like label.
                    if (tracked) {
                        res = R.drawable.ic_heart_white
                        colorRes = R.attr.colorAccent
                        textID = R.string.tracking_unlike
                    } else {
                        res = R.drawable.ic_heart_outline_white
                        colorRes = R.attr.colorPrimary
                        textID = R.string.tracking_like
                    }

                    // The drawable is wrapped and tinted with the theme color that the attribute
                    // resolves to against the button's theme.
                    val buttonDrawable = AppCompatResources.getDrawable(requireContext(), res)
                    binding.buttonTrack.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        DrawableUtil.wrapAndTintDrawable(buttonDrawable!!, getThemeColorCompat(colorRes, binding.buttonTrack)),
                        null,
                        null,
                        null
                    )

                    binding.buttonTrack.setText(textID)
                }
        }
    }

    /**
     * Logs the show event on every start, including when the fragment returns from the background.
     */
    override fun onStart() {
        super.onStart()

        // Logging happens only when the event has both a primary performer and tracking data. The
        // map is copied, so the event's own tracking data is not changed.
        event?.primaryPerformer?.let { performer ->
            event?.trackingData?.toMutableMap()?.let {
                // These keys overwrite any entries of the same name that the tracking data already
                // holds.
                it["performerId"] = performer.id.toString()
                it["performerName"] = performer.name
                it["performerType"] = performer.rawType
                @Suppress("UNCHECKED_CAST")
                analytics.logEvent("Event Info Modal", "show", it as Map<String, String>)
            }
        }
    }
}
