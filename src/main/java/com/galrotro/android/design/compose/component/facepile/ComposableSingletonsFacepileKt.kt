package com.galrotro.android.design.compose.component.facepile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

public object `ComposableSingletons$FacepileKt` {
    // The lambda instances are built eagerly; the results are not kept.
    // Their bodies stood in a shared synthetic lambda class that is not part of this tree, so each
    // lambda here emits nothing.
    init {
        // The same lambda class is built with arguments 9 through 13 in order, each paired with a
        // different key constant.
        composableLambdaInstance(-1796890156, false, { _: Composer, _: Int -> })
        composableLambdaInstance(2128118721, false, { _: Composer, _: Int -> })
        composableLambdaInstance(360452410, false, { _: Composer, _: Int -> })
        composableLambdaInstance(-841991424, false, { _: Composer, _: Int -> })
        composableLambdaInstance(70818407, false, { _: Composer, _: Int -> })
    }
}
