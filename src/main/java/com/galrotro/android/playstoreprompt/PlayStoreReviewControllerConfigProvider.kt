/*
 * Declares an interface with no members for config providers to implement.
 */
package com.galrotro.android.playstoreprompt

interface PlayStoreReviewControllerConfigProvider
