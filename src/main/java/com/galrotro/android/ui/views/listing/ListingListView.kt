/*
 * Shows an event's ticket listings in a vertical RecyclerView under a header, and keeps one
 * listing highlighted as the list scrolls. Once setListingsSources has supplied the listing and
 * response-meta streams and the view is attached, subscribe merges them with filter, sort and
 * experiment state into a NewListingsModel. Each model rebuilds the shared allItems list, which
 * the adapter reads, with optional callouts, pinned top listings and deal-score separators. After
 * each rebuild a posted check highlights the first mostly visible row and updates the header to
 * match it. The host hears about clicks, highlights and state changes through Listener, and every
 * subscription lives in listingDataSub, which detaching clears and attaching rebuilds.
 */
package com.galrotro.android.ui.views.listing

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.client.android.clicks
import com.galrotro.android.R
import com.galrotro.android.adapters.ListingRecyclerAdapter
import com.galrotro.android.dagger.injectors.ListingListViewInjector
import com.galrotro.android.databinding.ViewListingListBinding
import com.galrotro.android.listing.BestDealLowestPriceListingController
import com.galrotro.android.listing.ListingSortOptions
import com.galrotro.android.listing.logic.ContainsVipNonSgoListingController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sevenpack.SevenpackClient
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.android.ui.getExpiredEventPerformerName
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.attachPercentageScrolledListener
import com.galrotro.android.ui.view.ContentLoadingFrameLayout
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.ui.wrapAndTintDrawable
import com.galrotro.android.utilities.aip.AllInPricingHelper
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.view.extensions.nullSafeEquals
import com.galrotro.maps.ListingFiltersController
import com.galrotro.maps.MapDataController
import com.galrotro.maps.getDisplayId
import com.galrotro.maps.helper.ListingSortMethod
import com.galrotro.maps.helper.ListingsComparatorsAndFiltering
import com.galrotro.maps.mapbox.PromoCodeEligiblePinningController
import com.galrotro.maps.model.listing.DealQualityBucket
import com.galrotro.maps.model.listing.Listing
import com.galrotro.maps.model.listing.ListingsResponseMeta
import com.galrotro.maps.model.response.ListingsResponse
import com.galrotro.maps.util.NoCopyArrayList
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

/**
 * FrameLayout that hosts the listing RecyclerView, the header, and the loading, error, no-tickets
 * and expired-event views.
 */
class ListingListView : FrameLayout {

  /**
   * Host callback; every call goes through ?. so events are dropped while it is null.
   */
  var listener: Listener? = null

  @Inject lateinit var listingSortOptions: ListingSortOptions
  @Inject lateinit var listingFiltersController: ListingFiltersController
  @Inject lateinit var mapDataController: MapDataController
  @Inject lateinit var bestDealLowestPriceListingController: BestDealLowestPriceListingController
  @Inject lateinit var containsNonSgoVipListingController: ContainsVipNonSgoListingController
  @Inject lateinit var promoCodeEligiblePinningController: PromoCodeEligiblePinningController
  @Inject lateinit var rxSched: RxSchedulerFactory2
  @Inject lateinit var sevenpackClient: SevenpackClient
  @Inject lateinit var pricingHelper: AllInPricingHelper

  /**
   * Stays null until setListingsSources runs; subscribe returns without doing anything while this
   * or the meta source is null.
   */
  private var listingsSource: Flowable<List<Listing>>? = null
  private var listingsResponseMetaSource: Observable<ListingsResponseMeta>? = null
  /**
   * Holds every Rx subscription made in subscribe; its size is zero only before the first
   * subscribe or after detach, which tells onAttachedToWindow to subscribe again.
   */
  private val listingDataSub = CompositeDisposable()
  /**
   * Mixed item list shared with the adapter: Listing rows plus separators, banners, the pinned
   * header item and an eligible return policy; the model subscriber clears and refills it in
   * place.
   */
  private val allItems = NoCopyArrayList<Any>()

  /**
   * Once set by setEventExpired it is never reset here; it keeps the header hidden and makes the
   * listing subscribers return early.
   */
  private var eventExpired = false
  /**
   * Listing to scroll to when it first shows up in the adapter; cleared once found so the scroll
   * happens only once.
   */
  private var initialListing: Listing? = null
  /**
   * Switches updateListHeader to titles built from the listings themselves and makes the
   * subscriber add listings without pinning.
   */
  var isModal = false

  /**
   * Count of listing rows added in the last rebuild, passed to the header title and to
   * ListingViewData.
   */
  private var totalListings = 0

  /**
   * Last combined model; updateListHeader reads its sort method for the deal-quality title.
   */
  private var currentListingsModel: NewListingsModel? = null

