/*
 * Property delegate that supplies the app Navigator, taken from the navigator entry of
 * EventTicketsFragment.Dependencies via arch2Scope.
 */
package com.galrotro.eventtickets.view

import com.galrotro.contract.navigation.Navigator
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class NavigatorDependency : ReadOnlyProperty<Any?, Navigator> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Navigator {
        // Each read builds a new arch2Scope delegate and forwards thisRef and property to it.
        return (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>).arch2Scope { navigator }.getValue(thisRef, property)
    }
}
