/*
 * Holds one process-wide concurrent map, exposed to Java as a static field via @JvmField.
 */
package com.galrotro.experimentation.di.helper

import java.util.concurrent.ConcurrentHashMap

internal abstract class DevelopmentFlagInitializationHelper {

    companion object {
        @JvmField
        val cache = ConcurrentHashMap<Any, Any>()
    }
}
