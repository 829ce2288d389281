package com.telvezo.android.cards.gameengine.gamemodel

// ----------------------------------------------------------------------------- CardUtils
const val CardUIDNotAssigned : Byte = 127
