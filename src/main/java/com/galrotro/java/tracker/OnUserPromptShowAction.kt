/*
 * Declares no members, so any class can implement it without adding methods.
 */
package com.galrotro.java.tracker

interface OnUserPromptShowAction
