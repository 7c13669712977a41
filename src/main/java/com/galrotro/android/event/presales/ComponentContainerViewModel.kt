package com.galrotro.android.event.presales

import androidx.lifecycle.ViewModel

internal class ComponentContainerViewModel : ViewModel() {
    /**
     * Null until the fragment first attaches; kept across recreation so the component is built once.
     */
    var injector: PresalesBottomSheetFragmentInjector? = null
}
