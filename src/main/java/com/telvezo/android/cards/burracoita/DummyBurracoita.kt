/*
 * Declares an empty class with no members, fields or behavior.
 */
package com.telvezo.android.cards.burracoita

class DummyBurracoita
