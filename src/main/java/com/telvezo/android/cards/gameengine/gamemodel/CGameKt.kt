/*
 * Package-level flag plus String aliases used for player and meld identifiers.
 */
@file:JvmName("CGameKt")

package com.telvezo.android.cards.gameengine.gamemodel

internal var assignMeldOwnership = true

typealias PlayerID = String
typealias PLAYER_ID = String
typealias MeldUUID = String
