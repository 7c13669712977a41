/*
 * Declares no members and is accepted by the submit effect service.
 */
package com.galrotro.java.tracker

public interface OnUserLoginSubmitAction
