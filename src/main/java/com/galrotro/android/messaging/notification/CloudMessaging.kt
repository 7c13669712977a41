/*
 * Marker interface with no members, so implementers provide nothing.
 */
package com.galrotro.android.messaging.notification

interface CloudMessaging
