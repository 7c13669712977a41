package com.galrotro.java.tracker

/** Callback interface for user action OnUserGeneratedContentUploadFlowSubmitSuccessAction */
interface OnUserGeneratedContentUploadFlowSubmitSuccessAction
