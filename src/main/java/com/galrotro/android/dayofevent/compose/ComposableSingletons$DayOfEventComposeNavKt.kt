package com.galrotro.android.dayofevent.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$DayOfEventComposeNavKt` {
    /**
     * Compose uses each key to identify this lambda's group, so keys must stay distinct and
     * unchanged.
     */
    @JvmField
    val `_lambda$_2130395476`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            key = -2130395476,
            tracked = false,
            block = { _composer: Composer, _changed: Int ->
                // Skips the group when nothing has changed since the last composition
                if ((_changed and 3) == 2 && _composer.skipping) {
                    // The block emits nothing, so skipping only bypasses an empty group.
                    _composer.skipToGroupEnd()
                }
            },
        )

    /**
     * Each lambda is one shared instance in this object, reused on every composition.
     */
    @JvmField
    val `lambda$1647513448`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            key = 1647513448,
            tracked = false,
            block = { _composer: Composer, _changed: Int ->
                // Skips the group when nothing has changed since the last composition
                if ((_changed and 3) == 2 && _composer.skipping) {
                    _composer.skipToGroupEnd()
                }
            },
        )
}
