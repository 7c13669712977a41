package com.galrotro.android.event.ga.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface ResaleDisclosureViewModelBuilder {
}
