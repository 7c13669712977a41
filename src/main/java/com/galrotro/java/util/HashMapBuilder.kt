/*
 * Deprecated generic holder that exposes one mutable HashMap, created empty with each instance.
 */
package com.galrotro.java.util

@Deprecated("HashMapBuilder is deprecated")
class HashMapBuilder<K, V> {
  val map = HashMap<K, V>()
}
