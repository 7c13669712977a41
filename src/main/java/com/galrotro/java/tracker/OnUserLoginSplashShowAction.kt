/*
 * Declares no members and is accepted by the splash-show effect service.
 */
package com.galrotro.java.tracker

public interface OnUserLoginSplashShowAction
