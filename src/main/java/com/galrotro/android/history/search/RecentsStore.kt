/*
 * Declares an interface with no members.
 */
package com.galrotro.android.history.search

interface RecentsStore
