package com.galrotro.android.design.compose.component.control.list

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.galrotro.android.event.ui.`EventPillController$$ExternalSyntheticLambda4`

public object `ComposableSingletons$DesignSystemOptionListItemKt` {
    // The lambda instances are built eagerly; the results are not kept.
    init {
        // Arguments 6 to 9 pick up where the list item internal singletons stop at 5; each entry
        // has its own key constant.
        ComposableLambdaImpl(`EventPillController$$ExternalSyntheticLambda4`(0.toByte(), 6), false, 498031908)
        ComposableLambdaImpl(`EventPillController$$ExternalSyntheticLambda4`(0.toByte(), 7), false, -932099775)
        ComposableLambdaImpl(`EventPillController$$ExternalSyntheticLambda4`(0.toByte(), 8), false, -572103484)
        ComposableLambdaImpl(`EventPillController$$ExternalSyntheticLambda4`(0.toByte(), 9), false, -573033719)
    }
}
