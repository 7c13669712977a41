// Stand-in for the Iterate surveys SDK (com.iteratehq.iterate), which no registry here serves: only what the app calls.
package com.iteratehq.iterate.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.iteratehq.iterate.model.StringToAnyMap
import java.util.Date

class DefaultIterateSharedPrefs(context: Context) {
    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("com.iteratehq.iterate", Context.MODE_PRIVATE)

    val cryptoManager: CryptoManager = CryptoManager()

    /** Writes the traits as JSON, passed through [cryptoManager], under USER_TRAITS. */
    internal fun saveUserTraits(userTraits: StringToAnyMap) {
        val gson = GsonBuilder().registerTypeAdapter(Date::class.java, DateSerializer()).create()
        prefs.edit().putString("USER_TRAITS", cryptoManager.encrypt(gson.toJson(userTraits))).apply()
    }
}
