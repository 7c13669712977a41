package com.galrotro.android.dayofevent.repository.shared

/** A storage layer that caches values of type [T]. */
interface Cache<T> {

  /**
   * Callers must handle MyTicketsMemoryCacheReadFailure declared on getAll.
   */
  @Throws(MyTicketsMemoryCacheReadFailure::class) fun getAll(): List<T>

  fun put(value: T)

  fun delete(key: String): Boolean
}
