/*
 * Carries the two delegating support navigators as constructor values, so they can be handed to
 * the activity component's factory.
 */
package com.galrotro.android.dayofevent

import com.galrotro.android.support.ui.DelegatingHelpCenterNavigator
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator
import dagger.Module

@Module
class HelpCenterNavigatorModule(
    val delegatingHelpCenterNavigator: DelegatingHelpCenterNavigator,
    val delegatingSupportInfoNavigator: DelegatingSupportInfoNavigator,
)
