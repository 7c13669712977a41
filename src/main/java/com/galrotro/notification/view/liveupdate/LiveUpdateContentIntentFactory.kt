/*
 * Declares an interface with no members, so implementers gain no required methods.
 */
package com.galrotro.notification.view.liveupdate

public interface LiveUpdateContentIntentFactory
