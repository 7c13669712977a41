package com.galrotro.java.util

/**
 * Map a nested structure
 * Key1 Key2: Value
 * Key1 null: Value
 * null Key2: Value
 */
open class MultiKeyMap<K1, K2, V> {
  /**
   * Both levels accept null keys, which the null-wildcard lookups rely on.
   */
  val multiKeyMap: HashMap<K1, HashMap<K2, V>> = hashMapOf()
}
