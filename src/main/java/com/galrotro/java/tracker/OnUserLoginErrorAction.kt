package com.galrotro.java.tracker

/** Callback interface for user action OnUserLoginErrorAction */
interface OnUserLoginErrorAction
