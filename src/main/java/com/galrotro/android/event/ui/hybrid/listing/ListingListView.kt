/*
 * Shows a scrollable list of ticket listings and keeps it in step with several Rx streams, which
 * subscribe() combines into one NewListingsModel per change and writes into allItems, the list the
 * adapter displays. subscribe() does nothing until listingsSource and listingsResponseMetaSource
 * are set; onAttachedToWindow calls it when no subscription is held, and onDetachedFromWindow
 * clears them all. After each model, syncLastSelection restores any clicked position and posts
 * checkFirstPosition, which highlights the first mostly visible row through highlightListing.
 * Highlighting then drives updateListHeader and the listener. Separate streams toggle the loading,
 * error and no-tickets views.
 */
package com.galrotro.android.event.ui.hybrid.listing

import android.content.Context
import android.text.TextUtils
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.event.ListingListViewInjector
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.pricing.AllInPricingHelper
import com.galrotro.android.experimentation.sevenpack.SevenpackClient
import com.galrotro.android.listing.logic.ContainsVipNonSgoListingController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.attachPercentageScrolledListener
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.view.ContentLoadingFrameLayout
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.event.getExpiredEventPerformerName
import com.galrotro.event.view.R
import com.galrotro.event.view.databinding.ViewListingListBinding
import com.galrotro.maps.LegacyListingFiltersController
import com.galrotro.maps.LegacyMapDataController
import com.galrotro.maps.mapbox.PromoCodeEligiblePinningController
import com.galrotro.maps.model.listing.LegacyDealQualityBucket
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import com.galrotro.maps.model.listing.displayId
import com.galrotro.maps.model.response.LegacyListingsResponse
import com.galrotro.maps.util.NoCopyArrayList
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject
import kotlin.math.abs

