/*
 * Shows a featured list pointer in a horizontal discovery row as a title over a large image. The
 * constructor inflates and binds the layout and sets the colour, minimum height and background.
 * setData stores the item, shows the list's short name and starts a fading network image load with
 * picasso. picasso is assigned only by the members injector and must be set before setData is
 * called.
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
import com.galrotro.api.model.discovery.DiscoveryListResource;
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer;
import com.squareup.picasso.Picasso;

public class DiscoveryListHorizontalFeaturedListPointerFeaturedView extends FrameLayout implements AdapterItemView<DiscoveryContentListPointer> {

	@BindView(R.id.view_overlay)
	View viewOverlay;

	@BindView(R.id.image_list_pointer)
	ImageView imageListPointer;

	@BindView(R.id.text_title)
	TextView textTitle;

	/**
	 * Set from outside by the members injector and used only in setData.
	 */
	Picasso picasso;

	/**
	 * Remains null until the first setData, so getData returns null before then.
	 */
	private DiscoveryContentListPointer data;

	public DiscoveryListHorizontalFeaturedListPointerFeaturedView(final Context context) {
		super(context);

		this.setBackgroundColor(ContextCompat.getColor(getContext(), 2131624061));
		ViewUtils.initializeCustomView(this, 2130903351).inject(this);

		this.setMinimumHeight(getResources().getDimensionPixelSize(2131362037));

		this.setBackgroundResource(2130837712);
	}

	@Override
	public void setData(final DiscoveryContentListPointer data) {
		this.data = data;

		DiscoveryListResource listResource = data.getData();

		// The resource and its display info are read without null checks, so both must be present.
		textTitle.setText(listResource.getDisplayInfo().getShortName());

		Image listImages = listResource.getImages();
		// A list with no Image object still reaches the loader, with a null URL, and the call is
		// not skipped.
		String listImageUrl = listImages == null ? null : listImages.getHuge();
		AnimationUtils.loadImageWithFadeFromNetwork(picasso, listImageUrl, imageListPointer, viewOverlay);
	}

	@Override
	public DiscoveryContentListPointer getData() {
		return this.data;
	}
}
