/*
 * Abstract row for one autocomplete result: it inflates the shared item layout, binds its views,
 * gets Picasso from the view component and passes row clicks to a Delegate. Binding fills the
 * title and description, then either loads the result's image through Picasso or shows a tinted,
 * padded default drawable chosen by the subclass. The success callback undoes that default
 * styling, and a failed load falls back to it. Text gravity is set in a posted task so that both
 * heights are read after layout.
 */
package com.galrotro.android.adapters.viewholders.autocomplete;

import android.graphics.PorterDuff;
import android.support.annotation.CallSuper;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.adapters.autocomplete.AutocompleteResult;
import com.galrotro.android.adapters.viewholders.ViewHolderData;
import com.galrotro.android.ui.views.TrackingHeartButton;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.maps.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import javax.inject.Inject;

public abstract class ViewHolderAutocomplete extends ViewHolderData {

  @BindView(R.id.layout_text_container) LinearLayout layoutTextContainer;
  @BindView(R.id.text_title) TextView textTitle;
  @BindView(R.id.text_description) TextView textDescription;
  @BindView(R.id.button_track) public TrackingHeartButton buttonTrack;
  @BindView(R.id.image) ImageView image;

  @Inject Picasso picasso;
  @Inject ResourcesHelper resourcesHelper;

  /**
   * One shared callback is reused for every network load; onSuccess strips the padding and tint
   * that loadDefaultImage may have left from an earlier bind of this recycled row.
   */
  private Callback callback = new Callback() {
    @Override
    public final void onSuccess() {
      image.setPadding(0, 0, 0, 0);
      image.clearColorFilter();
    }

    @Override
    public final void onError(Exception e) {
      loadDefaultImage();
    }
  };

  @CallSuper
  @Override
  protected final void onBindData(Object data) {
    final AutocompleteResult result = (AutocompleteResult) data;
    final String description = result.getDescription(itemView.getContext());

    textTitle.setText(result.getTitle(itemView.getContext()));
    textDescription.setText(description);
    // GONE rather than INVISIBLE, so an empty or null description takes no space and the title
    // sits alone.
    textDescription.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);

    // Center the text vertically when it is shorter than the image, otherwise align it to the top
    layoutTextContainer.post(() ->
        layoutTextContainer.setGravity(layoutTextContainer.getHeight() < image.getHeight() ? Gravity.CENTER_VERTICAL : Gravity.TOP)
    );

    // No image: cancel any load still in flight for this ImageView so that it cannot replace the
    // default once it finishes.
    if (TextUtils.isEmpty(((AutocompleteResult) this.data).getImage(itemView.getContext()))) {
      picasso.cancelRequest(image);
      loadDefaultImage();
    } else {
      // Clear the default background a previous bind may have set; the placeholder drawable stands
      // in while the image loads.
      image.setBackground(null);
      applyTransformation(picasso.load(((AutocompleteResult) this.data).getImage(itemView.getContext())))
          .placeholder(R.drawable.background_search_suggestion_result_side)
          .error(R.drawable.background_search_suggestion_result_side)
          .into(image, callback);
    }
  }

  @DrawableRes
  protected abstract int getDefaultImageResource();

  protected RequestCreator applyTransformation(RequestCreator creator) {
    return creator;
  }

  Delegate delegate;

  public ViewHolderAutocomplete(ViewGroup parent, Delegate baseDelegate) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_autocomplete_list, parent, false));

    this.delegate = baseDelegate;
    ButterKnife.bind(this, itemView);
    DaggerUtils.getViewComponent(itemView.getContext()).inject(this);
    itemView.setOnClickListener(v -> delegate.onClick(ViewHolderAutocomplete.this));
  }

  /**
   * The resource is loaded with a null callback, so the padding and multiply tint set here are
   * kept instead of being removed by onSuccess.
   */
  private void loadDefaultImage() {
    int padding = (int) ViewUtils.dpToPx(itemView, 10);

    image.setBackgroundResource(R.drawable.background_search_suggestion_result_side);
    image.setPadding(padding, padding, padding, padding);

    image.setColorFilter(
        ContextCompat.getColor(itemView.getContext(), R.color.navigation_drawer_toolbar_color),
        PorterDuff.Mode.MULTIPLY
    );

    picasso.load(getDefaultImageResource())
        .into(image, null);
  }

  public interface Delegate {
    void onClick(ViewHolderAutocomplete viewHolderAutocomplete);
  }
}
