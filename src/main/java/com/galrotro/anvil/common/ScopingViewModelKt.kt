/*
 * Gets or creates the ScopingViewModel stored under the key in this owner's store, and calls the
 * provider only when creating it.
 */
package com.galrotro.anvil.common

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun <Component> ViewModelStoreOwner.scopingViewModel(
    key: String,
    componentProvider: () -> Component,
): ScopingViewModel<Component> {
    @Suppress("UNCHECKED_CAST")
    return ViewModelProvider(this, ScopingViewModel.Factory(componentProvider))[
        key,
        ScopingViewModel::class.java
    ] as ScopingViewModel<Component>
}
