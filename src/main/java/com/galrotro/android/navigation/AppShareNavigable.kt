package com.galrotro.android.navigation

import android.app.Activity
import com.galrotro.android.app.ReviewPromptTriggerInitializer
import com.galrotro.android.utilities.EventSharingHelper
import com.galrotro.contract.navigation.EventShareNavigable
import com.galrotro.contract.navigation.PerformerShareNavigable
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

/**
 * No body, so members come from both interfaces' defaults; one instance serves performer and event
 * sharing.
 */
class AppShareNavigable(
    val legacyActivityNavigationQueue: DependencyFunctionCallingQueue<Activity>,
    val eventSharingHelper: EventSharingHelper,
    val reviewPromptRequester: ReviewPromptTriggerInitializer,
) : PerformerShareNavigable, EventShareNavigable
