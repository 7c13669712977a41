/*
 * Saves nothing: every model maps to null, which fits the onSaveInstanceState type of
 * presentationPropsEffect.
 */
package com.galrotro.android.eventinfowindow.view

import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowModel

internal object NullableEventInfoWindowPropsNullifier : (EventInfoWindowModel) -> Void? {
    override fun invoke(parent: EventInfoWindowModel): Void? = null
}
