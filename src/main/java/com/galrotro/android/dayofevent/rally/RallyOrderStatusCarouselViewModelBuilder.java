/*
 * Empty Epoxy builder interface, marked with EpoxyBuildScope, that the order status carousel model
 * implements.
 */
package com.galrotro.android.dayofevent.rally;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface RallyOrderStatusCarouselViewModelBuilder {
}
