package com.galrotro.android.playstoreprompt.analytics

public class EnvironmentInfoUtil
