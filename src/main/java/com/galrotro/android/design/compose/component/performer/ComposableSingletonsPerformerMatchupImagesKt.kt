package com.galrotro.android.design.compose.component.performer
