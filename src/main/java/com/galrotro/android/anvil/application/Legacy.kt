package com.galrotro.android.anvil.application

/**
 * Scope keys of the legacy (main component) graph.
 */
object Legacy {
    /** The legacy singleton scope: bindings contributed to it live as long as the main component. */
    abstract class Singleton private constructor()
}
