/*
 * Declares an empty marker interface that has no members to implement.
 */
package com.galrotro.java.tracker

public interface OnListViewClickAction
