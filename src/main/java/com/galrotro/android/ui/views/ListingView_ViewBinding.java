/*
 * Binds a ListingView's fields to views found under source and resolves the aqua highlight color
 * against the context theme; unbind reverses this once. The five core views are required, and the
 * bind fails when one is absent or of the wrong type. The three deal-quality views may be null.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.internal.ForegroundLinearLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class ListingView_ViewBinding<T extends ListingView> implements Unbinder {
  protected T target;

  @UiThread
  public ListingView_ViewBinding(T target, View source) {
    this.target = target;

    target.innerLinearLayout = Utils.findRequiredViewAsType(source, R.id.list_item_listing_inner_layout, "field 'innerLinearLayout'", ForegroundLinearLayout.class);
    target.listingTitle = Utils.findRequiredViewAsType(source, R.id.listing_title, "field 'listingTitle'", TextView.class);
    target.listingSubtitle = Utils.findRequiredViewAsType(source, R.id.listing_subtitle, "field 'listingSubtitle'", TextView.class);
    target.listingImage = Utils.findRequiredViewAsType(source, R.id.listing_image, "field 'listingImage'", ImageView.class);
    target.listingPrice = Utils.findRequiredViewAsType(source, R.id.listing_price, "field 'listingPrice'", TextView.class);
    // The container is looked up without a type check, since its field is a plain View.
    target.dealQualityContainer = source.findViewById(R.id.listing_deal_quality_container);
    target.dealQualityCircle = Utils.findOptionalViewAsType(source, R.id.listing_deal_quality_circle, "field 'dealQualityCircle'", ImageView.class);
    target.dealQualityText = Utils.findOptionalViewAsType(source, R.id.listing_deal_quality_text, "field 'dealQualityText'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.listingHighlightBackgroundColor = res.getColor(R.color.aqua, theme);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared; the highlight color int stays on the target.
    target.innerLinearLayout = null;
    target.listingTitle = null;
    target.listingSubtitle = null;
    target.listingImage = null;
    target.listingPrice = null;
    target.dealQualityContainer = null;
    target.dealQualityCircle = null;
    target.dealQualityText = null;

    this.target = null;
  }
}
