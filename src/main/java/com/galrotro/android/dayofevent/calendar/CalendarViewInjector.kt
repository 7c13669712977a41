package com.galrotro.android.dayofevent.calendar

/**
 * Injector the application hands out under [COMPONENT_NAME] to calendar views that look their
 * component up through the context's system services.
 */
interface CalendarViewInjector {

    companion object {
        // Holds the interface's fully qualified name, computed once when the companion loads.
        val COMPONENT_NAME: String = CalendarViewInjector::class.java.canonicalName!!
    }
}
