package com.galrotro.java.tracker

/**
 * Sell:Event_Group:Interact
 */
public interface OnSellEventGroupInteractAction {

}
