/*
 * Shows a scrollable list of ticket listings with a header, a deal-score bar, a ticket-quantity
 * picker and loading, error, empty and expired overlays. Attaching to a window subscribes to the
 * listings source, the request-state stream, the sort and the ticket count. Detaching drops those
 * subscriptions. Each listings update refills allListings, notifies the adapter and schedules a
 * check of the first visible row. That check moves the highlight, which then drives the header
 * title, the deal-score bar colour and the listener. Clicks go through the adapter's delegate, and
 * syncLastSelection later scrolls back to the clicked row.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.galrotro.android.adapters.ListingRecyclerAdapter;
import com.galrotro.android.adapters.recycler.HeaderRecyclerAdapter;
import com.galrotro.android.adapters.recycler.TypedHolderRecyclerAdapter;
import com.galrotro.android.adapters.recycler.holder.TypedHolder;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.dagger.injectors.ListingListViewInjector;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sevenpack.SevenpackClient;
import com.galrotro.android.ui.activities.BaseFragmentActivity;
import com.galrotro.android.ui.recyclerview.NpaGridLayoutManager;
import com.galrotro.android.ui.util.SimpleHorizontalSpaceDividerDecoration;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.utilities.DrawableUtil;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.api.request.RequestState;
import com.galrotro.maps.ListingFiltersController;
import com.galrotro.maps.MapDataController;
import com.galrotro.maps.R;
import com.galrotro.maps.helper.ListingHelper;
import com.galrotro.maps.model.listing.Listing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.internal.operators.OperatorDistinctUntilChanged;
import rx.internal.operators.OperatorOnBackpressureLatest;
import rx.subscriptions.CompositeSubscription;

public class ListingListView extends LinearLayoutCompat {

    /**
     * When set, the no-tickets, loading and error overlays stay hidden, the header is blanked and
     * the deal-score bar is gone.
     */
    public boolean eventExpired;

    @Nullable
    private Listener listener;

    @BindView(R.id.list_parent_layout) ViewGroup listParent;
    @BindView(R.id.listings_header) ListingHeaderView listingsHeader;
    @BindView(R.id.listings_no_tickets) View noTickets;
    @BindView(R.id.listings_list_view) RecyclerView listingsListView;
    @BindView(R.id.ticket_quantity_list) RecyclerView quantityPicker;
    @BindView(R.id.listing_list_container) public ViewGroup stateParent;
    @BindView(R.id.listing_progress) ProgressBar progressBar;
    @BindView(R.id.listings_searching_for_tickets) TextView searchingForTickets;
    @BindView(R.id.listings_loading) View listingLoading;
    @BindView(R.id.listings_error) View listingError;
    @BindView(R.id.listings_error_button) Button listingErrorButton;
    @BindView(R.id.listings_deal_score) View dealScore;
    @BindView(R.id.listings_empty_text) TextView emptyText;
    @BindView(R.id.listing_list_expired_overlay)  public View eventExpiredView;
    @BindView(R.id.listing_list_expired_text) public GalroTroTextView eventExpiredText;

    @Inject Analytics analytics;
    @Inject RxSchedulerFactory rxSched;
    @Inject SevenpackClient sevenpack;
    @Inject MapDataController mapDataController;
    @Inject ListingFiltersController listingFiltersController;

    private GridLayoutManager listingListLayoutManager;
    private TicketQuantityAdapter ticketQuantityAdapter;
    public ListingRecyclerAdapter listingsAdapter;
    /**
     * Held so subscribe() can re-run on each attach; a null source means nothing is subscribed.
     */
    private Observable<List<Listing>> listingsSource;
    /**
     * Stays false until the first listings emission, and until then updateListHeader blanks the
     * header.
     */
    private boolean hasSetListings;
    private int noDealColor;
    /**
     * Adapter position of the last clicked row, including section headers; syncLastSelection reads
     * it once and then resets it to null.
     */
    @Nullable private Integer previouslyClickedPosition;
    boolean isGeneralAdmission;
    private boolean isModal;
    /**
     * Holds every subscription made by subscribe(); clear() unsubscribes them and leaves the
     * composite usable for the next attach.
     */
    CompositeSubscription listingDataSub = new CompositeSubscription();
    /**
     * Passed to the adapter at construction; each listings update clears and refills this list
     * before notifying the adapter.
     */
    List<Listing> allListings = new ArrayList<>();

    public ListingListView(final Context context) {
        this(context, null);
    }

    public ListingListView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be a BaseFragmentActivity whose component is a ListingListViewInjector.
     * Injection is skipped in edit mode, so the injected fields stay null in layout previews.
     */
    public ListingListView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            ((ListingListViewInjector) ((BaseFragmentActivity) context).component).inject(this);
        }

        inflate(context, R.layout.listing_list, this);
        // Binding has to follow inflation, because the bound views only exist once listing_list is
        // inflated into this layout.
        ButterKnife.bind(this);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        noDealColor = ContextCompat.getColor(getContext(), R.color.maps_no_deal_gray);
        setOrientation(VERTICAL);

        progressBar.setIndeterminateDrawable(DrawableUtil.wrapAndTintDrawable(
                progressBar.getIndeterminateDrawable(),
                ContextCompat.getColor(context, R.color.progress)));

        // getCompoundDrawables returns left, top, right and bottom. Only the tinted left drawable
        // is put back, and the other three are set to null.
        Drawable[] drawables = searchingForTickets.getCompoundDrawables();
        drawables[0] = DrawableUtil.wrapAndTintDrawable(drawables[0], ContextCompat.getColor(context, R.color.icon));
        searchingForTickets.setCompoundDrawables(drawables[0], null, null, null);

        listingListLayoutManager = new NpaGridLayoutManager(context, 1);
        // With no item animator, notifyDataSetChanged redraws rows at once instead of animating
        // them.
        listingsListView.setItemAnimator(null);
        listingsListView.setLayoutManager(listingListLayoutManager);
        listingsAdapter = new ListingRecyclerAdapter(allListings);
        listingsListView.setAdapter(listingsAdapter);

        quantityPicker.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        CharSequence[] numbersOfTickets = context.getResources().getTextArray(R.array.number_of_tickets);
        ticketQuantityAdapter = new TicketQuantityAdapter(numbersOfTickets);
        quantityPicker.setAdapter(ticketQuantityAdapter);
        quantityPicker.addItemDecoration(new SimpleHorizontalSpaceDividerDecoration((int) ViewUtils.dpToPx(this, 6)));

        // The tapped listing is highlighted, its adapter position is stored for syncLastSelection,
        // and the listener is told. The shared scroll listener is removed first, so a
        // scroll-driven check of the first row cannot replace this highlight until
        // resetListingScrollViewListener adds the listener back.
        listingsAdapter.onClickDelegate = (v, item) -> {
            Listing listing = (Listing) item;
            if (listener != null) {
                // Translate the item index into its adapter position, accounting for section headers
                HeaderRecyclerAdapter adapter = listingsAdapter;
                int position = adapter.items.indexOf(listing);
                if (!adapter.headerIndices.isEmpty()) {
                    // Positions are cached by item index, and -1 means not yet computed. For
                    // example, if item index 5 has 2 headers before it, the position becomes 7 and
                    // is stored under key 5.
                    int cachedPosition = adapter.listPositions.get(position, -1);
                    if (cachedPosition >= 0) {
                        position = cachedPosition;
                    } else {
                        int realPosition = adapter.getHeadersBeforePosition(position) + position;
                        adapter.listPositions.put(position, realPosition);
                        position = realPosition;
                    }
                }
                previouslyClickedPosition = position;
                listingsListView.removeOnScrollListener(onScrollListener);
                highlightListing(listing, v);
                listener.onListingClicked(listing);
            }
        };

        listingsHeader.setOnHeaderClickListener(new ListingHeaderView.OnHeaderClickListener() {

            @Override
            public void onScoreHelpClick() {
                if (listener != null) {
                    listener.onScoreHelpClick();
                }
            }

            @Override
            public void onCloseClick() {
                if (listener != null) {
                    listener.onCloseClick();
                }
            }

            @Override
            public void onFilterClick() {
                if (listener != null) {
                    listener.onFilterClick();
                }
            }
        });

        // Reads the bucket with control_no_picker as the default. The control bucket hides the
        // picker entirely. Any other bucket starts it INVISIBLE, and hideLoading later makes it
        // VISIBLE because it is not GONE.
        sevenpack.participate("android_app_listing_list_quantity_picker");
        if (sevenpack.getBucket("android_app_listing_list_quantity_picker", "control_no_picker").equals("control_no_picker")) {
            //The control bucket gets no picker at all, so it is GONE rather than INVISIBLE
            quantityPicker.setVisibility(GONE);
        } else {
            quantityPicker.setVisibility(INVISIBLE);
        }
    }

    /**
     * If the view is attached, the old subscriptions are cleared and the new source is subscribed
     * at once. Otherwise subscription waits for onAttachedToWindow.
     */
    public void setListingsSource(Observable<List<Listing>> source) {
        this.listingsSource = source;
        if (ViewCompat.isAttachedToWindow(this)) {
            listingDataSub.clear();
            subscribe();
        }
    }

    public void setGeneralAdmission(boolean generalAdmission) {
        isGeneralAdmission = generalAdmission;
        if (isGeneralAdmission) {
            emptyText.setText(R.string.listing_list_no_listings_ga);
        } else {
            emptyText.setText(R.string.listing_list_no_listings);
        }
        // Section headers are turned off for general admission and for price sorting, and on for
        // any other sort. Only the current sort is read, through take(1).
        if (isGeneralAdmission) {
            listingsAdapter.setHeadersEnabled(false);
        } else {
            listingFiltersController.currentSort().take(1).subscribe(sortedBy -> {
                switch (sortedBy) {
                    case SORT_BY_PRICE:
                        listingsAdapter.setHeadersEnabled(false);
                        break;
                    default:
                        listingsAdapter.setHeadersEnabled(true);
                        break;
                }
            });
        }
        // Both are called with null, so they show their no-selection state until the first-row
        // check highlights a listing.
        updateListHeader(null);
        updateDealScoreBar(null);
    }


    /**
     * A modal list shows the close button instead of the filter button and titles the header by
     * section and row, as updateListHeader does.
     */
    public void setIsModal(final boolean isModal) {
        this.isModal = isModal;
        if (this.isModal) {
            listingsHeader.filter.setVisibility(GONE);
            listingsHeader.close.setVisibility(VISIBLE);
        } else {
            listingsHeader.filter.setVisibility(VISIBLE);
            listingsHeader.close.setVisibility(GONE);
        }
        updateListHeader(null);
    }

    private static final class TicketQuantityAdapter extends TypedHolderRecyclerAdapter {

        /**
         * Compared with each row's adapter position, so the index in number_of_tickets serves as
         * the quantity value.
         */
        int selectedQuantity;

        TicketQuantityAdapter(CharSequence[] numbersOfTickets) {
            super(Arrays.asList(numbersOfTickets));
        }

        @Override
        public View onCreateView(final ViewGroup parent, int viewType) {
            return new TicketQuantityChicletView(parent.getContext());
        }

        @Override
        protected void onAfterBindViewHolder(TypedHolder viewHolder, Object item) {
            TicketQuantityChicletView v = (TicketQuantityChicletView) viewHolder.mView;
            v.setSelected(viewHolder.getAdapterPosition() == selectedQuantity);
        }
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * Brings the last clicked row back to the top of the list and then resumes scroll-driven
     * highlighting. If the row has no view, it is scrolled into place with offset 0 and the
     * listener is added back. If its top is already 0, the listener is restored directly.
     * Otherwise, after 400 ms the list smooth-scrolls by that top offset, and the listener is
     * restored once scrolling goes idle.
     */
    public final void syncLastSelection() {
        if (previouslyClickedPosition != null) {
            View view = listingListLayoutManager.findViewByPosition(previouslyClickedPosition);
            if (view == null) {
                listingListLayoutManager.scrollToPositionWithOffset(previouslyClickedPosition, 0);
                listingsListView.addOnScrollListener(onScrollListener);
            } else {
                final int offset = view.getTop();
                if (offset == 0) {
                    resetListingScrollViewListener();
                } else {
                    listingsListView.postDelayed(() -> {
                        listingsListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    resetListingScrollViewListener();
                                    // The one-off listener removes itself on the first idle state,
                                    // so only this scroll restores the shared listener.
                                    listingsListView.removeOnScrollListener(this);
                                }
                            }
                        });
                        listingsListView.smoothScrollBy(0, offset);
                    }, 400);
                }
            }
            // Cleared only after a clicked position has been handled. A second call then takes the
            // else branch and just restores the scroll listener.
            previouslyClickedPosition = null;
        } else {
            resetListingScrollViewListener();
        }
    }

    @OnClick(R.id.event_expired_modal)
    public void onEventExpiredButtonClick(View v) {
        if (listener != null) {
            listener.onEventExpiredClicked();
        }
    }

    /**
     * Removing before adding stops the same listener from being registered twice. The check is
     * then scheduled straight away, so the highlight follows the current first row without waiting
     * for a scroll.
     */
    final void resetListingScrollViewListener() {
        listingsListView.removeOnScrollListener(onScrollListener);
        listingsListView.addOnScrollListener(onScrollListener);
        scheduleFirstPositionCheckPriv();
    }

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            scheduleFirstPositionCheckPriv();
        }
    };

    /**
     * Cancels any pending check before posting one for the next animation frame, so many scroll
     * events in one frame lead to a single check.
     */
    public final void scheduleFirstPositionCheckPriv() {
        removeCallbacks(checkFirstPosition);
        postOnAnimation(checkFirstPosition);
    }

    /**
     * For seated events with rows, the first mostly visible ListingView is highlighted. When that
     * highlight is new, every other row is unhighlighted and the id is kept. When the listing was
     * already highlighted, nothing changes. If no ListingView qualifies, every row and the stored
     * id are cleared.
     */
    private final Runnable checkFirstPosition = () -> {
        if (isGeneralAdmission) {
            updateListHeader(null);
            updateDealScoreBar(null);
        } else {
            if (listingsAdapter.getItemCount() <= 0) {
                updateListHeader(null);
                updateDealScoreBar(null);
            } else {
                ListingView view = getFirstListingView();
                if (view != null) {
                    Listing listing = view.getData();
                    if (highlightListing(listing, view)) {
                        clearHighlight(listing, false);
                    }
                    return;
                }
            }

            clearHighlight(null, true);
        }
    };

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes only if nothing is held, so a source already subscribed by setListingsSource
        // is not subscribed a second time.
        if (!listingDataSub.hasSubscriptions()) {
            subscribe();
        }
    }

    @Override protected void onDetachedFromWindow() {
        // Removes the pending first-row check along with the subscriptions, so no check runs
        // against a detached view.
        removeCallbacks(checkFirstPosition);
        listingDataSub.clear();
        super.onDetachedFromWindow();
    }

    private void subscribe() {

        if (listingsSource == null) {
            return;
        }

        // Only the newest listings are kept under backpressure, and they are handled on the main
        // scheduler because the handler touches views.
        Subscription baseListingsSub = listingsSource
                                               .lift(OperatorOnBackpressureLatest.instance())
                                               .observeOn(rxSched.main())
                                               .subscribe((allListingsUpdate) -> {
                                                   hasSetListings = true;
                                                   allListings.clear();
                                                   allListings.addAll(allListingsUpdate);
                                                   hideLoading();

                                                   // With no listings, the no-tickets view appears
                                                   // unless the event is expired or the view is already
                                                   // showing. The header falls back to its no-listings
                                                   // state.
                                                   if (allListings.isEmpty()) {
                                                       listingsAdapter.notifyDataSetChanged();
                                                       updateListHeader(null);

                                                       if (!eventExpired && !ViewUtils.isVisible(noTickets)) {
                                                           TransitionManager.beginDelayedTransition(stateParent);
                                                           noTickets.setVisibility(VISIBLE);
                                                       }

                                                       scheduleFirstPositionCheckPriv();
                                                   } else {
                                                       if (ViewUtils.isVisible(noTickets)) {
                                                           TransitionManager.beginDelayedTransition(stateParent);
                                                           noTickets.setVisibility(GONE);
                                                       }

                                                       listingsAdapter.notifyDataSetChanged();
                                                       scheduleFirstPositionCheckPriv();
                                                   }
                                               });

        // Reacts only to PENDING and IN_FLIGHT. distinctUntilChanged drops repeats of the same
        // state, but PENDING followed by IN_FLIGHT still emits twice, so the visibility check
        // keeps the loading transition from running twice.
        Subscription listingsLoading = mapDataController.listingRequestState()
                                               .lift(OperatorOnBackpressureLatest.instance())
                                               .filter((rs) -> rs == RequestState.PENDING || rs == RequestState.IN_FLIGHT)
                                               .lift(OperatorDistinctUntilChanged.instance())
                                               .doOnNext((rs) -> {
                                                   if (ViewUtils.isVisible(listingError)) {
                                                       TransitionManager.beginDelayedTransition(stateParent);
                                                       listingError.setVisibility(GONE);
                                                   }
                                               })
                                               .subscribe((rs) -> {
                                                   if (!eventExpired && !ViewUtils.isVisible(listingLoading)) {
                                                       TransitionManager.beginDelayedTransition(stateParent);
                                                       // The message depends on whether any listings are
                                                       // already shown. The list fades to alpha 0 until
                                                       // hideLoading fades it back in.
                                                       searchingForTickets.setText(allListings.isEmpty() ? R.string.listings_loading_all : R.string.listings_loading);
                                                       listingLoading.setVisibility(VISIBLE);
                                                       if (quantityPicker.getVisibility() != GONE) {
                                                           quantityPicker.setVisibility(INVISIBLE);
                                                       }
                                                       updateListHeader(null);
                                                       ViewCompat.animate(listingsListView).alpha(0).withLayer().start();
                                                   }
                                               });

        // NONE, COMPLETE and ERROR all end the loading state. ERROR also drives the error
        // subscription below.
        Subscription listingsNotLoading = mapDataController.listingRequestState()
                                                  .filter((rs) -> rs == RequestState.NONE || rs == RequestState.COMPLETE || rs == RequestState.ERROR)
                                                  .lift(OperatorOnBackpressureLatest.instance())
                                                  .subscribe(__ -> hideLoading());

        Subscription listingsError = mapDataController.listingRequestState()
                                             .filter((rs) -> rs == RequestState.ERROR)
                                             .lift(OperatorOnBackpressureLatest.instance())
                                             .subscribe((rs) -> {
                                                 if (!eventExpired && !ViewUtils.isVisible(listingError)) {
                                                     TransitionManager.beginDelayedTransition(stateParent);
                                                     listingError.setVisibility(VISIBLE);
                                                 }
                                             });

        // A click on the error button is passed straight into the observer returned by
        // requestListings.
        Subscription listingErrorClick = RxView.clicks(listingErrorButton).subscribe(mapDataController.requestListings());

        // Any sort change other than the first-row highlight resets the headers and scrolls back
        // to the top.
        Subscription sortSubscription = listingFiltersController.currentSort().subscribe(sortedBy -> {
            switch (sortedBy) {
                case SORT_BY_PRICE:
                    listingsAdapter.setHeadersEnabled(false);
                    break;
                default:
                    listingsAdapter.setHeadersEnabled(true);
                    break;
            }
            listingListLayoutManager.scrollToPositionWithOffset(0, 0);
        });

        Subscription quantityChangeSubscription = listingFiltersController.numTickets()
                                                          .subscribe(selectedQuantity -> {
                                                              // A new click listener is attached after each
                                                              // selection change. It captures the new quantity, so
                                                              // tapping the selected chiclet does nothing. For
                                                              // example, with 2 selected, tapping position 3 calls
                                                              // setNumTickets(3), while tapping position 2 is
                                                              // ignored.
                                                              ticketQuantityAdapter.itemClickListener = null;
                                                              ticketQuantityAdapter.selectedQuantity = selectedQuantity;
                                                              ticketQuantityAdapter.notifyDataSetChanged();
                                                              ticketQuantityAdapter.itemClickListener = (v, item, position) -> {
                                                                  if (selectedQuantity != position) {
                                                                      listingFiltersController.setNumTickets(position);
                                                                  }
                                                              };
                                                              listingListLayoutManager.scrollToPositionWithOffset(0, 0);
                                                          });

        listingDataSub.addAll(baseListingsSub,
                              listingsLoading,
                              listingsNotLoading,
                              listingsError,
                              listingErrorClick,
                              sortSubscription,
                              quantityChangeSubscription);
    }

    /**
     * Does nothing unless the loading view is showing. A picker that is GONE for the control
     * bucket stays GONE, and any other picker becomes VISIBLE.
     */
    final void hideLoading() {
        if (ViewUtils.isVisible(listingLoading)) {
            TransitionManager.beginDelayedTransition(stateParent);
            listingLoading.setVisibility(GONE);
            if (quantityPicker.getVisibility() != GONE) {
                quantityPicker.setVisibility(VISIBLE);
            }
            ViewCompat.animate(listingsListView).alpha(1).withLayer().start();
        }
    }

    /**
     * Chooses one of several header states. General admission uses a fixed title. Before the first
     * listings, or once expired, the header is blank. In a modal, the title is a section, or a
     * section and row. With no listings or no listing given, a no-listings title shows. Otherwise
     * the title follows the current sort.
     */
    public final void updateListHeader(@Nullable Listing listing) {
        if (isGeneralAdmission) {
            // Compares the current text with the target, so repeated calls do not start new
            // transitions.
            if (!listingsHeader.title.getText().equals(listingsHeader.generalAdmissionHeader)) {
                TransitionManager.beginDelayedTransition(listingsHeader);
                listingsHeader.title.setText(listingsHeader.generalAdmissionHeader);
                listingsHeader.title.setTextColor(listingsHeader.noDealColor);
                listingsHeader.title.setVisibility(VISIBLE);
                listingsHeader.listingDeal.setVisibility(GONE);
                listingsHeader.scoreHelp.setVisibility(INVISIBLE);
                listingsHeader.filter.setVisibility(VISIBLE);
            }
        } else {
            if (!hasSetListings || eventExpired) {
                TransitionManager.beginDelayedTransition(listingsHeader);
                listingsHeader.title.setText(null);
                listingsHeader.listingDeal.setVisibility(INVISIBLE);
                listingsHeader.scoreHelp.setVisibility(INVISIBLE);
                listingsHeader.filter.setVisibility(INVISIBLE);
            } else {
                if (isModal) {
                    if (!allListings.isEmpty()) {
                        // Only show a row in the title when every listing shares the same non-empty row
                        boolean allInSameRow = true;
                        // A single listing leaves allInSameRow true. For example, rows A, A, A
                        // keep it true, while A, B or an empty first row make it false, and then
                        // only the section is used.
                        if (allListings.size() != 1) {
                            String rowName = null;
                            for (Listing rowListing : allListings) {
                                if (rowName == null) {
                                    rowName = rowListing.normalizedRowName;
                                    if (TextUtils.isEmpty(rowName)) {
                                        allInSameRow = false;
                                        break;
                                    }
                                } else if (!rowName.equals(rowListing.normalizedRowName)) {
                                    allInSameRow = false;
                                    break;
                                }
                            }
                        }

                        Listing firstListing = allListings.get(0);
                        // The first listing's row must also be non-empty, because the one-listing
                        // case skips the loop that would test it.
                        if (allInSameRow && !TextUtils.isEmpty(firstListing.normalizedRowName)) {
                            String prettySectionName = ListingHelper.getPrettySectionName(firstListing.normalizedSectionName,
                                    listingsHeader.getResources().getString(R.string.listing_section),
                                    listingsHeader.generalAdmissionHeader);
                            String prettyRowName = ListingHelper.getPrettyRowName(firstListing.normalizedRowName,
                                    listingsHeader.getResources().getString(R.string.listing_row));
                            String title = String.format(listingsHeader.getResources().getString(R.string.listing_header_section_row),
                                    prettySectionName, prettyRowName);
                            if (!listingsHeader.title.getText().equals(title)) {
                                TransitionManager.beginDelayedTransition(listingsHeader);
                                listingsHeader.title.setText(title);
                                listingsHeader.listingDeal.setVisibility(GONE);
                                listingsHeader.scoreHelp.setVisibility(INVISIBLE);
                            }
                        } else {
                            listingsHeader.setTitleForSection(firstListing.normalizedSectionName);
                        }
                    }
                } else if (allListings.isEmpty() || listing == null) {
                    listingsHeader.title.setText(R.string.listing_header_no_listings);
                    listingsHeader.title.setTextColor(listingsHeader.noDealColor);
                    listingsHeader.listingDeal.setText(R.string.listing_header_no_deal);
                    listingsHeader.listingDeal.setVisibility(VISIBLE);
                    listingsHeader.scoreHelp.setVisibility(VISIBLE);
                    listingsHeader.filter.setVisibility(VISIBLE);
                } else {
                    // Only the current sort is read, through take(1). Price sorting shows a
                    // neutral title, and any other sort titles the header by this listing's deal
                    // score.
                    listingFiltersController.currentSort().take(1).subscribe(sortedBy -> {
                        switch (sortedBy) {
                            case SORT_BY_PRICE:
                                TransitionManager.beginDelayedTransition(listingsHeader);
                                listingsHeader.title.setText(R.string.listing_header_sorted_by_price);
                                listingsHeader.title.setTextColor(listingsHeader.noDealColor);
                                listingsHeader.listingDeal.setVisibility(GONE);
                                listingsHeader.scoreHelp.setVisibility(INVISIBLE);
                                listingsHeader.filter.setVisibility(VISIBLE);
                                break;
                            default:
                                listingsHeader.setTitleForSortingByDealScore(listing);
                                break;
                        }
                    });
                }
            }
        }
    }

    @Nullable
    final ListingView getFirstListingView() {
        int childCount = listingsListView.getChildCount();
        if (childCount == 0) {
            return null;
        }
        for (int i = 0; i < childCount; i++) {
            View view = listingsListView.getChildAt(i);
            if (view instanceof ListingView) {
                int top = view.getTop();
                int halfHeight = view.getHeight() / 2;
                if (top < 0 && Math.abs(top) > halfHeight) {
                    continue;
                }
                return (ListingView) view;
            }
        }
        return null;
    }

    /**
     * Returns false and does nothing if this listing's id is already the highlighted one.
     * Otherwise it stores the id, highlights the given view when it is a ListingView, updates the
     * header and deal-score bar, and notifies the listener. The id comparison calls equals on
     * listing.id, so the listing must have an id.
     */
    final boolean highlightListing(@NonNull Listing listing, @Nullable View view) {
        String highlightListingId = listing.id;
        String highlightedListingId = listingsAdapter.highlightedId;
        if (highlightListingId.equals(highlightedListingId)) {
            return false;
        }
        listingsAdapter.highlightedId = highlightListingId;

        if (view instanceof ListingView) {
            ListingView lv = (ListingView) view;
            lv.setHighlighted(true);
        }
        updateListHeader(listing);
        updateDealScoreBar(listing);
        if (listener != null) {
            listener.onListingHighlighted(listing);
        }

        return true;
    }

    /**
     * General admission always shows the neutral colour. Expired events, empty lists or a null
     * listing hide the bar. Otherwise the current sort picks either the neutral grey or the
     * listing's own colour.
     */
    public final void updateDealScoreBar(Listing listing) {
        if (isGeneralAdmission) {
            dealScore.setBackgroundColor(noDealColor);
            dealScore.setVisibility(VISIBLE);
        } else if (eventExpired || allListings.isEmpty() || listing == null) {
            dealScore.setVisibility(GONE);
        } else {
            listingFiltersController.currentSort().take(1).subscribe(sortedBy -> {
                switch (sortedBy) {
                    case SORT_BY_PRICE:
                        dealScore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.maps_no_deal_gray));
                        dealScore.setVisibility(VISIBLE);
                        break;
                    default:
                        dealScore.setBackgroundColor(ContextCompat.getColor(getContext(), listing.getListingColor().rgbColorRes));
                        dealScore.setVisibility(VISIBLE);
                        break;
                }
            });
        }
    }

    /**
     * Passing a listing keeps its row highlighted and unhighlights every other visible row, while
     * null unhighlights all of them. Only rows on screen are touched, and clearId decides whether
     * the stored id is dropped too.
     */
    public final void clearHighlight(Listing highlightListing, boolean clearId) {
        if (clearId) {
            listingsAdapter.highlightedId = null;
        }
        int childCount = listingsListView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = listingsListView.getChildAt(i);
            if (view instanceof ListingView) {
                ListingView lv = (ListingView) view;
                if (highlightListing != null && highlightListing.id.equals(lv.getData().id)) {
                    lv.setHighlighted(true);
                } else {
                    lv.setHighlighted(false);
                }
            }
        }
    }

    /**
     * Callbacks for the owner of this view. Every call site first checks that the listener is not
     * null.
     */
    public interface Listener {

        void onListingClicked(Listing listing);

        void onListingHighlighted(Listing listing);

        void onScoreHelpClick();

        void onEventExpiredClicked();

        void onCloseClick();

        void onFilterClick();
    }
}
