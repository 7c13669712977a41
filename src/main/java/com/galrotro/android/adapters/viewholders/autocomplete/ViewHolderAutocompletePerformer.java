/*
 * Performer row of the autocomplete list: network images are cropped round, the default image is a
 * guitar placeholder, and heart-button toggles go to an optional listener with the bound item cast
 * to Performer.
 */
package com.galrotro.android.adapters.viewholders.autocomplete;

import android.view.ViewGroup;

import com.galrotro.android.adapters.autocomplete.AutocompleteResult;
import com.galrotro.android.ui.image.CircleTransform;
import com.galrotro.domain.common.model.performer.Performer;
import com.galrotro.maps.R;
import com.squareup.picasso.RequestCreator;

public final class ViewHolderAutocompletePerformer extends ViewHolderAutocomplete {

  public interface OnTrackedChangedListener {
    void onTrackedChanged(Performer performer, boolean tracking);
  }

  public OnTrackedChangedListener listener;

  public ViewHolderAutocompletePerformer(ViewGroup parent, Delegate baseDelegate) {
    super(parent, baseDelegate);

    buttonTrack.setOnTrackChangedListener((button, following) -> {
      if (listener != null) {
        listener.onTrackedChanged((Performer) ((AutocompleteResult) data).item, following);
      }
    });
  }

  @Override
  protected final RequestCreator applyTransformation(RequestCreator creator) {
    return creator.transform(new CircleTransform());
  }

  @Override
  protected final int getDefaultImageResource() {
    return R.drawable.ic_guitar_placeholder;
  }
}
