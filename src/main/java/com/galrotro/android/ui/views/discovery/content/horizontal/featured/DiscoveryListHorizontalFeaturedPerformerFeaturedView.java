/*
 * Shows a featured performer in a horizontal discovery row with its short name, a pluralized count
 * of events and a squarish image. The constructor inflates and binds the layout and applies the
 * colour, minimum height and background. setData stores the item, fills both texts and starts a
 * fading image load with the injected picasso, which must already be set.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal.featured;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galrotro.android.R;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.domain.common.model.Image;
import com.galrotro.domain.common.model.performer.Performer;
import com.galrotro.api.model.discovery.content.DiscoveryContentPerformer;
import com.squareup.picasso.Picasso;

public class DiscoveryListHorizontalFeaturedPerformerFeaturedView extends FrameLayout implements AdapterItemView<DiscoveryContentPerformer> {

	@BindView(R.id.view_overlay)
	View viewOverlay;

	@BindView(R.id.image_performer)
	ImageView imagePerformer;

	@BindView(R.id.text_title)
	TextView textTitle;

	@BindView(R.id.text_events)
	TextView textEvents;

	Picasso picasso;

	/**
	 * Remains null until the first setData, so getData returns null before then.
	 */
	private DiscoveryContentPerformer data;

	public DiscoveryListHorizontalFeaturedPerformerFeaturedView(final Context context){
		super(context);
		this.setBackgroundColor(ContextCompat.getColor(getContext(), 2131624061));
		ViewUtils.initializeCustomView(this, 2130903352).inject(this);

		this.setMinimumHeight(getResources().getDimensionPixelSize(2131362037));

		this.setBackgroundResource(2130837712);
	}

	@Override
	public void setData(final DiscoveryContentPerformer data) {
		this.data = data;
		// The performer and its stats are read directly, so setData requires both to be non-null.
		Performer performer = data.getData();

		textTitle.setText(performer.shortName);
		// The count serves as both plural selector and format argument; for example, 3 selects the
		// plural form and prints 3.
		textEvents.setText(getResources().getQuantityString(2131230730, performer.stats.eventCount, performer.stats.eventCount));

		// The image URL is taken at one fixed squarish size, whatever the view's measured size.
		AnimationUtils.loadImageWithFadeFromNetwork(picasso, performer.getImage(Image.SquarishSize.IPAD_MINI_EXPLORE), imagePerformer, viewOverlay);
	}

	@Override
	public DiscoveryContentPerformer getData() {
		return this.data;
	}
}
