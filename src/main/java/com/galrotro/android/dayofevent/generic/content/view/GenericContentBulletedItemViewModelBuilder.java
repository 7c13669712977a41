/*
 * Interface marked with EpoxyBuildScope that declares no members.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface GenericContentBulletedItemViewModelBuilder {
}
