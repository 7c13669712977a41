/*
 * Bundles many small callbacks into one function object that picks its behaviour from classId and
 * works on two captured values plus the call argument. Some branches only cause side effects: they
 * forward clicks, write Compose state, set graphics-layer or semantics properties, or send
 * tracking events. Others return a value, such as a configuration byte array, an Rx Maybe or
 * Single, a label string or a rewritten URL. Two branches keep the local history tables small:
 * they insert or touch a row, then trim the table to its newest entries, and each write notifies
 * that table's listeners.
 */
package com.galrotro.android.event.ga

import android.app.Application
import android.content.Context
import android.view.View
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import arrow.core.Option
import cloud.brireto.api.Configuration
import com.galrotro.android.R
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelperImpl
import com.galrotro.android.dayofevent.ui.util.applyBrightness
import com.galrotro.android.db.history.Local_history_databaseQueries
import com.galrotro.android.db.history.RecentsDto
import com.galrotro.android.design.compose.component.control.indication.DesignSystemBorderIndication
import com.galrotro.android.event.ga.filters.GAListingFiltersView
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelperImpl
import com.galrotro.android.event.navigation.MapboxEventExtraHandler
import com.galrotro.android.event.presales.PresalesBottomSheetFragment
import com.galrotro.android.event.presales.PresalesData
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.presales.mvp.PresalesPresenterImpl
import com.galrotro.android.event.promotions.EventPromotionView
import com.galrotro.android.event.promotions.EventPromotionsInteractorImpl
import com.galrotro.android.glowupticketscarousel.presentation.Props
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
import com.galrotro.android.incentiveprogram.data.mapper.PLACEHOLDERS
import com.galrotro.android.listings.core.AccessCodeError
import com.galrotro.android.listings.core.FilteredListings
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingsPackagesController
import com.galrotro.android.ui.activities.GAEventActivity
import com.galrotro.android.ui.bottomsheet.BottomSheetStatusBarScrim
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getTitleBarHeight
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.event.data.api.galrotro.EventPromotionsApiImpl
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragment
import com.galrotro.experimentation.data.helper.EppoInitialConfiguration
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEventListingsFilter
import io.reactivex.Maybe
import java.util.Locale
import kotlin.jvm.internal.Ref
import retrofit2.HttpException

/**
 * The meaning and expected type of captured0 and captured1 depend entirely on classId. A value of
 * the wrong type fails with a ClassCastException when invoke runs, not when the object is built.
 */
