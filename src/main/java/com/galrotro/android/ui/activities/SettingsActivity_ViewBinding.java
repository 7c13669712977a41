/*
 * Binds SettingsActivity's views from an inflated source and hooks up its handlers. The collapsing
 * toolbar, app bar, settings recycler view, header containers, sign-in views, user details and
 * feedback panel are stored on the target. Five views get click listeners that call target
 * methods, and the avatar also gets a long-click listener. Click listeners are ButterKnife's
 * debouncing listener, which filters rapid repeat clicks before doClick runs. Each view carrying a
 * listener is kept in a field of this binding, so unbind can detach every listener after clearing
 * the target's fields.
 */
package com.galrotro.android.ui.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.UserAvatarView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> extends BaseFragmentActivity_ViewBinding<T> {
    /**
     * These five fields exist only so unbind can remove listeners; the phone and email rows have
     * no matching target field, so this binding is their only holder.
     */
    private View signInButtonView;
    private View userAvatarClickView;
    private View feedbackRootView;
    private View customerSupportPhoneView;
    private View emailView;

    @UiThread
    public SettingsActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.collapsingAppBar = Utils.findRequiredViewAsType(source, R.id.collapsingAppBar, "field 'collapsingAppBar'", AppBarLayout.class);
        target.settingsCardsRecyclerView = Utils.findRequiredViewAsType(source, R.id.settingsCardsRecyclerView, "field 'settingsCardsRecyclerView'", RecyclerView.class);
        target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", ViewGroup.class);
        target.headerLoggedInContainer = Utils.findRequiredView(source, R.id.header_logged_in_container, "field 'headerLoggedInContainer'");
        target.headerLoggedOutContainer = Utils.findRequiredView(source, R.id.header_logged_out_container, "field 'headerLoggedOutContainer'");
        // The sign-in button is both a target field and a click source, so the found view is cast
        // for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.action_signin_button, "field 'signInButton' and method 'beginUserAuth'");
        target.signInButton = Utils.castView(view, R.id.action_signin_button, "field 'signInButton'", GalroTroButton.class);
        signInButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.beginUserAuth();
            }
        });
        target.signInText = Utils.findRequiredViewAsType(source, R.id.image, "field 'signInText'", GalroTroTextView.class);
        // The avatar view takes a field, a click handler and a long-click handler from a single
        // lookup.
        view = Utils.findRequiredView(source, R.id.action_image, "field 'userAvatarView', method 'onUserImageClick', and method 'onUserImageLongClick'");
        target.userAvatarView = Utils.castView(view, R.id.action_image, "field 'userAvatarView'", UserAvatarView.class);
        userAvatarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserImageClick(p0);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                // The target's boolean is returned to the framework; true consumes the long press,
                // so no ordinary click is delivered for it.
                return target.onUserImageLongClick(p0);
            }
        });
        target.accountEdit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'accountEdit'", ImageView.class);
        target.userAlias = Utils.findRequiredViewAsType(source, R.id.user_alias, "field 'userAlias'", GalroTroTextView.class);
        target.userIdentifier = Utils.findRequiredViewAsType(source, R.id.user_identifier, "field 'userIdentifier'", GalroTroTextView.class);
        // Clicking the feedback root layout hides the feedback panel; the inner layout is bound
        // separately below.
        view = Utils.findRequiredView(source, R.id.layout_feedback_root, "field 'layoutFeedbackRoot' and method 'hideFeedbackView'");
        target.layoutFeedbackRoot = Utils.castView(view, R.id.layout_feedback_root, "field 'layoutFeedbackRoot'", FrameLayout.class);
        feedbackRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideFeedbackView();
            }
        });
        target.layoutFeedbackInner = Utils.findRequiredViewAsType(source, R.id.layout_feedback_inner, "field 'layoutFeedbackInner'", LinearLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.statusBarBackground = Utils.findRequiredView(source, R.id.status_bar_background, "field 'statusBarBackground'");
        // This row is bound only for its click handler, so no cast or target field is needed, only
        // the local reference for unbind.
        view = Utils.findRequiredView(source, R.id.layout_feedback_phone, "method 'launchCustomerSupportPhoneIntent'");
        customerSupportPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.launchCustomerSupportPhoneIntent();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_feedback_email, "method 'launchEmailIntent'");
        emailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.launchEmailIntent();
            }
        });
    }

    @Override
    public void unbind() {
        final T target = this.target;

        // The superclass unbinds first, then every field the constructor set on the target is
        // cleared.
        super.unbind();

        target.collapsingToolbarLayout = null;
        target.collapsingAppBar = null;
        target.settingsCardsRecyclerView = null;
        target.headerContainer = null;
        target.headerLoggedInContainer = null;
        target.headerLoggedOutContainer = null;
        target.signInButton = null;
        target.signInText = null;
        target.userAvatarView = null;
        target.accountEdit = null;
        target.userAlias = null;
        target.userIdentifier = null;
        target.layoutFeedbackRoot = null;
        target.layoutFeedbackInner = null;
        target.coordinatorLayout = null;
        target.statusBarBackground = null;

        // Listeners are removed before each reference is dropped, so a view that outlives the
        // binding no longer calls into the target.
        signInButtonView.setOnClickListener(null);
        signInButtonView = null;
        userAvatarClickView.setOnClickListener(null);
        // The avatar had two listeners, so both are cleared.
        userAvatarClickView.setOnLongClickListener(null);
        userAvatarClickView = null;
        feedbackRootView.setOnClickListener(null);
        feedbackRootView = null;
        customerSupportPhoneView.setOnClickListener(null);
        customerSupportPhoneView = null;
        emailView.setOnClickListener(null);
        emailView = null;
    }
}
