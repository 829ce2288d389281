package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PCGameOrBuilder extends
    // @@protoc_insertion_point(interface_extends:PCGame)
        MessageLiteOrBuilder {

  /**
   * <code>int64 startTime = 1;</code>
   */
  boolean hasStartTime();
  /**
   * <code>int64 startTime = 1;</code>
   */
  long getStartTime();

  /**
   * <pre>
   *infos da utilizzare per capire cosa è successo dall'ultimo salvataggio della partita
   * </pre>
   *
   * <code>.PCGameInfos infos = 2;</code>
   */
  boolean hasInfos();
  /**
   * <pre>
   *infos da utilizzare per capire cosa è successo dall'ultimo salvataggio della partita
   * </pre>
   *
   * <code>.PCGameInfos infos = 2;</code>
   */
  PCGameInfos getInfos();

  /**
   * <pre>
   *giocatori della partita
   * </pre>
   *
   * <code>repeated .PCPlayer players = 3;</code>
   */
  List<PCPlayer>
      getPlayersList();
  /**
   * <pre>
   *giocatori della partita
   * </pre>
   *
   * <code>repeated .PCPlayer players = 3;</code>
   */
  PCPlayer getPlayers(int index);
  /**
   * <pre>
   *giocatori della partita
   * </pre>
   *
   * <code>repeated .PCPlayer players = 3;</code>
   */
  int getPlayersCount();

  /**
   * <pre>
   *teams della partita
   * </pre>
   *
   * <code>repeated .PCTeam teams = 4;</code>
   */
  List<PCTeam>
      getTeamsList();
  /**
   * <pre>
   *teams della partita
   * </pre>
   *
   * <code>repeated .PCTeam teams = 4;</code>
   */
  PCTeam getTeams(int index);
  /**
   * <pre>
   *teams della partita
   * </pre>
   *
   * <code>repeated .PCTeam teams = 4;</code>
   */
  int getTeamsCount();

  /**
   * <pre>
   *mazzo di carte
   * </pre>
   *
   * <code>.PCPack pack = 5;</code>
   */
  boolean hasPack();
  /**
   * <pre>
   *mazzo di carte
   * </pre>
   *
   * <code>.PCPack pack = 5;</code>
   */
  PCPack getPack();

  /**
   * <pre>
   *scarti del mazzo
   * </pre>
   *
   * <code>.PCDiscardPile discardPile = 6;</code>
   */
  boolean hasDiscardPile();
  /**
   * <pre>
   *scarti del mazzo
   * </pre>
   *
   * <code>.PCDiscardPile discardPile = 6;</code>
   */
  PCDiscardPile getDiscardPile();

  /**
   * <pre>
   *indice del player che è il dealer
   * </pre>
   *
   * <code>int32 dealerIndex = 7;</code>
   */
  boolean hasDealerIndex();
  /**
   * <pre>
   *indice del player che è il dealer
   * </pre>
   *
   * <code>int32 dealerIndex = 7;</code>
   */
  int getDealerIndex();

  /**
   * <pre>
   *indice del player di turno (curretPlayer)
   * </pre>
   *
   * <code>int32 currentPlayerIndex = 8;</code>
   */
  boolean hasCurrentPlayerIndex();
  /**
   * <pre>
   *indice del player di turno (curretPlayer)
   * </pre>
   *
   * <code>int32 currentPlayerIndex = 8;</code>
   */
  int getCurrentPlayerIndex();

  /**
   * <pre>
   *indice del player che à stato di turno (previousPlayer)
   * </pre>
   *
   * <code>int32 previousPlayerIndex = 9;</code>
   */
  boolean hasPreviousPlayerIndex();
  /**
   * <pre>
   *indice del player che à stato di turno (previousPlayer)
   * </pre>
   *
   * <code>int32 previousPlayerIndex = 9;</code>
   */
  int getPreviousPlayerIndex();

  /**
   * <pre>
   *identifica l'id del match che potrà essere usato con l'online
   * </pre>
   *
   * <code>string matchID = 10;</code>
   */
  boolean hasMatchID();
  /**
   * <pre>
   *identifica l'id del match che potrà essere usato con l'online
   * </pre>
   *
   * <code>string matchID = 10;</code>
   */
  String getMatchID();
  /**
   * <pre>
   *identifica l'id del match che potrà essere usato con l'online
   * </pre>
   *
   * <code>string matchID = 10;</code>
   */
  com.google.protobuf.ByteString
      getMatchIDBytes();

  /**
   * <pre>
   *identifica l'id che serve per ripristinare la partita connettendosi al Match Saver remoto
   * </pre>
   *
   * <code>string remoteMatchID = 11;</code>
   */
  boolean hasRemoteMatchID();
  /**
   * <pre>
   *identifica l'id che serve per ripristinare la partita connettendosi al Match Saver remoto
   * </pre>
   *
   * <code>string remoteMatchID = 11;</code>
   */
  String getRemoteMatchID();
  /**
   * <pre>
   *identifica l'id che serve per ripristinare la partita connettendosi al Match Saver remoto
   * </pre>
   *
   * <code>string remoteMatchID = 11;</code>
   */
  com.google.protobuf.ByteString
      getRemoteMatchIDBytes();

  /**
   * <pre>
   *sono gli shuffled cards IDs inviati dal Match Creator Remoto
   * </pre>
   *
   * <code>repeated string shuffledCardsIDsOnline = 12;</code>
   */
  List<String>
      getShuffledCardsIDsOnlineList();
  /**
   * <pre>
   *sono gli shuffled cards IDs inviati dal Match Creator Remoto
   * </pre>
   *
   * <code>repeated string shuffledCardsIDsOnline = 12;</code>
   */
  int getShuffledCardsIDsOnlineCount();
  /**
   * <pre>
   *sono gli shuffled cards IDs inviati dal Match Creator Remoto
   * </pre>
   *
   * <code>repeated string shuffledCardsIDsOnline = 12;</code>
   */
  String getShuffledCardsIDsOnline(int index);
  /**
   * <pre>
   *sono gli shuffled cards IDs inviati dal Match Creator Remoto
   * </pre>
   *
   * <code>repeated string shuffledCardsIDsOnline = 12;</code>
   */
  com.google.protobuf.ByteString
      getShuffledCardsIDsOnlineBytes(int index);

  /**
   * <pre>
   *indica se lo small stock può essere preso in mano dal current player
   * </pre>
   *
   * <code>bool smallStockCanBeTakenInHandByCurrentPlayer = 13;</code>
   */
  boolean hasSmallStockCanBeTakenInHandByCurrentPlayer();
  /**
   * <pre>
   *indica se lo small stock può essere preso in mano dal current player
   * </pre>
   *
   * <code>bool smallStockCanBeTakenInHandByCurrentPlayer = 13;</code>
   */
  boolean getSmallStockCanBeTakenInHandByCurrentPlayer();

  /**
   * <code>repeated .PCSmallStock smallStocks = 14;</code>
   */
  List<PCSmallStock>
      getSmallStocksList();
  /**
   * <code>repeated .PCSmallStock smallStocks = 14;</code>
   */
  PCSmallStock getSmallStocks(int index);
  /**
   * <code>repeated .PCSmallStock smallStocks = 14;</code>
   */
  int getSmallStocksCount();

  /**
   * <pre>
   *identifica il tipo del last move eseguito dal player avversario
   * </pre>
   *
   * <code>.PCPlayerMoveType lastOtherPlayerExecutedMoveType = 15;</code>
   */
  boolean hasLastOtherPlayerExecutedMoveType();
  /**
   * <pre>
   *identifica il tipo del last move eseguito dal player avversario
   * </pre>
   *
   * <code>.PCPlayerMoveType lastOtherPlayerExecutedMoveType = 15;</code>
   */
  int getLastOtherPlayerExecutedMoveTypeValue();
  /**
   * <pre>
   *identifica il tipo del last move eseguito dal player avversario
   * </pre>
   *
   * <code>.PCPlayerMoveType lastOtherPlayerExecutedMoveType = 15;</code>
   */
  PCPlayerMoveType getLastOtherPlayerExecutedMoveType();

  /**
   * <pre>
   *flag di servizio usato dall'engine locale in modalita engine with netowrk
   * </pre>
   *
   * <code>bool inviteMatchOnline = 16;</code>
   */
  boolean hasInviteMatchOnline();
  /**
   * <pre>
   *flag di servizio usato dall'engine locale in modalita engine with netowrk
   * </pre>
   *
   * <code>bool inviteMatchOnline = 16;</code>
   */
  boolean getInviteMatchOnline();

  /**
   * <pre>
   *se è false significa che è il remoto ad averlo richiesto per gli altri flussi (end rendering o resuming remote completion o interrupting remote completion o suspending remote completion)
   * </pre>
   *
   * <code>bool remoteMatchWasDeletedFromServer = 17;</code>
   */
  boolean hasRemoteMatchWasDeletedFromServer();
  /**
   * <pre>
   *se è false significa che è il remoto ad averlo richiesto per gli altri flussi (end rendering o resuming remote completion o interrupting remote completion o suspending remote completion)
   * </pre>
   *
   * <code>bool remoteMatchWasDeletedFromServer = 17;</code>
   */
  boolean getRemoteMatchWasDeletedFromServer();

  /**
   * <pre>
   *indice dell'ultimo remote command processato dal local side
   * </pre>
   *
   * <code>int32 localSideLastProcessedRemoteCommandIndex = 18;</code>
   */
  boolean hasLocalSideLastProcessedRemoteCommandIndex();
  /**
   * <pre>
   *indice dell'ultimo remote command processato dal local side
   * </pre>
   *
   * <code>int32 localSideLastProcessedRemoteCommandIndex = 18;</code>
   */
  int getLocalSideLastProcessedRemoteCommandIndex();

  /**
   * <code>repeated .PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 19;</code>
   */
  List<PCMeld>
      getTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndList();
  /**
   * <code>repeated .PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 19;</code>
   */
  PCMeld getTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(int index);
  /**
   * <code>repeated .PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 19;</code>
   */
  int getTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndCount();

  /**
   * <pre>
   *identifica il flag in grado di conescere se il meld che ho selezionato con la temporary meld area deve o no aggiornare il suo ownership state
   * </pre>
   *
   * <code>bool movingMeldAroundDoNotUpdateMeldOwnership = 20;</code>
   */
  boolean hasMovingMeldAroundDoNotUpdateMeldOwnership();
  /**
   * <pre>
   *identifica il flag in grado di conescere se il meld che ho selezionato con la temporary meld area deve o no aggiornare il suo ownership state
   * </pre>
   *
   * <code>bool movingMeldAroundDoNotUpdateMeldOwnership = 20;</code>
   */
  boolean getMovingMeldAroundDoNotUpdateMeldOwnership();

  /**
   * <pre>
   *indice del giocatore che ha completato il match di una partita a punti
   * </pre>
   *
   * <code>int32 playerIndexThatCompletedMatchOfScoreGame = 21;</code>
   */
  boolean hasPlayerIndexThatCompletedMatchOfScoreGame();
  /**
   * <pre>
   *indice del giocatore che ha completato il match di una partita a punti
   * </pre>
   *
   * <code>int32 playerIndexThatCompletedMatchOfScoreGame = 21;</code>
   */
  int getPlayerIndexThatCompletedMatchOfScoreGame();

  /**
   * <pre>
   *identifica il flag di focus sul meld contenente la carta con un determinato UID (ex: attiva il selection brushes)
   * </pre>
   *
   * <code>string focusOnMeldContainingCardUID = 22;</code>
   */
  boolean hasFocusOnMeldContainingCardUID();
  /**
   * <pre>
   *identifica il flag di focus sul meld contenente la carta con un determinato UID (ex: attiva il selection brushes)
   * </pre>
   *
   * <code>string focusOnMeldContainingCardUID = 22;</code>
   */
  String getFocusOnMeldContainingCardUID();
  /**
   * <pre>
   *identifica il flag di focus sul meld contenente la carta con un determinato UID (ex: attiva il selection brushes)
   * </pre>
   *
   * <code>string focusOnMeldContainingCardUID = 22;</code>
   */
  com.google.protobuf.ByteString
      getFocusOnMeldContainingCardUIDBytes();

  /**
   * <pre>
   *identifica il flag di focus una tantum automatico sullo scroll view del main melds view ad una determinata posizione del meld
   * </pre>
   *
   * <code>int32 focusScrollViewOnMeldMeldAtIndex = 23;</code>
   */
  boolean hasFocusScrollViewOnMeldMeldAtIndex();
  /**
   * <pre>
   *identifica il flag di focus una tantum automatico sullo scroll view del main melds view ad una determinata posizione del meld
   * </pre>
   *
   * <code>int32 focusScrollViewOnMeldMeldAtIndex = 23;</code>
   */
  int getFocusScrollViewOnMeldMeldAtIndex();

  /**
   * <code>.PCMeldsLocations internalMeldsLocations = 24;</code>
   */
  boolean hasInternalMeldsLocations();
  /**
   * <code>.PCMeldsLocations internalMeldsLocations = 24;</code>
   */
  PCMeldsLocations getInternalMeldsLocations();

  /**
   * <pre>
   *contiene le indicazioni degli eventuali turni impostati sul game model
   * </pre>
   *
   * <code>repeated .PCTurn turns = 25;</code>
   */
  List<PCTurn>
      getTurnsList();
  /**
   * <pre>
   *contiene le indicazioni degli eventuali turni impostati sul game model
   * </pre>
   *
   * <code>repeated .PCTurn turns = 25;</code>
   */
  PCTurn getTurns(int index);
  /**
   * <pre>
   *contiene le indicazioni degli eventuali turni impostati sul game model
   * </pre>
   *
   * <code>repeated .PCTurn turns = 25;</code>
   */
  int getTurnsCount();

  /**
   * <pre>
   *indice del first dealer online
   * </pre>
   *
   * <code>int32 firstDealerIndexOnline = 26;</code>
   */
  boolean hasFirstDealerIndexOnline();
  /**
   * <pre>
   *indice del first dealer online
   * </pre>
   *
   * <code>int32 firstDealerIndexOnline = 26;</code>
   */
  int getFirstDealerIndexOnline();

  /**
   * Unlike the other accessors, the melds accessors carry no field tag in this interface. Valid
   * indices for getMelds run from 0 to getMeldsCount() minus 1.
   */
  List<PCMeld>
      getMeldsList();
  PCMeld getMelds(int index);
  int getMeldsCount();
}
