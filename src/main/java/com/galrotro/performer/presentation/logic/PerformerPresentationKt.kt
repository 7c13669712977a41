package com.galrotro.performer.presentation.logic
