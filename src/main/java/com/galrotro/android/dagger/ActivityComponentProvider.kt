/*
 * Declares an empty interface with no members.
 */
package com.galrotro.android.dagger

interface ActivityComponentProvider
