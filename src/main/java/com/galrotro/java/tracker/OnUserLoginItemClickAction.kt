/*
 * Declares no members and is accepted by the item-click effect service.
 */
package com.galrotro.java.tracker

public interface OnUserLoginItemClickAction
