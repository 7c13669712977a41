/*
 * Binds the fragment_information_window layout: an app bar, share and track buttons with their
 * container, two header views, a rounded toolbar, and an included content section wrapped in its
 * own FragmentInformationWindowContentBinding. inflate builds the layout and passes its root to
 * bind. bind resolves the outer views by ID, then binds the included section, and only then
 * constructs this object. Any missing view, outer or inner, ends with a NullPointerException
 * naming that view's ID.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.galrotro.android.ui.view.brand.BrandRoundedButtonOverlayToolbar;
import com.galrotro.android.ui.view.brand.SlantHeaderView;
import com.galrotro.android.ui.views.brand.LongHeaderView;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class FragmentInformationWindowBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final GalroTroButton buttonShare;

  @NonNull
  public final GalroTroButton buttonTrack;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final LongHeaderView longHeaderView;

  @NonNull
  public final SlantHeaderView slantHeader;

  @NonNull
  public final BrandRoundedButtonOverlayToolbar toolbarRounded;

  /**
   * Nested binding for the window_content section, giving typed access to its own children instead
   * of a bare View.
   */
  @NonNull
  public final FragmentInformationWindowContentBinding windowContent;

  public FragmentInformationWindowBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull GalroTroButton buttonShare,
      @NonNull GalroTroButton buttonTrack, @NonNull ConstraintLayout layoutButtons,
      @NonNull LongHeaderView longHeaderView, @NonNull SlantHeaderView slantHeader,
      @NonNull BrandRoundedButtonOverlayToolbar toolbarRounded,
      @NonNull FragmentInformationWindowContentBinding windowContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonShare = buttonShare;
    this.buttonTrack = buttonTrack;
    this.layoutButtons = layoutButtons;
    this.longHeaderView = longHeaderView;
    this.slantHeader = slantHeader;
    this.toolbarRounded = toolbarRounded;
    this.windowContent = windowContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind needs; the view is
    // added to parent afterwards only if attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_information_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_share;
      GalroTroButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.button_track;
      GalroTroButton buttonTrack = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrack == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.long_header_view;
      LongHeaderView longHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (longHeaderView == null) {
        break missingId;
      }

      id = R.id.slant_header;
      SlantHeaderView slantHeader = ViewBindings.findChildViewById(rootView, id);
      if (slantHeader == null) {
        break missingId;
      }

      id = R.id.toolbar_rounded;
      BrandRoundedButtonOverlayToolbar toolbarRounded = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRounded == null) {
        break missingId;
      }

      id = R.id.window_content;
      // Looked up as a plain View because it is the root of the included section; its children are
      // resolved by the nested bind below.
      View windowContent = ViewBindings.findChildViewById(rootView, id);
      if (windowContent == null) {
        break missingId;
      }
      // The nested bind runs only after every outer lookup succeeds, and it can throw on its own.
      // If window_content exists but its text_venue_name child is missing, the exception names
      // text_venue_name, not window_content. It also casts windowContent to NestedScrollView, so
      // the included root must be that type.
      FragmentInformationWindowContentBinding binding_windowContent = FragmentInformationWindowContentBinding.bind(windowContent);

      // Requires a CoordinatorLayout root; the binding receives the nested binding object, not the
      // raw window_content view.
      return new FragmentInformationWindowBinding((CoordinatorLayout) rootView, appBarLayout, buttonShare, buttonTrack, layoutButtons, longHeaderView, slantHeader, toolbarRounded, binding_windowContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
