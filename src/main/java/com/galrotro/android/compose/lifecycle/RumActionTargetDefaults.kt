package com.galrotro.android.compose.lifecycle

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * How a composable is named as the target of a tracked user action. Each modifier takes the
 * target's name.
 */
object RumActionTargetDefaults {
    /**
     * Exposes the name as the node's test tag, read as an Android resource id, so the action tracker
     * that names tapped views by resource id names composables too.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    val androidResourceIdTargetModifier: (String) -> Modifier = { name ->
        Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag(name)
    }

    /**
     * Adds nothing until an action tracker is installed. Volatile so a modifier assigned on one thread
     * is seen by all threads.
     */
    @Volatile
    var targetModifier: (String) -> Modifier = { Modifier }
}
