/*
 * List row of the autocomplete list; it only supplies the list placeholder shown when a result has
 * no image or its load fails.
 */
package com.galrotro.android.adapters.viewholders.autocomplete;

import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galrotro.maps.R;

public final class ViewHolderAutocompleteList extends ViewHolderAutocomplete {

  public ViewHolderAutocompleteList(ViewGroup parent, Delegate baseDelegate) {
    super(parent, baseDelegate);

    ButterKnife.bind(this, itemView);
  }

  @Override
  protected final int getDefaultImageResource() {
    return R.drawable.ic_list_placeholder;
  }
}
