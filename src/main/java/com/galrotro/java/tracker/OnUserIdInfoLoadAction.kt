package com.galrotro.java.tracker

/** Callback interface for user action OnUserIdInfoLoadAction */
interface OnUserIdInfoLoadAction
