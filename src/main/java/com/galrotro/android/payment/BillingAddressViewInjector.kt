package com.galrotro.android.payment

public class BillingAddressViewInjectorKt
