/*
 * Keeps a counter in memory and mirrors it to SharedPreferences, starting from the stored value or
 * 0, so numbering continues across restarts.
 */
package com.galrotro.android.counting

import android.content.SharedPreferences

class SynchronizedPersistentCounter(
    private val sharedPreferences: SharedPreferences
) : CountingRepository {

    private var counter = sharedPreferences.getInt(COUNTING_KEY, 0)

    @Synchronized
    fun getAndIncrement(): Int {
        // Returns the old value and stores the new one: if counter is 5, the call returns 5 and
        // persists 6.
        return counter++.also {
            sharedPreferences.edit().putInt(COUNTING_KEY, counter).apply()
        }
    }

    companion object {
        private const val COUNTING_KEY = "synchronized_persistent_counter_counting_key"
    }
}