class GeneralAdmissionComposablesLambda7(
    private val captured0: Any?,
    private val captured1: Any?,
    private val classId: Byte,
) : Function1<Any?, Any?> {

    /**
     * Puts the function in captured0 and the controller in captured1, the order branch 7 expects,
     * so callers cannot swap them by mistake.
     */
    constructor(controller: ListingFiltersController, function: Function1<*, *>) : this(function, controller, 7)

    /**
     * Branches that only cause side effects return Unit; the rest return their computed value.
     * Several branches never read p1, and any classId above 28 falls through to the
     * URL-placeholder branch.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (this.classId.toInt()) {
            0 -> {
                // Forwards the listing held by the captured props, so the click needs no argument
                // of its own.
                val onListingSelected = captured0 as (Listing<*>) -> Unit
                val props = captured1 as GeneralAdmissionListingProps

                onListingSelected(props.listing)
                return Unit
            }
            1 -> {
                val brightnessHelperImpl = captured0 as ScheduleBrightnessHelperImpl
                val fragment = captured1 as TicketsCarouselFragment

                val state = p1 as ScheduleBrightnessHelper.ScheduleBrightnessState

                // Publishes the new state before the window is dimmed or brightened. If the
                // fragment has no activity or window, the state is still published but no
                // brightness is applied.
                brightnessHelperImpl._stateUpdates.accept(state)
                fragment.activity?.window?.applyBrightness(state)
                return Unit
            }
            2 -> {
                val queries = captured0 as Local_history_databaseQueries
                val location = captured1 as CityLocation
                // Runs a count query for this location id. A result other than zero means the row
                // exists, so it is updated instead of inserted again.
                val hasLocation = queries.hasLocation(
                    locationId = location.id,
                )
                val driver = queries.driver
                val exists = hasLocation.executeAsOne() != 0L
                if (!exists) {
                    val locationId = location.id
                    // Both timestamps store Unix seconds times 1000, so they are in milliseconds
                    // but only to whole-second precision.
                    driver.execute(
                        identifier = -895336689,
                        sql = """
        |INSERT INTO dbLocation(locationId, location, _id, createdAt, updatedAt)
        |VALUES (?, ?, NULL, strftime('%s', 'now') * 1000, strftime('%s', 'now') * 1000)
                        """.trimMargin(),
                        parameters = 2,
                        binders = {
                            bindLong(0, locationId)
                            bindString(1, queries.dbLocationAdapter.locationAdapter.encode(location))
                        },
                    )
                    // Lets any query watching dbLocation re-run after the insert.
                    queries.notifyQueries(-895336689) { emit ->
                        emit("dbLocation")
                    }
                } else {
                    val locationId = location.id
                    // Bumping updatedAt on an existing row is what moves it to the front of the
                    // recency order used by the trim below.
                    driver.execute(
                        identifier = null,
                        sql = """
        |UPDATE dbLocation
        |SET updatedAt = strftime('%s', 'now') * 1000
        |WHERE locationId = ?
                        """.trimMargin(),
                        parameters = 1,
                        binders = {
                            bindLong(0, locationId)
                        },
                    )
                    queries.notifyQueries(369433957) { emit ->
                        emit("dbLocation")
                    }
                }
                // Runs after both branches and keeps only the 5 rows with the newest updatedAt.
                // For example, with 6 rows, the one touched longest ago is deleted. Rows saved
                // within the same second tie, and which of them survives is not specified.
                driver.execute(
                    identifier = 328858293,
                    sql = """
      |DELETE FROM dbLocation
      |WHERE _id NOT IN
      |(SELECT _id FROM dbLocation ORDER BY updatedAt DESC LIMIT 5)
                        """.trimMargin(),
                    parameters = 0,
                )
                queries.notifyQueries(328858293) { emit ->
                    emit("dbLocation")
                }
                return Unit
            }
            3 -> {
                val queries = captured0 as Local_history_databaseQueries
                val recentsDto = captured1 as RecentsDto
                val hasSearch = queries.hasSearch(
                    resultId = recentsDto.id,
                )
                val driver = queries.driver
                // Same insert-or-touch pattern as branch 2, keyed by a string result id instead of
                // a numeric location id.
                val exists = hasSearch.executeAsOne() != 0L
                if (!exists) {
                    val id = recentsDto.id
                    // The expiration is converted to epoch milliseconds so it can be compared with
                    // the strftime-based millisecond values in the trim query. A null expiration
                    // is stored as NULL.
                    val expiration = recentsDto.expiration?.time
                    driver.execute(
                        identifier = 440472450,
                        sql = """
        |INSERT OR REPLACE INTO dbAutocompleteResult(resultId, result, expiration, _id, createdAt, updatedAt)
        |VALUES (?, ?, ?, NULL, strftime('%s', 'now') * 1000, strftime('%s', 'now') * 1000)
                        """.trimMargin(),
                        parameters = 3,
                        binders = {
                            bindString(0, id)
                            bindString(1, queries.dbAutocompleteResultAdapter.resultAdapter.encode(recentsDto))
                            bindLong(2, expiration)
                        },
                    )
                    queries.notifyQueries(440472450) { emit ->
                        emit("dbAutocompleteResult")
                    }
                } else {
                    val id = recentsDto.id
                    driver.execute(
                        identifier = null,
                        sql = """
        |UPDATE dbAutocompleteResult
        |SET updatedAt = strftime('%s', 'now') * 1000
        |WHERE resultId = ?
                        """.trimMargin(),
                        parameters = 1,
                        binders = {
                            bindString(0, id)
                        },
                    )
                    queries.notifyQueries(-1605136552) { emit ->
                        emit("dbAutocompleteResult")
                    }
                }
                // Deletes every expired row and keeps at most the 10 most recently updated rows
                // that are unexpired or have no expiration. For example, 12 unexpired rows and 1
                // expired row leave 10 rows: the expired one and the two oldest are removed.
                driver.execute(
                    identifier = -935115598,
                    sql = """
      |DELETE FROM dbAutocompleteResult
      |WHERE _id NOT IN
      |(
      |    SELECT _id
      |    FROM dbAutocompleteResult
      |    WHERE expiration > strftime('%s', 'now') * 1000 OR expiration IS NULL
      |    ORDER BY updatedAt
      |    DESC LIMIT 10
      |)
                        """.trimMargin(),
                    parameters = 0,
                )
                // Notifies listeners once more because the trim may have removed rows even when
                // nothing was inserted.
                queries.notifyQueries(-935115598) { emit ->
                    emit("dbAutocompleteResult")
                }
                return Unit
            }
            4 -> {
                val scroll = captured0 as Float?
                val wasAtTopState = captured1 as MutableState<Boolean>

                // Any non-null scroll value, including 0, marks the state as having been at the
                // top. This branch never sets the flag back to false.
                if (scroll != null) {
                    // The state is written only when it changes, which avoids a redundant write on
                    // every call.
                    if (!wasAtTopState.value) {
                        wasAtTopState.value = true
                    }
                }
                return Unit
            }
            5 -> {
                val borderConfiguration = captured0 as DesignSystemBorderIndication.ModifierNode.Data
                val borderVisibleState = captured1 as MutableState<Boolean>

                // The border flag is only ever cleared here, never set. A configuration that shows
                // the external border leaves the current value as it is.
                if (!borderConfiguration.showExternalBorder) {
                    borderVisibleState.value = false
                }
                return Unit
            }
            6 -> {
                val context = captured1 as Application
                val cloudConfiguration = p1 as Configuration?

                // Only a configuration that has flags counts
                val cloudBytes = cloudConfiguration
                    ?.takeIf { !it.flags.isNullOrEmpty() }
                    ?.flagConfigJson
                // The bundled raw resource is read on every call, even when the cloud bytes end up
                // being returned, because its timestamp is needed for the comparison.
                val fallbackBytes = context.resources.openRawResource(R.raw.eppo_prod)
                    .use { it.readBytes() }

                // Prefer the cloud configuration when it is newer than the bundled one
                if (cloudBytes != null) {
                    // Cloud bytes without a readable creation time are not trusted as newer, so
                    // the bundled bytes are used instead.
                    val cloudCreatedAt = EppoInitialConfiguration.createdAt(cloudBytes)
                    if (cloudCreatedAt != null) {
                        val fallbackCreatedAt = EppoInitialConfiguration.createdAt(fallbackBytes)
                        // If the bundled bytes have no readable creation time, any dated cloud
                        // configuration wins. For example, a cloud time after the bundled time
                        // returns the cloud bytes, while an equal or earlier time returns the
                        // bundled bytes.
                        if (fallbackCreatedAt == null || cloudCreatedAt.isAfter(fallbackCreatedAt)) {
                            return cloudBytes
                        }
                    }
                }
                return fallbackBytes
            }
            7 -> {
                val onListingTypeSelected = captured0 as (FilteredListings) -> Maybe<Any>
                val listingFiltersController = captured1 as ListingFiltersController
                val listings = p1 as FilteredListings

                // Finds the position of the given listings in the controller's stream, skips that
                // emission, and resolves with the first later emission for which the callback
                // yields a value. Matching uses equals, so it starts at the first emission equal
                // to the given listings.
                val nextFilteredListings = listingFiltersController.filteredListings
                    .skipWhile { it != listings }
                    .skip(1)
                    .flatMapMaybe { onListingTypeSelected(it) }
                    .firstElement()

                // Starts the lookup for the current listings right away, alongside the watcher
                // above.
                val visibleStillAfterGroupFilteringMaybe = onListingTypeSelected(listings)

                // Ends the current lookup once the watcher for later listings signals, so a result
                // computed for a filter the user has already left is dropped.
                return visibleStillAfterGroupFilteringMaybe
                    .takeUntil(nextFilteredListings)
            }
            8 -> {
                val tracker = captured0 as ActionTracker
                val trackable = captured1 as TsmEventListingsFilter

                // Sends the captured filter event to the tracker; the call argument is not used.
                tracker.track(trackable)
                return Unit
            }
            9 -> {
                val view = captured0 as GAListingFiltersView
                val listingFiltersController = captured1 as ListingFiltersController
                val quantity = p1 as Long?

                val quantityId = quantity?.toInt() ?: 0

                // The adapter's selection is updated at once, but scrolling waits 300 ms below,
                // presumably so the list children exist when they are looked up.
                view.quantityAdapter.selectedQuantity = quantityId
                view.binding.quantityScroll.postDelayed(
                    {
                        // Find the selected quantity in the list and scroll to it
                        for (i in 0 until view.binding.quantityList.count) {
                            // The scan compares each adapter item with the quantity id, then uses
                            // the same index to fetch a child view. If getChildAt returns null,
                            // the scroll is skipped, but the loop still stops at the first match.
                            if (view.binding.quantityList.getItemAtPosition(i) == quantityId) {
                                val quantityItemView = view.binding.quantityList.getChildAt(i)
                                if (quantityItemView != null) {
                                    view.binding.quantityScroll.smoothScrollTo(quantityItemView.left, 0)
                                }
                                break
                            }
                        }
                    },
                    300,
                )

                // The listener reports the clicked row's id, converted to Int, to the controller,
                // not the stored quantity.
                view.binding.quantityList.setOnItemClickListener { _, _, _, quantity ->
                    listingFiltersController.selectedQuantity(quantity.toInt())
                }
                return Unit
            }
            10 -> {
                val this_ = captured0 as GAListingFiltersView
                val listingPackagesController = captured1 as ListingsPackagesController
                val event = p1 as Event

                // The result depends only on whether the quantity scroll is visible; the captured
                // controller and the event are not read.
                return this_.binding.quantityScroll.isVisible
            }
            11 -> {
                val this_ = captured0 as EventActivityDeeplinkAccessCodeHelperImpl
                val errorMessage = captured1 as String
                val either = p1 as Option<*>

                // The failure is reported with the captured message whatever the Option argument
                // holds.
                this_.listener.onAccessCodeValidationFailed(errorMessage)
                return Unit
            }
            12 -> {
                val this_ = captured0 as MapboxEventExtraHandler
                val accessCode = captured1 as String
                val eventId = p1 as Long

                // Requests the event with the access code and subscribes on the API scheduler. The
                // returned stream is not subscribed here, so no request starts until the caller
                // subscribes.
                return this_.eventApi.event(eventId, accessCode)
                    .subscribeOn(this_.rxSched.api())
            }
            13 -> {
                val fragment = captured0 as PresalesBottomSheetFragment
                val this_ = captured1 as View
                val top = p1 as Int

                // The corner radius comes from the view, while the top padding comes from the
                // argument; both are written into Compose state that the fragment reads.
                fragment.statusBarScrimCornerRadiusPx.floatValue = BottomSheetStatusBarScrim.scrimCornerRadiusPx(this_)
                fragment.statusBarTopPaddingPx.intValue = top
                return Unit
            }
            14 -> {
                val this_ = captured0 as PresalesPresenterImpl
                val code = captured1 as String
                val pre = p1 as PresalesData

                // The submitted code is kept on the presenter before validation so later renders
                // can show what the user entered.
                this_.submittedCode = code.toString()
                this_.accessCodeProvider.validateAccessCode(code.toString(), pre.event.id)
                return Unit
            }
            15 -> {
                val this_ = captured0 as PresalesPresenterImpl
                val accessCodeError = captured1 as AccessCodeError
                val view = p1 as PresalesContract.PresalesView

                // The error state is set before the message is resolved, so the tryShow call below
                // renders both together.
                this_.requestState = RequestState.ERROR

                val apiError = accessCodeError.apiErrors
                val httpException = accessCodeError.httpErrors

                // All three cases cast the view to PresalesBottomSheetFragment to resolve their
                // strings, so any other PresalesView implementation fails with a
                // ClassCastException here.
                this_.errorMessage = when {
                    // A defined API error counts as an invalid code no matter what the HTTP side
                    // holds, because it is checked first.
                    apiError.isDefined() -> {
                        (view as PresalesBottomSheetFragment).resolveString(R.string.access_code_invalid)
                    }

                    httpException.isDefined() -> {
                        // Only an HttpException is treated as a rejected code. Any other throwable
                        // held there gets the short network-issue text.
                        val errorResId = when (httpException.orNull()) {
                            is HttpException -> R.string.access_code_invalid
                            else -> R.string.sg_error_network_issue_very_short
                        }

                        (view as PresalesBottomSheetFragment).resolveString(errorResId)
                    }

                    // Fall back to a vague network error.
                    else -> (view as PresalesBottomSheetFragment).resolveString(R.string.sg_error_network_issue_very_short)
                }

                this_.tryShow()
                return Unit
            }
            16 -> {
                val this_ = captured0 as PresalesPresenterImpl
                val state = captured1 as RequestState

                // The new request state is stored and the view refreshed in one step.
                this_.requestState = state
                this_.tryShow()
                return Unit
            }
            17 -> {
                val this_ = captured0 as PresalesPresenterImpl
                val data = captured1 as PresalesData
                val view = p1 as PresalesContract.PresalesView

                val title = view.resolveString(R.string.event_use_access_code)
                // Always shows the form with the access-code header. The submitted code, request
                // state and error message come from the presenter's last stored values, and the
                // trailing lambda does nothing.
                view.setData(
                    header = title,
                    accessCode = data.currentAccessCode,
                    showForm = true,
                    submittedCode = this_.submittedCode,
                    requestState = this_.requestState,
                    errorMessage = this_.errorMessage,
                ) {}
                return Unit
            }
            18 -> {
                val this_ = captured0 as EventPromotionView
                val activity = captured1 as GAEventActivity
                val isOnTop = p1 as Boolean

                // If the referenced view is gone, no padding is applied at all.
                val set = this_.relativeView.get()
                if (set != null) {
                    // Padding is applied at once only when the view has been laid out and no new
                    // layout is pending. Otherwise it waits for the next layout so the title-bar
                    // height is read at the right time.
                    if (set.isLaidOut && !set.isLayoutRequested) {
                        val yDestination = getTitleBarHeight(activity)

                        // The top padding is the title-bar height plus ViewUtils.dpToPx of 50 when
                        // on top, or of 25 otherwise. The left, right and bottom padding are kept
                        // unchanged.
                        val paddingTop = if (isOnTop) {
                            ViewUtils.dpToPx(50f, this_.context).toInt()
                        } else {
                            ViewUtils.dpToPx(25f, this_.context).toInt()
                        }

                        this_.setPadding(
                            this_.paddingLeft,
                            paddingTop + yDestination,
                            this_.paddingRight,
                            this_.paddingBottom,
                        )
                    } else {
                        // This is the same calculation as the immediate path, run once after the
                        // next layout of the referenced view.
                        set.doOnNextLayout {
                            // Apply once the relative view has been laid out
                            val yDestination = getTitleBarHeight(activity)

                            val paddingTop = if (isOnTop) {
                                ViewUtils.dpToPx(50f, this_.context).toInt()
                            } else {
                                ViewUtils.dpToPx(25f, this_.context).toInt()
                            }

                            this_.setPadding(
                                this_.paddingLeft,
                                paddingTop + yDestination,
                                this_.paddingRight,
                                this_.paddingBottom,
                            )
                        }
                    }
                }

                return Unit
            }
            19 -> {
                val this_ = captured0 as EventPromotionsInteractorImpl
                val eventId = captured1 as String
                // Pairs each response with its event id so the result can be matched to its event
                // downstream. onErrorComplete turns any failure into an empty Maybe, so errors
                // never reach subscribers.
                return (this_.api as EventPromotionsApiImpl).api
                    .eventPromotions(eventId)
                    .map { response -> eventId to response }
                    .toMaybe()
                    .onErrorComplete()
            }
            20 -> {
                val shadowElevation = captured0 as Function0<Dp>
                val initialShape = captured1 as RoundedCornerShape
                val state = p1 as GraphicsLayerScope

                // The Dp value is multiplied by the layer's density to get pixels. For example, 4
                // dp at density 2.5 gives 10 px.
                state.shadowElevation = shadowElevation.invoke().value * state.density
                state.shape = initialShape
                // Clipping is switched on only while there is a shadow, so a flat layer is drawn
                // without clipping to the shape.
                state.clip = state.shadowElevation > 0f
                return Unit
            }
            21 -> {
                val shadowElevation = captured0 as Function0<Dp>
                val scrollFraction = captured1 as Function0<Float>
                val state = p1 as GraphicsLayerScope

                state.shadowElevation = shadowElevation.invoke().value * state.density
                // The corner percentage shrinks as the scroll fraction grows. For example, a
                // fraction of 0.25 gives (1 − 0.25) × 100 = 75 percent, and a fraction of 1 gives
                // square corners. The conversion to Int truncates toward zero.
                state.shape = RoundedCornerShape(
                    percent = ((1.0f - scrollFraction.invoke()) * 100.0f).toInt()
                )
                state.clip = true
                return Unit
            }
            22 -> {
                val scrollFraction = captured0 as Function0<Float>
                val appliedHeightPx = captured1 as MutableIntState
                val size = p1 as IntSize

                // Only record the measured height while the fraction is zero
                if (scrollFraction.invoke() == 0f) {
                    val height = size.height
                    appliedHeightPx.intValue = height
                }
                return Unit
            }
            23 -> {
                val this_ = captured0 as Listing<*>
                val listings_deal_badge_labels = captured1 as Map<DealQualityBucket, String>
                val context = p1 as Context
                val bucket = this_.dealQuality.bucket

                return when {
                    // Package and prime buckets show the price-type label, or an empty string if
                    // there is none, instead of a deal label.
                    bucket == DealQualityBucket.PACKAGE || bucket == DealQualityBucket.PRIME -> {
                        this_.priceType?.priceTypeLabel ?: ""
                    }
                    else -> {
                        // Buckets missing from the map fall back to the generic no-score deal
                        // string.
                        val dealLabel = listings_deal_badge_labels[bucket]
                            ?: context.getString(R.string.listings_no_deal_score_deal)

                        // The label is lowercased with the root locale and only its first letter
                        // is capitalised with the default locale. For example, "GREAT DEAL"
                        // becomes "Great deal".
                        dealLabel.lowercase(Locale.ROOT)
                            .replaceFirstChar {
                                if (it.isLowerCase()) it.uppercase(Locale.getDefault()) else it.toString()
                            }
                    }
                }
            }
            24 -> {
                val this_ = captured0 as Props
                val update = captured1 as () -> Unit

                // The party-creation callback runs before the local update.
                this_.onCreatePartyClicked()
                update()
                return Unit
            }
            25 -> {
                val this_ = captured0 as Props
                val handleTicketUpdate = captured1 as (EventTicket, EventTicketGroup) -> Unit
                val ticketWithMetadata = p1 as TicketWithMetadata

                // The barcode click is always reported. The ticket and group are passed on only
                // for groups shown in screenshot mode.
                this_.onBarcodeClick()
                if (ticketWithMetadata.ticketGroup.displayMode == EventTicketGroup.DisplayMode.SCREENSHOT) {
                    handleTicketUpdate(
                        ticketWithMetadata.ticket,
                        ticketWithMetadata.ticketGroup,
                    )
                }
                return Unit
            }
            26 -> {
                val translation = captured0 as Function0<Float>
                val isAtEnd = captured1 as State<Boolean>
                val item = p1 as GraphicsLayerScope

                item.translationY = translation()
                // The layer is fully hidden once the end is reached, with no partial fade;
                // otherwise it is fully opaque.
                item.alpha = if (isAtEnd.value) 0f else 1f
                return Unit
            }
            27 -> {
                val openContentDescription = captured0 as String
                val isDrawerExpanded = captured1 as MutableState<Boolean>
                val receiver = p1 as SemanticsPropertyReceiver

                // An empty description is not set, so the node keeps whatever description it would
                // otherwise have.
                if (openContentDescription.isNotEmpty()) {
                    receiver.contentDescription = openContentDescription
                }
                receiver.role = Role.Button
                // The accessibility click only expands the drawer, never collapses it, and returns
                // true to report that it handled the action.
                receiver.onClick(
                    label = null,
                    action = {
                        isDrawerExpanded.value = true
                        true
                    },
                )
                return Unit
            }
            28 -> {
                val animateToClosed = captured0 as () -> Unit
                val animationProgressPx = captured1 as MutableFloatState
                val initialValue = p1 as Float

                // The progress is reset to the given starting value before the close animation
                // begins, so the animation runs from that point.
                animationProgressPx.floatValue = initialValue
                animateToClosed()
                return Unit
            }
            else -> {
                val replacements = captured0 as Map<String, String>
                val ref = captured1 as Ref.BooleanRef
                val url = p1 as String

                // Replaces every occurrence of each key in turn. For example, "a/{id}" with
                // {"{id}" → "7"} becomes "a/7". Because each step works on the previous result, a
                // replacement value that contains a later key is also replaced.
                val replaced = replacements.entries.fold(url) { acc, (key, value) ->
                    acc.replace(key, value)
                }
                // Check if any placeholders remain
                if (PLACEHOLDERS.any { replaced.contains(it) }) {
                    ref.element = true
                }

                // The rewritten URL is returned even when placeholders remain; the caller learns
                // that only through the shared flag.
                return replaced
            }
        }
    }
}
