package com.galrotro.android.design.compose.component.experimental.modifier
