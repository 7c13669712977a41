/*
 * Empty Epoxy builder interface implemented by LoadingViewModel_, marked with EpoxyBuildScope.
 */
package com.galrotro.android.payment.application.selection.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface LoadingViewModelBuilder {
}
