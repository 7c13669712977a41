/*
 * Entry point that the callout view casts its component to. COMPONENT_NAME, the interface's
 * canonical class name, is the lookup key.
 */
package com.galrotro.performer.view

public interface PerformerCalloutViewInjector {
  public fun inject(view: PerformerCalloutView)

  public companion object {
    @JvmField
    public val COMPONENT_NAME: String = PerformerCalloutViewInjector::class.java.canonicalName!!
  }
}
