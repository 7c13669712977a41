/*
 * Every instance equals every other, with one fixed hash code and string form.
 */
package com.galrotro.android

public class ClientIdImpl : ClientId {
  override fun equals(other: Any?): Boolean {
    if (other !is ClientIdImpl) return false
    return true
  }

  override fun hashCode(): Int = -1924010534

  override fun toString(): String = "MTIwNzV8MTM3MjI2NTI5OA"
}
