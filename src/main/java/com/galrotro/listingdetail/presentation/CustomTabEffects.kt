/*
 * Injectable class whose constructor takes a CustomTabs, supplied through Metro's @Inject.
 */
package com.galrotro.listingdetail.presentation

import com.galrotro.contract.navigation.CustomTabs
import dev.zacsweers.metro.Inject

@Inject
internal class CustomTabEffects(
  customTabs: CustomTabs,
)
