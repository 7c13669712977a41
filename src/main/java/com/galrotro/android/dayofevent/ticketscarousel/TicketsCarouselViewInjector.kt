/*
 * Declares two no-argument injection hooks and exposes this interface's canonical class name as a
 * constant.
 */
package com.galrotro.android.dayofevent.ticketscarousel

interface TicketsCarouselViewInjector {
  fun inject6()
  fun inject7()

  companion object {
    @JvmField
    val COMPONENT_NAME: String = TicketsCarouselViewInjector::class.java.canonicalName!!
  }
}
