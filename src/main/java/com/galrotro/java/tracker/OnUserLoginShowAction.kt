/*
 * Declares no members and is accepted by the login-show effect service.
 */
package com.galrotro.java.tracker

public interface OnUserLoginShowAction
