/*
 * Maps every browse list Model to null, whatever its content.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.list.Model

private object BrowseListNullModelMapper : (Model) -> Any? {
    override fun invoke(model: Model): Any? {
        return null
    }
}
