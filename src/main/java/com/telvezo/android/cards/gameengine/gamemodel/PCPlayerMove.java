package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

/**
 * Lite message describing one player move. Its setters are private, so only code inside this class
 * can change an instance once it is built.
 */
public final class PCPlayerMove extends
        com.google.protobuf.GeneratedMessageLite<
                PCPlayerMove, PCPlayerMove.Builder> implements
        // @@protoc_insertion_point(message_implements:PCPlayerMove)
        PCPlayerMoveOrBuilder {
  /**
   * One presence bit per optional field, for the fields shown: 0x01 type, 0x02 requiresFocus...,
   * 0x04 uuid, 0x08 panningElseTapping, 0x10 insertInHandAtIndex, 0x20 insertBeforeElseAfter...
   * Each setter ORs its bit in and each clear masks it out, so a bit must never be reused by two
   * fields.
   */
  private int bitField0_;
  private int bitField1_;

  /**
   * Strings and lists start non-null, so getters never return null on a fresh instance. Numeric
   * and boolean fields keep the Java defaults of 0 and false, and their presence bits start
   * cleared.
   */
  private PCPlayerMove() {
    uuid_ = "";
    takeCardFromStocktakenCardsUIDS_ = emptyProtobufList();
    takeCardFromDiscardPiletakenCardsUIDS_ = emptyProtobufList();
    createNewMeldTakingCardFromDiscardPiletakenCardUID_ = "";
    attachCardToMeldcardToBeAttacchedUIDs_ = emptyProtobufList();
    attachCardToMeldtoMeldContainingCardUID_ = "";
    attachCardReorderingMeldcardToBeAttacchedUIDs_ = emptyProtobufList();
    attachCardReorderingMeldtoMeldContainingCardUID_ = "";
    takeJokerFromMeldtakingCardUID_ = "";
    takeJokerFromMeldjokerUID_ = "";
    replaceAndMoveJokerOrPinellaInMeldreplacingCardUID_ = "";
    replaceAndMoveJokerOrPinellaInMeldjokerUID_ = "";
    discardCardToDiscardPilediscardedCardUIDs_ = emptyProtobufList();
    createNewMeldnewMeldCardsUIDS_ = emptyProtobufList();
    freeCardFromMeldcardUID_ = "";
    splitMeldFreeingCardfreedCardUID_ = "";
    takeJokerSplittingMeldjokerUID_ = "";
    splitMeldInsertingCardinsertedCardUIDs_ = emptyProtobufList();
    splitMeldInsertingCardsourceMeldContainingCardUID_ = "";
    moveCardInRemotePlayerHandcardsToBeMoved_ = emptyProtobufList();
    moveCardInRemotePlayerHanddestinationCard_ = "";
    moveCardInRemotePlayerHandplayerID_ = "";
    moveCardInHandcardsToBeMoved_ = emptyProtobufList();
    moveCardInHanddestinationCard_ = "";
    moveCardInHandplayerID_ = "";
    moveCardToHandcardsToBeMoved_ = emptyProtobufList();
    moveCardToHanddestinationCard_ = "";
    moveCardToHandplayerID_ = "";
    moveCardInMeldcardToBeMoved_ = "";
    moveCardInMelddestinationCard_ = "";
    moveMeldmeldToBeMoved_ = "";
    assignValueAndColorToJokerjokerID_ = "";
    focusScrollViewOnMeldmeldContainingCardUID_ = "";
    shuffledCardsForNextSmazzataOnlineshuffledCards_ = "";
  }

  /**
   * Field numbers are the identifiers written on the wire. Changing or reusing one would make
   * messages already encoded decode into the wrong field.
   */
  public static final int TYPE_FIELD_NUMBER = 1;
  private int type_;
  /**
   * Presence comes only from the bit, so an explicit 0 set through setTypeValue still reports true
   * here.
   */
  @java.lang.Override
  public boolean hasType() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @java.lang.Override
  public int getTypeValue() {
    return type_;
  }
  /**
   * A number that forNumber does not map, for example one written by a sender with a newer enum,
   * comes back as UNRECOGNIZED. getTypeValue still returns the raw number.
   */
  @java.lang.Override
  public com.telvezo.android.cards.gameengine.gamemodel.PCPlayerMoveType getType() {
    com.telvezo.android.cards.gameengine.gamemodel.PCPlayerMoveType result = com.telvezo.android.cards.gameengine.gamemodel.PCPlayerMoveType.forNumber(type_);
    return result == null ? com.telvezo.android.cards.gameengine.gamemodel.PCPlayerMoveType.UNRECOGNIZED : result;
  }
  /**
   * Stores the raw number without checking it against the enum, so getType may later report
   * UNRECOGNIZED.
   */
  private void setTypeValue(int value) {
    bitField0_ |= 0x00000001;
    type_ = value;
  }
  private void setType(com.telvezo.android.cards.gameengine.gamemodel.PCPlayerMoveType value) {
    type_ = value.getNumber();
    bitField0_ |= 0x00000001;
  }
  /**
   * Clears both the bit and the value, so hasType() is false and getTypeValue() is 0 afterwards.
   */
  private void clearType() {
    bitField0_ = (bitField0_ & ~0x00000001);
    type_ = 0;
  }

  public static final int REQUIRESFOCUSONGAMEVIEWSCROLLERBEFORENONLOCALHUMANPLAYEREXECUTION_FIELD_NUMBER = 2;
  private boolean requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution_;
  @java.lang.Override
  public boolean hasRequiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @java.lang.Override
  public boolean getRequiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution() {
    return requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution_;
  }
  private void setRequiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution(boolean value) {
    bitField0_ |= 0x00000002;
    requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution_ = value;
  }
  private void clearRequiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution() {
    bitField0_ = (bitField0_ & ~0x00000002);
    requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution_ = false;
  }

  public static final int UUID_FIELD_NUMBER = 3;
  private java.lang.String uuid_;
  @java.lang.Override
  public boolean hasUuid() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  @java.lang.Override
  public java.lang.String getUuid() {
    return uuid_;
  }
  /**
   * Encodes the string again on every call, so callers that need the bytes often should keep the
   * result.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUuidBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(uuid_);
  }
  /**
   * The getClass() call throws NullPointerException before the presence bit is set, so a null
   * argument leaves the field unchanged.
   */
  private void setUuid(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 0x00000004;
    uuid_ = value;
  }
  /**
   * Resets to whatever the default instance holds, which the private constructor sets. This
   * depends on DEFAULT_INSTANCE already being initialized.
   */
  private void clearUuid() {
    bitField0_ = (bitField0_ & ~0x00000004);
    uuid_ = getDefaultInstance().getUuid();
  }
  /**
   * checkByteStringIsUtf8 throws on malformed UTF-8 before anything is assigned, so neither the
   * value nor the bit changes on bad input.
   */
  private void setUuidBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    uuid_ = value.toStringUtf8();
    bitField0_ |= 0x00000004;
  }

  public static final int TAKECARDFROMSTOCKTAKENCARDSUIDS_FIELD_NUMBER = 4;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> takeCardFromStocktakenCardsUIDS_;
  @java.lang.Override
  public java.util.List<java.lang.String>
      getTakeCardFromStocktakenCardsUIDSList() {
    return takeCardFromStocktakenCardsUIDS_;
  }
  @java.lang.Override
  public int getTakeCardFromStocktakenCardsUIDSCount() {
    return takeCardFromStocktakenCardsUIDS_.size();
  }
  /**
   * An index outside 0..count-1 throws IndexOutOfBoundsException from the list.
   */
  @java.lang.Override
  public java.lang.String getTakeCardFromStocktakenCardsUIDS(int index) {
    return takeCardFromStocktakenCardsUIDS_.get(index);
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTakeCardFromStocktakenCardsUIDSBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        takeCardFromStocktakenCardsUIDS_.get(index));
  }
  /**
   * Copy-on-write. The list may be the shared empty list or an immutable one, so the first
   * mutation replaces it with a modifiable copy. Later mutations reuse that copy.
   */
  private void ensureTakeCardFromStocktakenCardsUIDSIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = takeCardFromStocktakenCardsUIDS_;
    if (!tmp.isModifiable()) {
      takeCardFromStocktakenCardsUIDS_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * Replaces an existing element only. An index equal to the count or larger throws, and nothing
   * is appended.
   */
  private void setTakeCardFromStocktakenCardsUIDS(
      int index, java.lang.String value) {
    value.getClass();
    ensureTakeCardFromStocktakenCardsUIDSIsMutable();
    takeCardFromStocktakenCardsUIDS_.set(index, value);
  }
  private void addTakeCardFromStocktakenCardsUIDS(
      java.lang.String value) {
    value.getClass();
    ensureTakeCardFromStocktakenCardsUIDSIsMutable();
    takeCardFromStocktakenCardsUIDS_.add(value);
  }
  /**
   * Appends in iteration order after the existing elements. Duplicates are kept, because nothing
   * here checks for uniqueness.
   */
  private void addAllTakeCardFromStocktakenCardsUIDS(
      java.lang.Iterable<java.lang.String> values) {
    ensureTakeCardFromStocktakenCardsUIDSIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, takeCardFromStocktakenCardsUIDS_);
  }
  /**
   * Repeated fields have no presence bit: an empty list is the only unset state. The shared empty
   * list is immutable, so the next add triggers a copy again.
   */
  private void clearTakeCardFromStocktakenCardsUIDS() {
    takeCardFromStocktakenCardsUIDS_ = emptyProtobufList();
  }
  private void addTakeCardFromStocktakenCardsUIDSBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    ensureTakeCardFromStocktakenCardsUIDSIsMutable();
    takeCardFromStocktakenCardsUIDS_.add(value.toStringUtf8());
  }

  public static final int TAKECARDFROMSTOCKPANNINGELSETAPPING_FIELD_NUMBER = 5;
  private boolean takeCardFromStockpanningElseTapping_;
  @java.lang.Override
  public boolean hasTakeCardFromStockpanningElseTapping() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  @java.lang.Override
  public boolean getTakeCardFromStockpanningElseTapping() {
    return takeCardFromStockpanningElseTapping_;
  }
  private void setTakeCardFromStockpanningElseTapping(boolean value) {
    bitField0_ |= 0x00000008;
    takeCardFromStockpanningElseTapping_ = value;
  }
  private void clearTakeCardFromStockpanningElseTapping() {
    bitField0_ = (bitField0_ & ~0x00000008);
    takeCardFromStockpanningElseTapping_ = false;
  }

  public static final int TAKECARDFROMSTOCKINSERTINHANDATINDEX_FIELD_NUMBER = 6;
  private int takeCardFromStockinsertInHandAtIndex_;
  /**
   * The bit separates "set to 0" from "never set". After
   * setTakeCardFromStockinsertInHandAtIndex(0), has... returns true and get... returns 0. After
   * clear, has... returns false and get... still returns 0.
   */
  @java.lang.Override
  public boolean hasTakeCardFromStockinsertInHandAtIndex() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  @java.lang.Override
  public int getTakeCardFromStockinsertInHandAtIndex() {
    return takeCardFromStockinsertInHandAtIndex_;
  }
  private void setTakeCardFromStockinsertInHandAtIndex(int value) {
    bitField0_ |= 0x00000010;
    takeCardFromStockinsertInHandAtIndex_ = value;
  }
  private void clearTakeCardFromStockinsertInHandAtIndex() {
    bitField0_ = (bitField0_ & ~0x00000010);
    takeCardFromStockinsertInHandAtIndex_ = 0;
  }

  public static final int TAKECARDFROMSTOCKINSERTBEFOREELSEAFTERINSERTINHANDATINDEX_FIELD_NUMBER = 7;
  private boolean takeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex_;
  @java.lang.Override
  public boolean hasTakeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  @java.lang.Override
  public boolean getTakeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex() {
    return takeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex_;
  }
  private void setTakeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex(boolean value) {
    bitField0_ |= 0x00000020;
    takeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex_ = value;
  }
  private void clearTakeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex() {
    bitField0_ = (bitField0_ & ~0x00000020);
    takeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex_ = false;
  }

  public static final int TAKECARDFROMDISCARDPILETAKENCARDSUIDS_FIELD_NUMBER = 8;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> takeCardFromDiscardPiletakenCardsUIDS_;
  @java.lang.Override
  public java.util.List<java.lang.String>
      getTakeCardFromDiscardPiletakenCardsUIDSList() {
    return takeCardFromDiscardPiletakenCardsUIDS_;
  }
  @java.lang.Override
  public int getTakeCardFromDiscardPiletakenCardsUIDSCount() {
    return takeCardFromDiscardPiletakenCardsUIDS_.size();
  }
  @java.lang.Override
  public java.lang.String getTakeCardFromDiscardPiletakenCardsUIDS(int index) {
    return takeCardFromDiscardPiletakenCardsUIDS_.get(index);
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTakeCardFromDiscardPiletakenCardsUIDSBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        takeCardFromDiscardPiletakenCardsUIDS_.get(index));
  }
  private void ensureTakeCardFromDiscardPiletakenCardsUIDSIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = takeCardFromDiscardPiletakenCardsUIDS_;
    if (!tmp.isModifiable()) {
      takeCardFromDiscardPiletakenCardsUIDS_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void setTakeCardFromDiscardPiletakenCardsUIDS(
      int index, java.lang.String value) {
    value.getClass();
    ensureTakeCardFromDiscardPiletakenCardsUIDSIsMutable();
    takeCardFromDiscardPiletakenCardsUIDS_.set(index, value);
  }
  private void addTakeCardFromDiscardPiletakenCardsUIDS(
      java.lang.String value) {
    value.getClass();
    ensureTakeCardFromDiscardPiletakenCardsUIDSIsMutable();
    takeCardFromDiscardPiletakenCardsUIDS_.add(value);
  }
  private void addAllTakeCardFromDiscardPiletakenCardsUIDS(
      java.lang.Iterable<java.lang.String> values) {
    ensureTakeCardFromDiscardPiletakenCardsUIDSIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, takeCardFromDiscardPiletakenCardsUIDS_);
  }

  public static final int TAKECARDFROMDISCARDPILEINSERTINHANDATINDEX_FIELD_NUMBER = 9;
  private int takeCardFromDiscardPileinsertInHandAtIndex_;

  public static final int TAKECARDFROMDISCARDPILEINSERTBEFOREELSEAFTERINSERTINHANDATINDEX_FIELD_NUMBER = 10;
  private boolean takeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex_;

  public static final int CREATENEWMELDTAKINGCARDFROMDISCARDPILETAKENCARDUID_FIELD_NUMBER = 11;
  private java.lang.String createNewMeldTakingCardFromDiscardPiletakenCardUID_;

  public static final int CREATENEWMELDTAKINGCARDFROMDISCARDPILEMELDDESTINATIONINDEX_FIELD_NUMBER = 12;
  private int createNewMeldTakingCardFromDiscardPilemeldDestinationIndex_;

  public static final int ATTACHCARDTOMELDATPOSITION_FIELD_NUMBER = 13;
  private int attachCardToMeldatPosition_;

  public static final int ATTACHCARDTOMELDCARDTOBEATTACCHEDUIDS_FIELD_NUMBER = 14;
  private Internal.ProtobufList<java.lang.String> attachCardToMeldcardToBeAttacchedUIDs_;

  public static final int ATTACHCARDTOMELDTOMELDCONTAININGCARDUID_FIELD_NUMBER = 15;
  private java.lang.String attachCardToMeldtoMeldContainingCardUID_;

  public static final int ATTACHCARDTOMELDVALUEASSIGNEDTOCARDIFJOKER_FIELD_NUMBER = 16;
  private int attachCardToMeldvalueAssignedToCardIfJoker_;

  public static final int ATTACHCARDTOMELDCOLORASSIGNEDTOCARDIFJOKER_FIELD_NUMBER = 17;
  private int attachCardToMeldcolorAssignedToCardIfJoker_;

  public static final int ATTACHCARDREORDERINGMELDCARDTOBEATTACCHEDUIDS_FIELD_NUMBER = 18;
  private Internal.ProtobufList<java.lang.String> attachCardReorderingMeldcardToBeAttacchedUIDs_;

  public static final int ATTACHCARDREORDERINGMELDTOMELDCONTAININGCARDUID_FIELD_NUMBER = 19;
  private java.lang.String attachCardReorderingMeldtoMeldContainingCardUID_;

  public static final int TAKEJOKERFROMMELDTAKINGCARDUID_FIELD_NUMBER = 20;
  private java.lang.String takeJokerFromMeldtakingCardUID_;

  public static final int TAKEJOKERFROMMELDJOKERUID_FIELD_NUMBER = 21;
  private java.lang.String takeJokerFromMeldjokerUID_;

  public static final int REPLACEANDMOVEJOKERORPINELLAINMELDREPLACINGCARDUID_FIELD_NUMBER = 22;
  private java.lang.String replaceAndMoveJokerOrPinellaInMeldreplacingCardUID_;

  public static final int REPLACEANDMOVEJOKERORPINELLAINMELDJOKERUID_FIELD_NUMBER = 23;
  private java.lang.String replaceAndMoveJokerOrPinellaInMeldjokerUID_;

  public static final int DISCARDCARDTODISCARDPILEDISCARDEDCARDUIDS_FIELD_NUMBER = 24;
  private Internal.ProtobufList<java.lang.String> discardCardToDiscardPilediscardedCardUIDs_;

  public static final int CREATENEWMELDNEWMELDCARDSUIDS_FIELD_NUMBER = 25;
  private Internal.ProtobufList<java.lang.String> createNewMeldnewMeldCardsUIDS_;

  public static final int CREATENEWMELDNEWMELDCARDSCOLORASSIGNEDIFJOKER_FIELD_NUMBER = 26;
  /**
   * Starts as the shared empty map, so an instance that never received entries holds no map of its
   * own.
   */
  private MapFieldLite<java.lang.String, java.lang.Integer> createNewMeldnewMeldCardsColorAssignedIfJoker_ =
      MapFieldLite.emptyMapField();
  /**
   * The map keeps raw Integer values on the wire. This converter turns them into PCCardColor, and
   * a number not in the value map becomes UNRECOGNIZED instead of failing.
   */
  private static final Internal.MapAdapter.Converter<java.lang.Integer, PCCardColor> createNewMeldnewMeldCardsColorAssignedIfJokerValueConverter =
      Internal.MapAdapter.newEnumConverter(PCCardColor.internalGetValueMap(), PCCardColor.UNRECOGNIZED);

  public static final int CREATENEWMELDNEWMELDCARDSVALUEASSIGNEDIFJOKER_FIELD_NUMBER = 27;
  private MapFieldLite<java.lang.String, java.lang.Integer> createNewMeldnewMeldCardsValueAssignedIfJoker_ =
      MapFieldLite.emptyMapField();
  /**
   * Same scheme as the color map: raw integers are stored, and numbers missing from PCCardValue
   * read back as UNRECOGNIZED.
   */
  private static final Internal.MapAdapter.Converter<java.lang.Integer, PCCardValue> createNewMeldnewMeldCardsValueAssignedIfJokerValueConverter =
      Internal.MapAdapter.newEnumConverter(PCCardValue.internalGetValueMap(), PCCardValue.UNRECOGNIZED);

  public static final int CREATENEWMELDMELDDESTINATIONINDEX_FIELD_NUMBER = 28;
  private int createNewMeldmeldDestinationIndex_;

  public static final int FREECARDFROMMELDCARDUID_FIELD_NUMBER = 29;
  private java.lang.String freeCardFromMeldcardUID_;

  public static final int SPLITMELDFREEINGCARDFREEDCARDUID_FIELD_NUMBER = 30;
  private java.lang.String splitMeldFreeingCardfreedCardUID_;

  public static final int TAKEJOKERSPLITTINGMELDJOKERUID_FIELD_NUMBER = 31;
  private java.lang.String takeJokerSplittingMeldjokerUID_;

  public static final int SPLITMELDINSERTINGCARDINSERTEDCARDUIDS_FIELD_NUMBER = 32;
  private Internal.ProtobufList<java.lang.String> splitMeldInsertingCardinsertedCardUIDs_;

  public static final int SPLITMELDINSERTINGCARDSOURCEMELDCONTAININGCARDUID_FIELD_NUMBER = 33;
  private java.lang.String splitMeldInsertingCardsourceMeldContainingCardUID_;

  public static final int MOVECARDINREMOTEPLAYERHANDCARDSTOBEMOVED_FIELD_NUMBER = 34;
  private Internal.ProtobufList<java.lang.String> moveCardInRemotePlayerHandcardsToBeMoved_;

  public static final int MOVECARDINREMOTEPLAYERHANDDESTINATIONCARD_FIELD_NUMBER = 35;
  private java.lang.String moveCardInRemotePlayerHanddestinationCard_;

  public static final int MOVECARDINREMOTEPLAYERHANDMOVETOLEFTELSETORIGHT_FIELD_NUMBER = 36;
  private boolean moveCardInRemotePlayerHandmoveToLeftElseToRight_;

  public static final int MOVECARDINREMOTEPLAYERHANDPLAYERID_FIELD_NUMBER = 37;
  private java.lang.String moveCardInRemotePlayerHandplayerID_;

  public static final int MOVECARDINHANDCARDSTOBEMOVED_FIELD_NUMBER = 38;
  private Internal.ProtobufList<java.lang.String> moveCardInHandcardsToBeMoved_;

  public static final int MOVECARDINHANDDESTINATIONCARD_FIELD_NUMBER = 39;
  private java.lang.String moveCardInHanddestinationCard_;

  public static final int MOVECARDINHANDMOVETOLEFTELSETORIGHT_FIELD_NUMBER = 40;
  private boolean moveCardInHandmoveToLeftElseToRight_;

  public static final int MOVECARDINHANDPLAYERID_FIELD_NUMBER = 41;
  private java.lang.String moveCardInHandplayerID_;

  public static final int MOVECARDTOHANDCARDSTOBEMOVED_FIELD_NUMBER = 42;
  private Internal.ProtobufList<java.lang.String> moveCardToHandcardsToBeMoved_;

  public static final int MOVECARDTOHANDDESTINATIONCARD_FIELD_NUMBER = 43;
  private java.lang.String moveCardToHanddestinationCard_;

  public static final int MOVECARDTOHANDMOVETOLEFTELSETORIGHT_FIELD_NUMBER = 44;
  private boolean moveCardToHandmoveToLeftElseToRight_;

  public static final int MOVECARDTOHANDPLAYERID_FIELD_NUMBER = 45;
  private java.lang.String moveCardToHandplayerID_;

  public static final int MOVECARDINMELDCARDTOBEMOVED_FIELD_NUMBER = 46;
  private java.lang.String moveCardInMeldcardToBeMoved_;

  public static final int MOVECARDINMELDDESTINATIONCARD_FIELD_NUMBER = 47;
  private java.lang.String moveCardInMelddestinationCard_;

  public static final int MOVECARDINMELDMOVEPREFERABLYAFTERELSEBEFOREDESTINATIONCARD_FIELD_NUMBER = 48;
  private boolean moveCardInMeldmovePreferablyAfterElseBeforeDestinationCard_;

  public static final int MOVEMELDMELDTOBEMOVED_FIELD_NUMBER = 49;
  private java.lang.String moveMeldmeldToBeMoved_;

  public static final int MOVEMELDDESTINATIONINDEX_FIELD_NUMBER = 50;
  private int moveMelddestinationIndex_;

  public static final int ASSIGNVALUEANDCOLORTOJOKERJOKERID_FIELD_NUMBER = 51;
  private java.lang.String assignValueAndColorToJokerjokerID_;

  public static final int ASSIGNVALUEANDCOLORTOJOKERCOLOR_FIELD_NUMBER = 52;
  private int assignValueAndColorToJokercolor_;

  public static final int ASSIGNVALUEANDCOLORTOJOKERVALUE_FIELD_NUMBER = 53;
  private int assignValueAndColorToJokervalue_;

  public static final int FOCUSSCROLLVIEWONMELDMELDCONTAININGCARDUID_FIELD_NUMBER = 54;
  private java.lang.String focusScrollViewOnMeldmeldContainingCardUID_;

  public static final int FOCUSSCROLLVIEWONMELDMELDATINDEX_FIELD_NUMBER = 55;
  private int focusScrollViewOnMeldmeldAtIndex_;

  public static final int TAKESMALLSTOCKINHANDMOVEPLAYERHASDISCARDED_FIELD_NUMBER = 56;
  private boolean takeSmallStockInHandMoveplayerHasDiscarded_;

  public static final int SHUFFLEDCARDSFORNEXTSMAZZATAONLINESHUFFLEDCARDS_FIELD_NUMBER = 57;
  private java.lang.String shuffledCardsForNextSmazzataOnlineshuffledCards_;

  private static final PCPlayerMove DEFAULT_INSTANCE;
  static {
    PCPlayerMove defaultInstance = new PCPlayerMove();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        PCPlayerMove.class, defaultInstance);
  }

  /**
   * Marked volatile so that a parser assigned on one thread is fully visible to the other threads
   * that read the field.
   */
  private static volatile Parser<PCPlayerMove> PARSER;
}
