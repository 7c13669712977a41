package com.galrotro.android.ui.utilities

/**
 * The protected constructor gives the base null resolve and default functions.
 */
class IntegerResDelegate protected constructor() : PropertyDelegate<Int?>(null, null)
