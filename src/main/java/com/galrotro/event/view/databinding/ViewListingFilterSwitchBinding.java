/*
 * Builds a binding for the filter switch row by inflating the layout into a parent and then
 * resolving four child views under that parent. inflate returns whatever bind returns, so both
 * share a failure mode: a NullPointerException whose message gives the resource name of the first
 * id not found. The children are checked in the order body, more button, switch, title, and the
 * binding is constructed only once all four are non-null.
 */
package com.galrotro.event.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.event.view.R;

/**
 * Binds the filter switch row (view_listing_filter_switch, inflated into its parent) to its title,
 * body, switch and more button; fields are final and set once.
 */
public final class ViewListingFilterSwitchBinding implements ViewBinding {
  /**
   * Kept as a plain View rather than a narrower type, because bind stores whatever view it was
   * given without casting it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView filterBody;

  @NonNull
  public final GalroTroButton filterMore;

  @NonNull
  public final Switch filterSwitch;

  @NonNull
  public final GalroTroTextView filterTitle;

  public ViewListingFilterSwitchBinding(@NonNull View rootView,
      @NonNull GalroTroTextView filterBody, @NonNull GalroTroButton filterMore,
      @NonNull Switch filterSwitch, @NonNull GalroTroTextView filterTitle) {
    this.rootView = rootView;
    this.filterBody = filterBody;
    this.filterMore = filterMore;
    this.filterSwitch = filterSwitch;
    this.filterTitle = filterTitle;
  }

  /**
   * The root is the parent the layout was inflated into.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only path here that both creates the views and binds them; callers that already
   * hold an inflated row can call bind directly.
   */
  @NonNull
  public static ViewListingFilterSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not block a null at run time, so a null parent is rejected here with
    // "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the inflated layout to parent and does not
    // return a separate child, so the next step binds parent itself.
    inflater.inflate(R.layout.view_listing_filter_switch, parent);
    return bind(parent);
  }

  /**
   * Throws NullPointerException naming the first id missing under rootView.
   */
  @NonNull
  public static ViewListingFilterSwitchBinding bind(@NonNull View rootView) {
    // Every nested check updates id before it looks up the view, so the id that fails is the one
    // reported below; if body and more resolve but the switch does not, the message names
    // filter_switch.
    int id = R.id.filter_body;
    GalroTroTextView filterBody = ViewBindings.findChildViewById(rootView, id);
    if (filterBody != null) {
      id = R.id.filter_more;
      GalroTroButton filterMore = ViewBindings.findChildViewById(rootView, id);
      if (filterMore != null) {
        id = R.id.filter_switch;
        Switch filterSwitch = ViewBindings.findChildViewById(rootView, id);
        if (filterSwitch != null) {
          id = R.id.filter_title;
          GalroTroTextView filterTitle = ViewBindings.findChildViewById(rootView, id);
          if (filterTitle != null) {
            // Constructor order is body, more, switch, title; the title and the body are both
            // GalroTroTextView, so swapping them would still compile.
            return new ViewListingFilterSwitchBinding(rootView, filterBody, filterMore, filterSwitch,
                filterTitle);
          }
        }
      }
    }
    // This point is reached only when some lookup returned null, because the fully successful path
    // returns inside the nested ifs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
