package com.galrotro.java.tracker

/** Callback interface for user action OnUserIdInfoEditErrorAction */
interface OnUserIdInfoEditErrorAction
