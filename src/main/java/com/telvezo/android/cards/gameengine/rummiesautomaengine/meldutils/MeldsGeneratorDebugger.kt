/*
 * Logging helpers for the melds generator, all writing through ologMovesGenerator. The logging
 * entry points return at once unless meldsGeneratorDebuggerEnabled is true, and some also check a
 * narrower flag. The description builders turn melds, cards and GeneratorData into text by
 * resolving card UIDs through the pack, and the loggers print that text. The matrix section draws
 * a CardsMatrix as rows of card values by four color columns, padded to fixed widths.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.debugLogAutomaticMovesGeneration
import com.telvezo.android.cards.utils.ologMovesGenerator

/*****************************************************************
CONFIGURE
******************************************************************/
// if off, does not log matrices matching card values and card colors
val meldsGeneratorDebuggerMatricesEnabled = false

val meldsGeneratoreDebuggerProfilerDetailedLogOn = false

val meldsGeneratoreDebuggerProfilerOn = false

val meldsGeneratoreDebuggerTunerProfilerOn = false

/*****************************************************************
NO NEED TO CONFIGURE
******************************************************************/
val meldsGeneratorDebuggerEnabled =
	Settings.debugLogAutomaticMovesGeneration || ModConstants.debugForceLogAutomaticMovesGenerationToOn

/**
 * A second gate that covers only the BEGIN and ENDED messages, checked after the main enabled
 * flag.
 */
val meldsGeneratorDebuggerStartEndMethodsMessagesEnabled = true

/**
 * Gates only the branches overload of meldgenDebug; logging a single meld list does not check it.
 */
val meldsGeneratorDebuggerBranches = true

val meldsGeneratorDebuggerLimitConcurrencyToOneToHaveCleanerLogs =
		ModConstants.debugGenerateAutomaticMovesUsingAMonoOperationQueue

val meldSaveGeneratorDataToFile = ModConstants.debugLogAutomaticMovesGenerationSaveGeneratorDataToFile

/*****************************************************************
DO NOT CHANGE STUFF BELOW THIS LINE!!!! ****************************
******************************************************************/

fun meldgenDebugStart(methodName: String) {
	// Returning before the message is interpolated means disabled logging builds no strings here.
	if (!meldsGeneratorDebuggerEnabled) {
		return
	}
	if (!meldsGeneratorDebuggerStartEndMethodsMessagesEnabled) {
		return
	}
	ologMovesGenerator("BEGIN $methodName ")
}

fun meldgenDebugEnd(methodName: String) {
	if (!meldsGeneratorDebuggerEnabled) {
		return
	}
	if (!meldsGeneratorDebuggerStartEndMethodsMessagesEnabled) {
		return
	}
	ologMovesGenerator("ENDED $methodName")
}

fun meldgenDebugEnd(methodName: String, entity: String, size: Int) {
	if (!meldsGeneratorDebuggerEnabled) {
		return
	}
	if (!meldsGeneratorDebuggerStartEndMethodsMessagesEnabled) {
		return
	}
	ologMovesGenerator("ENDED $methodName -> $entity).size=$size)")
}

fun meldgenDebugMessage(message: String) {
	if (!meldsGeneratorDebuggerEnabled) {
		return
	}
	ologMovesGenerator(message)
}

/**
 * Both overloads take a List and an EPack, so they erase to the same JVM signature; the JvmName
 * keeps them apart.
 */
@JvmName("meldgenDebug1")
fun meldgenDebug(branches: List<List<EMeld>>, pack: EPack) {
	if (!meldsGeneratorDebuggerEnabled) {
		return
	}
	if (!meldsGeneratorDebuggerBranches) {
		return
	}
	// Each branch prints as a separator line followed by one line per meld, through the
	// single-list overload.
	for (branch in branches) {
		ologMovesGenerator("---------------------")
		meldgenDebug(branch, pack)
	}
}

fun meldgenDebug(melds: List<EMeld>, pack: EPack) {
	if (!meldsGeneratorDebuggerEnabled) {
		return
	}
	for (meld in melds) {
		ologMovesGenerator(meldDescriptionForDebug(meld, pack))
	}
}

