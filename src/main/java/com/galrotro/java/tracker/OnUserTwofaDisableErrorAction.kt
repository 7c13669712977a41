/*
 * Declares an empty interface, whose type the error effect service requires.
 */
package com.galrotro.java.tracker

public interface OnUserTwofaDisableErrorAction
