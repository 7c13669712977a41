/*
 * Renames a thread, reporting false instead of throwing when a SecurityException blocks the
 * change.
 */
package com.google.common.util.concurrent

import com.google.common.annotations.GwtCompatible

@ElementTypesAreNonnullByDefault
@GwtCompatible
object Callables {
  @JvmStatic
  fun trySetName(s: String, thread: Thread): Boolean {
    try {
      thread.name = s
      return true
    } catch (e: SecurityException) {
      return false
    }
  }
}