fun meldgenDebug(generatorData: GeneratorData) {
	if (!meldsGeneratorDebuggerEnabled) {
		return
	}
	ologMovesGenerator("***** GENERATOR DATA - BEGIN ******")
	ologMovesGenerator("${generatorDescriptionForDebug(generatorData)}")
	ologMovesGenerator("***** GENERATOR DATA - END   ******")
}

/**
 * Both descriptions are split into lines, each line is padded to 50 characters, and the pairs are
 * joined as left, tab, "~", tab, right. For example, an input of 3 lines and an output of 5 gives
 * 5 rows, with the last 2 left cells blank. Lines longer than 50 are kept whole, which pushes the
 * right column over.
 */
fun meldgenDebugSideBySide(inputGD: GeneratorData, outputGD: GeneratorData) {
	if (!meldsGeneratorDebuggerEnabled) {
		return
	}
	val generatorDescription1 = generatorDescriptionForDebug(inputGD).split("\n".toRegex()).toTypedArray()
	val generatorDescription2 = generatorDescriptionForDebug(outputGD).split("\n".toRegex()).toTypedArray()
	var newLog = "\n***** GENERATOR DATA - SIDE BY SIDE * BEGIN ******"
	for (i in 0 until Integer.max(generatorDescription1.size, generatorDescription2.size)) {
		var item1v = if (i < generatorDescription1.size) generatorDescription1[i] else ""
		if (item1v.length < 50) {
			item1v = item1v.padEnd(50, ' ')
		}

		var item2v = if (i < generatorDescription2.size) generatorDescription2[i] else ""
		if (item2v.length < 50) {
			item2v = item2v.padEnd(50, ' ')
		}

		newLog += "\n$item1v\t ~ \t$item2v"
	}
	newLog += "\n***** GENERATOR DATA - SIDE BY SIDE * END ******"

	ologMovesGenerator(newLog)
}

fun meldgenDebug(generatorDatas: List<GeneratorData>) {
	if (!meldsGeneratorDebuggerEnabled) {
		return
	}
	ologMovesGenerator("***** GENERATOR DATAS - count=(${generatorDatas.size}) - BEGIN ******")
	for (i in generatorDatas.indices) {
		val gd = generatorDatas[i]
		ologMovesGenerator("generatorData[$i]")
		meldgenDebug(gd)
	}
	ologMovesGenerator("***** GENERATOR DATAS - END   ******")
}

/**
 * Puts a newline after each meld, so an empty list gives an empty string.
 */
fun meldsDescriptionForDebug(melds: List<EMeld>, pack: EPack): String {
	var result = ""
	for (meld in melds) {
		result += meldDescriptionForDebug(meld, pack)
		result += "\n"
	}
	return result
}

/**
 * Makes two passes over the UIDs: first the card descriptions joined together, then the raw UIDs
 * in parentheses, each followed by a comma. For example, UIDs 3, 4 and 5 give the three
 * descriptions and then " (3,4,5,)".
 */
fun meldDescriptionForDebug(meld: EMeld, pack: EPack): String {
	var meldDescription = ""
	for (cardUID in meld.cardsUIDS) {
		val card = cardForCardUID(cardUID, pack)
		meldDescription += card.cleanDebugDescription
	}
	meldDescription += " ("
	for (cardUID in meld.cardsUIDS) {
		meldDescription += "$cardUID,"
	}
	meldDescription += ")"
	return meldDescription
}

/**
 * Uses the same format as a meld description but reads the cards directly, so no pack lookup is
 * needed.
 */
fun cardsDescriptionForDebug(cards: List<ECard>): String {
	var result = ""
	for (card in cards) {
		result += card.cleanDebugDescription
	}
	result += " ("
	for (card in cards) {
		result += "${card.uid},"
	}
	result += ")"
	return result
}

fun generatorDescriptionForDebug(input: GeneratorData): String {
	val meldsDescription = meldsDescriptionForDebug(input.playerTeamMelds, input.pack)
	val cardsDescription = cardsDescriptionForDebug(input.playerHand.cards)
	// Each move ends in a newline, but the list is printed with its own toString, so brackets and
	// ", " separators also appear.
	val moves = input.generatedMoves.map({ it.toString() + "\n" })

	return "hand=$cardsDescription\n" +
			"playerTeamMelds=\n" +
			"$meldsDescription" +
			"\nmoves=\n$moves"
}

