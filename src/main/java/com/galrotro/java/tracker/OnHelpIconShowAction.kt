/*
 * Declares an empty public interface that has no members to implement.
 */
package com.galrotro.java.tracker

public interface OnHelpIconShowAction
