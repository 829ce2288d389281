/*
 * Declares an empty player type with no state or behaviour.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel

class EPlayer
