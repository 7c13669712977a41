package com.galrotro.java.tracker

/**
 * Sell:Event_Group:Show
 */
public interface OnSellEventGroupShowAction {

}
