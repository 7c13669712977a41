package com.galrotro.android.design.compose.component.control.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

public object `ComposableSingletons$DesignSystemOptionListItemKt` {
    // The lambda instances are built eagerly; the results are not kept.
    // Their bodies stood in a shared synthetic lambda class that is not part of this tree, so each
    // lambda here emits nothing.
    init {
        // Arguments 6 to 9 pick up where the list item internal singletons stop at 5; each entry
        // has its own key constant.
        composableLambdaInstance(498031908, false, { _: Composer, _: Int -> })
        composableLambdaInstance(-932099775, false, { _: Composer, _: Int -> })
        composableLambdaInstance(-572103484, false, { _: Composer, _: Int -> })
        composableLambdaInstance(-573033719, false, { _: Composer, _: Int -> })
    }
}
