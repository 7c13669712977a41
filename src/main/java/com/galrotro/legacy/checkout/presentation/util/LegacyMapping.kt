package com.galrotro.legacy.checkout.presentation.util
