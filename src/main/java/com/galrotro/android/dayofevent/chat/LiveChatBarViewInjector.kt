/*
 * Declares one inject hook for LiveChatBar views; COMPONENT_NAME holds this interface's canonical
 * class name as a Java-visible static field.
 */
package com.galrotro.android.dayofevent.chat

public interface LiveChatBarViewInjector {
    public fun inject(view: LiveChatBar)

    public companion object {
        @JvmField
        public val COMPONENT_NAME: String = LiveChatBarViewInjector::class.java.canonicalName!!
    }
}
