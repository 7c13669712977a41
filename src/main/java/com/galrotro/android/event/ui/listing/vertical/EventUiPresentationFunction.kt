/*
 * Adapts a Kotlin function to an RxJava Function and casts its result by kind: 0 to
 * ObservableSource, 1 to a past-event screen prop, 2 to an ObservableSource, 3 to Option, 4 to
 * ReturnPolicy, and any other kind to an ObservableSource. A result of the wrong class throws
 * ClassCastException, and generic arguments are not checked.
 */
package com.galrotro.android.event.ui.listing.vertical

import arrow.core.Option
import com.galrotro.android.api.listings.model.ReturnPolicy
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

public class EventUiPresentationFunction(
    private val kind: Int,
    private val function: (value: Any) -> Any
) : Function<Any, Any> {
    override fun apply(value: Any): Any = when(kind) {
        0 -> function.invoke(value) as ObservableSource<*>
        1 -> function.invoke(value) as EventUiPresentation.EventScreenProps.PastEvent
        2 -> function.invoke(value) as ObservableSource<EventUiPresentation.ListingsViewLists>
        3 -> function.invoke(value) as Option<*>
        4 -> function.invoke(value) as ReturnPolicy
        else -> function.invoke(value) as ObservableSource<EventUiPresentation.EventScreenProps>
    }
}
