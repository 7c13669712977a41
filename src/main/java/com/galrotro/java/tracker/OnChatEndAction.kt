/*
 * Declares OnChatEndAction, an empty interface that has no members.
 */
package com.galrotro.java.tracker

public interface OnChatEndAction
