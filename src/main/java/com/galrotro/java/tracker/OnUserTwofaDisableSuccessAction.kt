/*
 * Declares an empty interface that adds no members to its implementers.
 */
package com.galrotro.java.tracker

public interface OnUserTwofaDisableSuccessAction
