/*
 * Declares a UserAutocomplete implementation with no members and no scope annotation.
 */
package com.galrotro.android.social

class MergedUserAutocomplete : UserAutocomplete