  private val listingsAdapter: ListingRecyclerAdapter
  private val listingListLayoutManager: LinearLayoutManager
  private var elevationScrollListener: RecyclerView.OnScrollListener
  private val listingsListView: RecyclerView
  private val eventExpiredText: GalroTroTextView
  private val eventExpiredView: ContentLoadingFrameLayout
  /**
   * Stays false until the first model arrives, and updateListHeader keeps the header blank while
   * it is false.
   */
  private var hasSetListings: Boolean = false
  private val binding: ViewListingListBinding

  /**
   * Builds the view hierarchy and wires the list; injection must come first because the lateinit
   * controllers are read later in subscribe.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    // Skipped in the layout editor; otherwise the context must be a BaseFragmentActivity whose
    // component is a ListingListViewInjector, or the casts throw.
    if (!this.isInEditMode) {
      ((context as BaseFragmentActivity).component as ListingListViewInjector).inject(this)
    }

    // Inflated with attachToRoot false and added by hand so the binding can be bound to the
    // inflated root.
    val rootView = layoutInflater.inflate(R.layout.view_listing_list, this, false)
    addView(rootView)
    binding = ViewListingListBinding.bind(rootView)

    eventExpiredView = findViewById(R.id.event_expired_error)

    eventExpiredText = findViewById(R.id.event_expired_error_text)

    findViewById<View>(R.id.event_expired_button).setOnClickListener(EventExpiredClickListener())

    val spinnerProgress = findViewById<ProgressBar>(R.id.listing_progress_bar)
    spinnerProgress.indeterminateDrawable = spinnerProgress.indeterminateDrawable.wrapAndTintDrawable(ContextCompat.getColor(context, R.color.sg_brand_main_primary))

    listingsListView = binding.listingsList
    // With no item animator, the full rebuilds done through notifyDataSetChanged swap rows without
    // change animations.
    listingsListView.itemAnimator = null

    listingsListView.setHasFixedSize(true)

    // Turns off predictive animations, and returning false from requestChildRectangleOnScreen
    // stops the list from scrolling on its own to bring a focused child into view.
    listingListLayoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
      override fun supportsPredictiveItemAnimations() = false
      override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean): Boolean = false
    }
    // Prefetch is off, so only laid-out children exist, which is what getFirstListingView and
    // clearHighlight walk over.
    listingListLayoutManager.isItemPrefetchEnabled = false
    listingsListView.layoutManager = listingListLayoutManager

    listingsListView.addItemDecoration(ListingListItemDecoration())

    // The adapter is built over allItems, so later edits to that list only show up after a notify
    // call.
    listingsAdapter = ListingRecyclerAdapter(allItems)
    listingsListView.adapter = listingsAdapter
    listingsAdapter.onClickDelegate = ListingClickDelegate()

    binding.listingsHeader.setOnHeaderClickListener(HeaderClickListener())

    // lifts the header once the list is scrolled
    elevationScrollListener = listingsListView.attachPercentageScrolledListener { percentScrolled ->
      binding.listingsHeader.isActivated = percentScrolled > 0
    }
  }

  /**
   * One shared instance, so remove-then-add in syncLastSelection and
   * resetListingScrollViewListener never registers it twice.
   */
  private val onScrollListener = ListingScrollListener()

  internal inner class EventExpiredClickListener : View.OnClickListener {
    override fun onClick(v: View) {
      listener?.onEventExpiredClicked()
    }
  }

  /**
   * Posted through scheduleFirstPositionCheckPriv so the check runs after the next layout pass,
   * when the rebuilt rows are on screen.
   */
  private val checkFirstPosition = Runnable {
    checkFirstVisiblePosition()
  }

  /**
   * With no items it blanks the header and clears every highlight; otherwise it highlights the
   * first mostly visible row and, only when that highlight changed, turns off highlighting on
   * every other visible row.
   */
  private fun checkFirstVisiblePosition() {
    if (listingsAdapter.itemCount <= 0) {
      updateListHeader(null, emptyMap())
      clearHighlight(null, true)
    } else {
      // Null here means no visible child is a BaseListingView more than half on screen, so
      // everything is cleared.
      val firstListingView = getFirstListingView()
      if (firstListingView != null) {
        if (highlightListing(firstListingView)) {
          clearHighlight(firstListingView.listing, false)
        }
      } else {
        clearHighlight(null, true)
      }
    }
  }

  /**
   * Switches to the expired state: the flag blocks later listing updates, the header is blanked,
   * and the message is filled from the event.
   */
  fun setEventExpired(event: Event) {
    eventExpired = true
    updateListHeader(null, mapOf())
    val expiredViewText = event.getExpiredEventPerformerName()
    eventExpiredText.text = resources.getString(R.string.error_event_expired, expiredViewText)
    // Posted so show() runs on the next message-loop pass instead of during the current call.
    eventExpiredView.post { eventExpiredView.show() }
  }

