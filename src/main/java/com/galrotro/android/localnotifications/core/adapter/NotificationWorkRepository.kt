/*
 * Declares an interface with no members, so implementers gain no methods.
 */
package com.galrotro.android.localnotifications.core.adapter

interface NotificationWorkRepository
