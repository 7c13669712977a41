/*
 * Binds view_discovery_list_horizontal_tall under a DiscoveryListHorizontalTallView root: a
 * RecyclerView, a name label, a see-all button and a bottom divider. inflate attaches the layout
 * to parent and then binds parent. bind resolves the four ids in order and builds the binding only
 * when every one is found; otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalTallView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewDiscoveryListHorizontalTallBinding implements ViewBinding {
  @NonNull
  private final DiscoveryListHorizontalTallView rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final GalroTroTextView textName;

  @NonNull
  public final GalroTroButton textSeeAll;

  @NonNull
  public final View viewDividerBottom;

  public ViewDiscoveryListHorizontalTallBinding(@NonNull DiscoveryListHorizontalTallView rootView,
      @NonNull RecyclerView recycler, @NonNull GalroTroTextView textName,
      @NonNull GalroTroButton textSeeAll, @NonNull View viewDividerBottom) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.textName = textName;
    this.textSeeAll = textSeeAll;
    this.viewDividerBottom = viewDividerBottom;
  }

  @Override
  @NonNull
  public DiscoveryListHorizontalTallView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryListHorizontalTallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are added to parent, so parent must be a DiscoveryListHorizontalTallView
    // for the cast in bind to succeed.
    inflater.inflate(R.layout.view_discovery_list_horizontal_tall, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscoveryListHorizontalTallBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id names the lookup that returned null. For example, with recycler missing, the
    // message names recycler and the other three ids are not searched.
    missingId: {
      id = R.id.recycler;
      // recycler is typed as the plain RecyclerView, so any RecyclerView subclass under this id is
      // accepted.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_name;
      GalroTroTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_see_all;
      GalroTroButton textSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (textSeeAll == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      return new ViewDiscoveryListHorizontalTallBinding((DiscoveryListHorizontalTallView) rootView, recycler, textName, textSeeAll, viewDividerBottom);
    }
    // getResourceName converts the int id into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
