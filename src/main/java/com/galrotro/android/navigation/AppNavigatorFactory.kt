package com.galrotro.android.navigation

import com.galrotro.android.app.ReviewPromptTriggerInitializer
import com.galrotro.android.contract.Logger
import com.galrotro.contract.navigation.CustomTabs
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
) : GalroTroNavigatorFactory<AppNavigator>
