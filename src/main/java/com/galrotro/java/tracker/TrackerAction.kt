/*
 * Contract for a tracked action: its name, its property map and a validation hook.
 */
package com.galrotro.java.tracker

public interface TrackerAction {
  public fun buildEventProperties(): Map<String, *>

  public val actionName: String

  public fun validate()
}
