/*
 * Shows one ticket group full screen: it loads the group by id from TicketsController, regroups
 * its tickets into ViewPager pages, and derives a TicketState that decides whether the pager or an
 * order-status timeline is shown. When the page is opened from a list row, a 0-to-1 ValueAnimator
 * grows that row's image and toolbar into the header, and exit reverses the same animator. Data
 * and animation arrive independently, so showViewPager, showFooter and showExternalTicketState
 * each check both state.hasAnimated and ticketViewGroup, and each is called from both paths. The
 * page also cancels transfers, closes listings, opens the history, transfer and listing screens,
 * shows a help dialog and adds the event to a calendar. What must outlive recreation is kept in
 * the Parcelable State.
 */
package com.galrotro.android.ui.fragments;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.internal.NavigationMenu;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.graphics.drawable.VectorDrawableCompat;
import androidx.fragment.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.graphics.Palette;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.view.SupportMenuInflater;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrotro.android.AndroidVersions;
import com.galrotro.android.R;
import com.galrotro.android.adapters.TicketGroupAdapter;
import com.galrotro.android.adapters.viewholders.ViewHolderTicketGroup;
import com.galrotro.android.adapters.viewholders.ViewHolderTicketGroupPast;
import com.galrotro.android.adapters.viewholders.ViewHolderTicketGroupPending;
import com.galrotro.android.adapters.viewholders.ViewHolderTicketGroupUpcoming;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.calendarintegration.CalendarIntegrationController;
import com.galrotro.android.dagger.injectors.TicketGroupFragmentInjector;
import com.galrotro.android.data.RxBinder;
import com.galrotro.android.data.RxBinderUtils;
import com.galrotro.android.data.tickets.TicketGroupHolder;
import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.android.data.tickets.TicketMeta;
import com.galrotro.android.data.tickets.TicketState;
import com.galrotro.android.listing.MarketsController;
import com.galrotro.android.models.TicketViewGroup;
import com.galrotro.android.models.TicketViewTicket;
import com.galrotro.android.models.TimelineEntryModel;
import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.AnalyticsApiSubscriber;
import com.galrotro.android.rx.Func2Tupler;
import com.galrotro.android.rx.MetaRxObservable;
import com.galrotro.android.rx.RxLoggerTransformer;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sales.MarketplaceController;
import com.galrotro.android.ticket.TicketNotifier;
import com.galrotro.android.ticket.TicketsController;
import com.galrotro.android.transfers.TransfersController;
import com.galrotro.android.ui.animation.MultipleAnimator;
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder;
import com.galrotro.android.ui.interfaces.Navigable;
import com.galrotro.android.ui.views.PagerIndicator;
import com.galrotro.android.ui.views.TicketOrderStatusView;
import com.galrotro.android.ui.views.TicketView;
import com.galrotro.android.ui.views.model.UserCalendar;
import com.galrotro.android.ui.views.omnisearch.OmniSearchView;
import com.galrotro.android.userpreferences.UserPreferences;
import com.galrotro.android.utilities.DrawableUtil;
import com.galrotro.android.utilities.FeedbackUtilities;
import com.galrotro.android.utilities.ResourcesHelper;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.android.utilities.omnisearch.OmniSearchViewUtils;
import com.galrotro.android.utilities.preferences.Preferences;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.Event;
import com.galrotro.api.model.checkout.Fulfillment;
import com.galrotro.api.model.checkout.FulfillmentElectronic;
import com.galrotro.api.model.checkout.FulfillmentShipping;
import com.galrotro.api.model.checkout.TimelineEntry;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorProvider;
import com.galrotro.api.model.error.ApiErrorsResponseApiError;
import com.galrotro.api.model.error.ApiErrorsResponseCodedApiError;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.tickets.Ticket;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.api.model.tickets.TicketGroupHistory;
import com.galrotro.api.model.tickets.TicketGroupHistoryListing;
import com.galrotro.api.model.tickets.TicketGroupHistoryPurchase;
import com.galrotro.api.model.tickets.TicketGroupHistoryTransfer;
import com.galrotro.api.model.tickets.TicketGroupWithHistory;
import com.galrotro.domain.common.model.tickets.TicketOffer;
import com.galrotro.domain.common.model.transfers.Transfer;
import com.galrotro.api.retrofit.HttpErrorException;
import com.galrotro.java.tracker.TsmEnumSellEditType;
import com.galrotro.java.tracker.TsmSellCloseError;
import com.galrotro.java.tracker.TsmSellCloseSuccess;
import com.galrotro.java.tracker.TsmSellLoad;
import com.galrotro.java.tracker.TsmTransfersCancelError;
import com.galrotro.java.tracker.TsmTransfersCancelSuccess;
import com.galrotro.java.tracker.TsmUserTicketsTicketDownload;
import com.galrotro.java.tracker.TsmUserTicketsTicketShow;
import com.galrotro.java.util.Lists;
import com.galrotro.java.util.Maps;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

/**
 * The hosting activity must implement Navigable, or onAttach throws. The controller, helper and
 * analytics fields that are neither bound by ButterKnife nor assigned below are set nowhere in
 * this class; they are expected to come from injectSelf.
 */
