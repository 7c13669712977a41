/*
 * Property delegate that returns the Snapchat-initialized logic object by looking up
 * isSnapchatInitializedLogic in EventTicketsFragment.Dependencies through arch2Scope.
 */
package com.galrotro.eventtickets.view

import com.galrotro.rally.core.logic.IsSnapchatInitializedLogic
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class IsSnapchatInitializedLogicDependency : ReadOnlyProperty<Any?, IsSnapchatInitializedLogic> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): IsSnapchatInitializedLogic {
        // The delegate must be owned by a HybridDI, or the cast throws ClassCastException whenever
        // the property is read.
        return (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>).arch2Scope { isSnapchatInitializedLogic }.getValue(thisRef, property)
    }
}