// Cards
private fun cardForCardUID(cardUID: Byte, pack: EPack): ECard {
	// The !! throws a NullPointerException when the UID is not in the pack's cardsByUID.
	return pack.cardsByUID[cardUID]!!
}

//region ***** BEGIN MATRIX

// Matrices
fun meldgenDebug(cardsMatrix: CardsMatrix) {
	// Shows symbols instead of raw UIDs.
	meldgenDebug(cardsMatrix, false)
}

fun meldgenDebug(cardsMatrix: CardsMatrix, showUIDS: Boolean) {
	if (!meldsGeneratorDebuggerEnabled) {
		return
	}
	// Matrix dumps need both the main flag and the matrices flag.
	if (!meldsGeneratorDebuggerMatricesEnabled) {
		return
	}

	ologMovesGenerator("-----------------------------------------------------------------------------")
	// Reads indices 0 to 3 of ECardColor.standardColors, so that list needs at least four entries.
	val headerCellsContents =
		listOf<List<String>>(
			listOf(ECardColor.standardColors[0].toString()),
			listOf(ECardColor.standardColors[1].toString()),
			listOf(ECardColor.standardColors[2].toString()),
			listOf(ECardColor.standardColors[3].toString())
		)

	printCardsMatrixCells("meldgen ", headerCellsContents)
	ologMovesGenerator("-----------------------------------------------------------------------------")
	val cardValues = ECardValue.standardValues.toMutableList()
	//add asso in fine
	cardValues.add(ECardValue.ace)
	for (cardValue in cardValues) {

		val colorsForValue = cardsMatrix.getCardsUIDSFor(cardValue)
		val cellsContents = mutableListOf<List<String>>()
		for (colorUIDS in colorsForValue) {
			val cellContents = mutableListOf<String>()
			// With showUIDS, each cell shows its raw UIDs in brackets, 127 included. Without it,
			// "_" is an empty slot, "○" a joker also found in pinellasUIDSDict, "*" any other
			// joker and "●" a regular card.
			if (showUIDS) {
				cellContents.add("[")
			}
			for (cardUID in colorUIDS) {
				if (showUIDS) {
					cellContents.add("$cardUID")
				} else if (cardUID == Byte.MAX_VALUE) {
					// 127 marks a value/color cell with no card yet
					cellContents.add("_")
				} else if (cardsMatrix.jokerUIDSDict[cardUID] != null) {
					if (cardsMatrix.pinellasUIDSDict[cardUID] != null) {
						cellContents.add("○")
					} else
						cellContents.add("*")
				} else {
					cellContents.add("●")
				}
			}
			if (showUIDS) {
				cellContents.add("]")
			}
			cellsContents.add(cellContents)
		}

		printCardsMatrixCells("$cardValue", cellsContents)
	}

	ologMovesGenerator("-----------------------------------------------------------------------------")
}

/**
 * The headline is left-padded with spaces to 10 characters; for example, "ace" becomes 7 spaces
 * then "ace". The formatted cells follow on the same line.
 */
private fun printCardsMatrixCells(headline: String, cellsContents: List<List<String>>) {
	var prefix = headline
	while (prefix.length < 10) {
		prefix = " $prefix"
	}

	var line = "$prefix "
	for (cellContents in cellsContents) {
		line += formatCardsMatrixCell(cellContents, " ")
	}
	ologMovesGenerator(line)
}

/**
 * The cell starts with one space, then its contents, is right-padded to 15 characters, and ends
 * with a space and the separator. Short cells therefore come out 17 characters wide, for example "
 * ●_" plus 12 spaces plus "  ".
 */
private fun formatCardsMatrixCell(cellContents: List<String>, cellSeparator: String): String {
	var stringResult = " "
	for (cellContent in cellContents) {
		stringResult += cellContent
	}

	while (stringResult.length < 15) {
		stringResult += " "
	}
	stringResult += " $cellSeparator"

	return stringResult
}

//endregion ***** END MATRIX

fun restoreInputData(fromFileNamed: String): GeneratorData {
	TODO("transalte from swift if used")
}

fun saveInputData(input: GeneratorData, toFileNamed: String) {
}
