package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeldsLocations
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import java.util.Date

// This file is one part of the CGame class. It holds the game's fields, the
// protobuf factory in its companion object, and two small result types.
// The members used here but declared in other parts are listed below.
//
//   val matchID: String?
//   val remoteMatchID: String?
//   val remoteMatchWasDeletedFromServer: Boolean?
//   val infos: CGameInfos
//   val players: List<CPlayer>
//   val dealerIndex: Int
//   val firstDealerIndexOnline: Int?
//   val inviteMatchOnline: Boolean?
//   val currentPlayerIndex: Int
//   val previousPlayerIndex: Int?
//   val playerIndexThatCompletedMatchOfScoreGame: Int?
//   val allCards: List<CCard>
//   val pack: CPack
//   val smallStocks: List<CSmallStock>
//   val smallStockCanBeTakenInHandByCurrentPlayer: Boolean?
//   val discardPile: CDiscardPile
//   val lastOtherPlayerExecutedMoveType: CPlayerMoveType?
//   val focusOnMeldContainingCardUID: Byte?
//   val startTime: Date
//   val localSideLastProcessedRemoteCommandIndex: Int?
//   val melds: List<CMeld>
//   fun add(player: CPlayer, index: Int, count: Int)
//   fun add(inplayers: List<CPlayer>)
//   fun add(inmeld: CMeld, meldDestinationIndex: Int)
//   fun add(score: CScoreGameTeamPoints, toTeam: CTeam)
//   fun add(score: CScoreGamePlayerPoints, toPlayer: CPlayer)
class CGame
{
	private var temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd: MutableList<CMeld>

	private var players: MutableList<CPlayer>
	private var dealerIndex = 0

	private var currentPlayerIndex: Int = 0
	private var allCards: List<CCard>
	// Holds only the subset of allCards whose isJokerOrPinella is true.
	private var allJokersAndPinellas: List<CCard>? = null
	// Lookup by card uid; it holds the same cards as allCards.
	private var allCardsMap: Map<Byte, CCard>

	private var smallStocks: MutableList<CSmallStock>
	private var smallStockCanBeTakenInHandByCurrentPlayer: Boolean? = null

	private var discardPile: CDiscardPile

	private var internalMeldsLocations: CMeldsLocations? = null

	private var remoteMatchID: String? = null

	private var infos: CGameInfos
	private var pack: CPack
	private var lastOtherPlayerExecutedMoveType: CPlayerMoveType? = null

	private var focusOnMeldContainingCardUID: Byte? = null

