/*
 * Action that opens ViewFromSeatActivity for the view's current listing, passing section title,
 * image URL and venue as intent extras. It reads listing, event and viewFromSeatUrl only when
 * called, so those fields must already be set, which hasViewFromSeat checks.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.content.Intent;

import com.galrotro.android.R;
import com.galrotro.api.model.Venue;
import com.galrotro.maps.helper.ListingHelper;
import com.galrotro.android.ui.activities.ViewFromSeatActivity;

import rx.functions.Action1;

public final class ViewFromSeatAction implements Action1 {
	private final ListingBackgroundView view;

	public ViewFromSeatAction(ListingBackgroundView view) {
		this.view = view;
	}

	@Override
	public final void call(Object p1) {
		Context context = view.getContext();
		String sectionName = ListingHelper.getPrettySectionName(view.listing.normalizedSectionName, view.getResources().getString(R.string.general), view.listing.normalizedSectionName);
		String viewFromSeatUrl = view.viewFromSeatUrl;
		Venue venue = view.event.getVenue();
		Intent intent = new Intent(context, ViewFromSeatActivity.class);
		// Sets the class loader used when the extras are unmarshalled, so the Venue extra can be
		// read back.
		intent.setExtrasClassLoader(Venue.class.getClassLoader());
		intent.putExtra("com.galrotro.android.extras.SECTION_TITLE", sectionName);
		intent.putExtra("com.galrotro.android.extras.IMAGE_URL", viewFromSeatUrl);
		intent.putExtra("com.galrotro.android.extras.VENUE", venue);
		view.getContext().startActivity(intent);
	}
}
