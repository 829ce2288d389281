/*
 * Indexes a list of card UIDs by color then value, and by value then color, computing both nested
 * maps once when the object is built, through the given analyzer and pack.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack

class CardsUIDSIndexed(cardsUIDS: List<Byte>, pack: EPack, generatorDataAnalyzer: GeneratorDataAnalyzer) {
    val byColorAndValue: Map<ECardColor, Map<ECardValue, List<Byte>>> = generatorDataAnalyzer.cardsUIDSByColorAndValue(cardsUIDS, pack)
    val byValueAndColor: Map<ECardValue, Map<ECardColor, List<Byte>>> = generatorDataAnalyzer.cardsUIDSByValueAndColor(cardsUIDS, pack)
}
