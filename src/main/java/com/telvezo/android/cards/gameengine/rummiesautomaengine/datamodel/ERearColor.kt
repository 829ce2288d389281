/*
 * Lists the two card back colours, each with an integer code.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel

enum class ERearColor(val rearColor: Int) { // rear = dorso
    blue(0),
    red(1);
}
