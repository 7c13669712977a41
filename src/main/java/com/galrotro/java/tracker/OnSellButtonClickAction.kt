package com.galrotro.java.tracker

/**
 * User clicked on a sell button
 */
public interface OnSellButtonClickAction {

}
