/*
 * Declares a marker interface that has no members, so implementers inherit nothing from it.
 */
package com.galrotro.android.event.ui

interface EventInfoWindowHandler
