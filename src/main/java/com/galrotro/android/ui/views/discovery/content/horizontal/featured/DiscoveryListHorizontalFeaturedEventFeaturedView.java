/*
 * Makes a variant of DiscoveryEventFeaturedView for horizontal featured rows. It replaces the
 * parent's initialize step with its own layout, minimum height, ripple foreground and background.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal.featured;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryEventFeaturedView;
import com.galrotro.android.utilities.DrawableUtil;
import com.galrotro.android.utilities.ViewUtils;

public final class DiscoveryListHorizontalFeaturedEventFeaturedView extends DiscoveryEventFeaturedView {

	public DiscoveryListHorizontalFeaturedEventFeaturedView(Context context) {
		super(context);
	}

	/**
	 * This does not call super.initialize, so only the steps below set up the view, and final
	 * stops subclasses from changing them.
	 */
	@Override
	public final void initialize() {
		this.setBackgroundColor(ContextCompat.getColor(getContext(), 2131624061));
		ViewUtils.initializeCustomView(this, 2130903350).inject(this);

		this.setMinimumHeight(getResources().getDimensionPixelSize(2131362037));
		this.setForeground(DrawableUtil.getDefaultRipple(getContext(), false));

		this.setBackgroundResource(2130837712);
	}

}
