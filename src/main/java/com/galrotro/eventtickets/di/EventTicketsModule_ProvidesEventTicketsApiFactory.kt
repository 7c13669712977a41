/*
 * Implements Dagger's Factory contract for an untyped binding, with an empty companion object.
 */
package com.galrotro.eventtickets.di

import dagger.internal.Factory

class EventTicketsModule_ProvidesEventTicketsApiFactory : Factory<Any> {

    override fun get(): Any {
        throw NullPointerException()
    }

    companion object
}
