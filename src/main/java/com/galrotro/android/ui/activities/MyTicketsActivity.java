/*
 * Hosts the list of ticket groups. On a fresh start it can also open a ticket group detail from a
 * deep link, note an outgoing transfer id, or open a transfer-accept screen from an intent extra.
 * All of that handling runs only when no TicketGroupsFragment exists under its tag, so restored
 * fragments are not added a second time. The static MATCHER maps ticket-group links to code 0 and
 * transfer links to code 1. While started, the activity follows back stack changes and enables the
 * navigation drawer only while the list fragment is current. The list fragment's search callback
 * opens the autocomplete screen.
 */
package com.galrotro.android.ui.activities;

import android.content.UriMatcher;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.galrotro.android.constants.Constants;
import com.galrotro.android.DrawerOption;
import com.galrotro.android.IntentFactory;
import com.galrotro.android.R;
import com.galrotro.android.dagger.ActivityComponent;
import com.galrotro.android.dagger.modules.MyTicketsActivityModule;
import com.galrotro.android.dagger.subcomponents.MyTicketsActivityComponent;
import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ui.animation.OmniSearchAnimationHolder;
import com.galrotro.android.ui.fragments.TicketGroupFragment;
import com.galrotro.android.ui.fragments.TicketGroupsFragment;
import com.galrotro.android.ui.fragments.TransferAcceptFragment;
import com.galrotro.android.ui.views.omnisearch.OmniSearchView;
import com.galrotro.android.utilities.ActivityUtils;
import com.galrotro.android.utilities.KeyboardUtils;
import com.galrotro.api.model.transfers.Transfer;
import com.galrotro.java.tracker.TsmEnumEventUiOrigin;
import com.galrotro.java.tracker.TsmEnumListUiOrigin;
import com.galrotro.java.tracker.TsmEnumPerformerUiOrigin;
import com.galrotro.java.tracker.TsmEnumSearchUiOrigin;
import com.galrotro.java.tracker.TsmEnumVenueUiOrigin;
import com.galrotro.java.tracker.TsmSearchFocus;

import java.util.List;

