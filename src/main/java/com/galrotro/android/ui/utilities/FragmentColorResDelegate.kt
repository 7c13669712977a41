package com.galrotro.android.ui.utilities

/**
 * The protected constructor gives the base null resolve and default functions.
 */
class FragmentColorResDelegate protected constructor() : FragmentPropertyDelegate<Int?>(null, null)
