package com.galrotro.venue.commerce.domain.presentation.mvi

/**
 * Produces the starting model and the effect to run first.
 */
typealias Init<Model, Effect> = () -> Next<Model, Effect>

/**
 * Reduces the current model and a message to the next model and effect.
 */
typealias Update<Model, Effect, Message> = (Model, Message) -> Next<Model, Effect>

/**
 * Maps a model to the props shown by the view; props hand messages back through the dispatch
 * their callbacks receive.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias View<Model, Props, Message> = (Model) -> Props

/**
 * The pure part of an MVI loop: init, update and view. MviRuntime runs it.
 */
interface MviPresentation<Message, Model, Props, Effect> {
    val init: Init<Model, Effect>
    val update: Update<Model, Effect, Message>
    val view: View<Model, Props, Message>
}

/**
 * A null model keeps the current one; a null effect runs nothing.
 */
data class Next<out Model, out Effect>(
    val model: Model?,
    val effect: Effect?,
)

fun <Model, Effect> next(
    model: Model? = null,
    effect: Effect? = null,
): Next<Model, Effect> = Next(model = model, effect = effect)
