/*
 * Binds the search_header layout to its title text view under a SearchHeaderView root. inflate
 * adds the layout to the given parent and then binds that parent. bind finds text_title among the
 * root's children; if it is not there, bind throws a NullPointerException naming that id.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.autocomplete.SearchHeaderView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SearchHeaderBinding implements ViewBinding {
  @NonNull
  private final SearchHeaderView rootView;

  @NonNull
  public final GalroTroTextView textTitle;

  public SearchHeaderBinding(@NonNull SearchHeaderView rootView,
      @NonNull GalroTroTextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public SearchHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this call attaches the inflated views to parent. That is why bind
    // runs on parent, and why parent must be a SearchHeaderView.
    inflater.inflate(R.layout.search_header, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_title;
      GalroTroTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new SearchHeaderBinding((SearchHeaderView) rootView, textTitle);
    }
    // Reached only through the break, with id still set to text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
