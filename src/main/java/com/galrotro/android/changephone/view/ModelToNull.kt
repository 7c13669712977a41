/*
 * Maps every Model to null, matching the (Model) -> Nothing? save callback type.
 */
package com.galrotro.android.changephone.view

import com.galrotro.android.changephone.presentation.Model

internal object ModelToNull : (Model) -> Nothing? {

    override fun invoke(model: Model): Nothing? {
        return null
    }
}
