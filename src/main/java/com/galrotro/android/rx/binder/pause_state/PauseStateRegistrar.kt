/*
 * Holds a LifecycleOwner passed at construction and declares no methods.
 */
package com.galrotro.android.rx.binder.pause_state

import androidx.lifecycle.LifecycleOwner

class PauseStateRegistrar(val lifecycleOwner: LifecycleOwner)
