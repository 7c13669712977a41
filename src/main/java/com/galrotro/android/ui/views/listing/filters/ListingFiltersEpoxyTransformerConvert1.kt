/*
 * Appends one switch row model per filter view model, all sharing one listener and allowMore flag,
 * to the constructor's list and returns that list.
 */
package com.galrotro.android.ui.views.listing.filters

import com.airbnb.epoxy.EpoxyModel

class ListingFiltersEpoxyTransformerConvert1(
  val models: MutableList<EpoxyModel<*>>,
  val listener: ListingFilterSwitchView.Listener,
) : (List<ListingFilterSwitchView.ViewModel>, Boolean) -> List<EpoxyModel<*>> {

  override fun invoke(
    views: List<ListingFilterSwitchView.ViewModel>,
    allowMore: Boolean,
  ): MutableList<EpoxyModel<*>> {
    for (view in views) {
      val model = ListingFilterSwitchViewModel_()
      model.viewModel(view)
      model.listener(listener)
      model.allowMore(allowMore)
      // Ids come from titles, so "Pets" gives "filter_switch_Pets".
      model.id("filter_switch_${view.title}")
      models.add(model)
    }
    return models
  }
}
