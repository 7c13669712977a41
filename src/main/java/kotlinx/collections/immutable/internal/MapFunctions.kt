/*
 * Checks whether a map holds an entry, telling a null value apart from a missing key.
 */
package kotlinx.collections.immutable.internal

internal fun Map<Any?, Any?>.containsEntry(element: Map.Entry<Any?, Any?>): Boolean {
    val value = this[element.key]
    if (value != null) return value == element.value
    return element.value == null && containsKey(element.key)
}