public class TicketGroupFragment extends TopFragment {
    public static final String TAG = TicketGroupFragment.class.getSimpleName();
    /**
     * Second child of the transparent toolbar, taken as its action menu view. It slides in from
     * the right after the entry transition and back out in animateExit.
     */
    private View actionMenu;
    private MultipleAnimator actionMenuAnimator;
    /**
     * Kept so that onResume can attach the dialog's positive and negative callbacks again.
     */
    GalroTroDialogBuilder.GalroTroDialog addToCalendarDialog;
    Analytics analytics;
    /**
     * Footer slide-in animator, kept so that animateExit can cancel it before the exit motion
     * starts.
     */
    private MultipleAnimator animatorFooter;
    private ValueAnimator animatorStatusBar;
    @BindView(2131690018)
    View appBarUnderlay;
    AuthController authController;
    CalendarIntegrationController calendarIntegrationController;
    /**
     * Derived in setColors from the background color. The dark shade colors the footer and is
     * passed to the history, transfer and listing screens; the light shade tints the ripples of
     * the three buttons.
     */
    private int colorBackgroundDark;
    private int colorBackgroundLight;
    /**
     * Set to true only when an exit animation finishes. isFinished reports it, and onStop uses it
     * to decide whether to release the portrait lock during a configuration change.
     */
    private boolean finished;
    /**
     * Set by syncTicketState once the order-status view has content. showExternalTicketState
     * reveals that view only when this flag and state.hasAnimated are both true.
     */
    private volatile boolean hasExternalTicketState;
    boolean hasLoadedImage;
    /**
     * Becomes true in setupViewPager. Before that, calculateTicketViewGroups only stores the pages
     * and setupViewPager hands them to the adapter; afterwards each new emission replaces the
     * adapter items directly.
     */
    boolean hasShownPager;
    GalroTroDialogBuilder.GalroTroDialog helpDialog;
    private Subscription helpDialogSubscription;
    @BindView(R.id.image_background)
    ImageView imageBackground;
    @BindView(2131690020)
    ImageView imagePlaceholder;
    /**
     * Blocks a second transitionToFragment while one is pending. Only onHiddenChanged(false)
     * clears it, so until this fragment is shown again no further child screen opens.
     */
    private boolean isAnimating;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    @BindView(R.id.layout_background)
    ViewGroup layoutBackground;
    @BindView(R.id.button_info)
    ViewGroup layoutButtonInfo;
    @BindView(R.id.button_list)
    ViewGroup layoutButtonList;
    @BindView(R.id.button_transfer)
    ViewGroup layoutButtonTransfer;
    @BindView(2131689718)
    CoordinatorLayout layoutCoordinator;
    @BindView(2131690022)
    ViewGroup layoutFooter;
    @BindView(2131690019)
    ViewGroup layoutImage;
    @BindView(R.id.layout_inner)
    ViewGroup layoutInner;
    Logger logger;
    MarketplaceController marketplaceController;
    MarketsController marketsController;
    /**
     * Gray used for the toolbar icons. The arrow animates from white to this value once the entry
     * transition ends.
     */
    int mediumGray;
    Navigable navigable;
    @BindView(R.id.toolbar)
    OmniSearchView omniSearchView;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.pager_indicator)
    PagerIndicator pagerIndicator;
    Picasso picasso;
    Preferences preferences;
    ResourcesHelper resourcesHelper;
    RxBinder rxBinder;
    RxSchedulerFactory rxSchedulerFactory;
    SearchController searchController;
    Snackbar snackbar;
    @BindView(R.id.label)
    TextView textInfo;
    @BindView(2131690030)
    TextView textList;
    @BindView(R.id.label_transfer)
    TextView textTransfer;
    /**
     * The purchase entry that syncTicketState found last in the group's history. The help dialog
     * offers contact-seller only when this is non-null.
     */
    TicketGroupHistoryPurchase ticketGroupHistoryPurchase;
    TicketNotifier ticketNotifier;
    private Subscription ticketSubscription;
    /**
     * Null until the first group emission is processed. The click handlers, the overflow menu and
     * the calendar code read the group from it, so they need the data to have loaded.
     */
    TicketViewGroup ticketViewGroup;
    TicketsController ticketsController;
    TransfersController transfersController;
    @BindView(R.id.layout_toolbar)
    Toolbar transparentToolbar;
    DrawerArrowDrawable transparentToolbarArrow;
    UserPreferences userPreferences;
    /**
     * True only when the hero transition actually ran. animateExit reverses the transition only in
     * that case; otherwise it slides the whole view off to the right.
     */
    private boolean usesHeroTransition;
    @BindView(R.id.view_background)
    View viewBackground;
    @BindView(R.id.view_overlay)
    View viewOverlay;
    @BindView(R.id.view_ticket_order_status)
    TicketOrderStatusView viewTicketOrderStatus;
    private Interpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    /**
     * Holds everything that must survive recreation. getInstanceState hands it out for saving and
     * onRestore replaces it, so code reads its fields each time instead of caching them.
     */
    State state = new State();
    /**
     * Bottom-to-top overlay gradient; setColors rewrites its colors.
     */
    private GradientDrawable drawableGradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, null);
    /**
     * Progress from 0 to 1 for the hero transition. Its update listener, added in
     * onCreateCustomView, lays out the image, background and toolbar for each fraction, so end()
     * snaps to the final layout and reverse() replays it backwards.
     */
    ValueAnimator valueAnimatorTransition = ValueAnimator.ofFloat(0, 1);
    private ValueAnimator valueAnimatorToolbar = ValueAnimator.ofFloat(0, 1);
    /**
     * Makes the first-ticket view event fire once per fragment, although calculateTicketViewGroups
     * runs on every group emission.
     */
    AtomicBoolean hasTrackedFirstTicketView = new AtomicBoolean(false);
    /**
     * Uses the palette's dark muted swatch, and falls back to the blue color resource when the
     * palette has none.
     */
    private Palette.PaletteAsyncListener paletteAsyncListenerBackground = palette -> setColors(palette
            .getDarkMutedColor(ContextCompat.getColor(getContext(), R.color.galrotro_blue)));
    /**
     * Callbacks from the ticket pages; onCreateCustomView wires them into the adapter.
     */
    private TicketView.TicketViewListener ticketViewListener = new TicketView.TicketViewListener() {
        @Override
        public void onOpenPdfClicked(TicketGroupMeta ticketGroupMeta) {
            TicketGroup ticketGroup = ticketGroupMeta.ticketGroup;
            analytics.onTappedViewPdf();

            analytics.track(new TsmUserTicketsTicketDownload(ticketGroup.id, ticketGroup.event.id, ticketGroup
                    .ownershipQuantity));

            // The pdf stream emits a collection of files. It is flattened here so that first()
            // takes the first file; an empty collection or any error shows the generic error
            // instead of starting a viewer.
            ticketGroupMeta.pdf.flatMap(Observable::from)
                    .compose(new RxLoggerTransformer<>(TAG, logger))
                    .first()
                    .subscribe(file -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        getContext().startActivity(intent);

                    }, throwable -> showError(R.string.oh_no));
        }

        @Override
        public void cancelTransfer(Transfer transfer) {
            // Stored before the request starts so that recordAnalyticsError can report the
            // transfer id. It is kept in State so the value outlives recreation, and success
            // clears it.
            state.pendingTransferCancel = transfer;

            // Binds the request through the stateCancel holder in State. onPostCreateView rebinds
            // with the same holder and a fresh observer, so a result can still be handled after
            // recreation.
            transfersController.cancel(transfer)
                    .compose(rxBinder.bind(TicketGroupFragment.this, state.stateCancel))
                    .subscribe(getTransferCancelObserver());
        }

        @Override
        public void closeListing(MarketplaceListing data) {
            // Follows the same pattern as cancelTransfer: the listing is remembered for error
            // analytics, and the request is bound through the stateClose holder.
            state.pendingListingClose = data;

            marketplaceController.closeListing(data.id)
                    .compose(rxBinder.bind(TicketGroupFragment.this, state.stateClose))
                    .subscribe(getListingCloseObserver());
        }

        @Override
        public void editListing(MarketplaceListing data) {
            // Passing the existing listing makes showList track the load as an update that carries
            // the listing id.
            showList(data);
        }
    };
    TicketGroupAdapter ticketGroupAdapter = new TicketGroupAdapter();

    /**
     * Any adapter change retries showViewPager, which does nothing once hasShownPager is true.
     */
    private DataSetObserver observerPager = new DataSetObserver() {
        @Override
        public void onChanged() {
            showViewPager();
        }
    };
    /**
     * When the header image has loaded, a color passed in from the list row wins. Otherwise a
     * palette is generated from the bottom half of the bitmap; for a 400 pixel tall image, rows
     * 200 to 400 decide the color.
     */
    Callback callbackImageBackground = new Callback() {

        @Override
        public void onSuccess() {
            if (getArguments().containsKey("EXTRA_COLOR_BACKGROUND")) {
                setColors(getArguments().getInt("EXTRA_COLOR_BACKGROUND"));
            } else {
                Drawable drawable = imageBackground.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    Palette.Builder builder = new Palette.Builder(bitmap);
                    builder.setRegion(0, (int) (bitmap.getHeight() * 0.5), bitmap.getWidth(), bitmap.getHeight());
                    builder.generate(paletteAsyncListenerBackground);
                }
            }
        }

        @Override
        public void onError() {
        }
    };

    @Override
    protected final Parcelable getInstanceState() {
        return state;
    }

    @Override
    public final void injectSelf(Object activityGraph) {
        ((TicketGroupFragmentInjector) activityGraph).inject(this);
    }

    @Override
    protected final void onRestore(Parcelable instanceState) {
        state = (State) instanceState;
    }

    /**
     * Opens the page by id only. Without EXTRA_ANIMATED the hero transition is skipped. The
     * add-tickets menu item stays hidden because its argument is absent and reads as false.
     */
    public static TicketGroupFragment newInstance(String id, boolean isFromGeofence, boolean
            launchInfoScreen, boolean launchTransferScreen, boolean launchListingScreen) {
        Bundle args = new Bundle();
        args.putString("EXTRA_TICKET_GROUP_ID", id);
        args.putBoolean("EXTRA_FROM_GEOFENCE", isFromGeofence);
        args.putBoolean("EXTRA_LAUNCH_INFO_SCREEN", launchInfoScreen);
        args.putBoolean("EXTRA_LAUNCH_TRANSFER_SCREEN", launchTransferScreen);
        args.putBoolean("EXTRA_LAUNCH_LISTING_SCREEN", launchListingScreen);
        TicketGroupFragment fragment = new TicketGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Records where the row's image sits on screen and how large it is, along with the row's
     * background color and image URL. The transition can then start exactly over the row the user
     * tapped.
     */
    private static TicketGroupFragment newInstanceInternal(ViewHolderTicketGroup viewHolder, String imageUrl, boolean
            addMenuItemVisible) {
        TicketGroup ticketGroup = viewHolder.data;
        View imageView = viewHolder.imageEvent;
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_ANIMATED", true);
        args.putString("EXTRA_TICKET_GROUP_ID", ticketGroup.id);
        args.putParcelable("EXTRA_TICKET_GROUP", ticketGroup);
        args.putInt("EXTRA_COLOR_BACKGROUND", viewHolder.colorBackground);
        args.putString("EXTRA_IMAGE_URL", imageUrl);
        int[] coords = new int[2];
        imageView.getLocationOnScreen(coords);
        args.putIntArray("EXTRA_VIEW_COORDINATES", coords);
        args.putInt("EXTRA_VIEW_WIDTH", imageView.getWidth());
        args.putInt("EXTRA_VIEW_HEIGHT", imageView.getHeight());
        args.putBoolean("EXTRA_ADD_MENU_ITEM_VISIBLE", addMenuItemVisible);
        TicketGroupFragment fragment = new TicketGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pending rows pass the phone image, upcoming rows the header image, and past rows the phone
     * image again. Only the URL differs between these three factories.
     */
    public static TicketGroupFragment newInstance(ViewHolderTicketGroupPending viewHolder, boolean addMenuItemVisible) {
        return newInstanceInternal(viewHolder, viewHolder.data.event
                .getPhoneImage(), addMenuItemVisible);
    }

    public static TicketGroupFragment newInstance(ViewHolderTicketGroupUpcoming viewHolder, boolean
            addMenuItemVisible) {
        return newInstanceInternal(viewHolder, viewHolder.data.event
                .getIpadHeaderImage(), addMenuItemVisible);
    }

    public static TicketGroupFragment newInstance(ViewHolderTicketGroupPast viewHolder, boolean
            addMenuItemVisible) {
        return newInstanceInternal(viewHolder, viewHolder.data.event
                .getPhoneImage(), addMenuItemVisible);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Kept as a field so that the exit and auth-expiry paths can navigate back. onDetach
        // clears it, and those paths check for null.
        if (activity instanceof Navigable) {
            navigable = (Navigable) activity;
        } else {
            throw new IllegalArgumentException(getClass().getSimpleName() + " requires " + activity.getClass()
                    .getSimpleName() + " to be Navigable");
        }
    }

    @Override
    public void onDetach() {
        navigable = null;
        super.onDetach();
    }

    @Override
    public final View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, sets up both toolbars and the pager, and then posts the transition
        // setup until after layout, because the start positions depend on measured sizes.
        View view = inflater.inflate(R.layout.fragment_ticket_group, container, false);

        // The search stub is inflated before ButterKnife.bind, so the search view already exists
        // when the bound fields are looked up.
        OmniSearchViewUtils.inflateOmniSearch(getContext(), searchController, (ViewStub) view.findViewById(R
                .id.view_stub_search), true, 0);
        ButterKnife.bind(this, view);

        // The search toolbar gets the list screen's title and menu, so at the start of the
        // transition it looks like the toolbar of the screen being left.
        setUpNavigationToolbar(omniSearchView, R.string.my_tickets);
        Toolbar transitoryToolbar = omniSearchView.getToolbar();
        transitoryToolbar.inflateMenu(R.menu.menu_ticket_groups);
        Menu ticketGroupsFragmentMenu = transitoryToolbar.getMenu();
        MenuItem addTicketsMenuItem = ticketGroupsFragmentMenu.findItem(R.id.add_tickets);
        // The argument is absent for id-only launches, so getBoolean returns false and the item
        // stays hidden.
        addTicketsMenuItem.setVisible(getArguments().getBoolean("EXTRA_ADD_MENU_ITEM_VISIBLE"));

        DrawerArrowDrawable transitoryToolbarArrow = new DrawerArrowDrawable(getContext());
        transitoryToolbar.setNavigationIcon(transitoryToolbarArrow);

        mediumGray = ContextCompat.getColor(getContext(), R.color.medium_gray);

        // The transparent toolbar carries the overflow menu, which is routed to
        // onOverflowMenuItemSelected.
        setUpNavigationToolbar(transparentToolbar, null, null, R.menu.menu_ticket_gradient, this::onOverflowMenuItemSelected);
        transparentToolbarArrow = new DrawerArrowDrawable(getContext());

        // With omni search on, the icons are tinted gray, and the transparent toolbar stays
        // invisible until the posted setup positions it and makes it visible.
        if (searchController.isOmniSearchEnabled()) {
            DrawableUtil.setMenuItemColor(getContext(), addTicketsMenuItem, R.color.medium_gray);
            DrawableUtil.setMenuItemColor(getContext(), ticketGroupsFragmentMenu.findItem(R.id.omni_search), R
                    .color.medium_gray);
            transitoryToolbarArrow.setColor(mediumGray);
            transparentToolbarArrow.setColor(mediumGray);
            transparentToolbar.setVisibility(View.INVISIBLE);
        }
        transparentToolbar.setNavigationIcon(transparentToolbarArrow);
        layoutAppBar.setTargetElevation(0);
        ViewCompat.setElevation(layoutAppBar, 0);
        // Hidden and fully transparent until showExternalTicketState fades it in.
        viewTicketOrderStatus.setVisibility(View.GONE);
        viewTicketOrderStatus.setAlpha(0);

        ticketGroupAdapter.ticketViewListener = ticketViewListener;

        // Kept invisible until setupViewPager fills the adapter.
        pager.setVisibility(View.INVISIBLE);
        // The margin needs the measured width, so it is posted. It is a quarter of 7.5% of the
        // width: 1080 px gives 1080 × 0.075 × 0.25 = 20.25, truncated to 20 px.
        pager.post(() -> pager.setPageMargin((int) ((layoutInner.getWidth() * 0.075f) * 0.25f)));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page is tracked with the first ticket of that page. Pages exist only after
                // ticketViewGroup is set, so it is read here without a null check.
                if (ticketViewGroup.tickets != null) {
                    TicketMeta ticketMeta = ticketViewGroup.tickets.get(position).ticketMetas.get(0);
                    trackTicketView(ticketViewGroup.ticketGroupMeta, ticketMeta.ticket);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pagerIndicator.attachToViewPager(pager, ticketGroupAdapter);
        pagerIndicator.setOnPageSelectedListener(pager::setCurrentItem);

        // Relies on the toolbar's second child being its menu view, which is then faded and slid
        // as one piece.
        actionMenu = transparentToolbar.getChildAt(1);

        // After recreation following a finished transition, the menu and indicator keep full
        // alpha; otherwise they start hidden and fade in later.
        if (!state.hasAnimated) {
            pagerIndicator.setAlpha(0);
            actionMenu.setAlpha(0);
        }

        // The underlay, app bar and toolbar are pushed down by the status bar height. The same
        // value is the image's starting offset in the second half of the transition.
        int statusBarPadding = resourcesHelper.getStatusBarHeight();
        ((ViewGroup.MarginLayoutParams) appBarUnderlay.getLayoutParams()).topMargin = statusBarPadding;
        ((ViewGroup.MarginLayoutParams) layoutAppBar.getLayoutParams()).topMargin = statusBarPadding;
        ((ViewGroup.MarginLayoutParams) transparentToolbar.getLayoutParams()).topMargin = statusBarPadding;

        // Wait for layout and measurements to complete before responding to image load
        layoutCoordinator.post(new Runnable() {
            @Override
            public void run() {
                // The post can run after the fragment has paused. If it is not resumed, nothing is
                // set up and hasAnimated stays false.
                if (isResumed()) {
                    layoutBackground.setVisibility(View.VISIBLE);

                    // Matches the underlay height to the measured app bar.
                    appBarUnderlay.getLayoutParams().height = layoutAppBar.getHeight();

                    // Parks the footer one height below its place; showFooter later animates
                    // translationY back to 0.
                    layoutFooter.setTranslationY(layoutFooter.getHeight());
                    layoutFooter.setVisibility(View.VISIBLE);

                    // Moves the menu view one width to the right, past the toolbar end, so it can
                    // slide in.
                    actionMenu.setTranslationX(actionMenu.getWidth());

                    // The screen coordinates recorded by newInstanceInternal are converted to
                    // coordinates relative to layoutInner. This gives the image's start position.
                    int[] coordinateEndImage = ViewUtils.getRelativeCoordinates(layoutInner, getArguments().getIntArray
                            ("EXTRA_VIEW_COORDINATES"));

                    float translationXFrom = coordinateEndImage[0];
                    float translationYFrom = coordinateEndImage[1];

                    final int[] location = new int[2];
                    // The search toolbar's screen position becomes the transparent toolbar's start
                    // translation, and its size becomes the start size, so the toolbar appears to
                    // grow out of it.
                    transitoryToolbar.getLocationOnScreen(location);

                    //width, height of toolbar, which is different to that of the toolbar behind it

                    int[] array = ViewUtils.getRelativeCoordinates(transparentToolbar, location);
                    float transparentToolbarTranslationXFrom = array[0];
                    float transparentToolbarTranslationYFrom = array[1];
                    float transparentToolbarHeightFrom = transitoryToolbar.getHeight();
                    float transparentToolbarWidthFrom = transitoryToolbar.getWidth();
                    float transparentToolbarHeightTo = transparentToolbar.getHeight();
                    float transparentToolbarWidthTo = transparentToolbar.getWidth();

                    // the size of the image & translating that to the size of the image at the end of the animation
                    float lengthFrom = getArguments().getInt("EXTRA_VIEW_WIDTH");
                    // The image grows from the row's size to the full inner width and to the inner
                    // height divided by 1.75, so 1750 px becomes 1000 px. The background grows to
                    // the full inner height. Half the start height is the offset used in the first
                    // half of the motion.
                    float heightFrom = getArguments().getInt("EXTRA_VIEW_HEIGHT");
                    float widthTo = layoutInner.getWidth();
                    float heightTo = layoutInner.getHeight() / 1.75f;
                    float heightHeightTo = layoutInner.getHeight();
                    float roundingErrorOffset = heightFrom / 2;

                    //setup starting coordinates for ticket page elements
                    layoutImage.setX(translationXFrom);
                    // Places the image at the row's position and size before the first frame.
                    layoutImage.setY(translationYFrom);
                    layoutImage.getLayoutParams().width = (int) lengthFrom;
                    layoutImage.getLayoutParams().height = (int) heightFrom;

                    transparentToolbar.setTranslationX(transparentToolbarTranslationXFrom);
                    transparentToolbar.setTranslationY(transparentToolbarTranslationYFrom);
                    transparentToolbar.getLayoutParams().height = (int) transparentToolbarHeightFrom;
                    transparentToolbar.getLayoutParams().width = (int) transparentToolbarWidthFrom;
                    // The search toolbar's arrow is made fully transparent while the transparent
                    // toolbar, now placed over it, becomes visible.
                    transitoryToolbar.getNavigationIcon().setAlpha(0);
                    transparentToolbar.setVisibility(View.VISIBLE);

                    String url = getArguments().getString("EXTRA_IMAGE_URL", null);
                    // A color saved before recreation is reused. Otherwise the blue color resource
                    // applies until the image callback supplies a color.
                    int colorBackgorund = state.colorBackground == null ? ContextCompat.getColor(getContext(),
                            R.color.galrotro_blue) : state.colorBackground;
                    setColors(colorBackgorund);

                    // Without a URL there is no image and no palette color, so the default or
                    // saved color remains.
                    if (!TextUtils.isEmpty(url)) {
                        picasso.load(url).into(imageBackground, callbackImageBackground);
                        hasLoadedImage = true;
                    }

                    valueAnimatorTransition.setInterpolator(fastOutSlowInInterpolator);
                    // For each fraction p, the sizes move linearly between their start and end
                    // values and the image's X stays fixed. The Y path has two halves. With
                    // translationYFrom 500 and heightFrom 200, Y is 400 at p = 0 and 0 at p = 0.5.
                    // Above 0.5, Y is -statusBarPadding plus (p − 0.5) × 1.2 × heightTo, so with a
                    // padding of 60 and heightTo of 1000 it ends at 540 at p = 1.
                    valueAnimatorTransition.addUpdateListener((valueAnimator) -> {

                        float percentComplete = (float) valueAnimator.getAnimatedValue();

                        int currentHeight = (int) (heightFrom + (percentComplete * (heightTo - heightFrom)));
                        layoutImage.getLayoutParams().height = currentHeight;
                        layoutImage.setX(translationXFrom + (percentComplete * 0));
                        if (percentComplete <= 0.5) {
                            layoutImage.setY(translationYFrom - roundingErrorOffset + (percentComplete * 1.6f * -
                                    (translationYFrom - 0)));
                        } else {
                            layoutImage.setY((-statusBarPadding) + (((percentComplete - 0.5f) * 1.2f) * (heightTo -
                                    0)));

                        }

                        float startWidth = (lengthFrom + (percentComplete * (widthTo - lengthFrom)));
                        layoutImage.getLayoutParams().width = (int) startWidth;

                        int currentHeightHeight = (int) (heightFrom + (percentComplete * (heightHeightTo - heightFrom)));
                        layoutBackground.getLayoutParams().height = currentHeightHeight;

                        transparentToolbar.setTranslationX(transparentToolbarTranslationXFrom + percentComplete * 0);
                        // The toolbar travels from its start offset to statusBarPadding; going
                        // from 300 to 60, it passes 180 at p = 0.5. Its size moves to the
                        // transparent toolbar's measured size.
                        transparentToolbar.setTranslationY(transparentToolbarTranslationYFrom + percentComplete *
                                (statusBarPadding - transparentToolbarTranslationYFrom));
                        transparentToolbar.getLayoutParams().height = (int) (transparentToolbarHeightFrom + percentComplete * (transparentToolbarHeightTo -
                                transparentToolbarHeightFrom));
                        transparentToolbar.getLayoutParams().width = (int) (transparentToolbarWidthFrom + percentComplete * (transparentToolbarWidthTo -
                                transparentToolbarWidthFrom));
                    });

                    valueAnimatorTransition.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if (isResumed()) {
                                valueAnimatorTransition.removeListener(this);
                                state.hasAnimated = true;
                                showViewPager();
                                // These reveal steps run here and again when data arrives; each
                                // one checks that the other precondition also holds.
                                showExternalTicketState();
                                showFooter();
                                if (state.hasAnimated) {
                                    if (ticketViewGroup != null) {
                                        // The menu slides in only if the group has already loaded.
                                        actionMenuAnimator = MultipleAnimator.animate(actionMenu)
                                                .alpha(1)
                                                .translationX(0)
                                                .startAll();
                                    }
                                }
                                // The arrow color follows the toolbar animator's fraction from
                                // white to mediumGray, and animateExit reverses it back to white.
                                valueAnimatorToolbar.addUpdateListener(animation -> transparentToolbarArrow.setColor(
                                        (Integer) new ArgbEvaluator().evaluate(animation.getAnimatedFraction(),
                                                Color.WHITE, mediumGray)));
                                valueAnimatorToolbar.start();
                                // Once covered, the list fragment underneath is hidden by its tag.
                                // commitAllowingStateLoss lets the commit go through even if the
                                // activity state was already saved when the animation ends.
                                getFragmentManager().beginTransaction()
                                        .hide(getFragmentManager().findFragmentByTag("TicketGroupsFragment"))
                                        .commitAllowingStateLoss();
                            }
                        }
                    });

                    // The transition runs only for launches from the list, and only the first
                    // time. Otherwise end() jumps to the final layout and fires the end listener
                    // at once.
                    if (getArguments().getBoolean("EXTRA_ANIMATED") && !state.hasAnimated) {
                        usesHeroTransition = true;
                        valueAnimatorTransition.start();
                    } else {
                        valueAnimatorTransition.end();
                    }
                }
            }
        });

        // Attaches scaled left icons to the three action labels.
        DrawableUtil.attachScaledDrawableLeft(textInfo, R.drawable.selector_info);
        DrawableUtil.attachScaledDrawableLeft(textTransfer, R.drawable.selector_transfer);
        DrawableUtil.attachScaledDrawableLeft(textList, R.drawable.selector_list);

        if (state.colorBackground != null) {
            setColors(state.colorBackground);
        }
        return view;
    }

    @Override
    final void onPostCreateView(boolean recreated) {
        super.onPostCreateView(recreated);

        RxBinderUtils.rebind(rxBinder, this, state.stateCancel).subscribe(getTransferCancelObserver());

        RxBinderUtils.rebind(rxBinder, this, state.stateClose).subscribe(getListingCloseObserver());
    }

    /**
     * Always stores the color in State, but changes views only while resumed; the posted setup
     * calls it again at that point. The color is first darkened by compositing black_30pc over it.
     * The dark shade keeps 60% of the resulting lightness, and the light shade sets lightness to
     * 0.45, so a composited lightness of 0.5 gives 0.3 and 0.45.
     */
    final void setColors(int colorBackgorund) {
        state.colorBackground = colorBackgorund;

        if (isResumed()) {
            int colorBlack30pc = ContextCompat.getColor(getContext(), R.color.black_30pc);
            colorBackgorund = ColorUtils.compositeColors(colorBlack30pc, colorBackgorund);
            float[] hsl = new float[3];
            ColorUtils.colorToHSL(colorBackgorund, hsl);
            hsl[2] *= 0.6f;
            colorBackgroundDark = ColorUtils.HSLToColor(hsl);
            hsl[2] = 0.45f; // magic number to get lighter background
            colorBackgroundLight = ColorUtils.HSLToColor(hsl);

            layoutFooter.setBackgroundColor(colorBackgroundDark);
            viewBackground.setBackgroundColor(colorBackgorund);
            // The overlay fades from the composited color through black_30pc to 0, which is fully
            // transparent.
            drawableGradient.setColors(new int[]{colorBackgorund, colorBlack30pc, 0});
            drawableGradient.setDither(true);
            viewOverlay.setBackground(drawableGradient);

            // The indicator uses fixed colors, unlike the rest, which derive from the background.
            pagerIndicator.setColors(ContextCompat.getColor(getContext(), R.color.pager_indicator_active_pressed),
                    ContextCompat.getColor(getContext(), com.galrotro.maps.R.color.white));
            layoutButtonInfo.setBackground(DrawableUtil.getAdaptiveRippleDrawable(colorBackgroundLight, false));
            layoutButtonTransfer.setBackground(DrawableUtil.getAdaptiveRippleDrawable(colorBackgroundLight, false));
            layoutButtonList.setBackground(DrawableUtil.getAdaptiveRippleDrawable(colorBackgroundLight, false));
        }
    }

    @Override
    public void animateExit() {
        if (getView() != null && isResumed()) {
            state.isExiting = true;

            MultipleAnimator.animate(actionMenu)
                    .translationX(actionMenu.getWidth())
                    .startAll();

            Fragment fragment = getFragmentManager().findFragmentByTag("TicketGroupsFragment");
            getFragmentManager().beginTransaction().show(fragment).commit();
            // commit() runs later, so the list fragment is told directly that it is visible again.
            fragment.onHiddenChanged(false);

            if (animatorStatusBar != null) {
                animatorStatusBar.cancel();
                animatorStatusBar = null;
            }

            if (animatorFooter != null) {
                animatorFooter.cancel();
                animatorFooter = null;
            }

            if (actionMenuAnimator != null) {
                actionMenuAnimator.cancel();
                actionMenuAnimator = null;
            }

            // Only a completed hero transition is reversed. The overlays fade, the footer drops by
            // its height, and the pager and menu slide right; then the transition animator runs
            // backwards.
            if (usesHeroTransition && state.hasAnimated) {
                valueAnimatorToolbar.reverse();

                MultipleAnimator exitAnimator = MultipleAnimator.animate(pagerIndicator, viewTicketOrderStatus)
                        .alpha(0)
                        .withLayer()
                        .chainAnimationWith(layoutFooter).translationY(layoutFooter.getHeight())
                        .chainAnimationWith(pager).translationX(getView().getWidth())
                        .chainAnimationWith(actionMenu).translationX(actionMenu.getWidth());
                exitAnimator.listener = new ViewPropertyAnimatorListenerAdapter() {

                    // The listener may report an end for each animated view, so this flag lets
                    // only the first one start the reverse.
                    boolean hasEnded = false;

                    @Override
                    public void onAnimationEnd(View view) {
                        if (isResumed() && !hasEnded) {
                            hasEnded = true;
                            // Clearing the animator listeners drops the entry end listener. The
                            // update listener stays, so reverse() walks the layout back from 1 to
                            // 0 before navigating back.
                            valueAnimatorTransition.removeAllListeners();
                            valueAnimatorTransition.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    finished = true;
                                    if (isResumed()) {
                                        if (navigable != null) {
                                            navigable.navigateBack();
                                        }
                                    }
                                }
                            });
                            valueAnimatorTransition.reverse();
                        }
                    }
                };
                exitAnimator.startAll();
            } else {
                // Without a hero transition, the whole page slides right by its width before
                // navigating back.
                ViewCompat.animate(getView())
                        .translationX(getView().getWidth())
                        .setListener(new ViewPropertyAnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(View view) {
                                finished = true;
                                if (isResumed()) {
                                    if (navigable != null) {
                                        navigable.navigateBack();
                                    }
                                }
                            }
                        }).start();
            }
        }
    }

    @Override
    public void onStart() {
        // The id is read from the arguments on every start, and the group stream is resubscribed
        // with force set, so the launch-screen flags are checked again each time the fragment
        // starts.
        super.onStart();

        state.id = getArguments().getString("EXTRA_TICKET_GROUP_ID");

        subscribeTicketGroup(true);

        // Registered here and unregistered in onStop, so adapter changes retry showViewPager only
        // while the fragment is started.
        ticketGroupAdapter.registerDataSetObserver(observerPager);
    }

    /**
     * Replaces any previous subscription. share() lets the MetaRxObservable subscriber and the
     * one-shot first() subscriber use one upstream. Each emission rebuilds the pages. API, HTTP
     * and unknown errors post the generic error; an unauthorized response logs out and leaves the
     * page.
     */
    final void subscribeTicketGroup(boolean force) {
        RxUtils.safeUnsubscribe(ticketSubscription);

        TicketGroupHolder ticketGroupHolder = ticketsController.ticketGroup(state.id);
        Observable<TicketGroupMeta> ticketGroup = ticketGroupHolder.group.share();

        ticketSubscription = new MetaRxObservable<>(ticketGroup, ticketGroupHolder.errors)
                .subscribe(new AnalyticsApiSubscriber<TicketGroupMeta>(ApiErrorsResponseCodedApiError.class, logger) {
                    @Override
                    public void onNext(TicketGroupMeta ticketGroupMeta) {
                        calculateTicketViewGroups(ticketGroupMeta);
                    }

                    @Override
                    public void onApiErrors(ApiErrorProvider provider, List<ApiError> errors) {
                        postTicketGroupError();
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onAnyError(@Nullable Throwable throwable) {
                    }

                    @Override
                    public void onUnauthorized(HttpErrorException httpErrorException, @Nullable List<ApiError> errors) {
                        onAuthExpired();
                    }

                    @Override
                    public void onHttpError(HttpErrorException cause, String message, String url) {
                        postTicketGroupError();
                    }

                    @Override
                    public void onUnknownError(Throwable t) {
                        postTicketGroupError();
                    }

                    @Override
                    public void recordAnalyticsError(int errorCode, @Nullable String errorMessage) {
                    }
                });

        // The first emission triggers onInitialLoadEnd, which may open a launch screen. An error
        // ends this stream quietly, because the main subscriber already reports it.
        if (force) {
            ticketGroup
                    .first()
                    .onErrorResumeNext(Observable.empty())
                    .subscribe(this::onInitialLoadEnd);
        }
    }

    private void postTicketGroupError() {
        // Posted to the coordinator so that showError runs on the main thread after the current
        // callback.
        layoutCoordinator.post(() -> showError(R.string.oh_no));
    }

    /**
     * Logging out and posting the expiry happen before the page is left. Without a navigator, as
     * after detach, only the logout happens.
     */
    private void onAuthExpired() {
        authController.logOut();
        authController.postAuthExpiration();
        if (navigable != null) {
            navigable.navigateBack();
        }
    }

    @Override
    public void onStop() {
        // Stops the observers and subscriptions. During a configuration change while not finished,
        // the portrait lock from onResume is kept; otherwise the orientation goes back to the
        // user's choice.
        super.onStop();

        ticketGroupAdapter.unregisterDataSetObserver(observerPager);

        RxUtils.safeUnsubscribe(ticketSubscription);
        ticketSubscription = null;

        RxUtils.safeUnsubscribe(helpDialogSubscription);
        helpDialogSubscription = null;

        if (!finished && getActivity().isChangingConfigurations()) {
            return;
        }

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again, a pending pager setup is retried and
        // transitionToFragment is allowed again.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showViewPager();
            isAnimating = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showViewPager();

        if (addToCalendarDialog != null) {
            addCalendarDialogListeners();
        }

        if (helpDialog != null) {
            helpDialog.onDialogCreatedListener = this::addHelpDialogListeners;
            helpDialog.setOnDialogDismissListener(() -> {
            });
        }

        dismissSnackbar();

        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // If the valueAnimatorTransition is not running, reset the animation to the end.
        if (!valueAnimatorTransition.isRunning()) {
            // end() applies fraction 1 through the update listener, so the views get the final
            // geometry again.
            valueAnimatorTransition.end();
        }
    }

    @Override
    public void onPause() {
        // Returns screen brightness to the system setting (-1 means no override), undoing the full
        // brightness that showViewPager sets for barcodes.
        super.onPause();

        final Window window = getActivity().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = -1;
        window.setAttributes(layoutParams);

        dismissSnackbar();
    }

    private void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * A new observer is built for every request and every rebind. API errors show the first server
     * message, HTTP and unknown errors show the generic one, and any error re-renders the pages
     * through notifyDataSetChanged.
     */
    private Observer<Transfer> getTransferCancelObserver() {
        return new AnalyticsApiSubscriber<Transfer>(ApiErrorsResponseApiError.class, TicketGroupFragment.super
                .logger) {
            @Override
            public void onApiErrors(ApiErrorProvider provider, List<ApiError> errors) {
                if (!Lists.isNullOrEmpty(errors)) {
                    TicketGroupFragment.this.showError(errors.get(0).getMessage());
                }
            }

            @Override
            public void onNext(Transfer transfer) {
                // Cleared on success; on failure it stays set so recordAnalyticsError can report
                // its id.
                state.pendingTransferCancel = null;

                analytics.onTransferCancelSuccess();
                TsmTransfersCancelSuccess success = new TsmTransfersCancelSuccess(transfer.id, transfer.ticketGroup.id);
                success.event_id = transfer.event.id;
                analytics.track(success);
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onAnyError(@Nullable Throwable throwable) {
                TicketGroupFragment.this.ticketGroupAdapter.notifyDataSetChanged();
            }

            @Override
            public void onUnauthorized(HttpErrorException httpErrorException, @Nullable List<ApiError> errors) {
            }

            @Override
            public void onHttpError(HttpErrorException cause, String message, String url) {
                TicketGroupFragment.this.showError(R.string.oh_no);
            }

            @Override
            public void onUnknownError(Throwable t) {
                TicketGroupFragment.this.showError(R.string.oh_no);
            }

            // Assumes pendingTransferCancel is set. Before the ticket page has loaded,
            // ticketViewGroup is null and only the error count is recorded.
            @Override
            public void recordAnalyticsError(int errorCode, @Nullable String errorMessage) {
                analytics.onTransferCancelError();
                if (TicketGroupFragment.this.ticketViewGroup == null) {
                    return;
                }
                TicketGroup ticketGroup = TicketGroupFragment.this.ticketViewGroup.ticketGroupMeta.ticketGroup;
                TsmTransfersCancelError error = new TsmTransfersCancelError(TicketGroupFragment.this.state.pendingTransferCancel.id,
                        ticketGroup.id, (long) errorCode, errorMessage);
                error.event_id = ticketGroup.event.id;
                analytics.track(error);
            }
        };
    }

    /**
     * Mirrors the transfer observer for closing a listing. On success it clears
     * pendingListingClose before the load check, and it tracks the success only once the group has
     * loaded.
     */
    private Observer<MarketplaceListing> getListingCloseObserver() {
        return new AnalyticsApiSubscriber<MarketplaceListing>(ApiErrorsResponseApiError.class, TicketGroupFragment
                .super.logger) {
            @Override
            public void onApiErrors(ApiErrorProvider provider, List<ApiError> errors) {
                if (!Lists.isNullOrEmpty(errors)) {
                    TicketGroupFragment.this.showError(errors.get(0).getMessage());
                }
            }

            @Override
            public void onNext(MarketplaceListing data) {
                TicketGroupFragment.this.state.pendingListingClose = null;

                if (ticketViewGroup == null) {
                    return;
                }
                TicketGroup ticketGroup = ticketViewGroup.ticketGroupMeta.ticketGroup;
                TsmSellCloseSuccess success = new TsmSellCloseSuccess(ticketGroup.id, data.id);
                success.event_id = ticketGroup.event.id;
                analytics.track(success);
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onAnyError(@Nullable Throwable throwable) {
                TicketGroupFragment.this.ticketGroupAdapter.notifyDataSetChanged();
            }

            @Override
            public void onUnauthorized(HttpErrorException httpErrorException, @Nullable List<ApiError> errors) {
            }

            @Override
            public void onHttpError(HttpErrorException cause, String message, String url) {
                TicketGroupFragment.this.showError(R.string.oh_no);
            }

            @Override
            public void onUnknownError(Throwable t) {
                TicketGroupFragment.this.showError(R.string.oh_no);
            }

            @Override
            public void recordAnalyticsError(int errorCode, @Nullable String errorMessage) {
                TicketGroup ticketGroup = ticketViewGroup.ticketGroupMeta.ticketGroup;
                TsmSellCloseError error = new TsmSellCloseError(ticketGroup.id, state.pendingListingClose.id,
                        (long) errorCode, errorMessage);
                error.event_id = ticketGroup.event.id;
                analytics.track(error);
            }
        };
    }

    /**
     * Builds the pages. Each owned ticket without an offer gets its own page; tickets with a
     * pending offer are gathered into one page per first-offer id; tickets that are neither are
     * left out. Owned pages come first in ticket order, followed by offer pages sorted by
     * compareTicketViews.
     */
    final void calculateTicketViewGroups(TicketGroupMeta ticketGroupMeta) {
        List<TicketViewTicket> ticketViews = new ArrayList<>();
        Map<String, TicketViewTicket> offerViews = new HashMap<>();
        boolean hasTransferable = false;
        boolean hasSellable = false;
        if (ticketGroupMeta.tickets != null) {
            for (TicketMeta ticketMeta : ticketGroupMeta.tickets) {
                Ticket ticket = ticketMeta.ticket;
                if (ticket.offers != null && !ticket.offers.isEmpty()) {
                    // tickets with a pending offer are grouped per offer
                    TicketOffer offer = ticket.offers.get(0);
                    // The map keeps one page per offer id. The page's type comes from the offer
                    // that created it, and later tickets with the same id are appended to it.
                    Maps.getWithDefault(offerViews, offer.id, new TicketViewTicket(offer.type)).ticketMetas
                            .add(ticketMeta);
                    continue;
                }
                // Tickets without an offer appear only if owned. The transferable and sellable
                // flags are ORed over those tickets, so one such ticket is enough to show a
                // button.
                if (ticket.isOwner) {
                    hasTransferable = ticket.isTransferable || hasTransferable;
                    hasSellable = ticket.isSellable || hasSellable;
                    ticketViews.add(new TicketViewTicket(ticketMeta));
                    // Fires once per fragment with the first ticket of the whole list, which may
                    // not be the ticket on the first page.
                    if (!ticketGroupMeta.tickets.isEmpty() && !hasTrackedFirstTicketView.getAndSet(true)) {
                        trackTicketView(ticketGroupMeta, ticketGroupMeta.tickets.get(0).ticket);
                    }
                }
            }
        }
        // Links history entries to offer pages. The list is reversed and matching entries
        // overwrite, so if entries A then B match the same offer, the order becomes B, A and A is
        // kept, the earliest in the original list. Transfer entries compare their id converted
        // with String.valueOf; listing entries compare their id directly.
        if (ticketGroupMeta.ticketGroup instanceof TicketGroupWithHistory) {
            TicketGroupWithHistory ticketGroup = (TicketGroupWithHistory) ticketGroupMeta.ticketGroup;
            List<TicketGroupHistory> histories = new ArrayList<>(ticketGroup.ticketGroupHistory);
            Collections.reverse(histories);
            for (TicketGroupHistory history : histories) {
                if (history instanceof TicketGroupHistoryTransfer) {
                    for (Map.Entry<String, TicketViewTicket> entry : offerViews.entrySet()) {
                        if (entry.getKey().equals(String.valueOf(((TicketGroupHistoryTransfer) history).data.id))) {
                            entry.getValue().ticketGroupHistory = history;
                        }
                    }
                    continue;
                }
                if (history instanceof TicketGroupHistoryListing) {
                    for (Map.Entry<String, TicketViewTicket> entry : offerViews.entrySet()) {
                        if (entry.getKey().equals(((TicketGroupHistoryListing) history).data.id)) {
                            entry.getValue().ticketGroupHistory = history;
                        }
                    }
                }
            }
        }
        List<TicketViewTicket> sortedOfferViews = new ArrayList<>(offerViews.values());
        Collections.sort(sortedOfferViews, TicketGroupFragment::compareTicketViews);
        ticketViews.addAll(sortedOfferViews);
        ticketViewGroup = new TicketViewGroup(ticketGroupMeta, ticketViews);
        // Before the pager is shown, setupViewPager delivers the items; after that, each emission
        // updates them here.
        if (hasShownPager) {
            ticketGroupAdapter.setItems(ticketViewGroup.tickets);
        }
        layoutButtonTransfer.setVisibility(hasTransferable ? View.VISIBLE : View.GONE);
        layoutButtonList.setVisibility(hasSellable ? View.VISIBLE : View.GONE);
        // The state is recomputed on every emission, and then syncTicketState chooses between the
        // pager and the status view.
        state.ticketState = getTicketState(ticketGroupMeta.ticketGroup);
        syncTicketState();
    }

    /**
     * Orders offer pages. When the types differ, o1 comes first only if it is a TRANSFER offer.
     * With equal types, the first ticket's seat decides: an empty seat1 sorts first, then an empty
     * seat2 sorts second, and otherwise a case-insensitive compare applies, so "A3" precedes
     * "b12".
     */
    static int compareTicketViews(TicketViewTicket o1, TicketViewTicket o2) {
        int result;
        if (o1.type != o2.type) {
            result = o1.type == TicketOffer.OfferType.TRANSFER ? -1 : 1;
        } else {
            String seat1 = o1.ticketMetas.get(0).ticket.seat;
            String seat2 = o2.ticketMetas.get(0).ticket.seat;
            result = TextUtils.isEmpty(seat1) ? -1 : TextUtils.isEmpty(seat2) ? 1 : seat1.compareToIgnoreCase(seat2);
        }
        return result;
    }

    /**
     * Records a ticket-show event with the group id, the ticket's event id and the ticket id.
     */
    protected final void trackTicketView(TicketGroupMeta ticketGroupMeta, Ticket ticket) {
        analytics.track(new TsmUserTicketsTicketShow(ticketGroupMeta.ticketGroup.id, ticket
                .eventId, ticket.id));
    }

    /**
     * Needs the finished entry transition, loaded data and no exit in progress. It is called both
     * from the transition end and from syncTicketState.
     */
    private void showFooter() {
        if (state.hasAnimated && ticketViewGroup != null && !state.isExiting) {
            animatorFooter = MultipleAnimator.animate(layoutFooter)
                    .translationY(0)
                    .startAll();
        }
    }

    /**
     * Runs once the data and the entry transition are both in place. hasShownPager is set only
     * inside the posted setupViewPager. For an event at 20:00, the brightness window starts at
     * 16:00.
     */
    private void showViewPager() {
        if (state.hasAnimated && ticketViewGroup != null && !hasShownPager) {
            Event event = ticketViewGroup.ticketGroupMeta.ticketGroup.event;
            // Brighten the screen for barcodes from four hours before the event until it is no longer visible
            if ((event.getDatetimeLocal().getTime() - 4 * DateUtils.HOUR_IN_MILLIS) < System
                    .currentTimeMillis() && System.currentTimeMillis() < event.visibleUntilUtc.getTime()) {
                // Brightness goes to full when any owned ticket in the raw group has a barcode.
                // The loop stops at the first such ticket, and onPause resets the brightness.
                if (ticketViewGroup.tickets != null && !ticketViewGroup.tickets.isEmpty()) {
                    for (Ticket ticket : ticketViewGroup.ticketGroupMeta.ticketGroup.tickets) {
                        if (ticket.isOwner) {
                            if (ticket.barcode != null) {
                                final Window window = getActivity().getWindow();
                                WindowManager.LayoutParams layoutParams = window.getAttributes();
                                layoutParams.screenBrightness = 1;
                                window.setAttributes(layoutParams);
                                break;
                            }
                        }
                    }
                }
            }
            pager.post(this::setupViewPager);
        }
    }

    /**
     * Marks the pager as shown, loads the items, reveals the pager and fades in the indicator.
     */
    private void setupViewPager() {
        hasShownPager = true;
        ticketGroupAdapter.setItems(ticketViewGroup.tickets);
        pager.setVisibility(View.VISIBLE);
        MultipleAnimator.animate(pagerIndicator)
                .alpha(1)
                .startAll();
    }

    /**
     * Runs after every emission and needs ticketViewGroup already set. It records the last
     * purchase entry in the history and shows the footer. It then either prepares the pager for
     * IN_APP, or fills the order-status view and flags it for showing.
     */
    final void syncTicketState() {
        TicketGroup ticketGroup = ticketViewGroup.ticketGroupMeta.ticketGroup;
        TicketGroupWithHistory ticketGroupWithHistory = ticketGroup instanceof TicketGroupWithHistory
                ? (TicketGroupWithHistory) ticketGroup : null;
        showFooter();
        if (ticketGroupWithHistory != null) {
            for (TicketGroupHistory ticketGroupHistory : ticketGroupWithHistory.ticketGroupHistory) {
                if (ticketGroupHistory instanceof TicketGroupHistoryPurchase) {
                    ticketGroupHistoryPurchase = (TicketGroupHistoryPurchase) ticketGroupHistory;
                }
            }
        }
        // IN_APP returns before hasExternalTicketState is set, so the status view stays hidden;
        // every other state continues below.
        switch (state.ticketState) {
            case IN_APP:
                pager.post(this::showViewPager);
                viewTicketOrderStatus.setVisibility(View.GONE);
                viewTicketOrderStatus.setAlpha(0);
                return;
        }
        // A group without history shows the spinner. A group with history but no purchase entry
        // shows the error layout and an empty list.
        if (ticketGroupHistoryPurchase == null) {
            if (ticketGroupWithHistory == null) {
                viewTicketOrderStatus.layoutError.setVisibility(View.GONE);
                viewTicketOrderStatus.layoutStatus.setVisibility(View.GONE);
                viewTicketOrderStatus.progressLoading.show();
            } else {
                viewTicketOrderStatus.adapter.setItems(new ArrayList<>(0));
                viewTicketOrderStatus.layoutError.setVisibility(View.VISIBLE);
                viewTicketOrderStatus.layoutStatus.setVisibility(View.GONE);
                viewTicketOrderStatus.progressLoading.hideImmediately();
            }
        } else {
            TicketGroupHistoryPurchase scrubbedTicketGroupHistoryPurchase = ticketGroupHistoryPurchase;
            List<TimelineEntry> nonScrubbedTimelineEntries = scrubbedTicketGroupHistoryPurchase.data.timelineEntries;
            List<TimelineEntryModel> scrubbedTimelineEntriesModels = new ArrayList<>(nonScrubbedTimelineEntries.size());
            boolean lastTimelineEntryRegistered = false;
            // walk backwards so the newest non-speculative entry is marked as the last one
            for (int i = nonScrubbedTimelineEntries.size() - 1; i >= 0; i--) {
                // Entries keep their order because each model is inserted at index 0 while walking
                // backwards. For [E0, E1, E2] with only E2 speculative, E1 is flagged as the last
                // non-speculative entry, and E0 and E2 are not.
                TimelineEntry timelineEntry = nonScrubbedTimelineEntries.get(i);
                boolean newLastNonSpeculativeTimelineEntry = false;
                if (!timelineEntry.isSpeculative && !lastTimelineEntryRegistered) {
                    newLastNonSpeculativeTimelineEntry = true;
                    lastTimelineEntryRegistered = true;
                }
                scrubbedTimelineEntriesModels.add(0, new TimelineEntryModel(timelineEntry,
                        newLastNonSpeculativeTimelineEntry));
            }

            viewTicketOrderStatus.setData(scrubbedTimelineEntriesModels);
        }
        hasExternalTicketState = true;
        showExternalTicketState();
    }

    /**
     * Called both after the transition and after the data arrives; whichever comes second reveals
     * the status view with a fade to full alpha.
     */
    private void showExternalTicketState() {
        if (state.hasAnimated) {
            if (hasExternalTicketState) {
                viewTicketOrderStatus.setVisibility(View.VISIBLE);
                ViewCompat.animate(viewTicketOrderStatus).alpha(1).withLayer();
            }
        }
    }

    /**
     * Never returns null. A null group is INVALID and a pending group is PENDING. With a purchase
     * entry (the last one in the history), shipping fulfillment gives SHIPPED when the shipping
     * data has a tracking URL and CONFIRMED otherwise, and electronic fulfillment with tickets
     * gives IN_APP. Any other case maps the purchase status, and unlisted statuses stay INVALID.
     * Without a purchase entry, electronic groups with tickets are IN_APP and all others INVALID.
     */
    static TicketState getTicketState(TicketGroup ticketGroup) {
        TicketState ticketState;
        if (ticketGroup == null) {
            ticketState = TicketState.INVALID;
        } else if (ticketGroup.pending) {
            ticketState = TicketState.PENDING;
        } else {
            if (ticketGroup instanceof TicketGroupWithHistory) {
                TicketGroupWithHistory withHistory = (TicketGroupWithHistory) ticketGroup;
                TicketGroupHistoryPurchase ticketGroupHistoryPurchase = null;
                for (TicketGroupHistory h : withHistory.ticketGroupHistory) {
                    if (h instanceof TicketGroupHistoryPurchase) {
                        ticketGroupHistoryPurchase = (TicketGroupHistoryPurchase) h;
                    }
                }
                if (ticketGroupHistoryPurchase != null) {
                    Fulfillment fulfillment = ticketGroupHistoryPurchase.data.fulfillment;
                    if (fulfillment instanceof FulfillmentShipping) {
                        ticketState = ((FulfillmentShipping) fulfillment).data == null || TextUtils.isEmpty
                                (((FulfillmentShipping) fulfillment).data.trackingUrl) ? TicketState
                                .CONFIRMED : TicketState.SHIPPED;
                    } else if (fulfillment instanceof FulfillmentElectronic && ticketGroup.tickets != null && !ticketGroup.tickets
                            .isEmpty()) {
                        ticketState = TicketState.IN_APP;
                    } else {
                        ticketState = TicketState.INVALID;
                        switch (ticketGroupHistoryPurchase.data.statusDetails.status) {
                            case PENDING:
                                ticketState = TicketState.PENDING;
                                break;
                            case UNSUPPORTED:
                                ticketState = TicketState.STATUS_IN_EMAIL;
                                break;
                            case REJECTED:
                            case EXCEPTION:
                            case UNAVAILABLE:
                                ticketState = TicketState.CANCELED;
                                break;
                            case CONFIRMED:
                                // A CONFIRMED purchase without electronic fulfillment still shows
                                // in-app when the group is electronic and has tickets.
                                ticketState = ticketGroup.isElectronic && ticketGroup.tickets != null && !ticketGroup.tickets
                                        .isEmpty() ? TicketState.IN_APP : TicketState.CONFIRMED;
                        }
                    }
                } else if (ticketGroup.isElectronic && ticketGroup.tickets != null && !ticketGroup.tickets
                        .isEmpty()) {
                    ticketState = TicketState.IN_APP;
                } else {
                    ticketState = TicketState.INVALID;
                }
            } else {
                ticketState = ticketGroup.isElectronic && ticketGroup.tickets != null && !ticketGroup.tickets
                        .isEmpty() ? TicketState.IN_APP : TicketState.INVALID;
            }
        }
        return ticketState;
    }

    /**
     * Opens at most one screen: history takes priority over transfer, and transfer over listing.
     */
    void onInitialLoadEnd(TicketGroupMeta ticketGroupMeta) {
        if (getArguments().getBoolean("EXTRA_LAUNCH_INFO_SCREEN")) {
            showHistory();
        } else if (getArguments().getBoolean("EXTRA_LAUNCH_TRANSFER_SCREEN")) {
            showTransfer();
        } else if (getArguments().getBoolean("EXTRA_LAUNCH_LISTING_SCREEN")) {
            showList();
        }
    }

    @Override
    public final boolean isFinished() {
        return finished;
    }

    /**
     * Needs ticketViewGroup; the dark background color is handed to the history screen.
     */
    @OnClick(R.id.button_info)
    public void showHistory() {
        TicketHistoryFragment fragment = TicketHistoryFragment.newInstance(ticketViewGroup.ticketGroupMeta
                .ticketGroup, colorBackgroundDark);
        transitionToFragment(fragment, "TicketHistoryFragment");
    }

    @OnClick(R.id.button_transfer)
    public void showTransfer() {
        TransferFragment fragment = TransferFragment.newInstance(ticketViewGroup.ticketGroupMeta
                .ticketGroup, colorBackgroundDark);
        transitionToFragment(fragment, "TransferFragment");
    }

    /**
     * Analytics are logged only when the transition is accepted. No listing means an ADD load; an
     * existing listing means an UPDATE load that carries the listing id.
     */
    public final void showList(@Nullable MarketplaceListing listing) {
        TicketGroup ticketGroup = ticketViewGroup.ticketGroupMeta.ticketGroup;
        TicketListingFragment fragment = TicketListingFragment.newInstance(ticketGroup,
                listing, colorBackgroundDark);

        if (transitionToFragment(fragment, "TicketListingFragment")) {
            if (listing == null) {
                analytics.logScreen("Public Sale: Summary", null, null);
                analytics.track(new TsmSellLoad(ticketGroup.event.id, ticketGroup.id, TsmEnumSellEditType
                        .ADD));
            } else {
                analytics.logScreen("Public Sale: Edit", null, null);
                TsmSellLoad load = new TsmSellLoad(ticketGroup.event.id, ticketGroup.id, TsmEnumSellEditType
                        .UPDATE);
                load.listing_id = listing.id;
                analytics.track(load);
            }
        }
    }

    @OnClick(R.id.button_list)
    public void showList() {
        showList(null);
    }

    /**
     * Tints the overflow icon white on the transparent toolbar.
     */
    @Override
    public final void setUpMenu(Menu menu) {
        super.setUpMenu(menu);
        MenuItem menuItem = menu.findItem(R.id.overflow_menu);
        DrawableUtil.setMenuItemColor(getContext(), menuItem, android.R.color.white);
    }

    /**
     * Handles the transparent toolbar's items. Help opens a dialog, the overflow item builds a
     * popup menu, and anything else goes to onOptionsItemSelected.
     */
    public final boolean onOverflowMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.help:
                // Cancels a previous help request that is still in flight.
                RxUtils.safeUnsubscribe(helpDialogSubscription);
                // Pairs the purchase flag with the auth user. The user is stored in State for the
                // help dialog's contact-seller email. Errors show the generic error message.
                helpDialogSubscription = Observable.zip(Observable.just(ticketGroupHistoryPurchase != null),
                        authController.authUser(), new Func2Tupler<>())
                        .flatMap(booleanAuthUserTuple -> {
                            // The purchase flag is read when the item is tapped, not when the user
                            // arrives.
                            state.authUser = booleanAuthUserTuple.item2;
                            return Observable.just(booleanAuthUserTuple.item1);
                        })
                        .subscribeOn(rxSchedulerFactory.io())
                        .observeOn(rxSchedulerFactory.main())
                        .subscribe(hasPurchase -> {
                            // The dialog is built on the main thread. Its listeners are attached
                            // once its view exists, and again in onResume.
                            GalroTroDialogBuilder builder = new GalroTroDialogBuilder(getActivity(), getTag());
                            helpDialog = builder.setCustomView(R.layout.dialog_help).build();
                            helpDialog.onDialogCreatedListener = this::addHelpDialogListeners;
                            helpDialog.setOnDialogDismissListener(() -> {
                            });
                            helpDialog.show(getFragmentManager(), "DialogHelp");
                        }, throwable -> showError(R.string.oh_no));
                return true;
            case R.id.overflow_menu:
                // The popup is built fresh from menu_top on every tap and recolored, so it
                // reflects the current calendar status.
                SupportMenuInflater menuInflater = new SupportMenuInflater(getContext());
                NavigationMenu menu = new NavigationMenu(getContext());
                menuInflater.inflate(R.menu.menu_top, menu);
                DrawableUtil.setMenuItemColor(getContext(), menu.findItem(R.id.menu_terms_of_service), R.color.black_dark_secondary);
                DrawableUtil.setMenuItemColor(getContext(), menu.findItem(R.id.menu_contact_us), R.color.black_dark_secondary);
                DrawableUtil.setMenuItemColor(getContext(), menu.findItem(R.id.menu_privacy_policy), R.color.black_dark_secondary);
                MenuItem menuItemAddToCalendar = menu.findItem(R.id.menu_add_to_calendar);
                boolean alreadyAddedToCalendar = false;
                // Before Marshmallow the calendar is never queried, so the item always offers to
                // add.
                if (AndroidVersions.isAtLeastMarshmallow()) {
                    alreadyAddedToCalendar = calendarIntegrationController.isEventAlreadyAddedToCalendar(ticketViewGroup
                            .ticketGroupMeta.ticketGroup
                            .event.id);
                }
                // The calendar item shows only before the event's visibleUntilUtc and only if some
                // activity handles ACTION_INSERT on the events URI; otherwise it is hidden.
                boolean showMenuItemAddToCalendar = new Date().before(ticketViewGroup.ticketGroupMeta.ticketGroup
                        .event.visibleUntilUtc) && new Intent(Intent.ACTION_INSERT)
                        .setData(CalendarContract.Events.CONTENT_URI)
                        .resolveActivity(getContext().getPackageManager()) != null;
                if (showMenuItemAddToCalendar) {
                    if (alreadyAddedToCalendar) {
                        menuItemAddToCalendar.setTitle(R.string.remove_from_calendar);
                        menuItemAddToCalendar.setIcon(VectorDrawableCompat.create(getContext().getResources(), R
                                .drawable.ic_calendar_check_24dp, getContext().getTheme()));
                    } else {
                        menuItemAddToCalendar
                                .setTitle(R.string.add_to_calendar);
                    }
                    DrawableUtil.setMenuItemColor(getContext(), menuItemAddToCalendar, R.color.black_dark_secondary);
                } else {
                    menuItemAddToCalendar.setVisible(false);
                }

                // Copied into an effectively final local so that the callback can read it.
                boolean finalAlreadyAddedToCalendar = alreadyAddedToCalendar;
                menu.setCallback(new MenuBuilder.Callback() {
                    @Override
                    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                        FeedbackUtilities.menuItemSelectedTrack(TicketGroupFragment.this.analytics, item);
                        switch (item.getItemId()) {
                            case R.id.menu_contact_us:
                                TicketGroupFragment.this.startActivity(FeedbackUtilities.getFeedbackIntent(TicketGroupFragment.this
                                        .getContext()));
                                return true;
                            case R.id.menu_terms_of_service:
                                Context context = TicketGroupFragment.this.getContext();
                                TicketGroupFragment.this.startActivity(OpenDrawableFragment.newInstanceIntent
                                        (context, FeedbackUtilities.getTermsOfServiceTitle(context),
                                                FeedbackUtilities.getTermsOfServiceUrl
                                                        (context, TicketGroupFragment.this.state.market)));
                                return true;
                            case R.id.menu_privacy_policy:
                                Context context1 = TicketGroupFragment.this.getContext();
                                TicketGroupFragment.this.startActivity(OpenDrawableFragment.newInstanceIntent
                                        (context1, FeedbackUtilities.getPrivacyPolicyTitle(context1),
                                                FeedbackUtilities.getPrivacyPolicyUrl
                                                        (context1, TicketGroupFragment.this.state.market)));
                                return true;
                            case R.id.menu_add_to_calendar:
                                // An already-added event goes to the insert intent. Otherwise,
                                // with write permission the calendar-choice flow runs; without it,
                                // both calendar permissions are requested under code 22, and a
                                // grant restarts that flow.
                                if (finalAlreadyAddedToCalendar) {
                                    addEventToCalendarUsingIntent();
                                } else if (ContextCompat.checkSelfPermission(getContext(),
                                        Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                                    saveEventToCalendar();
                                } else {
                                    requestPermissions(new String[]{Manifest.permission.READ_CALENDAR,
                                            Manifest.permission.WRITE_CALENDAR}, 22);
                                }
                                return true;
                            default:
                                return false;
                        }
                    }

                    @Override
                    public void onMenuModeChange(MenuBuilder menu) {

                    }
                });
                // The popup is anchored to the transparent toolbar at its bottom end, with icons
                // forced visible.
                MenuPopupHelper popup = new MenuPopupHelper(getContext(), menu, transparentToolbar);
                popup.setForceShowIcon(true);
                popup.setGravity(Gravity.END | Gravity.BOTTOM);
                popup.show();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Contact-seller is offered only when a purchase entry exists. The help-center link dismisses
     * the dialog, the call button dials the phone_number string, and the print option is hidden.
     */
    final void addHelpDialogListeners(View view) {
        if (ticketGroupHistoryPurchase != null) {
            view.findViewById(R.id.contact_seller_help_dialog).setOnClickListener(FeedbackUtilities
                    .getEmailClickListener(getContext(), ticketGroupHistoryPurchase.data,
                            ticketViewGroup.ticketGroupMeta.ticketGroup, state.authUser, state.market));
        } else {
            view.findViewById(R.id.contact_seller_help_dialog).setVisibility(View.GONE);
        }
        Context context = getContext();
        view.findViewById(R.id.contact_us_help_dialog).setOnClickListener(FeedbackUtilities
                .getHelpCenterClickListener(state.market, context, () -> helpDialog.dismiss()));
        view.findViewById(R.id.call_us_help_dialog).setOnClickListener(v -> startActivity(new Intent(Intent
                .ACTION_DIAL, Uri.parse("tel:" + getString(R.string.phone_number)))));
        view.findViewById(R.id.print_ticket_help_dialog).setVisibility(View.GONE);
    }

    /**
     * Builds the calendar entry's content URI from its id and opens it.
     */
    private void openCalendarEvent(Long eventId) {
        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));
    }

    /**
     * The positive choice inserts into the calendar in state.userCalendarId; the negative choice
     * falls back to the insert intent.
     */
    private void showAddToCalendarDialog() {
        GalroTroDialogBuilder builder = new GalroTroDialogBuilder(getActivity(), getTag());
        builder.themeRes = 2131427395;
        addToCalendarDialog = builder.setTitle(2131296394).setContentText(2131296387).setPositiveButton(2131296383)
                .setNegativeButton(2131296385).build();
        addCalendarDialogListeners();
        addToCalendarDialog.show(getFragmentManager(), "DialogAddToCalendar");
    }

    /**
     * Hands the event to a calendar app with its id, title and venue address. Begin and end times
     * are added only when neither the date nor the time is TBD, with the end set to the event's
     * visibleUntilUtc.
     */
    final void addEventToCalendarUsingIntent() {
        Event event = ticketViewGroup.ticketGroupMeta.ticketGroup.event;
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events._ID, event.id)
                .putExtra(CalendarContract.Events.TITLE, event.title)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, event.getVenue().getAddress());
        if (!event.isDateTBD() && !event.isTimeTBD()) {
            intent.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.getDatetimeUTC().getTime())
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.visibleUntilUtc.getTime());
        }
        startActivity(intent);
    }

    /**
     * Turns calendar integration on and saves the calendar id before the insert. A
     * SecurityException keeps the id in State and requests both permissions under code 24, and the
     * insert is retried on grant. Other errors turn integration off and show a failure snackbar.
     * Success offers a View action that opens the new entry.
     */
    final void insertEventInCalendar(long calendarId) {
        Event eventToAdd = ticketViewGroup.ticketGroupMeta.ticketGroup.event;

        userPreferences.setCalendarIntegrationState(true);
        userPreferences.setUserCalendarId(calendarId);

        calendarIntegrationController.addEventToCalendar(eventToAdd)
                .subscribeOn(rxSchedulerFactory.api())
                .observeOn(rxSchedulerFactory.main())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SecurityException) {
                            state.userCalendarId = calendarId;
                            requestPermissions(new String[]{Manifest.permission.READ_CALENDAR,
                                    Manifest.permission.WRITE_CALENDAR}, 24);
                        } else {
                            userPreferences.setCalendarIntegrationState(false);
                            snackbar = Snackbar.make(layoutCoordinator, R.string.snackbar_calendar_integration_failed,
                                    Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onNext(Long eventId) {
                        snackbar = Snackbar.make(layoutCoordinator, R.string.snackbar_calendar_added,
                                Snackbar.LENGTH_LONG).setAction(R.string.view, v -> openCalendarEvent(eventId));
                        snackbar.show();
                    }
                });
    }

    /**
     * The positive listener reads state.userCalendarId when it is clicked, so an id set later is
     * the one used.
     */
    final void addCalendarDialogListeners() {
        addToCalendarDialog.setOnPositiveClickListener(() -> insertEventInCalendar(state.userCalendarId));

        addToCalendarDialog.setOnNegativeClickListener(() -> addEventToCalendarUsingIntent());
    }

    /**
     * Loads the editable calendars off the main thread. An error or an empty list falls back to
     * the insert intent; otherwise the first calendar's id is stored and the confirmation dialog
     * is shown.
     */
    final void saveEventToCalendar() {
        calendarIntegrationController.getUserEditableCalendarsList()
                .map(userCalendars -> {
                    if (!userCalendars.isEmpty()) {
                        userCalendars.get(0)
                                .isSelected = true;
                    }
                    return userCalendars;
                }) // set the first item to selected
                .subscribeOn(rxSchedulerFactory.api())
                .observeOn(rxSchedulerFactory.main())
                .subscribe(new Subscriber<ArrayList<UserCalendar>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        addEventToCalendarUsingIntent();
                    }

                    @Override
                    public void onNext(ArrayList<UserCalendar> userCalendarsList) {
                        if (userCalendarsList.isEmpty()) {
                            addEventToCalendarUsingIntent();
                        } else {
                            state.userCalendarId = userCalendarsList.get(0).id;
                            showAddToCalendarDialog();
                        }
                    }
                });
    }

    /**
     * Code 22 restarts the calendar choice, and code 24 retries the insert with the saved calendar
     * id. Only grantResults[0], which is the READ_CALENDAR result in both requests, is checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 22:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveEventToCalendar();
                }
                break;
            case 24:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    insertEventInCalendar(state.userCalendarId);
                }
                break;
        }
    }

    /**
     * A result with request code 25 that carries EXTRA_CALENDAR_ID inserts into that calendar;
     * other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 25
                && resultCode == Activity.RESULT_OK && data.hasExtra("EXTRA_CALENDAR_ID")) {
            long userCalendarId = data.getExtras().getLong("EXTRA_CALENDAR_ID");
            insertEventInCalendar(userCalendarId);
        }
    }

    /**
     * Returns false while a transition is pending. Otherwise a ValueAnimator with its default
     * duration runs, and once the animated fraction passes 0.5 the fragment is added to the
     * container under the tag and pushed on the back stack. The listener removes itself first so
     * the add happens only once.
     */
    private boolean transitionToFragment(Fragment fragment, String tag) {
        if (isAnimating) {
            return false;
        }
        isAnimating = true;

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation.getAnimatedFraction() > 0.5f) {
                    valueAnimator.removeUpdateListener(this);
                    getFragmentManager().beginTransaction()
                            .add(R.id.container, fragment, tag)
                            .addToBackStack(null)
                            .commit();
                }
            }
        };

        valueAnimator.addUpdateListener(updateListener);
        valueAnimator.start();

        return true;
    }

    /**
     * Saved and restored field by field, so writeToParcel and the Parcel constructor must keep the
     * same field order.
     */
    public static final class State implements Parcelable {
        public static final Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(Parcel in) {
                return new State(in);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };

        /**
         * The group id, copied from the arguments in onStart.
         */
        public String id;
        /**
         * Written as its ordinal with -1 for null, so reordering the TicketState constants changes
         * restored values.
         */
        public TicketState ticketState;
        /**
         * The calendar chosen for the insert. It is set before a permission request so that the
         * retry can use it.
         */
        public long userCalendarId;
        /**
         * Set by the help request and passed to the contact-seller email listener.
         */
        public AuthUser authUser;
        public boolean hasShownPrintRequiredDialog;
        /**
         * Holders that tie in-flight cancel and close requests to the fragment across recreation.
         */
        public RxBinder.StateCallbackIdHolder stateCancel = new RxBinder.StateCallbackIdHolder();
        public RxBinder.StateCallbackIdHolder stateClose = new RxBinder.StateCallbackIdHolder();
        /**
         * The transfer or listing being cancelled or closed, kept for error analytics until the
         * request succeeds.
         */
        public Transfer pendingTransferCancel;
        public MarketplaceListing pendingListingClose;
        public Market market;
        /**
         * True once the entry transition has ended or been skipped, so a restored page does not
         * replay it.
         */
        public boolean hasAnimated;
        public boolean isExiting;
        /**
         * Null until a color is chosen; it is written with writeValue so that null survives the
         * parcel.
         */
        @Nullable
        public Integer colorBackground;

        public State() {

        }

        /**
         * Reads the fields in the order writeToParcel writes them, with booleans stored as single
         * bytes.
         */
        protected State(Parcel in) {
            id = in.readString();
            int tmpTicketState = in.readInt();
            ticketState = tmpTicketState == -1 ? null : TicketState.values()[tmpTicketState];
            userCalendarId = in.readLong();
            authUser = in.readParcelable(AuthUser.class.getClassLoader());
            hasShownPrintRequiredDialog = in.readByte() != 0;
            stateCancel = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            stateClose = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            pendingTransferCancel = in.readParcelable(Transfer.class.getClassLoader());
            pendingListingClose = in.readParcelable(MarketplaceListing.class
                    .getClassLoader());
            market = in.readParcelable(Market.class.getClassLoader());
            hasAnimated = in.readByte() != 0;
            isExiting = in.readByte() != 0;
            colorBackground = (Integer) in.readValue(Integer.class
                    .getClassLoader());
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeInt(ticketState == null ? -1 : ticketState.ordinal());
            dest.writeLong(userCalendarId);
            dest.writeParcelable(authUser, flags);
            dest.writeByte((byte) (hasShownPrintRequiredDialog ? 1 : 0));
            dest.writeParcelable(stateCancel, flags);
            dest.writeParcelable(stateClose, flags);
            dest.writeParcelable(pendingTransferCancel, flags);
            dest.writeParcelable(pendingListingClose, flags);
            dest.writeParcelable(market, flags);
            dest.writeByte((byte) (hasAnimated ? 1 : 0));
            dest.writeByte((byte) (isExiting ? 1 : 0));
            dest.writeValue(colorBackground);
        }
    }
}
