/*
 * An owner whose viewModelStore getter always returns the single PreviewViewModelStore object, so
 * previews share one store.
 */
package com.galrotro.android.design.compose.preview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

object PreviewViewModelStoreOwner : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore
        get() = PreviewViewModelStore
}
