package com.galrotro.android.navigation

import android.app.Activity
import com.galrotro.android.app.ReviewPromptTriggerInitializer
import com.galrotro.android.contract.Logger
import com.galrotro.contract.navigation.CustomTabs
import com.galrotro.navigation.utils.CommonActivityStarter
import com.galrotro.navigation.utils.GalroTroNavController
import com.galrotro.navigation.utils.GalroTroNavigatorFactory
import kotlin.reflect.KClass

/**
 * No body, so every GalroTroNavigatorFactory member it exposes must come from interface defaults.
 */
class AppNavigatorFactory(
    val hostActivityClass: KClass<*>,
    val customTabs: CustomTabs,
    val logger: Logger,
    val reviewPromptRequester: ReviewPromptTriggerInitializer,
) : GalroTroNavigatorFactory<AppNavigator> {

    /**
     * Nav-graph destinations are started in [hostActivityClass]; activity starts, back presses and
     * deep links use [activity].
     */
    override fun create(activity: Activity): AppNavigator = AppNavigator(
        customTabs = customTabs,
        navController = GalroTroNavController(activity, hostActivityClass),
        activityStarter = CommonActivityStarter(activity),
        deeplinkNavigator = AppDeeplinkNavigator(logger, activity),
        reviewPromptRequester = reviewPromptRequester,
    )
}
