/*
 * Holds the given Intent as a read-only property named intent.
 */
package com.galrotro.android.dagger.modules

import android.content.Intent

class GAEventExtraHandlerModule(
    val intent: Intent,
)
