/*
 * Epoxy builder interface extending GenericContentActionViewModel_, with no members of its own.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface GenericContentRowButtonViewModelBuilder
    extends GenericContentActionViewModel_ {
}
