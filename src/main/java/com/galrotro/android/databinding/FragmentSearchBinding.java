package com.galrotro.android.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.ui.views.RootBottomNavigationAwareCoordinatorLayout;
import com.galrotro.android.ui.widgets.GalroTroEditText;

/**
 * View references for the search screen. The root view is accepted by the constructor but not
 * stored.
 */
public final class FragmentSearchBinding implements ViewBinding {
  public final GalroTroEditText editSearch;

  public final RootBottomNavigationAwareCoordinatorLayout layoutCoordinator;

  /**
   * This is the com.meetme MultiStateView, not the MultiStateViewV2 used on the discovery screen.
   */
  public final MultiStateView multiStateView;

  public final RecyclerView recyclerSearch;

  public final Toolbar toolbar;

  public FragmentSearchBinding(RootBottomNavigationAwareCoordinatorLayout rootView,
      GalroTroEditText editSearch,
      RootBottomNavigationAwareCoordinatorLayout layoutCoordinator,
      MultiStateView multiStateView, RecyclerView recyclerSearch,
      Toolbar toolbar) {
    this.editSearch = editSearch;
    this.layoutCoordinator = layoutCoordinator;
    this.multiStateView = multiStateView;
    this.recyclerSearch = recyclerSearch;
    this.toolbar = toolbar;
  }
}
