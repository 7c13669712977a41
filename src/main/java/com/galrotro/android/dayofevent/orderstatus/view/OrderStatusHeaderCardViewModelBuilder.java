/*
 * Empty Epoxy build-scope interface implemented by the header card model.
 */
package com.galrotro.android.dayofevent.orderstatus.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface OrderStatusHeaderCardViewModelBuilder {}
