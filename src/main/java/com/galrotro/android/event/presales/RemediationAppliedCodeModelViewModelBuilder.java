/*
 * Epoxy build-scope marker for RemediationAppliedCodeModelView models; it declares no methods.
 */
package com.galrotro.android.event.presales;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface RemediationAppliedCodeModelViewModelBuilder {
}
