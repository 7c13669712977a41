package com.galrotro.android.ui.views.brand

/**
 * Holds no state and defines no behavior of its own.
 */
class HeaderViewParentDelegate