public class MyTicketsActivity extends BaseFragmentActivity implements FragmentManager.OnBackStackChangedListener
{
    public static final String TAG = MyTicketsActivity.class.getSimpleName();
    /**
     * Static and shared by every instance. It is filled once by the static block below.
     */
    private static final android.content.UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // complete the matching table
        MATCHER.addURI(Constants.GalroTroUris.TICKETS.getAuthority(), "groups/*", 0);
        // Code 1 covers transfer links. For these, the last path segment is later read as the
        // transfer id.
        MATCHER.addURI(Constants.GalroTroUris.TRANSFERS.getAuthority(), "/*", 1);
    }

    /**
     * Set only from a transfer link whose outgoing query parameter parses as true. It holds that
     * link's last path segment.
     */
    private String deeplinkTransferId;

    //==============================================================================================
    // INJECTION LIFE CYCLE
    //==============================================================================================

    Logger logger;
    /**
     * Injected. setToolbar reads it to decide whether to recolor the drawer arrow.
     */
    SearchController searchController;

    @Override
    @NonNull
    protected Object generateComponent(@NonNull ActivityComponent parentComponent)
    {
        // Each call builds the subcomponent with a new MyTicketsActivityModule.
        return parentComponent.myTicketsActivityComponentBuilder()
                      .myTicketsActivityModule(new MyTicketsActivityModule())
                      .build();
    }

    @Override
    protected void injectSelf(@NonNull Object component)
    {
        ((MyTicketsActivityComponent)component).inject(this);
    }

    //==============================================================================================
    // GENERATE ACTIVITY
    //==============================================================================================

    @Override
    public void onCreate()
    {
        // The three settings are kept ahead of super.onCreate, so the base onCreate already sees
        // them when it runs.
        setWantsDrawer(true);
        setWantsContentFullscreen(true);
        setRootAppBarDisabled();
        super.onCreate();
    }

    @Override
    public void setToolbar(@Nullable OmniSearchView view)
    {
        super.setToolbar(view);

        // The drawer arrow is recolored only when omnisearch is on. Otherwise it keeps whatever
        // super.setToolbar left.
        if (searchController.isOmniSearchEnabled()) {
            drawerToggle.getDrawerArrowDrawable().setColor(ContextCompat.getColor(this, 2131624114));
        }
    }

    @Override
    protected void setContentView()
    {
        setContentView(2130903088);

        TicketGroupsFragment fragment;

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Finding a fragment under this tag means the screen is being rebuilt from saved state. In
        // that case none of the intent handling below runs.
        fragment = (TicketGroupsFragment)supportFragmentManager.findFragmentByTag("TicketGroupsFragment");
        if (fragment == null) {
            // Only the presence of this extra is passed on to the list fragment. Its value is
            // never read.
            fragment = TicketGroupsFragment.newInstance(getIntent().hasExtra(".extras.my_tickets_group_not_found_flag"));
            setInitialFragment(fragment, "TicketGroupsFragment");

            // Here comes the funky business: if we have external data, then we should launch straight into presenting it in that other fragment
            if (getIntent().getData() != null && supportFragmentManager.findFragmentByTag("TicketGroupFragment") == null) {
                TicketGroupFragment externFragment;
                // Any other URI gets UriMatcher.NO_MATCH, which matches neither case, so nothing
                // happens.
                switch (MATCHER.match(getIntent().getData())) {
                    case 0:
                        List<String> pathSegments = getIntent().getData().getPathSegments();
                        // Example: a groups link whose path ends in groups/abc gives the id abc.
                        // tab=info or tab=INFO sets shouldLaunchTicketInfo, as does the history
                        // extra. A missing tab gives null, which equalsIgnoreCase treats as no
                        // match.
                        String ticketGroupId = pathSegments.get(pathSegments.size() - 1);
                        String tabName = getIntent().getData().getQueryParameter("tab");
                        boolean shouldLaunchTicketInfo = "info".equalsIgnoreCase(tabName) ||
                                getIntent().getBooleanExtra("com.galrotro.android.extraKeys.LAUNCH_TICKET_HISTORY_SCREEN", false);

                        externFragment = TicketGroupFragment.newInstance(
                            ticketGroupId,
                            getIntent().getBooleanExtra("com.galrotro.android.extraKeys.FROM_GEOFENCE", false),
                            shouldLaunchTicketInfo,
                            getIntent().getBooleanExtra("com.galrotro.android.extraKeys.LAUNCH_TRANSFER_SCREEN", false),
                            getIntent().getBooleanExtra("com.galrotro.android.extraKeys.LAUNCH_LISTING_SCREEN", false));

                        FragmentManager fragmentManager = getSupportFragmentManager();
                        // Added above the list with a back stack entry, so Back returns to the
                        // list. executePendingTransactions runs the add now rather than after this
                        // method returns.
                        fragmentManager.beginTransaction()
                            .add(R.id.fragment_container, externFragment, "TicketGroupFragment")
                            .addToBackStack(null)
                            .commit();
                        fragmentManager.executePendingTransactions();
                        break;
                    case 1: // only outgoing transfers are remembered
                        String needsHandling = getIntent().getData().getQueryParameter("outgoing");
                        // The isEmpty test covers a missing parameter. Only the text true, in any
                        // letter case, passes parseBoolean.
                        if (!TextUtils.isEmpty(needsHandling) && Boolean.parseBoolean(needsHandling)) {
                            List<String> segments = getIntent().getData().getPathSegments();
                            deeplinkTransferId = segments.get(segments.size() - 1);
                        }
                        break;
                }
            }

            // Independent of the URI handling, a Transfer extra adds TransferAcceptFragment with
            // its own back stack entry. If a detail fragment was added too, the transfer screen
            // ends up on top of it.
            Transfer transfer = getIntent().getParcelableExtra("com.galrotro.android.extraKeys.TRANSFER");
            if (transfer != null && supportFragmentManager.findFragmentByTag("TransferAcceptFragment") == null) {
                Fragment frag = TransferAcceptFragment.newInstance(transfer);

                getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, frag, "TransferAcceptFragment")
                    .addToBackStack(null)
                    .commit();
            }
        }

        // not great, but figure out how to do this better later
        fragment.listener = omniSearchListener;
    }

    //==============================================================================================
    // CREATE INSTANCE STATE
    //==============================================================================================

    @Override
    public Parcelable createInitialState()
    {
        return null;
    }

    //==============================================================================================
    // EVENT HANDLING: create search listener
    //==============================================================================================

    private TicketGroupsFragment.TicketGroupsFragmentListener omniSearchListener = (toolbarLayoutInfo, appBarHeight) -> {
        // Runs when the list fragment asks for search. It logs a focus event with origin
        // MY_TICKETS, then hands the toolbar layout and app bar height it received to the
        // autocomplete screen for its animation.
        TsmSearchFocus focus = new TsmSearchFocus();
        focus.ui_origin = TsmEnumSearchUiOrigin.MY_TICKETS;
        analytics.track(focus);

        OmniSearchAnimationHolder omniSearchAnimationHolder = new OmniSearchAnimationHolder();
        omniSearchAnimationHolder.toolbarLayoutInfo = toolbarLayoutInfo;
        omniSearchAnimationHolder.appBarHeight = appBarHeight;

        // FIXME/TODO: use real ui origin enums!!!
        startActivity(IntentFactory.getAutocompleteActivityIntent(this, true, true,
                                                                  TsmEnumPerformerUiOrigin.BROWSE_SEARCH, TsmEnumEventUiOrigin.BROWSE_SEARCH,
                                                                  TsmEnumVenueUiOrigin.BROWSE_SEARCH, TsmEnumListUiOrigin.BROWSE_SEARCH,
                                                                  omniSearchAnimationHolder));
    };

    //==============================================================================================
    // LIFE CYCLE
    //==============================================================================================

    @Override
    protected void onStart()
    {
        super.onStart();
        // Registered here and removed in onStop, so the drawer only follows back stack changes
        // while the activity is started.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    protected void onStop()
    {
        // Removed before super.onStop, mirroring the registration that comes after super.onStart.
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
        super.onStop();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // close virtual keyboard
        KeyboardUtils.hideKeyboard(ActivityUtils.getRootView(this));
    }

    //==============================================================================================
    // SIMPLE DRAWER OVERRIDES
    //==============================================================================================

    @Override
    public void onDrawerMyTicketsClicked()
    {
        // Choosing My Tickets in the drawer only closes the drawer, because this activity already
        // shows that screen.
        drawerLayout.closeDrawers();
    }

    @Override
    public DrawerOption getSelectedDrawerOption()
    {
        // Tells the drawer which entry to mark as selected for this screen.
        return DrawerOption.MY_TICKETS;
    }

    //==============================================================================================
    // FRAGMENT BACK STACK
    //==============================================================================================

    @Override
    public void onBackStackChanged()
    {
        // Checks whatever fragment sits in fragment_container after the change. The list enables
        // the drawer. Any other fragment, or none at all, disables it.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (currentFragment instanceof TicketGroupsFragment) {
            enableDrawer();
        }
        else {
            disableDrawer();
        }
    }
}
