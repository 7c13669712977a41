/*
 * Venue row of the autocomplete list, with a venue placeholder as its default image, that passes
 * heart-button toggles to an optional listener.
 */
package com.galrotro.android.adapters.viewholders.autocomplete;

import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galrotro.android.adapters.autocomplete.AutocompleteResult;
import com.galrotro.domain.common.model.venue.Venue;
import com.galrotro.maps.R;

public final class ViewHolderAutocompleteVenue extends ViewHolderAutocomplete {

  public interface OnTrackedChangedListener {
    void onTrackedChanged(Venue venue, boolean tracking);
  }

  public OnTrackedChangedListener listener;

  public ViewHolderAutocompleteVenue(ViewGroup parent, Delegate baseDelegate) {
    super(parent, baseDelegate);

    ButterKnife.bind(this, itemView);

    // The cast to Venue happens at toggle time on whatever item is bound then, and throws
    // ClassCastException if that item is another type.
    buttonTrack.setOnTrackChangedListener((button, following) -> {
      if (listener != null) {
        listener.onTrackedChanged((Venue) ((AutocompleteResult) data).item, following);
      }
    });
  }

  @Override
  protected final int getDefaultImageResource() {
    return R.drawable.venue_placeholder;
  }
}
