package com.galrotro.performer.view.fragment
