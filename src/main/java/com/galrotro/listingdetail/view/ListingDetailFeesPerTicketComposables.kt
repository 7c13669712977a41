/*
 * Declares a public class that has no members or behavior.
 */
package com.galrotro.listingdetail.view

public class ListingDetailFeesPerTicketComposables
