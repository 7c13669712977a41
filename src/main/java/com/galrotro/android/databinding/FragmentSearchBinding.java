/*
 * Binds the fragment_search layout. inflate builds the tree detached and optionally attaches it to
 * a parent. bind finds the search field, the multi-state view, the RecyclerView and the toolbar by
 * id, throwing a NullPointerException that names the first absent one. The root must be a
 * RootBottomNavigationAwareCoordinatorLayout.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.ui.views.RootBottomNavigationAwareCoordinatorLayout;
import com.galrotro.android.ui.widgets.GalroTroEditText;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Private, but the same object is public as layoutCoordinator, because bind casts the one root
   * for both.
   */
  private final RootBottomNavigationAwareCoordinatorLayout rootView;

  public final GalroTroEditText editSearch;

  public final RootBottomNavigationAwareCoordinatorLayout layoutCoordinator;

  public final MultiStateView multiStateView;

  public final RecyclerView recyclerSearch;

  public final Toolbar toolbar;

  public FragmentSearchBinding(RootBottomNavigationAwareCoordinatorLayout rootView,
      GalroTroEditText editSearch,
      RootBottomNavigationAwareCoordinatorLayout layoutCoordinator,
      MultiStateView multiStateView, RecyclerView recyclerSearch,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.layoutCoordinator = layoutCoordinator;
    this.multiStateView = multiStateView;
    this.recyclerSearch = recyclerSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RootBottomNavigationAwareCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the first missing view's id for the message.
    missingId: {
      id = R.id.edit_search;
      GalroTroEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      // The root cast runs after edit_search is found but before the other lookups, so a wrong
      // root type throws ClassCastException ahead of a missing multi_state_view.
      RootBottomNavigationAwareCoordinatorLayout layoutCoordinator = (RootBottomNavigationAwareCoordinatorLayout) rootView;

      id = R.id.multi_state_view;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recycler_search;
      RecyclerView recyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSearchBinding((RootBottomNavigationAwareCoordinatorLayout) rootView, editSearch, layoutCoordinator, multiStateView, recyclerSearch, toolbar);
    }
    // Reached only on break; the int id becomes its resource name so the error names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
