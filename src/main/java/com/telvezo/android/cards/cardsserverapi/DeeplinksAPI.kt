/*
 * Declares an empty interface with no methods, so no endpoints.
 */
package com.telvezo.android.cards.cardsserverapi

interface DeeplinksAPI
