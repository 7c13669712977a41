/*
 * A navigation drawer panel that inflates its layout, lists the DrawerOption values through an
 * adapter, and shows in its header either the signed-in user's name and account identifier or a
 * sign-in prompt. Clicking a row marks it selected if the option is selectable and always reports
 * the option to a callback. The callback defaults to a no-op and is taken from the hosting context
 * when that context implements DrawerContentCallback. While attached to a window, the view follows
 * auth user updates and, once the MY_TICKETS row is bound, incoming transfers for a count badge.
 * Detaching cancels both subscriptions.
 */
package com.galrotro.android.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.DrawerOption;
import com.galrotro.android.R;
import com.galrotro.android.adapters.EnumListAdapter;
import com.galrotro.android.analytics.crashing.CrashReporterInstance;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.transfers.TransfersController;
import com.galrotro.android.ui.views.NavItemView;
import com.galrotro.android.ui.views.UserAvatarView;
import com.galrotro.android.ui.widgets.AdapterLinearLayout;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.utilities.DrawableUtil;
import com.galrotro.android.utilities.ResourcesHelper;
import com.galrotro.android.utilities.UserUtils;
import com.galrotro.api.model.AuthUser;
import com.galrotro.java.tracker.TsmEnumUserLoginSmartlockUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Subscription;

public class DrawerContentView extends LinearLayout {
    /**
     * Used in place of null so every call site can invoke the callback without checking it first.
     */
    private static final DrawerContentCallback NO_OP = new DrawerContentCallback() {
        @Override
        public void onDrawerOptionSelected(DrawerOption drawerOption) {
            // NO-OP
        }

        @Override
        public void onShowBadge() {
            // NO-OP!
        }

        @Override
        public void onHideBadge() {
            // NO-OP!
        }
    };

    @BindView(R.id.linear_drawer_content_items) AdapterLinearLayout navItemsView;
    @BindView(R.id.drawer_username) TextView userName;
    @BindView(R.id.drawer_email) TextView userEmail;
    @BindView(R.id.drawer_user_avatar) UserAvatarView userAvatarView;
    @BindView(R.id.drawer_header) FrameLayout header;

    @Inject Picasso picasso;
    @Inject AuthController authController;
    @Inject ResourcesHelper resourcesHelper;
    @Inject TransfersController transfersController;
    @Inject RxSchedulerFactory rxSchedulerFactory;
    @Inject SearchController searchController;

    /**
     * Replaced in the constructor when the context implements the interface, or later through
     * setCallback.
     */
    DrawerContentCallback callback = NO_OP;

    /**
     * Compared by identity in bindEnumView, so setSelectedDrawerItem must be followed by a rebind,
     * which it does itself.
     */
    DrawerOption selected;

    /**
     * Gates the badge subscription, so rows bound while detached never start one.
     */
    boolean attachedToWindow;
    EnumListAdapter<DrawerOption, NavItemView> adapter;
    private Subscription authSubscription;
    /**
     * At most one exists at a time. A non-null value stops later rebinds from subscribing again,
     * and onDetachedFromWindow resets it so the next bind after reattaching can subscribe.
     */
    private Subscription badgeSubscription;

    public DrawerContentView(Context context) {
        this(context, null);
    }

    public DrawerContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A hosting activity that implements the interface becomes the callback without any
        // explicit setCallback call.
        if (context instanceof DrawerContentCallback) {
            callback = (DrawerContentCallback) context;
        }

        // The layout must be inflated into this view before ButterKnife.bind, which looks the
        // bound ids up inside it.
        inflate(context, R.layout.view_drawer_content, this);

        ButterKnife.bind(this);

        // Layout previews skip injection, so the injected fields stay null in edit mode.
        if (!isInEditMode()) {
            DaggerUtils.getViewComponent(context).inject(this);
        }

