/*
 * Passes DiscoveryFiltersView events on to DiscoveryFragment and its binding. A chosen date filter
 * goes to the filter controller under DATE_TIME. A location click opens LocationPickerActivity for
 * a result, and closing the view toggles the filters.
 */
package com.galrotro.android.ui.fragments

import android.content.Intent
import com.galrotro.android.databinding.FragmentDiscoveryBinding
import com.galrotro.android.discovery.filter.DiscoveryFilter
import com.galrotro.android.ui.activities.LocationPickerActivity
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.views.discovery.filter.DiscoveryFiltersView
import com.galrotro.api.model.discovery.DiscoveryFilterType

class DiscoveryFragmentSetUpViewsFiltersListener(private val binding: FragmentDiscoveryBinding, private val fragment: DiscoveryFragment) : DiscoveryFiltersView.Listener {
  override fun onAnimationProgress(progress: Float): Unit {
    // Above 0.01 progress the bottom navigation loses its elevation; at 0.01 or below it gets 8dp
    // converted to pixels. For example, progress 0.5 gives 0f and progress 0 gives the 8dp shadow.
    binding.bottomNavigation.elevation = when {
      progress > 0.01f -> 0f
      else -> ViewUtils.dpToPx(8f, binding.bottomNavigation.context)
    }
  }

  override fun onApplyFilter(filter: DiscoveryFilter.DiscoveryFilterDate): Unit {
    fragment.discoveryFilterController.updateFilter(DiscoveryFilterType.DATE_TIME, filter)
  }

  override fun onClickLocation(): Unit {
    // The picker's result comes back to the fragment under request code 101.
    fragment.startActivityForResult(Intent(fragment.context, LocationPickerActivity::class.java), 101)
  }

  override fun onCloseFilters(): Unit = fragment.toggleFilters()
}