class ListingListView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

  /**
   * Host callbacks; in this class the expired-event button calls onEventExpiredClicked and
   * highlightListing calls onListingHighlighted.
   */
  interface Listener {
    fun clearMissingSeatInformation()
    fun clearHighlightedListing()
    fun onMissingSeatInformation()
    fun onEventExpiredClicked()
    fun onListingHighlighted(listing: LegacyListing)
    fun onListingClicked(listing: LegacyListing)
    fun onCloseClick()
    fun onFilterClick()
    fun onScoreHelpClick()
    fun onSwapsCalloutLearnMoreClicked(legacyListingReturnPolicyEligible: LegacyListingsResponse.LegacyReturnPolicy.Eligible)
  }

  /**
   * One emission of the final combineLatest in subscribe; each nested part is built from its own
   * stream, so any part changing produces a new model.
   */
  data class NewListingsModel(
    val filters: Filters,
    val listings: Listings,
    val dealQuality: DealQuality,
    val returnPolicy: LegacyListingsResponse.LegacyReturnPolicy,
    val showPrimarySecondaryDisambiguation: Boolean
  ) {
    /**
     * Built from five Observables with combineLatest, so none exists until every one of them has
     * emitted at least once.
     */
    data class Filters(
      val isDefaultFilters: Boolean,
      val filterQuantity: Int,
      val isPromoCodeEligiblePinned: Boolean,
      val isDealScoreEnabled: Boolean,
      val isPriceEnabled: Boolean
    )

    /**
     * firstListing and secondListing come from the same listingsSource through the controller's
     * sort and inverse-sort transformers; seatingInformationAvailableForAll is the negation of
     * containsNonSgoVipListingController.check on newListings.
     */
    data class Listings(
      val newListings: List<LegacyListing>,
      val firstListing: LegacyListing,
      val secondListing: LegacyListing,
      val currentSortingMethod: ListingSortMethod,
      val seatingInformationAvailableForAll: Boolean
    )

    /**
     * Copied straight from the response meta's dealQualityBuckets.
     */
    data class DealQuality(
      val bucketNames: Map<Int, String>
    )
  }

  /**
   * These fields are filled by the context's inject call in init, which runs before the adapter is
   * built from eventExtraHandler.
   */
  @Inject lateinit var eventExtraHandler: EventExtraHandler
  @Inject lateinit var mapDataController: LegacyMapDataController
  @Inject lateinit var listingFiltersController: LegacyListingFiltersController
  @Inject lateinit var pricingHelper: AllInPricingHelper
  @Inject lateinit var bestDealLowestPriceListingController: BestDealLowestPriceListingController
  @Inject lateinit var listingSortOptions: ListingSortOptions
  @Inject lateinit var rxSched: RxSchedulerFactory2
  @Inject lateinit var promoCodeEligiblePinningController: PromoCodeEligiblePinningController
  @Inject lateinit var sevenpackClient: SevenpackClient
  @Inject lateinit var containsNonSgoVipListingController: ContainsVipNonSgoListingController

  private val binding = ViewListingListBinding.inflate(layoutInflater(), this, true)

  /**
   * Read once and reset to null by syncLastSelection after the next model arrives.
   */
  var previouslyClickedPosition: Int? = null
  var listener: Listener? = null
  private var initialListing: LegacyListing? = null
  /**
   * Once set by setEventExpired, updateListHeader keeps the header blank; nothing here sets it
   * back to false.
   */
  private var eventExpired: Boolean = false
  var isModal: Boolean = false
  /**
   * Stays false until the first model is delivered, and until then updateListHeader keeps the
   * header blank.
   */
  var hasSetListings: Boolean = false
  /**
   * Latest model; updateListHeader reads its sort method, which is null before any model arrives.
   */
  var currentListingsModel: NewListingsModel? = null

  /**
   * Holds every subscription made in subscribe; its size tells onAttachedToWindow whether to
   * subscribe again, and detach clears it.
   */
  private val listingDataSub = CompositeDisposable()

  private val eventExpiredError: ContentLoadingFrameLayout
    get() = binding.eventExpiredError.eventExpiredError

  private val eventExpiredText: GalroTroTextView
    get() = binding.eventExpiredError.eventExpiredErrorText

  /**
   * Counts only listings from the latest model, not the separators added to allItems.
   */
  var totalListings: Int = 0

  /**
   * Both sources must be assigned before subscribe can build anything.
   */
  lateinit var listingsSource: Flowable<List<LegacyListing>>
  lateinit var listingsResponseMetaSource: Observable<LegacyListingsResponseMeta>

  /**
   * The same instance is handed to the adapter, so items added here are what the adapter shows
   * once notified; it holds LegacyListing rows and ListingDealScoreSeparator items.
   */
  private val allItems = NoCopyArrayList<Any>()

  /**
   * Posted instead of run directly so it sees children laid out after the latest data change;
   * callers remove it before posting, so at most one run is pending.
   */
  private val checkFirstPosition = Runnable {
    // Highlight the first mostly visible listing; with no listings, reset the header
    when (listingsAdapter.itemCount <= 0) {
      true -> {
        updateListHeader()

        // The flag also clears the adapter's highlightedId, so a later highlightListing call can
        // succeed for any row.
        clearHighlight(listing = null, checkMissingInfiniteChevron = true)
      }

      false -> {
        val firstListingView = getFirstListingView()
        if (firstListingView != null) {
          val highlighted = highlightListing(firstListingView)
          // A true result means a different row was just highlighted, so every other visible row
          // is turned off while highlightedId is kept.
          if (highlighted) {
            clearHighlight(firstListingView.listing, checkMissingInfiniteChevron = false)
          }
        } else {
          // No row is more than half visible, so the stored highlight and every visible row's
          // highlight are cleared.
          clearHighlight(listing = null, checkMissingInfiniteChevron = true)
        }
      }
    }
  }

  /**
   * Added through resetListingScrollViewListener, which removes it first so it is never registered
   * twice.
   */
  private val onScrollListener = ListingOnScrollListener(this)

  private val listingListLayoutManager: LinearLayoutManager

  private val listingsAdapter: LegacyListingRecyclerAdapter

  private var elevationScrollListener: RecyclerView.OnScrollListener

  init {
    if (!isInEditMode) {
      (context as ListingListViewInjector).inject(this)
    }

    binding.eventExpiredError.eventExpiredButton.setOnClickListener { listener?.onEventExpiredClicked() }

    val progressBar = binding.listingLoading.listingProgressBar
    val indeterminateDrawable = progressBar.indeterminateDrawable
    progressBar.indeterminateDrawable = DrawableUtil.wrapAndTintDrawable(
      indeterminateDrawable,
      ContextCompat.getColor(context, R.color.sg_primary_650)
    )

    // No animations run when the whole data set is replaced on each model.
    binding.listingsList.itemAnimator = null
    binding.listingsList.setHasFixedSize(true)

    listingListLayoutManager = ListingListLayoutManager(context)
    // Prefetch is off, so only rows the layout actually needs get bound.
    listingListLayoutManager.setItemPrefetchEnabled(false)

    binding.listingsList.layoutManager = listingListLayoutManager
    binding.listingsList.addItemDecoration(ListingListItemDecoration())

    // Built only after injection, since eventExtraHandler must already be set.
    listingsAdapter = LegacyListingRecyclerAdapter(allItems, eventExtraHandler.event())
    binding.listingsList.adapter = listingsAdapter

    listingsAdapter.onClickDelegate = ListingClickDelegate(this)

    binding.listingsHeader.setOnHeaderClickListener(ListingHeaderClickListener(this))

    // The returned listener is kept so attach and detach can remove it and add it again.
    elevationScrollListener = binding.listingsList.attachPercentageScrolledListener(PercentageCallback(this))
  }

  companion object {
    @JvmStatic
    fun updateListingForBestDealLowestPriceBestSeat(
      firstListing: LegacyListing,
      sortingMethod: ListingSortMethod,
      isLastBestDealOrLowestPriceListing: Boolean
    ) {
      // Sets exactly one of the three flags on the listing in place: price sort gives lowest
      // price, best-seat sort gives best seat, and any other sort, deal score included, gives best
      // deal. updateListHeader's "best" branch reads these flags.
      when (sortingMethod) {
        ListingSortMethod.SORT_BY_PRICE -> {
          firstListing.apply {
            isLowestPrice = true
            isBestDeal = false
            isBestSeat = false
          }
        }

        ListingSortMethod.SORT_BY_BEST_SEAT -> {
          firstListing.apply {
            isBestSeat = true
            isBestDeal = false
            isLowestPrice = false
          }
        }

        else -> {
          firstListing.apply {
            isBestDeal = true
            isLowestPrice = false
            isBestSeat = false
          }
        }
      }
      firstListing.isLastBestDealOrLowestPriceListing = isLastBestDealOrLowestPriceListing
    }
  }

  fun setInitialListing(listing: LegacyListing) {
    initialListing = listing
  }

  /**
   * Appends without clearing; subscribe clears allItems first. With deal-score sort and separators
   * on, buckets A, A, B give listing1, listing2, separator(B), listing3, which is four items. With
   * any other sort the listings are copied as they are.
   */
  fun addListings(listings: List<LegacyListing>, sort: ListingSortMethod, addSeparators: Boolean) {
    if (addSeparators && sort == ListingSortMethod.SORT_BY_DEAL_SCORE) {
      var previousBucket: LegacyDealQualityBucket? = null
      listings.forEach { listing ->
        when (previousBucket) {
          // If the previous Bucket is the same as the current bucket, add the listing
          listing.dealQualityBucket -> allItems.add(listing)

          // If not, then add a separator, followed by the listing
          else -> {
            // No separator goes before the first group, because previousBucket starts as null.
            if (previousBucket != null) allItems.add(LegacyListingRecyclerAdapter.ListingDealScoreSeparator(listing.dealQualityBucket))
            allItems.add(listing)
            previousBucket = listing.dealQualityBucket
          }
        }
      }
    } else {
      allItems.addAll(listings)
    }
  }

  /**
   * Only changes rows attached to the RecyclerView; a null listing turns all of them off. Rows
   * match by id here, whereas highlightListing compares displayId.
   */
  fun clearHighlight(
    listing: LegacyListing?,
    checkMissingInfiniteChevron: Boolean
  ) {
    if (checkMissingInfiniteChevron) {
      listingsAdapter.highlightedId = null
    }

    for (i in 0 until binding.listingsList.childCount) {
      val child = binding.listingsList.getChildAt(i)
      when (child) {
        is BaseListingView -> when (listing != null && listing.id == child.listing.id) {
          true -> child.setHighlighted(true)
          else -> child.setHighlighted(false)
        }
      }
    }
  }

  /**
   * Returns false when this displayId is already highlighted, so repeated scroll checks do not
   * fire the header update or the listener again.
   */
  fun highlightListing(child: BaseListingView): Boolean {
    val listing = child.listing
    val displayId = listing.displayId

    return when (displayId == listingsAdapter.highlightedId) {
      true -> false

      else -> {
        listingsAdapter.highlightedId = displayId

        child.setHighlighted(true)

        updateListHeader(listing, child.listingViewData.dealScoreBuckets)

        listener?.onListingHighlighted(listing)

        true
      }
    }
  }

  /**
   * Picks the first listing child, in layout order, with at most half its height above the top
   * edge. With height 200, top -120 is skipped because 120 > 100, while top -80 is chosen.
   */
  private fun getFirstListingView(): BaseListingView? {
    return binding
      .listingsList
      .children
      .filterIsInstance<BaseListingView>()
      .firstOrNull { child ->
        when {
          child.top < 0 -> when {
            abs(child.top) > child.height / 2 -> false
            else -> true
          }

          else -> true
        }
      }
  }

  /**
   * Removing before adding keeps a repeated attach from registering the listener twice;
   * subscribing only on an empty composite keeps streams from being doubled.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    binding.listingsList.removeOnScrollListener(elevationScrollListener)
    binding.listingsList.addOnScrollListener(elevationScrollListener)

    if (listingDataSub.size() <= 0) {
      subscribe()
    }
  }

  /**
   * clear() disposes the subscriptions but leaves the composite usable with size 0, so the next
   * attach subscribes again.
   */
  override fun onDetachedFromWindow() {
    removeCallbacks(checkFirstPosition)
    listingDataSub.clear()
    binding.listingsList.removeOnScrollListener(elevationScrollListener)
    super.onDetachedFromWindow()
  }

  /**
   * Makes sure there is a single scroll listener and a single pending first-position check.
   */
  fun resetListingScrollViewListener() {
    binding.listingsList.removeOnScrollListener(onScrollListener)
    binding.listingsList.addOnScrollListener(onScrollListener)
    removeCallbacks(checkFirstPosition)
    post(checkFirstPosition)
  }

  /**
   * Setting eventExpired before updateListHeader makes the header go blank; the error view is
   * shown in a posted call.
   */
  fun setEventExpired(event: Event) {
    eventExpired = true

    updateListHeader()

    val eventTitle = getExpiredEventPerformerName(event)
    eventExpiredText.text = resources.getString(R.string.dqs_expired_event_error_message, eventTitle)

    eventExpiredError.post { eventExpiredError.show() }
  }

  /**
   * Called when we start listening for changes to listings.
   */
  fun subscribe() {
    // nothing to subscribe to until both sources are set
    if (!this::listingsSource.isInitialized || !this::listingsResponseMetaSource.isInitialized) return

    // A new Filters appears whenever the default state, ticket count, promo pinning or either
    // meta-derived flag changes.
    val newListingFilters = Observables.combineLatest(
      bestDealLowestPriceListingController.isDefault(),
      listingFiltersController.numTickets(),
      promoCodeEligiblePinningController.isPromoCodeEligiblePinned(),
      listingsResponseMetaSource.map { response ->
        sevenpackClient.isDealScoreEnabled(response)
      },
      listingsResponseMetaSource.map { response ->
        pricingHelper.isEnabled(response)
      }
    ) {
        isDefault,
        numTickets,
        isPromoCodeEligiblePinned,
        isDealScoreEnabled,
        isPriceEnabled
      ->
      NewListingsModel.Filters(
        isDefaultFilters = isDefault,
        filterQuantity = numTickets,
        isPromoCodeEligiblePinned = isPromoCodeEligiblePinned,
        isDealScoreEnabled = isDealScoreEnabled,
        isPriceEnabled = isPriceEnabled
      )
    }

    // All four sources must emit before the first Listings; the raw list uses the latest value
    // under backpressure.
    val newListings = Flowables.combineLatest(
      listingsSource.onBackpressureLatest(),
      listingsSource.compose(bestDealLowestPriceListingController.listingsToTopListing()),
      listingsSource.compose(bestDealLowestPriceListingController.listingsToTopListingForInverseSort()),
      listingFiltersController.currentSort().toFlowable(BackpressureStrategy.LATEST)
    ) { legacyListings: List<LegacyListing>, firstListing: LegacyListing, secondaryFirstListing: LegacyListing, currentSort: ListingSortMethod ->
      NewListingsModel.Listings(
        newListings = legacyListings,
        firstListing = firstListing,
        secondListing = secondaryFirstListing,
        currentSortingMethod = currentSort,
        seatingInformationAvailableForAll = !containsNonSgoVipListingController.check(legacyListings)
      )
    }

    // publish lets these maps share one upstream subscription; the connection Disposable is stored
    // with the others so detach ends it.
    val metaPublished = listingsResponseMetaSource.publish()
    val showPrimarySecondaryDisambiguation = metaPublished.map { meta -> meta.showPrimarySecondaryDisambiguation }
    val newDealQuality = metaPublished.map { meta -> NewListingsModel.DealQuality(meta.dealQualityBuckets) }
    val metaConnection = metaPublished.connect()
    val newReturnPolicy = metaPublished.map { meta -> meta.returnPolicy }

    // Combines the five parts into the full model, keeps only the latest under backpressure, and
    // delivers it on the main scheduler because the subscriber touches views.
    val newListingsDisposable = Flowables.combineLatest(
      newListingFilters.toFlowable(BackpressureStrategy.LATEST),
      newListings,
      newDealQuality.toFlowable(BackpressureStrategy.LATEST),
      newReturnPolicy.toFlowable(BackpressureStrategy.LATEST),
      showPrimarySecondaryDisambiguation.toFlowable(BackpressureStrategy.LATEST)
    ) {
        filters,
        listings,
        dealQuality,
        returnPolicy,
        showDisambiguation
      ->
      NewListingsModel(
        filters = filters,
        listings = listings,
        dealQuality = dealQuality,
        returnPolicy = returnPolicy,
        showPrimarySecondaryDisambiguation = showDisambiguation
      )
    }
      .onBackpressureLatest()
      .observeOn(rxSched.main())
      .subscribe { newListingsModel ->
        currentListingsModel = newListingsModel
        hasSetListings = true
        totalListings = newListingsModel.listings.newListings.size
        // Order matters: clear, refill, then notify, so the adapter never sees the old and new
        // items mixed.
        allItems.clear()
        addListings(
          newListingsModel.listings.newListings,
          newListingsModel.listings.currentSortingMethod,
          newListingsModel.filters.isDealScoreEnabled
        )
        listingsAdapter.notifyDataSetChanged()
        // Runs after notify so position lookups and the posted highlight check see the new rows.
        syncLastSelection()
      }

    // If listing data isn't present when we first subscribe, display a loading view
    val listingRequestStateDisposable = mapDataController.listingRequestState()
      .toFlowable(BackpressureStrategy.LATEST)
      .distinctUntilChanged()
      .filter { requestState -> requestState != RequestState.ERROR }
      .doOnNext {
        // Loading shows only when nothing is listed, so a refresh keeps existing rows visible;
        // ERROR is filtered out and handled by errorVisibilityDisposable.
        if (allItems.isEmpty()) {
          binding.listingLoading.listingLoading.show()
        }
      }
      .subscribe { requestState ->
        binding.listingError.listingError.hide()
        // Any state that is not ERROR hides the error view, and only COMPLETE hides the loading
        // view.
        if (requestState == RequestState.COMPLETE) {
          binding.listingLoading.listingLoading.hide()
        }
      }

    // Emptiness is judged only while the request state is COMPLETE; every new listings emission in
    // that state checks it again.
    val noTicketsDisposable = Flowables.combineLatest(
      listingsSource,
      mapDataController.listingRequestState().toFlowable(BackpressureStrategy.LATEST)
    ) { listings, requestState ->
      listings to requestState
    }
      .filter { (_, requestState) -> requestState == RequestState.COMPLETE }
      .map { (listings, _) -> listings }
      .onBackpressureLatest()
      .subscribe { listings ->
        if (listings.isEmpty()) {
          binding.noTickets.noTickets.show()
        } else {
          binding.noTickets.noTickets.hide()
        }
      }

    // An ERROR hides loading and shows the error view; the retry button's next state that is not
    // ERROR hides it again through listingRequestStateDisposable.
    val errorVisibilityDisposable = mapDataController.listingRequestState()
      .toFlowable(BackpressureStrategy.LATEST)
      .filter { requestState -> requestState == RequestState.ERROR }
      .subscribe {
        binding.listingLoading.listingLoading.hide()
        binding.listingError.listingError.show()
      }

    binding
      .listingError
      .listingErrorButton
      .setOnClickListener { mapDataController.retry() }

    // A change of sort or ticket count scrolls back to the top, and a change of pricing option
    // rebinds every row.
    val sortDisposable = listingFiltersController.currentSort()
      .subscribe { binding.listingsList.scrollToPosition(0) }

    val pricingOptionDisposable = listingFiltersController.pricingOption()
      .subscribe { listingsAdapter.notifyDataSetChanged() }

    val numTicketsDisposable = listingFiltersController.numTickets()
      .subscribe { binding.listingsList.scrollToPosition(0) }

    // Everything, the meta connection included, goes into one composite so detach ends it all
    // together.
    listingDataSub.addAll(
      newListingsDisposable,
      listingRequestStateDisposable,
      noTicketsDisposable,
      errorVisibilityDisposable,
      sortDisposable,
      pricingOptionDisposable,
      numTicketsDisposable,
      metaConnection
    )
  }

  /**
   * A clicked position that is not laid out is scrolled to offset 0, and only the scroll listener
   * is reset, with no check posted. A row already at top 0 gets an immediate reset. Otherwise,
   * after 400 ms, the list scrolls by the row's top (150 scrolls 150 px) so the row aligns with
   * the list top, then resets. The position is cleared either way.
   */
  fun syncLastSelection() {
    val lastPosition = previouslyClickedPosition
    if (lastPosition != null) {
      val view = listingListLayoutManager.findViewByPosition(lastPosition)
      when (view) {
        null -> {
          listingListLayoutManager.scrollToPositionWithOffset(previouslyClickedPosition!!, 0)
          binding.listingsList.removeOnScrollListener(onScrollListener)
          binding.listingsList.addOnScrollListener(onScrollListener)
        }

        else -> {
          val top = view.top
          when (top) {
            0 -> {
              resetListingScrollViewListener()
            }

            else -> binding.listingsList.postDelayed({
              binding.listingsList.smoothScrollBy(0, top)

              resetListingScrollViewListener()
            }, 400)
          }
        }
      }
      previouslyClickedPosition = null
    } else {
      resetListingScrollViewListener()
    }
  }

  fun updateListHeader(
    listing: LegacyListing? = null,
    dealScoreBuckets: Map<Int, String> = emptyMap()
  ) {
    when {
      // Blank header while no model has arrived or after the event has expired.
      !hasSetListings || eventExpired -> {
        val listingsHeader = binding.listingsHeader
        listingsHeader.title.text = null
        listingsHeader.title.visibility = View.INVISIBLE
        listingsHeader.listingDeal.visibility = View.INVISIBLE
        listingsHeader.scoreHelp.visibility = View.INVISIBLE
        listingsHeader.filter.visibility = View.INVISIBLE
      }

      // In a modal, the header shows the first listing's title and hides the row unless the
      // listings look like general admission. That is true when allItems has exactly one item,
      // separators included, or when every listing shares one non-empty normalizedRowName. Rows
      // "GA", "GA" give true; "A", "B" or an empty first row give false.
      isModal -> {
        if (allItems.isEmpty()) return
        val isGeneralAdmission = when {
          allItems.isEmpty() -> false
          allItems.size == 1 -> true
          else -> run {
            var firstRowNamePresent: String? = null
            allItems.forEach { listing ->
              if (listing is LegacyListing) {
                val rowName = listing.normalizedRowName
                when {
                  firstRowNamePresent == null -> when {
                    TextUtils.isEmpty(rowName) -> return@run false

                    else -> firstRowNamePresent = rowName
                  }

                  else -> when (firstRowNamePresent == rowName) {
                    false -> return@run false
                    true -> {
                      // keep looking
                    }
                  }
                }
              }
            }

            true
          }
        }

        // ensure the first item is actually a listing
        when (allItems[0] is LegacyListing) {
          true -> binding.listingsHeader.setTitleForListing(allItems[0] as LegacyListing, !isGeneralAdmission)

          false -> {
          }
        }
      }

      // With no items or no highlighted listing, the header shows noDeals; the text check keeps
      // the same transition from replaying.
      allItems.isEmpty() || listing == null -> {
        val listingsHeader = binding.listingsHeader
        if (listingsHeader.title.text != listingsHeader.noDeals) {
          TransitionManager.beginDelayedTransition(listingsHeader)
          listingsHeader.title.text = listingsHeader.noDeals
          listingsHeader.listingDeal.setText(R.string.listing_header_deal_score)
          listingsHeader.title.visibility = View.VISIBLE
          listingsHeader.listingDeal.visibility = View.VISIBLE
          listingsHeader.scoreHelp.visibility = View.VISIBLE
          listingsHeader.filter.visibility = View.VISIBLE
        }
      }

      // A listing flagged by updateListHeaderForBestDealLowestPriceBestSeat's flags gets the
      // "best" title, with score help hidden.
      listing.isBestDeal || listing.isLowestPrice || listing.isBestSeat -> {
        val listingsHeader = binding.listingsHeader
        if (listingsHeader.title.text != listingsHeader.best) {
          TransitionManager.beginDelayedTransition(listingsHeader)
          listingsHeader.title.text = listingsHeader.best
          listingsHeader.listingDeal.setText(R.string.listing_header_deal_score)
          listingsHeader.title.visibility = View.VISIBLE
          listingsHeader.listingDeal.visibility = View.VISIBLE
          listingsHeader.scoreHelp.visibility = View.INVISIBLE
          listingsHeader.filter.visibility = View.VISIBLE
        }
      }

      else -> {
        // Other listings are passed on with their buckets, the current sort and totalListings.
        binding.listingsHeader.setTitleForDealQualityABTest(
          listing = listing,
          dealQualityBuckets = dealScoreBuckets,
          sort = currentListingsModel?.listings?.currentSortingMethod,
          totalListings = totalListings
        )
      }
    }
  }
}
