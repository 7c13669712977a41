package com.galrotro.android.ui.utilities

/**
 * Both base functions are null; the property value type is String?.
 */
class FragmentStringResDelegate protected constructor() : FragmentPropertyDelegate<String?>(null, null)
