/*
 * Marker type with no members; eligibility logic casts it to the SharedPreferences implementation.
 */
package com.galrotro.android.reviewprompt.core

interface ReviewPromptPreferences
