/*
 * An Epoxy build-scope interface whose API comes entirely from MyTicketsBuzzfeedViewModel_.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface MyTicketsBuzzfeedIngestionViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {}
