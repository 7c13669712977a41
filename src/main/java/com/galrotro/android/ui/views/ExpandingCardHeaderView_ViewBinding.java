/*
 * Attaches the eight child-view fields of an ExpandingCardHeaderView to views found under a source
 * view, and detaches them on unbind. Every lookup is required, so a layout missing any of these
 * ids, or holding a view of a different type, fails when the binding is constructed. unbind nulls
 * the fields in the same order and then the target; calling it a second time throws
 * IllegalStateException.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public class ExpandingCardHeaderView_ViewBinding<T extends ExpandingCardHeaderView> implements Unbinder {
  protected T target;

  @UiThread
  public ExpandingCardHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    // topDivider and contentDivider are plain Views, checked only for presence.
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.headerIcon = Utils.findRequiredViewAsType(source, R.id.expanding_header_icon, "field 'headerIcon'", ImageView.class);
    // Title and subtitle must be GalroTroTextView instances, not plain TextViews.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.expanding_header_title, "field 'headerTitle'", GalroTroTextView.class);
    target.headerSubtitle = Utils.findRequiredViewAsType(source, R.id.expanding_header_subtitle, "field 'headerSubtitle'", GalroTroTextView.class);
    target.expandIndicator = Utils.findRequiredViewAsType(source, R.id.expanding_header_indicator, "field 'expandIndicator'", ImageView.class);
    // The header wrapper is the tap target and carries the minimum header height.
    target.expandingHeaderWrapper = Utils.findRequiredViewAsType(source, R.id.expanding_header_wrapper, "field 'expandingHeaderWrapper'", LinearLayout.class);
    // This frame is the one the header view later fills and animates; binding does not change its
    // content.
    target.expandedContentFrame = Utils.findRequiredViewAsType(source, R.id.expanding_header_frame, "field 'expandedContentFrame'", FrameLayout.class);
    target.contentDivider = Utils.findRequiredView(source, R.id.hard_divider_top, "field 'contentDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topDivider = null;
    target.headerIcon = null;
    target.headerTitle = null;
    target.headerSubtitle = null;
    target.expandIndicator = null;
    target.expandingHeaderWrapper = null;
    target.expandedContentFrame = null;
    target.contentDivider = null;

    // Dropping the target lets the view be released and blocks a second unbind.
    this.target = null;
  }
}
