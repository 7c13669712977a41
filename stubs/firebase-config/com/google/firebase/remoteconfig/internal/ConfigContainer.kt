// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here serves: only what the app calls.
package com.google.firebase.remoteconfig.internal

import org.json.JSONException
import org.json.JSONObject

/** A set of config values as one JSON object; [toString] gives that JSON. */
public class ConfigContainer private constructor(private val json: JSONObject) {

    override fun toString(): String = json.toString()

    public companion object {
        /** A container holding a copy of [json]. */
        @JvmStatic
        @Throws(JSONException::class)
        public fun copyOf(json: JSONObject): ConfigContainer = ConfigContainer(JSONObject(json.toString()))
    }
}
