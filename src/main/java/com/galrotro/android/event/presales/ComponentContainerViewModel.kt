package com.galrotro.android.event.presales

import androidx.lifecycle.ViewModel

internal class ComponentContainerViewModel : ViewModel() {
    /**
     * Must be assigned before first read, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var injector: PresalesBottomSheetFragmentInjector
}
