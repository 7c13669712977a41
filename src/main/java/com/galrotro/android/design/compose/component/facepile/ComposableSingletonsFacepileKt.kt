package com.galrotro.android.design.compose.component.facepile

import androidx.collection.`SieveCache$$ExternalSyntheticLambda1`
import androidx.compose.runtime.internal.ComposableLambdaImpl

public object `ComposableSingletons$FacepileKt` {
    // The lambda instances are built eagerly; the results are not kept.
    init {
        // The same lambda class is built with arguments 9 through 13 in order, each paired with a
        // different key constant.
        ComposableLambdaImpl(`SieveCache$$ExternalSyntheticLambda1`(9), false, -1796890156)
        ComposableLambdaImpl(`SieveCache$$ExternalSyntheticLambda1`(10), false, 2128118721)
        ComposableLambdaImpl(`SieveCache$$ExternalSyntheticLambda1`(11), false, 360452410)
        ComposableLambdaImpl(`SieveCache$$ExternalSyntheticLambda1`(12), false, -841991424)
        ComposableLambdaImpl(`SieveCache$$ExternalSyntheticLambda1`(13), false, 70818407)
    }
}
