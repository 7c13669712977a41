/*
 * Declares how a notice view gets its dependencies injected.
 */
package com.galrotro.eventtickets.view.legacy

internal interface EventTicketsLegacyViewInjector {
  public fun inject(noticeView: EventTicketsNoticeView)

  public companion object Companion {
    // The interface's canonical class name, exposed as a static field.
    @JvmField
    public val COMPONENT_NAME: String = EventTicketsLegacyViewInjector::class.java.canonicalName!!
  }
}
