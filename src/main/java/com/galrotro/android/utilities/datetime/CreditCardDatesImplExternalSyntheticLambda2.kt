/*
 * Works on a shared reference whose content other code may replace, so it reads the reference
 * again on every call instead of keeping a copy.
 */
package com.galrotro.android.utilities.datetime

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import io.reactivex.SingleEmitter
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// As a deep link listener the ref holds a pending emitter; as a property delegate it holds the formatter's ThreadLocal
class CreditCardDatesImplExternalSyntheticLambda2(private val ref: Ref.ObjectRef<Any?>) :
    DeepLinkListener, ReadOnlyProperty<Any, SimpleDateFormat> {

    override fun onDeepLinking(result: DeepLinkResult) {
        val objectRef: Ref.ObjectRef<Any?> = this.ref
        @Suppress("UNCHECKED_CAST")
        val singleEmitter = objectRef.element as SingleEmitter<DeepLinkResult>?
        if (singleEmitter != null) {
            singleEmitter.onSuccess(result)
        }
        // Cleared after each result, so the emitter gets at most one value and later callbacks do
        // nothing.
        objectRef.element = null
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): SimpleDateFormat {
        val get: Any? = (this.ref.element as ThreadLocal<*>).get()
        // The store that CreditCardDates.Impl sets creates a formatter on the first get, so this
        // value is non-null in that use.
        return get!! as SimpleDateFormat
    }
}
