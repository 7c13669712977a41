/*
 * Binds the search_item layout to typed fields. bind looks up five child views by id under a root
 * that must be a SearchItemView. inflate first attaches the layout to a parent and then binds that
 * parent. Lookups run in a fixed order and stop at the first absent view, which is reported in a
 * NullPointerException carrying its resource name.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.TrackingHeartButton;
import com.galrotro.android.ui.views.autocomplete.SearchItemView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final SearchItemView rootView;

  @NonNull
  public final TrackingHeartButton buttonTrack;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutTextContainer;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textTitle;

  /**
   * The last two arguments are both GalroTroTextView. Swapping description and title still
   * compiles but binds the wrong views.
   */
  public SearchItemBinding(@NonNull SearchItemView rootView,
      @NonNull TrackingHeartButton buttonTrack, @NonNull ImageView image,
      @NonNull LinearLayout layoutTextContainer, @NonNull GalroTroTextView textDescription,
      @NonNull GalroTroTextView textTitle) {
    this.rootView = rootView;
    this.buttonTrack = buttonTrack;
    this.image = image;
    this.layoutTextContainer = layoutTextContainer;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public SearchItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent makes the parent the binding root. So parent must itself be a
    // SearchItemView, or the cast in bind fails with ClassCastException once all five views are
    // found.
    inflater.inflate(R.layout.search_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left on the view that was missing. For
    // example, if button_track is found but image is not, id equals R.id.image and the later three
    // lookups never run.
    missingId: {
      id = R.id.button_track;
      TrackingHeartButton buttonTrack = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrack == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_text_container;
      LinearLayout layoutTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextContainer == null) {
        break missingId;
      }

      id = R.id.text_description;
      GalroTroTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      GalroTroTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new SearchItemBinding((SearchItemView) rootView, buttonTrack, image, layoutTextContainer, textDescription, textTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, so in the example above
    // the message ends in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
