@file:JvmName("ScopingViewModelKt")

package com.galrotro.di.common

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ScopingViewModel] stored under [key] in [owner], creating it with
 * [componentProvider] if it doesn't exist yet.
 */
@Suppress("UNCHECKED_CAST")
fun <Component> scopingViewModel(
  owner: ViewModelStoreOwner,
  key: String,
  componentProvider: () -> Component,
): ScopingViewModel<Component> =
  ViewModelProvider(owner, ScopingViewModel.Factory(componentProvider))[
    key,
    ScopingViewModel::class.java,
  ] as ScopingViewModel<Component>

/** The receiver form of [scopingViewModel]: this owner stores the [ScopingViewModel] under [key]. */
@JvmName("scopingViewModelOf")
fun <Component> ViewModelStoreOwner.scopingViewModel(
  key: String,
  componentProvider: () -> Component,
): ScopingViewModel<Component> = scopingViewModel(this, key, componentProvider)
