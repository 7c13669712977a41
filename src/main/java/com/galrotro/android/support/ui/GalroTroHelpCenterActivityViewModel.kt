/*
 * Keeps a nullable GalroTroHelpCenterActivityComponent in a ViewModel, which outlives
 * configuration changes, as a plain public field that starts null until assigned.
 */
package com.galrotro.android.support.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.galrotro.android.dagger.subcomponents.GalroTroHelpCenterActivityComponent

@StabilityInferred(parameters = 0)
class GalroTroHelpCenterActivityViewModel : ViewModel() {
    @JvmField
    var component: GalroTroHelpCenterActivityComponent? = null
}
