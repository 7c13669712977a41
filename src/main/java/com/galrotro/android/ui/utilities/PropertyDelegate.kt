package com.galrotro.android.ui.utilities

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class PropertyDelegate<T>(
    private val extractFun: (Context) -> T,
    private val contextProvider: () -> Context
) : ReadOnlyProperty<Any, T> {
    /**
     * The context is not requested until the first read. After that the value is cached, so later
     * theme changes are not picked up. Default lazy is synchronized.
     */
    private var value = lazy {
        extractFun(contextProvider())
    }

    /**
     * Drops the cached value, so the next read extracts it again from the current context.
     */
    fun invalidate() {
        value = lazy {
            extractFun(contextProvider())
        }
    }

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): T {
        return value.value
    }
}
