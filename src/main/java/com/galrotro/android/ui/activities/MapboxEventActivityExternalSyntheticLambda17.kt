/*
 * run has no effect, so completing a stream through this changes no state.
 */
package com.galrotro.android.ui.activities

import io.reactivex.functions.Action

public class MapboxEventActivityExternalSyntheticLambda17() : Action {
    public override fun run() {
        // No-op completion action
    }
}
