/*
 * Memberless type that the dismiss service's factory casts its tracker to.
 */
package com.galrotro.java.tracker

interface OnUserPromptDismissAction
