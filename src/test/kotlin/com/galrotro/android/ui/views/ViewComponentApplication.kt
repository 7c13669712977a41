/*
 * A test application that hands views looking up their component by service name a proxy that does
 * nothing, and leaves every other lookup to the platform.
 */
package com.galrotro.android.ui.views

import android.app.Application
import com.galrotro.android.dagger.subcomponents.ViewComponent
import java.lang.reflect.Proxy

/** Answers the views' component lookup with a component that injects nothing. */
class ViewComponentApplication : Application() {
    override fun getSystemService(name: String): Any? =
        if (name == "com.galrotro.android.VIEW_COMPONENT_SERVICE") {
            // Every call on the proxy returns null.
            Proxy.newProxyInstance(ViewComponent::class.java.classLoader, arrayOf(ViewComponent::class.java)) { _, _, _ -> null }
        } else {
            super.getSystemService(name)
        }
}
