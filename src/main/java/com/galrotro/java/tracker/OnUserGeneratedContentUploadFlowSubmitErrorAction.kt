package com.galrotro.java.tracker

/** Callback interface for user action OnUserGeneratedContentUploadFlowSubmitErrorAction */
interface OnUserGeneratedContentUploadFlowSubmitErrorAction
