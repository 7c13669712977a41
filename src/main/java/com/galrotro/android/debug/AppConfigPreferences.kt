package com.galrotro.android.debug

import android.content.Context

import com.galrotro.domain.common.preferences.BooleanPref
import com.galrotro.domain.common.preferences.StringPref

class AppConfigPreferences(context: Context) : ConfigPreferences {
    val sharedPreferences = context.getSharedPreferences("com.galrotro.android.debug.preferences", Context.MODE_PRIVATE)

    /**
     * Strict mode is on until this key is explicitly written as false.
     */
    var strictModeEnabled by BooleanPref(sharedPreferences, "com.galrotro.android.strict_mode.enabled", defaultValue = true)

    override var sevenpackClientId by StringPref(sharedPreferences, "com.galrotro.android.sevenpack.client_id")
}
