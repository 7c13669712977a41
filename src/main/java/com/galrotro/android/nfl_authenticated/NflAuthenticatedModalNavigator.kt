/*
 * Declares a navigator interface that has no members of its own.
 */
package com.galrotro.android.nfl_authenticated

interface NflAuthenticatedModalNavigator
