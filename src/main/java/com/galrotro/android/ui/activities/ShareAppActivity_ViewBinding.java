/*
 * Looks up three views in source by id, stores them on the activity, and sends invite button
 * clicks to onInviteFriendsButtonClicked. The constructor needs a source that already holds the
 * layout with those ids. unbind drops every view reference and the click listener so the binding
 * no longer holds the activity's views, and it can run only once.
 */
package com.galrotro.android.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;

/**
 * Binds the share screen's status bar background and hand image, and the invite button's click.
 */
public class ShareAppActivity_ViewBinding<T extends ShareAppActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can take the click listener off the button.
   */
  private View inviteButtonView;

  @UiThread
  public ShareAppActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error.
    target.statusbarBackground = Utils.findRequiredView(source, R.id.status_bar_background, "field 'statusbarBackground'");
    target.handWithTickets = Utils.findRequiredViewAsType(source, R.id.share_app_hand_with_tickets, "field 'handWithTickets'", ImageView.class);
    target.layoutCoordinator = Utils.findRequiredViewAsType(source, R.id.layout_coordinator, "field 'layoutCoordinator'", CoordinatorLayout.class);
    View view = Utils.findRequiredView(source, R.id.share_app_invite_button, "method 'onInviteFriendsButtonClicked'");
    inviteButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // opens the invite flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteFriendsButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusbarBackground = null;
    target.handWithTickets = null;
    target.layoutCoordinator = null;

    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;

    // Clearing target last is what makes the check above catch a repeated unbind.
    this.target = null;
  }
}
