/*
 * Lists the fixed set of debug drawer tabs as a sealed class. Each singleton carries a string
 * resource for its title and a drawable resource for its icon. ConfigFeatureProvider.group chooses
 * the tab that a provider's views go to.
 */
package com.galrotro.android.debug

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.galrotro.android.R

sealed class ConfigFeatureGroup(
    @StringRes val title: Int,
    @DrawableRes val icon: Int
) {
    object Activity : ConfigFeatureGroup(title = R.string.debug_drawer_tab_activity, icon = R.drawable.ic_directions_run_white_24dp)
    object Experiments : ConfigFeatureGroup(title = R.string.debug_drawer_tab_experiments, icon = R.drawable.ic_call_split_white_24dp)
    object Maps : ConfigFeatureGroup(title = R.string.debug_drawer_tab_maps, icon = R.drawable.ic_map_white_24dp)
    object Network : ConfigFeatureGroup(title = R.string.debug_drawer_tab_network, icon = R.drawable.ic_settings_ethernet_white_24dp)
}
