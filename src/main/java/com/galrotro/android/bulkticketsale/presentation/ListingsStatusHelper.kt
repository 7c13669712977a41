package com.galrotro.android.bulkticketsale.presentation

internal class ListingsStatusHelper
