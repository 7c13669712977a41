/*
 * Connects the toolbar header callbacks to DiscoveryFragment. The first action button toggles the
 * filters, and navigation goes to onNavigationClick. The accent color becomes the coordinator
 * layout's status bar background.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.databinding.FragmentDiscoveryBinding
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView

class DiscoveryFragmentSetUpViewsToolbarListener(private val binding: FragmentDiscoveryBinding, private val fragment: DiscoveryFragment) : BrandToolbarHeaderView.Listener {
  override fun onClickActionOne(): Unit = fragment.toggleFilters()

  override fun onClickNavigation(): Unit = fragment.onNavigationClick()

  override fun setAccentColor(color: Int): Unit {
    binding.layoutCoordinator.setStatusBarBackgroundColor(color)
  }
}
