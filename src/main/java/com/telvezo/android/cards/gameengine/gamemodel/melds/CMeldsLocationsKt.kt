package com.telvezo.android.cards.gameengine.gamemodel.melds
