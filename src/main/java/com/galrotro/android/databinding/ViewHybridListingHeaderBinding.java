/*
 * Binds the listing header views (a LinearLayout, a handle view, a DottedProgressBar and title and
 * subtitle texts) after inflating the layout into a required parent. Because inflate attaches the
 * views to the parent and then binds the parent, the root is the caller's container. bind throws a
 * NullPointerException naming the first of the five ids it cannot find.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.DottedProgressBar;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewHybridListingHeaderBinding implements ViewBinding {
  /**
   * Found by the content id below the root; a separate view from rootView, which is whatever
   * container bind received.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View rootView;

  /**
   * Typed as plain View, so a view of any class with the handle id passes the lookup.
   */
  @NonNull
  public final View handle;

  @NonNull
  public final DottedProgressBar loading;

  @NonNull
  public final GalroTroTextView subtitle;

  @NonNull
  public final GalroTroTextView title;

  /**
   * The LinearLayout named content is stored for the callers that use it. rootView and handle are both plain
   * Views, so swapping them compiles without error.
   */
  public ViewHybridListingHeaderBinding(@NonNull View rootView, @NonNull LinearLayout content,
      @NonNull View handle, @NonNull DottedProgressBar loading, @NonNull GalroTroTextView subtitle,
      @NonNull GalroTroTextView title) {
    this.content = content;
    this.rootView = rootView;
    this.handle = handle;
    this.loading = loading;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHybridListingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent; with a null parent, the two-argument inflate would leave
    // the views unattached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views into parent; the value inflate returns is not used, because bind
    // works on parent directly.
    inflater.inflate(R.layout.view_hybrid_listing_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHybridListingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is looked up first, so a layout lacking it is reported as missing content even if
      // every other id is also absent.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.handle;
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.loading;
      DottedProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.subtitle;
      // subtitle and title are ids that other layouts in this package use too; if the parent holds
      // another view with one of them in an earlier child, the search returns that one first.
      GalroTroTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewHybridListingHeaderBinding(rootView, content, handle, loading, subtitle, title);
    }
    // For example, with content, handle and loading found but subtitle missing, id holds
    // subtitle's id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
