/*
 * Publishes this interface's canonical class name as a component name constant.
 */
package com.galrotro.android.dayofevent.orderstatus

public interface OrderStatusViewInjector {

    public companion object {
        public val COMPONENT_NAME: String = OrderStatusViewInjector::class.java.canonicalName!!
    }
}
