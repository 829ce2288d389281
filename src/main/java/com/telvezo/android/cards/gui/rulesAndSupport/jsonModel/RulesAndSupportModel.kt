/*
 * Gives Gson a concrete list type for the top-level JSON array of sections.
 */
package com.telvezo.android.cards.gui.rulesAndSupport.jsonModel

class RulesAndSupportModel : ArrayList<RulesAndSupportModelItem>()
