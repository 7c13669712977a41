/*
 * Event row of the autocomplete list, with a ticket placeholder as its default image, that passes
 * heart-button toggles to an optional listener.
 */
package com.galrotro.android.adapters.viewholders.autocomplete;

import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galrotro.android.adapters.autocomplete.AutocompleteResult;
import com.galrotro.api.model.Event;
import com.galrotro.maps.R;

public final class ViewHolderAutocompleteEvent extends ViewHolderAutocomplete {

  public interface OnTrackedChangedListener {
    void onTrackedChanged(Event event, boolean tracking);
  }

  public OnTrackedChangedListener listener;

  public ViewHolderAutocompleteEvent(ViewGroup parent, Delegate baseDelegate) {
    super(parent, baseDelegate);

    ButterKnife.bind(this, itemView);

    // The item is read from data when the toggle happens, so it belongs to whatever result is
    // bound then; without a listener the toggle is dropped.
    buttonTrack.setOnTrackChangedListener((button, following) -> {
      if (listener != null) {
        listener.onTrackedChanged((Event) ((AutocompleteResult) data).item, following);
      }
    });
  }

  @Override
  protected final int getDefaultImageResource() {
    return R.drawable.ticket_placeholder;
  }
}
