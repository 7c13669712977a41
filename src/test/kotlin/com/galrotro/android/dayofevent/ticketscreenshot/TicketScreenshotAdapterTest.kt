/*
 * Builds the private pager adapter by reflection, with proxy image loaders, and checks that
 * instantiating pages 0 and 1 disposes no earlier load. The loader proxy hands out one request
 * proxy. Each into call on it returns a Disposable that records its load number if disposed.
 */
package com.galrotro.android.dayofevent.ticketscreenshot

import android.app.Application
import android.net.Uri
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import com.galrotro.android.image.core.SgImageLoader
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The ticket screenshots' pager: instantiating a page and its neighbour keeps both pages' image
 * loads running.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketScreenshotAdapterTest {

    @Test
    fun loadingTheNextPageKeepsTheFirstPagesLoad() {
        val disposed = mutableListOf<Int>()
        var loads = 0
        // Every builder call other than into returns the proxy itself, so any call chain ends at
        // into.
        val request = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SgImageLoader.RequestLoader::class.java)) { proxy, method, _ ->
            if (method.name == "into") {
                // Loads are numbered in call order: 0 for the first page, 1 for the second.
                val load = loads++
                object : SgImageLoader.Disposable { override fun dispose() { disposed += load } }
            } else {
                proxy
            }
        }
        val loader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SgImageLoader::class.java)) { _, _, _ -> request }
        val context = RuntimeEnvironment.getApplication()
        // The adapter is nested in TicketScreenshotFragment, hence the $ in its binary name. Its
        // single constructor takes the loader, a context and a lambda.
        val adapterClass = Class.forName("com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment\$TicketScreenshotAdapter")
        val adapter = adapterClass.declaredConstructors.single().apply { isAccessible = true }
            .newInstance(loader, context, {}) as PagerAdapter
        adapterClass.getDeclaredMethod("updateData", List::class.java).apply { isAccessible = true }
            .invoke(adapter, listOf(Uri.parse("file:///first.png"), Uri.parse("file:///second.png")))
        val container = FrameLayout(context)

        adapter.instantiateItem(container, 0)
        adapter.instantiateItem(container, 1)

        assertEquals("no page's load is cancelled", emptyList<Int>(), disposed)
    }
}
