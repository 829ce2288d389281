package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel
