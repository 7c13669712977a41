package com.galrotro.android.event.ui.listing.vertical

/**
 * Adapts a render lambda to the Function1 shape callers expect.
 */
internal class EventPropsRenderer(
    private val render: (EventUiPresentation.EventProps) -> Unit
) : Function1<EventUiPresentation.EventProps, Unit> {
    override fun invoke(props: EventUiPresentation.EventProps) = render(props)
}