	companion object
	{
		fun fromProtobuf(pCGame: PCGame): CGame
		{
			// The has-checks keep an absent optional field as null. Without them the protobuf
			// getter would return its default, such as an empty string, 0 or false.
			val matchID: String? = if (pCGame.hasMatchID()) pCGame.matchID else null
			val remoteMatchID: String? = if (pCGame.hasRemoteMatchID()) pCGame.remoteMatchID as String else null

			val remoteMatchWasDeletedFromServer: Boolean? = if (pCGame.hasRemoteMatchWasDeletedFromServer()) pCGame.remoteMatchWasDeletedFromServer else null

			val infos = CGameInfos.fromProtobuf(pCGame.infos)

			val players = pCGame.playersList.map { pCPlayer -> CPlayer.fromProtobuf(pCPlayer) }.toMutableList()

			val dealerIndex = pCGame.dealerIndex

			val firstDealerIndexOnline: Int? = if (pCGame.hasFirstDealerIndexOnline()) pCGame.firstDealerIndexOnline else null

			// An unset repeated field gives an empty list, not null.
			val shuffledCardsIDsOnline = pCGame.shuffledCardsIDsOnlineList.toMutableList()

			val inviteMatchOnline: Boolean? = if (pCGame.hasInviteMatchOnline()) pCGame.inviteMatchOnline else null

			val currentPlayerIndex = pCGame.currentPlayerIndex

			val previousPlayerIndex: Int? = if (pCGame.hasPreviousPlayerIndex()) pCGame.previousPlayerIndex else null

			val playerIndexThatCompletedMatchOfScoreGame: Int? = if (pCGame.hasPlayerIndexThatCompletedMatchOfScoreGame()) pCGame.playerIndexThatCompletedMatchOfScoreGame else null

			val movingMeldAroundDoNotUpdateMeldOwnership: Boolean? = if (pCGame.hasMovingMeldAroundDoNotUpdateMeldOwnership()) pCGame.movingMeldAroundDoNotUpdateMeldOwnership else null

			val turns = pCGame.turnsList.map { pCTurn -> CTurn.fromProtobuf(pCTurn) }.toMutableList()

			val pack = CPack.fromProtobuf(pCGame.pack)

			val smallStocks = pCGame.smallStocksList.map { pCSmallStock -> CSmallStock.fromProtobuf(pCSmallStock) }.toMutableList()

			val discardPile = CDiscardPile.fromProtobuf(pCGame.discardPile)

			val teams = pCGame.teamsList.map { pCTeam -> CTeam.fromProtobuf(pCTeam) }.toMutableList()

			val lastOtherPlayerExecutedMoveType: CPlayerMoveType? = if (pCGame.hasLastOtherPlayerExecutedMoveType()) CPlayerMoveType.fromProtobuf(pCGame.lastOtherPlayerExecutedMoveType) else null

			// The wire value is narrowed with toByte, so only the low 8 bits are kept. For
			// example, 300 becomes 44.
			val focusOnMeldContainingCardUID: Byte? = if (pCGame.hasFocusOnMeldContainingCardUID()) pCGame.focusOnMeldContainingCardUID.toByte() else null

			val focusScrollViewOnMeldMeldAtIndex: Int? = if (pCGame.hasFocusScrollViewOnMeldMeldAtIndex()) pCGame.focusScrollViewOnMeldMeldAtIndex else null

			// Date(long) reads startTime as milliseconds since the epoch.
			val startTime = Date(pCGame.startTime)

			val internalMeldsLocations: CMeldsLocations? = if (pCGame.hasInternalMeldsLocations()) CMeldsLocations.fromProtobuf(pCGame.internalMeldsLocations) else null

			val melds = pCGame.meldsList.map { pCMeld -> CMeld.fromProtobuf(pCMeld) }.toMutableList()

			val localSideLastProcessedRemoteCommandIndex: Int? = if (pCGame.hasLocalSideLastProcessedRemoteCommandIndex()) pCGame.localSideLastProcessedRemoteCommandIndex else null

			// Arguments are positional, so this order must match the constructor's parameter order
			// exactly.
			val cGame = CGame(matchID, remoteMatchID,
			                  remoteMatchWasDeletedFromServer, infos, players, dealerIndex, firstDealerIndexOnline,
			                  shuffledCardsIDsOnline, inviteMatchOnline, currentPlayerIndex, previousPlayerIndex,
			                  playerIndexThatCompletedMatchOfScoreGame, movingMeldAroundDoNotUpdateMeldOwnership,
			                  turns, pack, smallStocks, discardPile, teams, lastOtherPlayerExecutedMoveType,
			                  focusOnMeldContainingCardUID, focusScrollViewOnMeldMeldAtIndex, startTime,
			                  internalMeldsLocations, melds, localSideLastProcessedRemoteCommandIndex)

			// Set after construction because the constructor does not take this snapshot. If the
			// message holds no snapshot melds, this becomes an empty list, never null.
			cGame.temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = pCGame.temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndList.map { pCMeld -> CMeld.fromProtobuf(pCMeld) }.toMutableList()

			// Also set after construction. An unset field stays null rather than taking the
			// protobuf default of false.
			cGame.smallStockCanBeTakenInHandByCurrentPlayer = if (pCGame.hasSmallStockCanBeTakenInHandByCurrentPlayer()) pCGame.smallStockCanBeTakenInHandByCurrentPlayer else null

			// Restore allCards, allCardsMap and allJokersAndPinellas
			cGame.allCards = cGame.pack.cards + cGame.discardPile.cards + cGame.melds.flatMap { it.cards } + cGame.players.flatMap { it.hand.cards } + cGame.smallStocks.flatMap { it.cards }
			// Keyed by card uid. If two cards share a uid, associateBy keeps the last one, in the
			// order pack, discard pile, melds, hands, small stocks.
			cGame.allCardsMap = cGame.allCards.associateBy { it.uid }
			// Must run after allCards is rebuilt, since it filters that list. It is never null
			// once fromProtobuf returns.
			cGame.allJokersAndPinellas = cGame.allCards.filter { it.isJokerOrPinella }

			return cGame
		}
	}

	// Carries a pair of point totals, the lowest and the highest.
	data class MinAndMaxPointsResult(val minPoints: Int, val maxPoints: Int)
	// Reports whether a refresh is needed and whether an abandon was applied, along with the
	// previous and new player aliases, either of which may be null.
	data class UpdatePlayerResult(val refreshRequired: Boolean, val abandonApplied: Boolean, val previousPlayerAlias: String?, val newPlayerAlias: String?)
}
