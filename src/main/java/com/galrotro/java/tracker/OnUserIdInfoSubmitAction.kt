package com.galrotro.java.tracker

/** Callback interface for user action OnUserIdInfoSubmitAction */
interface OnUserIdInfoSubmitAction
