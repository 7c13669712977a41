package com.galrotro.android.design.compose.component.control.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

public object `ComposableSingletons$DesignSystemListItemInternalKt` {
    // The lambda instances are built eagerly; the results are not kept.
    // Their bodies stood in a shared synthetic lambda class that is not part of this tree, so each
    // lambda here emits nothing.
    init {
        // Arguments 3 to 5 share one numbering with the option list item singletons, which
        // continue at 6 to 9.
        composableLambdaInstance(-1907815150, false, { _: Composer, _: Int -> })
        composableLambdaInstance(-1246732435, false, { _: Composer, _: Int -> })
        composableLambdaInstance(555403435, false, { _: Composer, _: Int -> })
    }
}
