package com.galrotro.java.tracker

/** Callback interface for user action OnUserIdInfoEditSuccessAction */
interface OnUserIdInfoEditSuccessAction
