/*
 * Reports applied browse filters to a tracking service. Date filters are sent as a filter type
 * plus optional bounds taken from the filter's date range. Locations are sent as decimal latitude
 * and longitude. MetroFactory builds each tracker by pulling every service from its provider.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.tracker.PageName
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.java.tracker.OnBrowseFilterApplyActionEffectService
import com.galrotro.java.tracker.OnBrowseFilterClearActionEffectService
import com.galrotro.java.tracker.OnBrowseFilterShowActionEffectService
import com.galrotro.java.tracker.TsmEnumBrowseFilterFilterType

import dev.zacsweers.metro.Provider

import java.math.BigDecimal

class BrowseFilterTracker(
  internal val filterShowService: OnBrowseFilterShowActionEffectService,
  internal val filterApplyService: OnBrowseFilterApplyActionEffectService,
  internal val filterClearService: OnBrowseFilterClearActionEffectService
) {

  /**
   * The filter's date range is computed once. A null range sends null for both bounds, so the
   * event carries only the filter type and page. The page view id is always null.
   */
  fun trackDateApplied(
    filter: DateFilter,
    pageName: PageName,
    trigger: String
  ) = filter.toDateRange().let { dateRange ->
    filterApplyService.browseFilterApplyEffect(
      filterType = toFilterType(filter),
      datetimeLocalGte = dateRange?.first,
      datetimeLocalLte = dateRange?.second,
      pageViewId = null,
      page = pageName.value
    )
  }

  /**
   * Each coordinate becomes a BigDecimal built from its toString text, so it keeps the digits that
   * text shows. A null location or coordinate sends null.
   */
  fun trackLocationApplied(
    location: BrowseCityLocation?,
    pageName: PageName,
    trigger: String
  ) = filterApplyService.browseFilterApplyEffect(
    filterType = TsmEnumBrowseFilterFilterType.LOCATION,
    filterLat = location?.lat?.let { BigDecimal(it.toString()) },
    filterLon = location?.lon?.let { BigDecimal(it.toString()) },
    pageViewId = null,
    page = pageName.value
  )

  internal companion object {
    // CustomRange maps to CALENDAR, and every preset, None included, maps to QUICK_DATE. The when
    // has no else branch, so any new DateFilter case must be mapped here before this compiles.
    fun toFilterType(filter: DateFilter): TsmEnumBrowseFilterFilterType {
      return when (filter) {
        is DateFilter.CustomRange -> TsmEnumBrowseFilterFilterType.CALENDAR
        is DateFilter.Today,
        is DateFilter.Tomorrow,
        is DateFilter.Weekend,
        is DateFilter.None -> TsmEnumBrowseFilterFilterType.QUICK_DATE
      }
    }
  }

  class MetroFactory(
    private val filterShowService: Provider<OnBrowseFilterShowActionEffectService>,
    private val filterApplyService: Provider<OnBrowseFilterApplyActionEffectService>,
    private val filterClearService: Provider<OnBrowseFilterClearActionEffectService>
  ) : Provider<BrowseFilterTracker> {
    /**
     * Each call invokes all three providers and returns a new tracker.
     */
    override fun invoke(): BrowseFilterTracker {
      return BrowseFilterTracker(
        filterShowService = filterShowService(),
        filterApplyService = filterApplyService(),
        filterClearService = filterClearService()
      )
    }
  }
}
