package com.galrotro.legacy.checkout.view
