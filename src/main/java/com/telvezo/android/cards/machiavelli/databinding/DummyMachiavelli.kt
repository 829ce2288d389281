/*
 * Declares an empty class, with no members or behaviour, in the databinding package.
 */
package com.telvezo.android.cards.machiavelli.databinding

class DummyMachiavelli{}
