package com.galrotro.android.design.compose.component.control.list

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.galrotro.android.event.ui.`EventPillController$$ExternalSyntheticLambda4`

public object `ComposableSingletons$DesignSystemListItemInternalKt` {
    // The lambda instances are built eagerly; the results are not kept.
    init {
        // Arguments 3 to 5 share one numbering with the option list item singletons, which
        // continue at 6 to 9.
        ComposableLambdaImpl(`EventPillController$$ExternalSyntheticLambda4`(0.toByte(), 3), false, -1907815150)
        ComposableLambdaImpl(`EventPillController$$ExternalSyntheticLambda4`(0.toByte(), 4), false, -1246732435)
        ComposableLambdaImpl(`EventPillController$$ExternalSyntheticLambda4`(0.toByte(), 5), false, 555403435)
    }
}
