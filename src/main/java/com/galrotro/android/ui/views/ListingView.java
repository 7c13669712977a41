/*
 * Base row view for a listing: it shows a title, subtitle, price and seller logo, and stores its
 * checked state as the view's selected state. The constructor injects Picasso and AipHelper and
 * styles the vertical layout with inset dividers. It then calls the subclass's initialize to
 * inflate the children, and only after that does ButterKnife bind them, so initialize must add
 * every required view. setData fills all bound views from one Listing and keeps it for getData.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.internal.ForegroundLinearLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.utilities.aip.AipHelper;
import com.galrotro.maps.helper.ListingHelper;
import com.galrotro.maps.model.listing.Listing;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public abstract class ListingView extends ForegroundLinearLayout implements Checkable, AdapterItemView<Listing> {

	private Listing data;

	@Inject
	Picasso picasso;

	@Inject
	AipHelper aipHelper;

	@BindView(R.id.list_item_listing_inner_layout)
	ForegroundLinearLayout innerLinearLayout;

	@BindView(R.id.listing_title)
	TextView listingTitle;

	@BindView(R.id.listing_subtitle)
	TextView listingSubtitle;

	@BindView(R.id.listing_image)
	ImageView listingImage;

	@BindView(R.id.listing_price)
	TextView listingPrice;

	@Nullable
	@BindView(R.id.listing_deal_quality_container)
	View dealQualityContainer;

	@Nullable
	@BindView(R.id.listing_deal_quality_circle)
	ImageView dealQualityCircle;

	@Nullable
	@BindView(R.id.listing_deal_quality_text)
	TextView dealQualityText;

	@BindColor(R.color.aqua)
	int listingHighlightBackgroundColor;

	protected String priceFmt;
	protected String title;

	public ListingView(@NonNull final Context context) {
		super(context, null, -1);
		// Injection is skipped in the layout editor preview, so picasso and aipHelper stay null
		// there.
		if (!isInEditMode()) {
			DaggerUtils.getViewComponent(getContext()).inject(this);
		}

		setOrientation(LinearLayout.VERTICAL);
		setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		final Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.divider_listing);
		final int dividerInset = (int) getContext().getResources().getDimension(R.dimen.inset_listing_divider);
		// Only the left side is inset, so each divider between children starts dividerInset pixels
		// in from the left edge.
		setDividerDrawable(new InsetDrawable(divider, dividerInset, 0, 0, 0));

		priceFmt = getContext().getString(R.string.fmt_price);
		initialize(context);
		// Binding runs last because the views it looks up exist only after initialize has inflated
		// them.
		ButterKnife.bind(this);
	}

	protected abstract void initialize(@NonNull final Context context);

	@Override
	@CallSuper
	public void setData(@NonNull final Listing data) {
		this.data = data;

		final Context context = getContext();
		// The tag is overwritten on every bind, so it always matches the listing the row currently
		// shows.
		listingTitle.setTag(data.id);

		listingPrice.setText(String.format(priceFmt, aipHelper.getListingPrice(data)));

		// A row name wins when present; otherwise the title comes from the section name, with
		// fallback strings for a missing section and for general admission.
		if (TextUtils.isEmpty(data.normalizedRowName)) {
			title = ListingHelper.getPrettySectionName(data.normalizedSectionName,
			                                           context.getString(R.string.listing_null_section),
			                                           context.getString(R.string.listing_general_admission));
			listingTitle.setText(title);
		}
		else {
			title = ListingHelper.getPrettyRowName(data.normalizedRowName, context.getString(R.string.listing_null_row));
			listingTitle.setText(title);
		}

		// ticketType doubles as a cached subtitle: when it is null, the subtitle is built from the
		// quantity plural (e-ticket or not) and written back into the listing, so later binds
		// reuse it. Example: quantity 2 without e-ticket formats fmt_seats for count 2.
		String subtitle = data.ticketType;
		if (subtitle == null) {
			final int numberOfSeats = data.quantity;
			subtitle = context.getResources()
			                  .getQuantityString(data.isEticket ? R.plurals.fmt_seats_e_ticket : R.plurals.fmt_seats,
			                                     numberOfSeats, numberOfSeats);
			data.ticketType = subtitle;
		}

		listingSubtitle.setText(subtitle);
		setMarketLogo(data.sellerLogo.url);
	}

	public void setMarketLogo(@Nullable String logoUrl) {
		// An empty or null URL first cancels any pending load, so a logo requested for an earlier
		// listing cannot land after the image is cleared.
		if (TextUtils.isEmpty(logoUrl)) {
			picasso.cancelExistingRequest(listingImage);
			listingImage.setImageDrawable(null);
		}
		else {
			picasso.load(logoUrl)
			       .into(listingImage, null);
		}
	}

	@Override
	public Listing getData() {
		return data;
	}

	@Override
	public boolean isChecked() {
		// Checked state lives only in the view's selected state, so setSelected and setChecked
		// change the same flag.
		return isSelected();
	}

	@Override
	public void setChecked(boolean checked) {
		setSelected(checked);
	}

	@Override
	public void toggle() {
		setChecked(!isChecked());
	}

	public void setHighlighted(boolean highlight) {
		if (highlight) {
			innerLinearLayout.setBackgroundColor(listingHighlightBackgroundColor);
		}
		else {
			// Clearing leaves no background at all rather than restoring an earlier one.
			innerLinearLayout.setBackground(null);
		}
	}
}
