/*
 * Internal interface that extends EventDagger and adds no members of its own.
 */
package com.galrotro.event.di

internal interface EventDaggerGeneratedImplMarker : EventDagger
