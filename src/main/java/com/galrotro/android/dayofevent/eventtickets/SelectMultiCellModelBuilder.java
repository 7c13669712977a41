/*
 * Methodless Epoxy builder type, implemented by SelectMultiCellModel_ in this package.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface SelectMultiCellModelBuilder {
}
