/*
 * Read-only delegate that returns the screen's presenter from the owner's legacy-scoped
 * dependencies, redoing the HybridDI and LegacyDependencies casts on each read.
 */
package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.mytickets.legacy.mvp.MyTicketsPresenter
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class PresenterProperty : ReadOnlyProperty<Any?, MyTicketsPresenter> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): MyTicketsPresenter =
        ((thisRef as HybridDI<*, *>).legacyScopedDependencies as MyTicketsFragment.LegacyDependencies).presenter
}
