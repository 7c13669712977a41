// Stand-in for the Iterate surveys SDK (com.iteratehq.iterate), which no registry here serves: only what the app calls.
package com.iteratehq.iterate.model

/** A string-keyed map built from pairs, for example StringToAnyMap("user_id" to "42"). */
class StringToAnyMap(vararg pairs: Pair<String, Any>) : HashMap<String, Any>() {
    init {
        pairs.forEach { (key, value) -> put(key, value) }
    }
}
