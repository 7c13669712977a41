package com.galrotro.android.design.compose.component.control.toggleable
