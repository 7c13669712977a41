/*
 * A saver that discards the model, always returning null.
 */
package com.galrotro.android.glowupticketscarousel.view

import com.galrotro.android.glowupticketscarousel.presentation.Model

private object ModelToNull : (Model) -> Nothing? {
    override fun invoke(model: Model): Nothing? = null
}
