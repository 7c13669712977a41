/*
 * Declares a private sealed subtype of EventTicketsFeatureDagger, visible only within this file.
 */
package com.galrotro.eventtickets.di

private sealed interface EventTicketsFeatureDaggerGeneratedImplMarker : EventTicketsFeatureDagger
