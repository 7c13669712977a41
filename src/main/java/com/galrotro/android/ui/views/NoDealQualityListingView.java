/*
 * ListingView whose initialize inflates list_item_listing into itself; that layout must supply
 * every required view the base class binds.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;

import com.galrotro.android.R;

public final class NoDealQualityListingView extends ListingView {

	public NoDealQualityListingView(final Context context) {
		super(context);
	}

	@Override
	protected void initialize(@NonNull Context context) {
		inflate(context, R.layout.list_item_listing, this);
	}
}
