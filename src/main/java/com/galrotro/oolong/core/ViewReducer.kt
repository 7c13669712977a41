package com.galrotro.oolong.core

/**
 * A [ViewReducer] is any function that takes a model and a dispatch function and reduces them
 * into [Props] that can be used to render a user-interface.
 */
public interface ViewReducer<Message, Model, Props> {
    /** Reduces the [model] into [Props]; [dispatch] is used to send messages back. */
    public operator fun invoke(model: Model, dispatch: (Message) -> Unit): Props
}
