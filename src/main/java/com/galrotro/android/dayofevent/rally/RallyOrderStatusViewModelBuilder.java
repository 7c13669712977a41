/*
 * Epoxy model builder interface under the build-scope annotation, declaring no methods of its own.
 */
package com.galrotro.android.dayofevent.rally;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface RallyOrderStatusViewModelBuilder {
}
