/*
 * An Epoxy build-scope interface that declares no members and extends nothing.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface MyTicketsBuzzfeedBannerViewModelBuilder {}
