/*
 * Empty builder interface for SwapsCalloutModelModel_, marked with Epoxy's build-scope annotation.
 */
package com.galrotro.android.event.ga.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface SwapsCalloutModelModelBuilder {
}
