package com.galrotro.performer.view
