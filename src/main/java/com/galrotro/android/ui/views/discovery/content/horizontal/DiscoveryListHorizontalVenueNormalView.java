/*
 * Shows one venue as a card in a horizontal discovery row, with a title, a pluralized event count,
 * a tracking heart and a static map image of the venue. The constructor inflates and binds the
 * layout, so the child views exist before setData runs. setData fills the text and the heart at
 * once. It defers the map load until the image view has a size, because the map URL is built from
 * that width and height. Toggling the heart writes the new state into the stored item and reports
 * it to the listener.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.internal.ForegroundLinearLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galrotro.android.R;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.discovery.DiscoveryOnTrackedChangedListener;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.views.TrackingHeartButton;
import com.galrotro.android.utilities.DrawableUtil;
import com.galrotro.android.utilities.GoogleMapsStaticMapsUrlHelper;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.api.model.discovery.content.DiscoveryContentVenue;
import com.galrotro.domain.common.model.venue.Venue;
import com.squareup.picasso.Picasso;

public class DiscoveryListHorizontalVenueNormalView extends ForegroundLinearLayout implements AdapterItemView<DiscoveryContentVenue> {

	@BindView(R.id.image_venue)
	ImageView imageVenue;

	@BindView(R.id.view_overlay)
	View viewOverlay;

	@BindView(R.id.button_track)
	TrackingHeartButton buttonTrack;

	@BindView(R.id.text_title)
	TextView textTitle;

	@BindView(R.id.text_events)
	TextView textEvents;

	/**
	 * Assigned only from outside, by the members injector, and read when the deferred map load
	 * runs.
	 */
	Picasso picasso;

	@Nullable
	DiscoveryOnTrackedChangedListener discoveryOnTrackedChangedListener;

	DiscoveryContentVenue data;

	/**
	 * One builder is shared by every setData call; each layout callback overwrites its size, venue
	 * and zoom before building.
	 */
	GoogleMapsStaticMapsUrlHelper.Builder builder = new GoogleMapsStaticMapsUrlHelper.Builder(getContext());

	public DiscoveryListHorizontalVenueNormalView(final Context context) {
		super(context);

		setOrientation(LinearLayout.VERTICAL);
		ViewUtils.initializeCustomView(this, 2130903357).inject(this);

		setForeground(DrawableUtil.getDefaultRipple(getContext(), false));

		// The item is updated and the change reported only while a listener is set, so without one
		// the stored item keeps its previous flag. A toggle before the first setData would
		// dereference a null data.
		buttonTrack.setOnTrackChangedListener((TrackingHeartButton button, boolean isTracking) -> {
			if (discoveryOnTrackedChangedListener != null) {
				data.setTracking(isTracking);
				discoveryOnTrackedChangedListener.onTrackedChanged(data, isTracking);
			}
		});
	}

	@Override
	public void setData(final DiscoveryContentVenue data) {
		this.data = data;
		Venue venue = data.getData();

		textTitle.setText(venue.getDisplayLocation());
		// The event count both selects the plural form and fills the format argument, so a count
		// of 1 picks the singular text showing 1.
		textEvents.setText(getResources().getQuantityString(2131230730, venue.getStats().getEventCount(), venue.getStats().getEventCount()));

		// The heart starts from the item's stored flag, so recycled cards do not keep the previous
		// item's state.
		buttonTrack.setTracking(data.isTracking());

		// The static map is sized to the image view, so wait until it has been laid out
		ViewUtils.runWhenLaidOut(imageVenue, () -> {
			builder.width = imageVenue.getWidth();
			builder.height = imageVenue.getHeight();
			builder.venue = venue;
			builder.zoom = 17;

			GoogleMapsStaticMapsUrlHelper helper = builder.build();
			final String imageUrl = helper.getImageUrl();
			AnimationUtils.loadImageWithFadeFromNetwork(picasso, imageUrl, imageVenue, viewOverlay);
		});
	}

	@Override
	public DiscoveryContentVenue getData() {
		return this.data;
	}

	/**
	 * Passing null disables both the write-back and the notification in the heart callback.
	 */
	public void setDiscoveryOnTrackedChangedListener(DiscoveryOnTrackedChangedListener discoveryOnTrackedChangedListener) {
		this.discoveryOnTrackedChangedListener = discoveryOnTrackedChangedListener;
	}
}