  /**
   * Forwards row clicks to the host; a row asking to be highlighted goes through highlightListing
   * so the header and host stay in step.
   */
  private inner class ListingClickDelegate : ListingClickDelegateAdapter() {
    override fun onListingClicked(listing: Listing) {
      listener?.onListingClicked(listing)
    }

    override fun onListingHighlighted(listingView: BaseListingView) {
      highlightListing(listingView)
    }
  }

  /**
   * Runs one highlight pass after a scroll settles, then removes itself; syncLastSelection and
   * resetListingScrollViewListener register it again.
   */
  private inner class ListingScrollListener : RecyclerView.OnScrollListener() {

    /**
     * Delay in milliseconds for the placeholder runnable posted when scrolling starts.
     */
    private val FIND_TOP_DELAY = 100L

    /**
     * Last scroll state seen, so repeated callbacks with the same state are ignored.
     */
    private var scrollState = 0
    /**
     * Not null while a scroll is in progress; findTopListing does nothing until an idle state
     * clears it.
     */
    private var cancelToken: Runnable? = null
    /**
     * Unlike checkFirstVisiblePosition, it always updates the header and notifies the host before
     * highlighting, even when the same row is already highlighted.
     */
    private val findTopListing = Runnable {
      // Both checks matter because the runnable is posted on animation and the user may start
      // scrolling again before it runs.
      if (cancelToken == null && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
        val view = getFirstListingView()
        if (view != null) {
          val listing = view.listing
          updateListHeader(listing, view.listingViewData.dealScoreBuckets)
          listener?.onListingHighlighted(listing)
          highlightListing(view)
        }
      }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      val scrollStateChanged = newState != scrollState
      scrollState = newState

      if (scrollStateChanged) {
        // Any non-idle state (dragging or settling) marks a scroll in progress and returns, so a
        // drag that turns into a fling never triggers a highlight.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
          cancelToken = Runnable {}
          cancelToken?.let { recyclerView.postDelayed(it, FIND_TOP_DELAY) }
          return
        }

        // Idle: clear the marker and look for the top row on the next animation frame.
        cancelToken = null
        recyclerView.postOnAnimation(findTopListing)

        // Removing itself limits the listener to one settle per registration.
        recyclerView.removeOnScrollListener(this)
      }
    }

  }

  /**
   * Walks children in layout order and returns the first BaseListingView that is at most half
   * scrolled off the top; e.g. with height 200, top -90 passes (90 <= 100) but top -120 is
   * skipped. Separators and banners are passed over.
   */
  private fun getFirstListingView(): BaseListingView? {
    if (listingsListView.childCount == 0) return null

    for (i in 0 until listingsListView.childCount) {
      val child = listingsListView.getChildAt(i)
      if (child is BaseListingView) {
        val childTop = child.top
        val childHeight = child.height
        // if we are less than half of visible->invisible match it
        if (childTop >= 0 || Math.abs(childTop) <= childHeight / 2) {
          return child
        }
      }
    }
    return null
  }

  /**
   * Removing before adding keeps the elevation listener from being registered twice when the view
   * is attached again.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    listingsListView.removeOnScrollListener(elevationScrollListener)
    listingsListView.addOnScrollListener(elevationScrollListener)
    // Subscribes only when nothing is active, which covers both a first attach and a reattach
    // after onDetachedFromWindow cleared the subscriptions.
    if (listingDataSub.size() <= 0) {
      subscribe()
    }
  }

  /**
   * Drops the pending position check and disposes every subscription; clear() leaves
   * listingDataSub reusable, so a later attach can subscribe again.
   */
  override fun onDetachedFromWindow() {
    removeCallbacks(checkFirstPosition)
    listingDataSub.clear()
    listingsListView.removeOnScrollListener(elevationScrollListener)
    super.onDetachedFromWindow()
  }

  fun hideLoading() {
    binding.listingLoading.listingLoading.hide()
  }

  /**
   * Resets every highlight and the adapter's highlighted id, rebinds all rows, then schedules the
   * check, so a row that was already highlighted still counts as a new highlight.
   */
  fun scheduleFirstPositionCheck() {
    clearHighlight(null, true)
    listingsAdapter.notifyDataSetChanged()
    scheduleFirstPositionCheckPriv()
  }

  /**
   * Removing before posting leaves at most one pending check, however many rebuilds happen in one
   * frame.
   */
  fun scheduleFirstPositionCheckPriv() {
    removeCallbacks(checkFirstPosition)
    post(checkFirstPosition)
  }

  /**
   * Picks one of three header states: blank before the first model or after expiry, a place-name
   * title when modal, or a per-listing title with a fallback "no deals" state.
   */
  fun updateListHeader(listing: Listing?, dealScoreBucketNames: Map<Int, String>) {
    // Blank header: the title and controls are made INVISIBLE, not GONE, so the header keeps its
    // size.
    if (!hasSetListings || eventExpired) {
      binding.listingsHeader.apply {
        title.text = null
        title.visibility = View.INVISIBLE
        listingDeal.visibility = View.INVISIBLE
        scoreHelp.visibility = View.INVISIBLE
        filter.visibility = View.INVISIBLE
      }
    } else if (isModal) {
      // Modal with no items leaves the header as it is.
      if (allItems.size == 0) {
        return
      } else if (allItems.size == 1) {
        val listing = allItems.elements[0] as? Listing
        if (listing != null) binding.listingsHeader.setTitleForListing(listing, false)
      } else {
        // Scans every Listing item to see whether they all share one non-empty normalizedRowName;
        // an empty name on the first listing found, or any differing name, ends the scan with
        // false.
        val elements = allItems.elements
        var allListingPlaceName: String? = null
        var allSamePlaceName = true
        for (index in 0 until allItems.size) {
          if (elements[index] is Listing) {
            val nextPlaceName = (elements[index] as Listing).normalizedRowName

            if (allListingPlaceName == null) {
              if (TextUtils.isEmpty(nextPlaceName)) {
                allSamePlaceName = false
                break
              } else {
                allListingPlaceName = nextPlaceName
              }
            } else if (allListingPlaceName != nextPlaceName) {
              allSamePlaceName = false
              break
            }
          }
        }

        // The title comes from the first item only if it is a Listing, and the flag passed is true
        // when the names differ.
        if (elements[0] is Listing) {
          binding.listingsHeader.setTitleForListing(elements[0] as Listing, !allSamePlaceName)
        }
      }
    } else {
      // The listing passed in must be non-null and the list non-empty; calls with null, such as
      // during loading or after an empty result, fall through to the "no deals" header.
      if (allItems.isNotEmpty() && listing != null) {
        // Listings flagged by updateListingForBestDealLowestPriceBestSeat get the pinned-deal
        // title; all others get the bucket-based title with the total count.
        if (listing.isBestDeal || listing.isLowestPrice || listing.isBestSeat) {
          binding.listingsHeader.setTitleForBestDeals(listing)
        } else {
          binding.listingsHeader.setTitleForDealQualityABTest(
            listing,
            dealScoreBucketNames,
            currentListingsModel?.listings?.currentSortingMethod,
            totalListings
          )
        }
      } else {
        binding.listingsHeader.apply {
          // Comparing with noDeals skips the delayed transition and view updates when this state
          // is already showing.
          if (title.text != noDeals) {
            TransitionManager.beginDelayedTransition(this)
            title.text = noDeals
            title.setTextColor(noDealColor)
            listingDeal.setText(R.string.listings_suffix_deals)
            listingDeal.setTextColor(noDealColor)
            title.visibility = View.VISIBLE
            listingDeal.visibility = View.VISIBLE
            scoreHelp.visibility = View.VISIBLE
            filter.visibility = View.VISIBLE
          }
        }
      }
    }
  }

  /**
   * Returns true only when the highlight moved to a new display id; a repeat call for the
   * highlighted row changes nothing and does not notify the host.
   */
  fun highlightListing(listingView: BaseListingView): Boolean {
    val listing = listingView.listing
    val listingDisplayId = listing.getDisplayId()
    // check if the highlighted id is the same as the current displayed highlighted id
    if (listingDisplayId == listingsAdapter.highlightedId) {
      return false
    }
    // The adapter keeps the id so rows bound later can show the highlight; only this visible view
    // is set directly.
    listingsAdapter.highlightedId = listingDisplayId
    listingView.setHighlighted(true)

    updateListHeader(listing, listingView.listingViewData.dealScoreBuckets)

    listener?.onListingHighlighted(listing)
    return true
  }

  /**
   * Sets the highlight on every visible row, keeping it only on the row whose listing id matches
   * newHighlight; with null every visible row is cleared. Rows off screen are only affected
   * through the adapter id when clearAdapter is true.
   */
  fun clearHighlight(newHighlight: Listing?, clearAdapter: Boolean) {
    if (clearAdapter) listingsAdapter.highlightedId = null
    val childCount = listingsListView.childCount
    for (i in 0 until childCount) {
      val listingView = listingsListView.getChildAt(i)
      if (listingView is BaseListingView) {
        // nullSafeEquals compares the two ids as values instead of by reference.
        if (newHighlight != null && newHighlight.id.nullSafeEquals(listingView.listing.id)) {
          listingView.setHighlighted(true)
        } else {
          listingView.setHighlighted(false)
        }
      }
    }
  }

  /**
   * Callbacks to the host for clicks, highlights, header buttons and state changes shown by this
   * view.
   */
  interface Listener {
    fun onListingClicked(listing: Listing)
    fun onListingHighlighted(listing: Listing)
    fun clearHighlightedListing()
    fun onCloseClick()
    fun onFilterClick()
    fun onScoreHelpClick()
    fun onSwapsCalloutLearnMoreClicked(returnPolicy: ListingsResponse.ReturnPolicy.Eligible)
    fun onMissingSeatInformation()
    fun clearMissingSeatInformation()
    fun onEventExpiredClicked()
  }

  /**
   * Forwards header button presses to the host listener.
   */
  private inner class HeaderClickListener : ListingHeaderView.Listener {
    override fun onCloseClick() {
      listener?.onCloseClick()
    }

    override fun onFilterClick() {
      listener?.onFilterClick()
    }

    override fun onScoreHelpClick() {
      listener?.onScoreHelpClick()
    }
  }

  /**
   * Appends listings to allItems; under deal-score sort with deal score on it puts a separator
   * before each change of bucket, e.g. buckets A, A, B give A, A, separator(B), B.
   */
  fun addListings(newListings: List<Listing>, currentSortingMethod: ListingSortMethod, dealScoreEnabled: Boolean) {
    // Other sorts, or deal score off, append the listings with no separators.
    if (dealScoreEnabled && currentSortingMethod == ListingSortMethod.SORT_BY_DEAL_SCORE) {
      var currentBucket: DealQualityBucket? = null
      newListings.forEach { listing ->
        if (currentBucket == listing.dealQualityBucket) {
          allItems.add(listing)
        } else {
          // No separator goes before the first listing, and since currentBucket starts null on
          // each call, a call that continues after pinned rows opens with no separator either.
          if (currentBucket != null) allItems.add(ListingRecyclerAdapter.ListingDealScoreSeparator(listing.dealQualityBucket))
          allItems.add(listing)
          currentBucket = listing.dealQualityBucket
        }
      }
    } else {
      allItems.addAll(newListings)
    }
  }

  /**
   * Adapter position to bring back into view in syncLastSelection; set when the initial listing is
   * scrolled to.
   */
  private var previouslyClickedPosition: Int? = null

  fun setInitialListing(listing: Listing) {
    this.initialListing = listing
  }

  /**
   * Stores both streams; when already attached it subscribes at once, otherwise onAttachedToWindow
   * does it.
   */
  fun setListingsSources(listingsSource: Flowable<List<Listing>>, listingsResponseMetaSource: Observable<ListingsResponseMeta>) {
    this.listingsSource = listingsSource
    this.listingsResponseMetaSource = listingsResponseMetaSource

    if (isAttachedToWindow) {
      subscribe()
    }
  }

  /**
   * Builds every subscription for this view and adds each to listingDataSub; the main one merges
   * filter state, the listings with their two top picks, deal-quality names and the return policy
   * into a NewListingsModel.
   */
  fun subscribe() {
    // Both sources are needed; with either missing, nothing is subscribed and attaching later will
    // try again.
    val listingsSource = listingsSource ?: return
    val listingsResponseMetaSource = listingsResponseMetaSource ?: return

    // Controller streams for whether filters are at their defaults, the ticket quantity and promo
    // pinning, combined below with two flags from the response filters.
    val isDefaultFilters = bestDealLowestPriceListingController.isDefault()
    val filterQuantity = listingFiltersController.numTickets()
    val isPromoCodeEligiblePinned = promoCodeEligiblePinningController.isPromoCodeEligiblePinned()
    val filterModel = Observables.combineLatest(
      isDefaultFilters,
      filterQuantity,
      isPromoCodeEligiblePinned,
      listingsResponseMetaSource.map { it.response.filters.isDealScoreEnabled },
      listingsResponseMetaSource.map { it.response.filters.isAllInPriceEnabled }
    ) { isDefault, quantity, isPinned, isDealScoreEnabled, isPriceEnabled ->
      NewListingsModel.Filters(isDefault, quantity, isPinned, isDealScoreEnabled, isPriceEnabled)
    }
    // Only the newest listings emission is kept if the combiner falls behind.
    val listingMultipleListings = listingsSource.onBackpressureLatest()

    val firstListingSource = listingsSource.compose(bestDealLowestPriceListingController.listingsToTopListing())
    val secondListingSource = listingsSource.compose(bestDealLowestPriceListingController.listingsToTopListingForInverseSort())
    val currentSortMethodSource = listingFiltersController.currentSort().toFlowable(BackpressureStrategy.LATEST)
    // combineLatest emits only after all four sources have emitted once, then again on any change;
    // seating information counts as available when no listing has the VIP_NON_SGO package price
    // type.
    val listingModel = Flowables.combineLatest(listingMultipleListings, firstListingSource, secondListingSource, currentSortMethodSource) { definedListings, firstListing, secondListing, sortMethod ->
      val containsVipNonSgo = definedListings.any { it.packagePriceType == Listing.PackagePriceType.VIP_NON_SGO }
      NewListingsModel.Listings(definedListings, firstListing, secondListing, sortMethod, !containsVipNonSgo)
    }

    // The destructured component is the response, whose bucket names label the deal-score
    // separators and headers.
    val newDealQuality = listingsResponseMetaSource.map { (response) -> NewListingsModel.DealQuality(response.dealQualityBucketNames) }
    // For a response carrying a SWAPS experiment, registers participation and reads the bucket;
    // with no experiment the bucket is "control", and "control" hides the return-policy callout.
    val newReturnPolicy = listingsResponseMetaSource.map { meta ->
      val response = meta.response
      val swapsExp = response.experiments?.firstOrNull { it.experience == ListingsResponse.Experiment.Experience.SWAPS }?.experiment
      if (swapsExp != null) sevenpackClient.participate(swapsExp)

      val bucket = swapsExp?.let { sevenpackClient.getBucket(it, "control") } ?: "control"

      return@map if (bucket == "control") ListingsResponse.ReturnPolicy.DontShow else response.displayedReturnPolicy
    }

    // Combining again means a change in any part rebuilds the list; results are delivered on the
    // main thread because the subscriber touches views.
    Flowables.combineLatest(
      filterModel.toFlowable(BackpressureStrategy.LATEST),
      listingModel,
      newDealQuality.toFlowable(BackpressureStrategy.LATEST),
      newReturnPolicy.toFlowable(BackpressureStrategy.LATEST)
    ) { filters, listings, dealQuality, returnPolicy ->
      NewListingsModel(filters, listings, dealQuality, returnPolicy)
    }.onBackpressureLatest().observeOn(rxSched.main()).subscribe { model ->
      val (defaultFilters, quantity, isPromoPinned, isDealScoreEnabled, isPriceEnabled) = model.filters
      // Destructured by position, so the component order of the NewListingsModel classes must
      // match these names.
      val (listings, firstListing, secondListing, currentlySortMethod, seatingInformationAvailable) = model.listings
      val (bucketNames) = model.dealQuality

      // Each emission replaces the whole item list and count, so the steps below must rebuild
      // everything from scratch.
      currentListingsModel = model
      hasSetListings = true
      hideLoading()
      allItems.clear()
      totalListings = 0

      // An empty result clears the host highlight; with the event expired it stops here, before
      // the adapter is notified.
      if (listings.isEmpty()) {
        listener?.clearHighlightedListing()
        if (eventExpired) return@subscribe

        listingsAdapter.notifyDataSetChanged()
        updateListHeader(null, mapOf())
        // The no-tickets view is shown only when it is hidden and its dismissed flag is set.
        if (!eventExpired && !binding.noTicketsWrap.noTicketsWrap.isVisible && binding.noTicketsWrap.noTicketsWrap.dismissed) binding.noTicketsWrap.noTicketsWrap.show()
        scheduleFirstPositionCheckPriv()
      } else {
        // Tells the host whether every listing has seating information, as computed in
        // listingModel.
        if (seatingInformationAvailable) {
          listener?.clearMissingSeatInformation()
        } else {
          listener?.onMissingSeatInformation()
        }

        // Modal lists, and results whose top listing has a package price type, are shown in order
        // with no pinning, banner or callout.
        if (isModal || firstListing.packagePriceType != null) {
          addListings(listings, currentlySortMethod, isDealScoreEnabled)
          totalListings += listings.size
        } else if (defaultFilters) {
          // Only an Eligible policy becomes a list item; other policy types add nothing.
          when (val policy = model.returnPolicy) {
            is ListingsResponse.ReturnPolicy.Eligible -> allItems.add(policy)
          }
          if (isPromoPinned) allItems.add(ListingRecyclerAdapter.PromoCodeEligibleBanner())
          // A single listing is shown pinned by itself, flagged as the last pinned item.
          if (listings.size == 1) {
            updateListingForBestDealLowestPriceBestSeat(firstListing, currentlySortMethod, true)
            addListings(listOf(firstListing), currentlySortMethod, isDealScoreEnabled)
            totalListings++
          } else {
            // The inverse sort used to compare the two top picks: price for deal-score sort and
            // deal score for everything else.
            val otherSortingOption = if (currentlySortMethod == ListingSortMethod.SORT_BY_PRICE) ListingSortMethod.SORT_BY_DEAL_SCORE else ListingSortMethod.SORT_BY_PRICE
            // Number of leading listings skipped when the rest are appended; it stays 0 when
            // nothing is pinned, so all listings are added.
            var firstIndex = 0
            // When the two picks are the same listing, or tie under either sort, only the first is
            // pinned and a header item is added after it; e.g. 10 listings give first, header,
            // listings 1 to 9, totalListings 10.
            if (firstListing.id == secondListing.id ||
              ListingsComparatorsAndFiltering.listingsComparator(currentlySortMethod, pricingHelper).compare(firstListing, secondListing) == 0 ||
              ListingsComparatorsAndFiltering.listingsComparator(otherSortingOption, pricingHelper).compare(firstListing, secondListing) == 0) {

              updateListingForBestDealLowestPriceBestSeat(firstListing, currentlySortMethod, true)
              allItems.add(firstListing)
              totalListings++
              firstIndex = 1
              allItems.add(ListingRecyclerAdapter.BestDealLowestPriceHeaderListing(listings[0], bucketNames))
            } else if (!listingFiltersController.hasChangedSort() && isDealScoreEnabled && isPriceEnabled) {
              // Both picks are pinned only when the user has not changed the sort and both deal
              // score and all-in price are on; the second carries the last-pinned flag, and 10
              // listings give totalListings 2 + 9 = 11.
              updateListingForBestDealLowestPriceBestSeat(firstListing, currentlySortMethod, false)
              updateListingForBestDealLowestPriceBestSeat(secondListing, otherSortingOption, true)
              allItems.add(firstListing)
              allItems.add(secondListing)
              totalListings += 2
              firstIndex = 1
              allItems.add(ListingRecyclerAdapter.BestDealLowestPriceHeaderListing(listings[0], bucketNames))
            }

            // only add the rest of the listings when the first one is pinned
            addListings(listings.subList(firstIndex, listings.size), currentlySortMethod, isDealScoreEnabled)
            totalListings += listings.size - firstIndex
          }
        } else {
          // Non-default filters keep only the promo banner before the listings.
          if (isPromoPinned) allItems.add(ListingRecyclerAdapter.PromoCodeEligibleBanner())
          // outside the default filters state the listings are added as they are
          addListings(listings, currentlySortMethod, isDealScoreEnabled)
          totalListings += listings.size
        }

        // Hides the no-tickets view when it is visible or has not been dismissed, since listings
        // are now present.
        if (binding.noTicketsWrap.noTicketsWrap.isVisible || !binding.noTicketsWrap.noTicketsWrap.dismissed) {
          binding.noTicketsWrap.noTicketsWrap.hide()
        }
        // Gives every row the total count, selected quantity, deal-score flag and bucket names.
        val listingViewData = ListingViewData(totalListings, quantity, isDealScoreEnabled, bucketNames)
        listingsAdapter.listingViewData = listingViewData
        // Looked up after the rebuild so the index counts banners and pinned rows; if the listing
        // is not present yet, it is kept for a later emission.
        initialListing?.let { initial ->
          val initialListingIndex = listingsAdapter.indexOf(initial)
          if (initialListingIndex > -1) {
            listingListLayoutManager.scrollToPositionWithOffset(initialListingIndex, 0)
            // Remembered so syncLastSelection can line this row up with the top again later.
            previouslyClickedPosition = initialListingIndex
            initialListing = null
          }
        }
        // Clears old highlights and rebinds before checking, because row positions may have
        // changed.
        scheduleFirstPositionCheck()
      }
    }.apply {
      listingDataSub.add(this)
    }

    // distinctUntilChanged shows the error view once per run of error states, after hiding the
    // loader.
    mapDataController.listingRequestState().toFlowable(BackpressureStrategy.LATEST).filter { it.isError }.distinctUntilChanged()
      .doOnNext { hideLoading() }
      .subscribe { binding.listingError.listingError.show() }.apply {
        listingDataSub.add(this)
      }

    // Pairs the listings with the request state and acts only while nothing is loading, so an
    // empty list during a reload does not count as "no tickets".
    Flowables.combineLatest(listingsSource, mapDataController.listingRequestState().toFlowable(BackpressureStrategy.LATEST)) { listings, requestState -> listings to requestState }
      .filter { (_, requestState) -> !requestState.isLoading }.map { (listings, _) -> listings }
      .onBackpressureLatest()
      .subscribe {
        // Ignored after expiry and before the first model, since the main subscriber handles those
        // states.
        if (eventExpired) return@subscribe

        if (!hasSetListings) {
          return@subscribe
        }

        // Non-empty results are left to the main subscriber; only an empty one changes views here.
        if (it.size == 0) {
          listener?.clearHighlightedListing()
          updateListHeader(null, mapOf())

          binding.noTicketsWrap.noTicketsWrap.isVisible = true

          scheduleFirstPositionCheckPriv()
        }

      }.apply {
        listingDataSub.add(this)
      }

    // Each loading state clears the host highlight and the header until new data arrives.
    mapDataController.listingRequestState().toFlowable(BackpressureStrategy.LATEST).filter { it.isLoading }.subscribe {
      listener?.clearHighlightedListing()
      updateListHeader(null, mapOf())
    }.apply {
      listingDataSub.add(this)
    }

    // The error view's retry button asks the controller to reload listings.
    binding.listingError.listingErrorButton.clicks().subscribe {
      mapDataController.refreshListings()
    }.apply {
      listingDataSub.add(this)
    }

    // bring the list to the top whenever the sort changes
    listingFiltersController.currentSort().subscribe {
      listingListLayoutManager.scrollToPositionWithOffset(0, 0)
    }.apply {
      listingDataSub.add(this)
    }

    // A pricing option change rebinds every row without rebuilding allItems.
    listingFiltersController.pricingOption().subscribe {
      listingsAdapter.notifyDataSetChanged()
    }.apply {
      listingDataSub.add(this)
    }

    // A new ticket quantity scrolls back to the top, the same as a sort change.
    listingFiltersController.numTickets().subscribe {
      listingListLayoutManager.scrollToPositionWithOffset(0, 0)
    }.apply {
      listingDataSub.add(this)
    }

  }

  /**
   * Lines up the remembered row with the top and registers the one-shot scroll listener so a
   * highlight pass runs once the scroll settles; with nothing remembered it just re-registers the
   * listener and schedules a position check.
   */
  fun syncLastSelection() {
    // we should move the listing clicked position into focus
    val lastSelectedIndex = previouslyClickedPosition
    if (lastSelectedIndex != null) {
      // Null means the row is not laid out, so the list jumps straight to it.
      val lastSelectedIndexView = listingListLayoutManager.findViewByPosition(lastSelectedIndex)
      if (lastSelectedIndexView == null) {
        listingListLayoutManager.scrollToPositionWithOffset(lastSelectedIndex, 0)
        listingsListView.removeOnScrollListener(onScrollListener)
        listingsListView.addOnScrollListener(onScrollListener)
      } else {
        // A laid-out row at top 0 is already in place, so no scroll is needed.
        val top = lastSelectedIndexView.top
        if (top == 0) {
          resetListingScrollViewListener()
        } else {
          // After 400 ms the list smooth scrolls by the row's top offset, e.g. a top of 180 moves
          // it up 180 pixels so the row sits at the top.
          listingsListView.postDelayed({
            listingsListView.smoothScrollBy(0, top)
            listingsListView.removeOnScrollListener(onScrollListener)
            listingsListView.addOnScrollListener(onScrollListener)
          }, 400)
        }
      }
      // Cleared in both laid-out cases so the row is lined up only once.
      previouslyClickedPosition = null
    } else {
      resetListingScrollViewListener()
    }
  }

  /**
   * Re-registers the one-shot scroll listener and schedules a first-position check without
   * scrolling.
   */
  fun resetListingScrollViewListener() {
    listingsListView.removeOnScrollListener(onScrollListener)
    listingsListView.addOnScrollListener(onScrollListener)
    scheduleFirstPositionCheckPriv()
  }

  /**
   * One combined snapshot of every input the list rebuild needs; the subscriber destructures its
   * parts by position.
   */
  data class NewListingsModel(
    val filters: Filters,
    val listings: Listings,
    val dealQuality: DealQuality,
    val returnPolicy: ListingsResponse.ReturnPolicy
  ) {
    /**
     * Filter state; the last two flags come from the response's filters.
     */
    data class Filters(
      val isDefaultFilters: Boolean,
      val filterQuantity: Int,
      val isPromoCodeEligiblePinned: Boolean,
      val isDealScoreEnabled: Boolean,
      val isPriceEnabled: Boolean
    )

    /**
     * The listings in their current order, the top pick for the current sort and for the inverse
     * sort, the active sort, and whether seating information is available for every listing.
     */
    data class Listings(
      val newListings: List<Listing>,
      val firstListing: Listing,
      val secondListing: Listing,
      val currentSortingMethod: ListingSortMethod,
      val seatingInformationAvailableForAll: Boolean
    )

    /**
     * Bucket names keyed by bucket number, used for separators and headers.
     */
    data class DealQuality(
      val bucketNames: Map<Int, String>
    )
  }

  /**
   * Sets exactly one of the three flags that pick the pinned-deal header title, chosen by the sort
   * method's ordinal: ordinal 1 sets isLowestPrice, ordinal 2 sets isBestSeat, any other sets
   * isBestDeal. The listing is changed in place.
   */
  fun updateListingForBestDealLowestPriceBestSeat(listing: Listing, sortMethod: ListingSortMethod, isLastBestDealLowestPrice: Boolean) {
    when (sortMethod.ordinal) {
      1 -> {
        listing.isLowestPrice = true
        listing.isBestDeal = false
        listing.isBestSeat = false
      }
      2 -> {
        listing.isBestSeat = true
        listing.isBestDeal = false
        listing.isLowestPrice = false
      }
      else -> {
        listing.isBestDeal = true
        listing.isLowestPrice = false
        listing.isBestSeat = false
      }
    }
    // Marks whether this listing is the last pinned one; with two pinned, the first gets false and
    // the second true.
    listing.isLastBestDealOrLowestPriceListing = isLastBestDealLowestPrice
  }

}
