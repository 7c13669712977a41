/*
 * Declares no members, so implementing it adds no methods.
 */
package com.galrotro.java.tracker

public interface OnUserAccountLinkingSuccessAction {}
