package com.galrotro.java.tracker

/** Callback interface for user action OnUserHelpClickAction */
interface OnUserHelpClickAction
