package com.galrotro.android.notificationhub.view

import com.galrotro.android.notificationhub.presentation.Model

/**
 * Maps any [Model] to null.
 */
internal object NullPropsMapper : (Model) -> Nothing? {
    /**
     * The Nothing? return type means the result can only be null.
     */
    override fun invoke(p1: Model) = null
}
