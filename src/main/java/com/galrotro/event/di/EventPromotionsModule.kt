package com.galrotro.event.di

/**
 * Empty: this class contributes no bindings.
 */
public class EventPromotionsModule
