/*
 * Empty builder interface marked as an Epoxy build scope, with no members to implement.
 */
package com.galrotro.android.dayofevent.widgets.snapchat;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface InteropSnapchatWidgetViewModelBuilder {

}