        adapter = new EnumListAdapter<DrawerOption, NavItemView>(DrawerOption.class) {
            @Override
            protected NavItemView newEnumView(ViewGroup parent) {
                return new NavItemView(parent.getContext());
            }

            @Override
            protected void bindEnumView(DrawerOption drawerOption, final NavItemView view) {
                super.bindEnumView(drawerOption, view);

                // A non-selectable option never shows as highlighted, even when it is the recorded
                // selection.
                if (drawerOption == selected && drawerOption.selectable) {
                    setSelected(view);
                } else {
                    // Cleared explicitly so that a row selected before a rebind loses its
                    // highlight.
                    view.setSelected(false);
                    view.refreshDrawableState();
                }

                if (drawerOption == DrawerOption.MY_TICKETS) {
                    // The subscription captures the view from this bind. For example, three
                    // incoming transfers set the badge to "3" and call onShowBadge, while a null
                    // or empty result calls hideBadge.
                    if (attachedToWindow && badgeSubscription == null) {
                        badgeSubscription = transfersController.incomingTransfers()
                            .subscribe(
                                transferInsTransactions -> {
                                    // A null list is treated as zero transfers.
                                    int count = transferInsTransactions == null ? 0 : transferInsTransactions.size();
                                    if (count > 0) {
                                        view.setBadge(String.valueOf(count));
                                        callback.onShowBadge();
                                    } else {
                                        hideBadge(view);
                                    }
                                },
                                throwable -> {
                                    // On an error the badge is hidden instead of the error being
                                    // passed on.
                                    hideBadge(view);
                                }
                            );
                    }
                } else {
                    view.setBadge(null);
                }

                // The search row is hidden when omni search is enabled.
                if (drawerOption == DrawerOption.SEARCH && searchController.isOmniSearchEnabled()) {
                    view.setVisibility(View.GONE);
                }
            }
        };
        navItemsView.setOnItemClickListener((parent, view, position, id) -> {
            // The click position is used directly as an index into DrawerOption.values(), so rows
            // must appear in enum declaration order.
            DrawerOption drawerOption = DrawerOption.values()[position];
            if (drawerOption.selectable) {
                setSelected(view);
            }

            // The callback is notified even for non-selectable options, which only skip the
            // highlight.
            callback.onDrawerOptionSelected(drawerOption);
        });
        navItemsView.setAdapter(adapter);
    }

    /**
     * Clears the badge and tells the host, so it can hide any badge it shows elsewhere.
     */
    final void hideBadge(NavItemView view) {
        view.setBadge(null);
        callback.onHideBadge();
    }

    public void setCallback(DrawerContentCallback callback) {
        // Passing null restores the no-op callback instead of storing null.
        this.callback = callback == null ? NO_OP : callback;
    }

    @Override
    protected void onAttachedToWindow() {
        // Set first, so any row bound from this point on may start the badge subscription.
        attachedToWindow = true;
        super.onAttachedToWindow();

        // Updates are observed on the main scheduler because the handler changes views, and any
        // stream error goes to the crash reporter.
        authSubscription = authController.authUserUpdates()
                .observeOn(rxSchedulerFactory.main())
                .subscribe(authUser -> {
                    if (authUser != null) {
                        setHeaderAuthed(authUser);
                    } else {
                        userAvatarView.setVisibility(View.GONE);
                        header.setForeground(DrawableUtil.getDefaultRipple(getContext(), false));
                        // With no user, the header becomes a sign-in entry point with a ripple,
                        // and getContext() is cast to Activity to begin the auth flow.
                        header.setOnClickListener(view ->
                                authController.beginUserAuth(
                                        (Activity) getContext(),
                                        TsmEnumUserLoginUiOrigin.DRAWER,
                                        TsmEnumUserLoginSplashUiOrigin.DRAWER,
                                        TsmEnumUserRegisterUiOrigin.DRAWER,
                                        TsmEnumUserLoginSmartlockUiOrigin.DRAWER
                                )
                        );

                        userName.setText(getResources().getString(R.string.view_drawer_and_menu_header_unauthed_user_name));
                        userName.setVisibility(VISIBLE);
                        userEmail.setText(getResources().getString(R.string.view_drawer_and_menu_header_unauthed_user_email));
                    }
                }, e -> CrashReporterInstance.crash(e));

        // Skipped in edit mode, where resourcesHelper is not injected.
        if (!isInEditMode()) {
            // Push the avatar below the status bar
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) userAvatarView.getLayoutParams();
            // The margin is the status bar height plus 16dp converted to pixels; at a display
            // density of 2.0, the 16dp adds 32 px.
            final int betterMargin = (int) (resourcesHelper.getStatusBarHeight() + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));

            params.topMargin = betterMargin;
            // The layout params are changed in place, so requestLayout is needed to apply the new
            // margin.
            userAvatarView.requestLayout();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both subscriptions are cancelled and nulled so that the next attach and the next
        // MY_TICKETS bind create fresh ones; badgeSubscription is null if that row was never bound
        // while attached.
        attachedToWindow = false;
        RxUtils.safeUnsubscribe(authSubscription);
        authSubscription = null;

        RxUtils.safeUnsubscribe(badgeSubscription);
        badgeSubscription = null;
        super.onDetachedFromWindow();
    }

    /**
     * Reverses the signed-out header setup: it removes the ripple, the click handling and the
     * sign-in listener.
     */
    private void setHeaderAuthed(AuthUser authUser) {
        userAvatarView.setVisibility(View.VISIBLE);
        header.setForeground(null);
        header.setClickable(false);
        header.setOnClickListener(null);

        userAvatarView.setUser(authUser);

        // First and last name give the full-name string, a first name alone gives the first-name
        // string, and with no first name the name line is hidden even if a last name exists.
        if (!TextUtils.isEmpty(authUser.getFirstName())) {
            if (!TextUtils.isEmpty(authUser.getLastName())) {
                userName.setText(userName.getContext().getString(R.string.view_drawer_and_menu_header_authed_user_full_name, authUser.getFirstName(), authUser.getLastName()));
            } else {
                userName.setText(userName.getContext().getString(R.string.view_drawer_and_menu_header_authed_user_first_name_only, authUser.getFirstName()));
            }
            userName.setVisibility(VISIBLE);
        } else {
            userName.setVisibility(GONE);
        }
        // The account identifier from UserUtils fills the field that shows the email in the
        // signed-out state.
        String identifier = UserUtils.getAccountIdentifier(authUser);
        userEmail.setText(identifier);
    }

    public void setSelectedDrawerItem(DrawerOption item) {
        selected = item;
        // Rebinding every row reapplies the selection check in bindEnumView.
        adapter.notifyDataSetChanged();
    }

    void setSelected(View view) {
        view.setSelected(true);
        // Refreshing the drawable state makes state-list backgrounds show the change straight
        // away.
        view.refreshDrawableState();
    }

    /**
     * Implemented by the host, often the activity context, to react to row clicks and to the
     * MY_TICKETS badge appearing or clearing.
     */
    public interface DrawerContentCallback {
        void onDrawerOptionSelected(DrawerOption drawerOption);

        void onShowBadge();

        void onHideBadge();
    }
}
