/*
 * Declares a contract with no members, only an empty companion object.
 */
package com.galrotro.android.playstoreprompt

interface PlayStoreReviewPreferences {

    companion object
}
