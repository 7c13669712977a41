package com.galrotro.android.compose.lifecycle

import androidx.compose.ui.Modifier
import com.galrotro.android.contract.RumActionName

/**
 * Names this composable as the target of a tracked user action, through the modifier the
 * installed action tracker set in [RumActionTargetDefaults].
 */
fun Modifier.rumActionTarget(name: RumActionName): Modifier =
    this.then(RumActionTargetDefaults.targetModifier(name.value))
