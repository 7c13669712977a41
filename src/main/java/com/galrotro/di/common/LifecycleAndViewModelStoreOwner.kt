package com.galrotro.di.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** An object that is both a [LifecycleOwner] and a [ViewModelStoreOwner]. */
class LifecycleAndViewModelStoreOwner(
  val lifecycleOwner: LifecycleOwner,
  val viewModelStoreOwner: ViewModelStoreOwner,
) : LifecycleOwner by lifecycleOwner, ViewModelStoreOwner by viewModelStoreOwner
