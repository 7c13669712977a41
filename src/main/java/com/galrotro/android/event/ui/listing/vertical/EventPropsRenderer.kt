/*
 * Wraps a lambda as a Function1 so that each props value is passed to it unchanged.
 */
package com.galrotro.android.event.ui.listing.vertical

internal class EventPropsRenderer(
    private val render: (EventUiPresentation.EventScreenProps) -> Unit
) : Function1<EventUiPresentation.EventScreenProps, Unit> {
    override fun invoke(props: EventUiPresentation.EventScreenProps) = render(props)
}
