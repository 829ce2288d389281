package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import java.util.List;
import com.google.protobuf.ByteString;
import java.util.Collections;
import java.util.Map;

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
  /**
     * Repeated fields have no presence bit. An empty list means the field is absent. The initial
     * list is the shared unmodifiable empty list, so it is copied before the first change.
     */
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
  /**
     * A false value is only meaningful together with
     * hasTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex(), because the unset
     * default is also false.
     */
  private boolean takeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex_;

  public static final int CREATENEWMELDTAKINGCARDFROMDISCARDPILETAKENCARDUID_FIELD_NUMBER = 11;
  /**
     * Unset strings read as "", never null. Use the has* method to tell an empty string apart from
     * an absent one.
     */
  private java.lang.String createNewMeldTakingCardFromDiscardPiletakenCardUID_;

  public static final int CREATENEWMELDTAKINGCARDFROMDISCARDPILEMELDDESTINATIONINDEX_FIELD_NUMBER = 12;
  private int createNewMeldTakingCardFromDiscardPilemeldDestinationIndex_;

  public static final int ATTACHCARDTOMELDATPOSITION_FIELD_NUMBER = 13;
  /**
     * The enum is stored as its raw number, so numbers from the wire that this enum does not know
     * survive a parse and re-serialise.
     */
  private int attachCardToMeldatPosition_;

  public static final int ATTACHCARDTOMELDCARDTOBEATTACCHEDUIDS_FIELD_NUMBER = 14;
  private Internal.ProtobufList<java.lang.String> attachCardToMeldcardToBeAttacchedUIDs_;

  public static final int ATTACHCARDTOMELDTOMELDCONTAININGCARDUID_FIELD_NUMBER = 15;
  private java.lang.String attachCardToMeldtoMeldContainingCardUID_;

  public static final int ATTACHCARDTOMELDVALUEASSIGNEDTOCARDIFJOKER_FIELD_NUMBER = 16;
  /**
     * Stored as a PCCardValue number; a value that was never set reads as 0.
     */
  private int attachCardToMeldvalueAssignedToCardIfJoker_;

  public static final int ATTACHCARDTOMELDCOLORASSIGNEDTOCARDIFJOKER_FIELD_NUMBER = 17;
  /**
     * Stored as a PCCardColor number, with the same unknown-number handling as the value field
     * above.
     */
  private int attachCardToMeldcolorAssignedToCardIfJoker_;

  public static final int ATTACHCARDREORDERINGMELDCARDTOBEATTACCHEDUIDS_FIELD_NUMBER = 18;
  /**
     * This list follows the same rules as attachCardToMeldcardToBeAttacchedUIDs_: no presence bit,
     * copy-on-write before mutation, and null or invalid UTF-8 rejected.
     */
  private Internal.ProtobufList<java.lang.String> attachCardReorderingMeldcardToBeAttacchedUIDs_;

  public static final int ATTACHCARDREORDERINGMELDTOMELDCONTAININGCARDUID_FIELD_NUMBER = 19;
  /**
     * This is separate from attachCardToMeldtoMeldContainingCardUID_ and has its own presence bit,
     * so setting one leaves the other untouched.
     */
  private java.lang.String attachCardReorderingMeldtoMeldContainingCardUID_;

  public static final int TAKEJOKERFROMMELDTAKINGCARDUID_FIELD_NUMBER = 20;
  private java.lang.String takeJokerFromMeldtakingCardUID_;

  public static final int TAKEJOKERFROMMELDJOKERUID_FIELD_NUMBER = 21;
  /**
     * This field has its own presence bit, separate from takeJokerFromMeldtakingCardUID_. Either
     * can be present without the other.
     */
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
  /**
     * Repeated fields start on the shared empty list and have no presence bit. An empty list
     * simply means no entries.
     */
  private Internal.ProtobufList<java.lang.String> splitMeldInsertingCardinsertedCardUIDs_;

  public static final int SPLITMELDINSERTINGCARDSOURCEMELDCONTAININGCARDUID_FIELD_NUMBER = 33;
  private java.lang.String splitMeldInsertingCardsourceMeldContainingCardUID_;

  public static final int MOVECARDINREMOTEPLAYERHANDCARDSTOBEMOVED_FIELD_NUMBER = 34;
  private Internal.ProtobufList<java.lang.String> moveCardInRemotePlayerHandcardsToBeMoved_;

  public static final int MOVECARDINREMOTEPLAYERHANDDESTINATIONCARD_FIELD_NUMBER = 35;
  /**
     * Optional strings start as "" and booleans as false. Only the presence bit tells an unset
     * field from one set to that default.
     */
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

  /**
   * Protobuf lite message for one player move. Field names group the fields by move kind: taking
   * from the discard pile, creating a meld, attaching to a meld, taking a joker, and replacing a
   * joker or pinella. Every mutator is private, so changes go through the Builder.
   */

    /**
     * Only the list is reset; bitField0_ is left alone because repeated fields never use it.
     */
    private void clearTakeCardFromDiscardPiletakenCardsUIDS() {
        takeCardFromDiscardPiletakenCardsUIDS_ = emptyProtobufList();
    }

    private void addTakeCardFromDiscardPiletakenCardsUIDSBytes(
            com.google.protobuf.ByteString value) {
        // Invalid UTF-8 throws IllegalArgumentException before anything is stored, so the list
        // only ever holds strings that encode back to the same bytes.
        checkByteStringIsUtf8(value);
        ensureTakeCardFromDiscardPiletakenCardsUIDSIsMutable();
        takeCardFromDiscardPiletakenCardsUIDS_.add(value.toStringUtf8());
    }

    @Override
    public boolean hasTakeCardFromDiscardPileinsertInHandAtIndex() {
        // This tells an explicit 0 apart from an unset field; the getter returns 0 in both cases.
        return ((bitField0_ & 0x00000040) != 0);
    }

    @Override
    public int getTakeCardFromDiscardPileinsertInHandAtIndex() {
        return takeCardFromDiscardPileinsertInHandAtIndex_;
    }

    /**
     * The field counts as present even when the value is 0.
     */
    private void setTakeCardFromDiscardPileinsertInHandAtIndex(int value) {
        bitField0_ |= 0x00000040;
        takeCardFromDiscardPileinsertInHandAtIndex_ = value;
    }

    private void clearTakeCardFromDiscardPileinsertInHandAtIndex() {
        // The bit and the value are reset together, so the message reads exactly as if the field
        // had never been set.
        bitField0_ = (bitField0_ & ~0x00000040);
        takeCardFromDiscardPileinsertInHandAtIndex_ = 0;
    }

    @Override
    public boolean hasTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex() {
        return ((bitField0_ & 0x00000080) != 0);
    }

    @Override
    public boolean getTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex() {
        return takeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex_;
    }

    private void setTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex(boolean value) {
        bitField0_ |= 0x00000080;
        takeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex_ = value;
    }

    private void clearTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex() {
        bitField0_ = (bitField0_ & ~0x00000080);
        takeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex_ = false;
    }

    @Override
    public boolean hasCreateNewMeldTakingCardFromDiscardPiletakenCardUID() {
        return ((bitField0_ & 0x00000100) != 0);
    }

    @Override
    public String getCreateNewMeldTakingCardFromDiscardPiletakenCardUID() {
        return createNewMeldTakingCardFromDiscardPiletakenCardUID_;
    }

    @Override
    public com.google.protobuf.ByteString
    getCreateNewMeldTakingCardFromDiscardPiletakenCardUIDBytes() {
        // The string is encoded again on every call, so each call returns a new ByteString.
        return com.google.protobuf.ByteString.copyFromUtf8(
                createNewMeldTakingCardFromDiscardPiletakenCardUID_);
    }

    private void setCreateNewMeldTakingCardFromDiscardPiletakenCardUID(String value) {
        // A null value throws NullPointerException here, before the presence bit is set, so a
        // failed call leaves the message unchanged.
        value.getClass();
        bitField0_ |= 0x00000100;
        createNewMeldTakingCardFromDiscardPiletakenCardUID_ = value;
    }

    private void clearCreateNewMeldTakingCardFromDiscardPiletakenCardUID() {
        bitField0_ = (bitField0_ & ~0x00000100);
        // The default instance supplies the string default, so clear and never-set give the same
        // value.
        createNewMeldTakingCardFromDiscardPiletakenCardUID_ = getDefaultInstance()
                .getCreateNewMeldTakingCardFromDiscardPiletakenCardUID();
    }

    private void setCreateNewMeldTakingCardFromDiscardPiletakenCardUIDBytes(
            com.google.protobuf.ByteString value) {
        // The check runs before the assignment and before the bit is set. On invalid bytes,
        // neither the value nor the presence bit changes.
        checkByteStringIsUtf8(value);
        createNewMeldTakingCardFromDiscardPiletakenCardUID_ = value.toStringUtf8();
        bitField0_ |= 0x00000100;
    }

    @Override
    public boolean hasCreateNewMeldTakingCardFromDiscardPilemeldDestinationIndex() {
        return ((bitField0_ & 0x00000200) != 0);
    }

    @Override
    public int getCreateNewMeldTakingCardFromDiscardPilemeldDestinationIndex() {
        return createNewMeldTakingCardFromDiscardPilemeldDestinationIndex_;
    }

    private void setCreateNewMeldTakingCardFromDiscardPilemeldDestinationIndex(int value) {
        bitField0_ |= 0x00000200;
        createNewMeldTakingCardFromDiscardPilemeldDestinationIndex_ = value;
    }

    private void clearCreateNewMeldTakingCardFromDiscardPilemeldDestinationIndex() {
        bitField0_ = (bitField0_ & ~0x00000200);
        createNewMeldTakingCardFromDiscardPilemeldDestinationIndex_ = 0;
    }

    @Override
    public boolean hasAttachCardToMeldatPosition() {
        return ((bitField0_ & 0x00000400) != 0);
    }

    /**
     * Returns the stored number unchanged, including numbers the enum does not define.
     */
    @Override
    public int getAttachCardToMeldatPositionValue() {
        return attachCardToMeldatPosition_;
    }

    @Override
    public PAttachCardPosition getAttachCardToMeldatPosition() {
        PAttachCardPosition result = PAttachCardPosition.forNumber(attachCardToMeldatPosition_);
        // Unknown numbers map to UNRECOGNIZED instead of null, so callers always get a non-null
        // enum. A field that was never set reads as the enum constant for 0.
        return result == null ? PAttachCardPosition.UNRECOGNIZED : result;
    }

    /**
     * Any int is accepted without validation. Out-of-range numbers only surface as UNRECOGNIZED in
     * the enum getter.
     */
    private void setAttachCardToMeldatPositionValue(int value) {
        bitField0_ |= 0x00000400;
        attachCardToMeldatPosition_ = value;
    }

    private void setAttachCardToMeldatPosition(PAttachCardPosition value) {
        // getNumber() throws IllegalArgumentException for UNRECOGNIZED. Because this happens
        // before the assignment and before the bit is set, passing UNRECOGNIZED leaves the field
        // unchanged.
        attachCardToMeldatPosition_ = value.getNumber();
        bitField0_ |= 0x00000400;
    }

    private void clearAttachCardToMeldatPosition() {
        bitField0_ = (bitField0_ & ~0x00000400);
        attachCardToMeldatPosition_ = 0;
    }

    @Override
    public List<String>
    getAttachCardToMeldcardToBeAttacchedUIDsList() {
        // Returns the field itself rather than a copy. A later mutation may replace this list with
        // a new copy, so callers should not keep the reference expecting to see later changes.
        return attachCardToMeldcardToBeAttacchedUIDs_;
    }

    @Override
    public int getAttachCardToMeldcardToBeAttacchedUIDsCount() {
        return attachCardToMeldcardToBeAttacchedUIDs_.size();
    }

    @Override
    public String getAttachCardToMeldcardToBeAttacchedUIDs(int index) {
        return attachCardToMeldcardToBeAttacchedUIDs_.get(index);
    }

    @Override
    public com.google.protobuf.ByteString
    getAttachCardToMeldcardToBeAttacchedUIDsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(
                attachCardToMeldcardToBeAttacchedUIDs_.get(index));
    }

    // Replaces the list with a modifiable copy before it is changed.
    private void ensureAttachCardToMeldcardToBeAttacchedUIDsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<String> tmp = attachCardToMeldcardToBeAttacchedUIDs_;
        if (!tmp.isModifiable()) {
            attachCardToMeldcardToBeAttacchedUIDs_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * The index must already exist; this replaces an element and never grows the list. An
     * out-of-range index throws IndexOutOfBoundsException.
     */
    private void setAttachCardToMeldcardToBeAttacchedUIDs(
            int index, String value) {
        value.getClass();
        ensureAttachCardToMeldcardToBeAttacchedUIDsIsMutable();
        attachCardToMeldcardToBeAttacchedUIDs_.set(index, value);
    }

    private void addAttachCardToMeldcardToBeAttacchedUIDs(
            String value) {
        value.getClass();
        // The copy-on-write step must come before add(), because the list held here may be the
        // shared unmodifiable empty list.
        ensureAttachCardToMeldcardToBeAttacchedUIDsIsMutable();
        attachCardToMeldcardToBeAttacchedUIDs_.add(value);
    }

    private void addAllAttachCardToMeldcardToBeAttacchedUIDs(
            Iterable<String> values) {
        ensureAttachCardToMeldcardToBeAttacchedUIDsIsMutable();
        // The library helper rejects null elements with NullPointerException instead of storing
        // them.
        com.google.protobuf.AbstractMessageLite.addAll(
                values, attachCardToMeldcardToBeAttacchedUIDs_);
    }

    private void clearAttachCardToMeldcardToBeAttacchedUIDs() {
        // Clearing swaps in the shared empty list instead of emptying the current one, so a list
        // handed out earlier by the getter is not modified.
        attachCardToMeldcardToBeAttacchedUIDs_ = emptyProtobufList();
    }

    private void addAttachCardToMeldcardToBeAttacchedUIDsBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        ensureAttachCardToMeldcardToBeAttacchedUIDsIsMutable();
        attachCardToMeldcardToBeAttacchedUIDs_.add(value.toStringUtf8());
    }

    @Override
    public boolean hasAttachCardToMeldtoMeldContainingCardUID() {
        return ((bitField0_ & 0x00000800) != 0);
    }

    @Override
    public String getAttachCardToMeldtoMeldContainingCardUID() {
        return attachCardToMeldtoMeldContainingCardUID_;
    }

    @Override
    public com.google.protobuf.ByteString
    getAttachCardToMeldtoMeldContainingCardUIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(
                attachCardToMeldtoMeldContainingCardUID_);
    }

    private void setAttachCardToMeldtoMeldContainingCardUID(String value) {
        value.getClass();
        bitField0_ |= 0x00000800;
        attachCardToMeldtoMeldContainingCardUID_ = value;
    }

    private void clearAttachCardToMeldtoMeldContainingCardUID() {
        bitField0_ = (bitField0_ & ~0x00000800);
        attachCardToMeldtoMeldContainingCardUID_ = getDefaultInstance()
                .getAttachCardToMeldtoMeldContainingCardUID();
    }

    private void setAttachCardToMeldtoMeldContainingCardUIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        attachCardToMeldtoMeldContainingCardUID_ = value.toStringUtf8();
        bitField0_ |= 0x00000800;
    }

    @Override
    public boolean hasAttachCardToMeldvalueAssignedToCardIfJoker() {
        return ((bitField0_ & 0x00001000) != 0);
    }

    @Override
    public int getAttachCardToMeldvalueAssignedToCardIfJokerValue() {
        return attachCardToMeldvalueAssignedToCardIfJoker_;
    }

    @Override
    public PCCardValue getAttachCardToMeldvalueAssignedToCardIfJoker() {
        PCCardValue result = PCCardValue.forNumber(attachCardToMeldvalueAssignedToCardIfJoker_);
        return result == null ? PCCardValue.UNRECOGNIZED : result;
    }

    private void setAttachCardToMeldvalueAssignedToCardIfJokerValue(int value) {
        bitField0_ |= 0x00001000;
        attachCardToMeldvalueAssignedToCardIfJoker_ = value;
    }

    private void setAttachCardToMeldvalueAssignedToCardIfJoker(PCCardValue value) {
        attachCardToMeldvalueAssignedToCardIfJoker_ = value.getNumber();
        bitField0_ |= 0x00001000;
    }

    private void clearAttachCardToMeldvalueAssignedToCardIfJoker() {
        bitField0_ = (bitField0_ & ~0x00001000);
        attachCardToMeldvalueAssignedToCardIfJoker_ = 0;
    }

    @Override
    public boolean hasAttachCardToMeldcolorAssignedToCardIfJoker() {
        return ((bitField0_ & 0x00002000) != 0);
    }

    @Override
    public int getAttachCardToMeldcolorAssignedToCardIfJokerValue() {
        return attachCardToMeldcolorAssignedToCardIfJoker_;
    }

    @Override
    public PCCardColor getAttachCardToMeldcolorAssignedToCardIfJoker() {
        PCCardColor result = PCCardColor.forNumber(attachCardToMeldcolorAssignedToCardIfJoker_);
        return result == null ? PCCardColor.UNRECOGNIZED : result;
    }

    private void setAttachCardToMeldcolorAssignedToCardIfJokerValue(int value) {
        bitField0_ |= 0x00002000;
        attachCardToMeldcolorAssignedToCardIfJoker_ = value;
    }

    private void setAttachCardToMeldcolorAssignedToCardIfJoker(PCCardColor value) {
        attachCardToMeldcolorAssignedToCardIfJoker_ = value.getNumber();
        bitField0_ |= 0x00002000;
    }

    private void clearAttachCardToMeldcolorAssignedToCardIfJoker() {
        bitField0_ = (bitField0_ & ~0x00002000);
        attachCardToMeldcolorAssignedToCardIfJoker_ = 0;
    }

    @Override
    public List<String>
    getAttachCardReorderingMeldcardToBeAttacchedUIDsList() {
        return attachCardReorderingMeldcardToBeAttacchedUIDs_;
    }

    @Override
    public int getAttachCardReorderingMeldcardToBeAttacchedUIDsCount() {
        return attachCardReorderingMeldcardToBeAttacchedUIDs_.size();
    }

    @Override
    public String getAttachCardReorderingMeldcardToBeAttacchedUIDs(int index) {
        return attachCardReorderingMeldcardToBeAttacchedUIDs_.get(index);
    }

    @Override
    public com.google.protobuf.ByteString
    getAttachCardReorderingMeldcardToBeAttacchedUIDsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(
                attachCardReorderingMeldcardToBeAttacchedUIDs_.get(index));
    }

    // Replaces the list with a modifiable copy before it is changed.
    private void ensureAttachCardReorderingMeldcardToBeAttacchedUIDsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<String> tmp = attachCardReorderingMeldcardToBeAttacchedUIDs_;
        if (!tmp.isModifiable()) {
            attachCardReorderingMeldcardToBeAttacchedUIDs_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setAttachCardReorderingMeldcardToBeAttacchedUIDs(
            int index, String value) {
        value.getClass();
        ensureAttachCardReorderingMeldcardToBeAttacchedUIDsIsMutable();
        attachCardReorderingMeldcardToBeAttacchedUIDs_.set(index, value);
    }

    private void addAttachCardReorderingMeldcardToBeAttacchedUIDs(
            String value) {
        value.getClass();
        ensureAttachCardReorderingMeldcardToBeAttacchedUIDsIsMutable();
        attachCardReorderingMeldcardToBeAttacchedUIDs_.add(value);
    }

    private void addAllAttachCardReorderingMeldcardToBeAttacchedUIDs(
            Iterable<String> values) {
        ensureAttachCardReorderingMeldcardToBeAttacchedUIDsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, attachCardReorderingMeldcardToBeAttacchedUIDs_);
    }

    private void clearAttachCardReorderingMeldcardToBeAttacchedUIDs() {
        attachCardReorderingMeldcardToBeAttacchedUIDs_ = emptyProtobufList();
    }

    private void addAttachCardReorderingMeldcardToBeAttacchedUIDsBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        ensureAttachCardReorderingMeldcardToBeAttacchedUIDsIsMutable();
        attachCardReorderingMeldcardToBeAttacchedUIDs_.add(value.toStringUtf8());
    }

    @Override
    public boolean hasAttachCardReorderingMeldtoMeldContainingCardUID() {
        return ((bitField0_ & 0x00004000) != 0);
    }

    @Override
    public String getAttachCardReorderingMeldtoMeldContainingCardUID() {
        return attachCardReorderingMeldtoMeldContainingCardUID_;
    }

    @Override
    public com.google.protobuf.ByteString
    getAttachCardReorderingMeldtoMeldContainingCardUIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(
                attachCardReorderingMeldtoMeldContainingCardUID_);
    }

    private void setAttachCardReorderingMeldtoMeldContainingCardUID(
            String value) {
        value.getClass();
        bitField0_ |= 0x00004000;
        attachCardReorderingMeldtoMeldContainingCardUID_ = value;
    }

    private void clearAttachCardReorderingMeldtoMeldContainingCardUID() {
        bitField0_ = (bitField0_ & ~0x00004000);
        attachCardReorderingMeldtoMeldContainingCardUID_ = getDefaultInstance()
                .getAttachCardReorderingMeldtoMeldContainingCardUID();
    }

    private void setAttachCardReorderingMeldtoMeldContainingCardUIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        attachCardReorderingMeldtoMeldContainingCardUID_ = value.toStringUtf8();
        bitField0_ |= 0x00004000;
    }

    @Override
    public boolean hasTakeJokerFromMeldtakingCardUID() {
        return ((bitField0_ & 0x00008000) != 0);
    }

    @Override
    public String getTakeJokerFromMeldtakingCardUID() {
        return takeJokerFromMeldtakingCardUID_;
    }

    @Override
    public com.google.protobuf.ByteString
    getTakeJokerFromMeldtakingCardUIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(
                takeJokerFromMeldtakingCardUID_);
    }

    private void setTakeJokerFromMeldtakingCardUID(
            String value) {
        value.getClass();
        bitField0_ |= 0x00008000;
        takeJokerFromMeldtakingCardUID_ = value;
    }

    private void clearTakeJokerFromMeldtakingCardUID() {
        bitField0_ = (bitField0_ & ~0x00008000);
        takeJokerFromMeldtakingCardUID_ = getDefaultInstance()
                .getTakeJokerFromMeldtakingCardUID();
    }

    private void setTakeJokerFromMeldtakingCardUIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        takeJokerFromMeldtakingCardUID_ = value.toStringUtf8();
        bitField0_ |= 0x00008000;
    }

    @Override
    public boolean hasTakeJokerFromMeldjokerUID() {
        return ((bitField0_ & 0x00010000) != 0);
    }

    @Override
    public String getTakeJokerFromMeldjokerUID() {
        return takeJokerFromMeldjokerUID_;
    }

    @Override
    public com.google.protobuf.ByteString
    getTakeJokerFromMeldjokerUIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(
                takeJokerFromMeldjokerUID_);
    }

    private void setTakeJokerFromMeldjokerUID(
            String value) {
        value.getClass();
        bitField0_ |= 0x00010000;
        takeJokerFromMeldjokerUID_ = value;
    }

    private void clearTakeJokerFromMeldjokerUID() {
        bitField0_ = (bitField0_ & ~0x00010000);
        takeJokerFromMeldjokerUID_ = getDefaultInstance().getTakeJokerFromMeldjokerUID();
    }

    private void setTakeJokerFromMeldjokerUIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        takeJokerFromMeldjokerUID_ = value.toStringUtf8();
        bitField0_ |= 0x00010000;
    }

    @Override
    public boolean hasReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID() {
        return ((bitField0_ & 0x00020000) != 0);
    }

    @Override
    public String getReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID() {
        return replaceAndMoveJokerOrPinellaInMeldreplacingCardUID_;
    }

    @Override
    public com.google.protobuf.ByteString
    getReplaceAndMoveJokerOrPinellaInMeldreplacingCardUIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(
                replaceAndMoveJokerOrPinellaInMeldreplacingCardUID_);
    }

    private void setReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID(
            String value) {
        value.getClass();
        bitField0_ |= 0x00020000;
        replaceAndMoveJokerOrPinellaInMeldreplacingCardUID_ = value;
    }

    private void clearReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID() {
        bitField0_ = (bitField0_ & ~0x00020000);
        replaceAndMoveJokerOrPinellaInMeldreplacingCardUID_ = getDefaultInstance()
                .getReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID();
    }

    private void setReplaceAndMoveJokerOrPinellaInMeldreplacingCardUIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        replaceAndMoveJokerOrPinellaInMeldreplacingCardUID_ = value.toStringUtf8();
        bitField0_ |= 0x00020000;
    }

    @Override
    public boolean hasReplaceAndMoveJokerOrPinellaInMeldjokerUID() {
        return ((bitField0_ & 0x00040000) != 0);
    }

  /**
   * Card-game move message whose fields are grouped by move kind, as the name prefixes show (create
   * new meld, free card from meld, split meld, take joker, discard). Setters are private, so outside
   * code changes a move only through the nested Builder. Scalar and string fields track presence in
   * bitField0_, while list and map fields use an empty value to mean "not sent".
   */
  @Override
  public String getReplaceAndMoveJokerOrPinellaInMeldjokerUID() {
    return replaceAndMoveJokerOrPinellaInMeldjokerUID_;
  }
  /**
   * <pre>
   * replace and move joker or pinella in meld: 
   * </pre>
   *
   * @return The bytes for replaceAndMoveJokerOrPinellaInMeldjokerUID.
   */
  @Override
  public com.google.protobuf.ByteString
      getReplaceAndMoveJokerOrPinellaInMeldjokerUIDBytes() {
    // Encodes a new ByteString on every call, so cache the result rather than calling this in a
    // loop.
    return com.google.protobuf.ByteString.copyFromUtf8(replaceAndMoveJokerOrPinellaInMeldjokerUID_);
  }
  /**
   * <pre>
   * replace and move joker or pinella in meld: 
   * </pre>
   *
   * @param value
   *          The replaceAndMoveJokerOrPinellaInMeldjokerUID to set.
   */
  private void setReplaceAndMoveJokerOrPinellaInMeldjokerUID(
      String value) {
    // Throws NullPointerException on null before the presence bit is touched, so a rejected value
    // leaves the message unchanged.
    value.getClass();
  bitField0_ |= 0x00040000;
    replaceAndMoveJokerOrPinellaInMeldjokerUID_ = value;
  }
  /**
   * <pre>
   * replace and move joker or pinella in meld: 
   * </pre>
   */
  private void clearReplaceAndMoveJokerOrPinellaInMeldjokerUID() {
    // Clearing must drop the bit and the value together; resetting to the default instance's value
    // keeps a cleared field equal to a never-set one.
    bitField0_ = (bitField0_ & ~0x00040000);
    replaceAndMoveJokerOrPinellaInMeldjokerUID_ = getDefaultInstance()
        .getReplaceAndMoveJokerOrPinellaInMeldjokerUID();
  }
  /**
   * <pre>
   * replace and move joker or pinella in meld: 
   * </pre>
   *
   * @param value The bytes for replaceAndMoveJokerOrPinellaInMeldjokerUID to set.
   */
  private void setReplaceAndMoveJokerOrPinellaInMeldjokerUIDBytes(
      com.google.protobuf.ByteString value) {
    // Invalid UTF-8 is rejected here, and since the bit is set only after assignment, a rejected
    // value leaves the field and its bit unchanged.
    checkByteStringIsUtf8(value);
    replaceAndMoveJokerOrPinellaInMeldjokerUID_ = value.toStringUtf8();
    bitField0_ |= 0x00040000;
  }
  @Override
  public java.util.List<String>
      getDiscardCardToDiscardPilediscardedCardUIDsList() {
    // Returns the live backing list, so a caller holding it sees later writes made through
    // ensure...IsMutable; after a clear it keeps the old contents, because clear swaps in a new
    // list.
    return discardCardToDiscardPilediscardedCardUIDs_;
  }
  @Override
  public int getDiscardCardToDiscardPilediscardedCardUIDsCount() {
    return discardCardToDiscardPilediscardedCardUIDs_.size();
  }
  @Override
  public String getDiscardCardToDiscardPilediscardedCardUIDs(int index) {
    // Index must be in 0..count-1; anything else throws IndexOutOfBoundsException from the list.
    return discardCardToDiscardPilediscardedCardUIDs_.get(index);
  }
  @Override
  public com.google.protobuf.ByteString
      getDiscardCardToDiscardPilediscardedCardUIDsBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        discardCardToDiscardPilediscardedCardUIDs_.get(index));
  }
  /**
   * A list that reports itself unmodifiable, such as the empty list this field starts with, is
   * replaced by a modifiable copy before any write. Every mutator must call this first, or the
   * write would fail on the unmodifiable list.
   */
  private void ensureDiscardCardToDiscardPilediscardedCardUIDsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<String> tmp =
        discardCardToDiscardPilediscardedCardUIDs_;
    if (!tmp.isModifiable()) {
      discardCardToDiscardPilediscardedCardUIDs_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * Replaces an existing element only, so the index must already be below the count; this never
   * grows the list.
   */
  private void setDiscardCardToDiscardPilediscardedCardUIDs(
      int index, String value) {
    value.getClass();
    ensureDiscardCardToDiscardPilediscardedCardUIDsIsMutable();
    discardCardToDiscardPilediscardedCardUIDs_.set(index, value);
  }
  private void addDiscardCardToDiscardPilediscardedCardUIDs(
      String value) {
    value.getClass();
    ensureDiscardCardToDiscardPilediscardedCardUIDsIsMutable();
    discardCardToDiscardPilediscardedCardUIDs_.add(value);
  }
  private void addAllDiscardCardToDiscardPilediscardedCardUIDs(
      Iterable<String> values) {
    // Made mutable before addAll, because addAll appends in place.
    ensureDiscardCardToDiscardPilediscardedCardUIDsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, discardCardToDiscardPilediscardedCardUIDs_);
  }
  /**
   * Swaps in a new empty list instead of clearing in place, so the next add copies again through
   * ensure...IsMutable.
   */
  private void clearDiscardCardToDiscardPilediscardedCardUIDs() {
    discardCardToDiscardPilediscardedCardUIDs_ = emptyProtobufList();
  }
  private void addDiscardCardToDiscardPilediscardedCardUIDsBytes(
      com.google.protobuf.ByteString value) {
    // The UTF-8 check runs before the list is made mutable or touched, so invalid bytes add
    // nothing.
    checkByteStringIsUtf8(value);
    ensureDiscardCardToDiscardPilediscardedCardUIDsIsMutable();
    discardCardToDiscardPilediscardedCardUIDs_.add(value.toStringUtf8());
  }
  @Override
  public java.util.List<String>
      getCreateNewMeldnewMeldCardsUIDSList() {
    return createNewMeldnewMeldCardsUIDS_;
  }
  @Override
  public int getCreateNewMeldnewMeldCardsUIDSCount() {
    return createNewMeldnewMeldCardsUIDS_.size();
  }
  @Override
  public String getCreateNewMeldnewMeldCardsUIDS(int index) {
    return createNewMeldnewMeldCardsUIDS_.get(index);
  }
  @Override
  public com.google.protobuf.ByteString
      getCreateNewMeldnewMeldCardsUIDSBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        createNewMeldnewMeldCardsUIDS_.get(index));
  }
  private void ensureCreateNewMeldnewMeldCardsUIDSIsMutable() {
    com.google.protobuf.Internal.ProtobufList<String> tmp =
        createNewMeldnewMeldCardsUIDS_;
    if (!tmp.isModifiable()) {
      createNewMeldnewMeldCardsUIDS_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  private void setCreateNewMeldnewMeldCardsUIDS(
      int index, String value) {
    value.getClass();
    ensureCreateNewMeldnewMeldCardsUIDSIsMutable();
    createNewMeldnewMeldCardsUIDS_.set(index, value);
  }
  private void addCreateNewMeldnewMeldCardsUIDS(
      String value) {
    value.getClass();
    ensureCreateNewMeldnewMeldCardsUIDSIsMutable();
    createNewMeldnewMeldCardsUIDS_.add(value);
  }
  private void addAllCreateNewMeldnewMeldCardsUIDS(
      Iterable<String> values) {
    ensureCreateNewMeldnewMeldCardsUIDSIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, createNewMeldnewMeldCardsUIDS_);
  }
  private void clearCreateNewMeldnewMeldCardsUIDS() {
    createNewMeldnewMeldCardsUIDS_ = emptyProtobufList();
  }
  private void addCreateNewMeldnewMeldCardsUIDSBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    ensureCreateNewMeldnewMeldCardsUIDSIsMutable();
    createNewMeldnewMeldCardsUIDS_.add(value.toStringUtf8());
  }
private com.google.protobuf.MapFieldLite<String, Integer>
      internalGetCreateNewMeldnewMeldCardsColorAssignedIfJoker() {
    return createNewMeldnewMeldCardsColorAssignedIfJoker_;
  }

  private com.google.protobuf.MapFieldLite<String, Integer>
      internalGetMutableCreateNewMeldnewMeldCardsColorAssignedIfJoker() {
  // Copy-on-write: the empty map the field starts with is replaced by a mutable copy before the
  // first write, as with the lists.
  if (!createNewMeldnewMeldCardsColorAssignedIfJoker_.isMutable()) {
    createNewMeldnewMeldCardsColorAssignedIfJoker_ = createNewMeldnewMeldCardsColorAssignedIfJoker_.mutableCopy();
   }
    return createNewMeldnewMeldCardsColorAssignedIfJoker_;
  }
  @Override

  public int getCreateNewMeldnewMeldCardsColorAssignedIfJokerCount() {
    return internalGetCreateNewMeldnewMeldCardsColorAssignedIfJoker().size();
  }
  /**
   * <pre>
   * if a commpoent of the meld is a joker, then 
   * that player send those infos 
   * </pre>
   */

  @Override
  public boolean containsCreateNewMeldnewMeldCardsColorAssignedIfJoker(
      String key) {
    // A null key throws NullPointerException here, before the map is consulted.
    key.getClass();
  return internalGetCreateNewMeldnewMeldCardsColorAssignedIfJoker().containsKey(key);
  }
  /**
   * Use {@link #getCreateNewMeldnewMeldCardsColorAssignedIfJokerMap()} instead.
   */
  @Override
  @Deprecated
  public java.util.Map<String, PCCardColor> getCreateNewMeldnewMeldCardsColorAssignedIfJoker() {
    return getCreateNewMeldnewMeldCardsColorAssignedIfJokerMap();
  }
  /**
   * <pre>
   * if a commpoent of the meld is a joker, then 
   * that player send those infos 
   * </pre>
   */
  @Override

  public java.util.Map<String, PCCardColor> getCreateNewMeldnewMeldCardsColorAssignedIfJokerMap() {
    // Read-only view that converts numbers to PCCardColor on each access; writes through it throw
    // UnsupportedOperationException.
    return java.util.Collections.unmodifiableMap(
        new Internal.MapAdapter<String, PCCardColor, Integer>(
            internalGetCreateNewMeldnewMeldCardsColorAssignedIfJoker(),
            createNewMeldnewMeldCardsColorAssignedIfJokerValueConverter));
  }

  /**
   * <pre>
   * if a commpoent of the meld is a joker, then 
   * that player send those infos 
   * </pre>
   */
  @Override

  public PCCardColor getCreateNewMeldnewMeldCardsColorAssignedIfJokerOrDefault(
      String key,
      PCCardColor defaultValue) {
    key.getClass();
    java.util.Map<String, Integer> map =
        internalGetCreateNewMeldnewMeldCardsColorAssignedIfJoker();
    // The default applies only to an absent key. A present key whose number is unknown still
    // returns UNRECOGNIZED, not the default.
    return map.containsKey(key)
        ? createNewMeldnewMeldCardsColorAssignedIfJokerValueConverter.doForward(map.get(key))
        : defaultValue;
  }
  /**
   * <pre>
   * if a commpoent of the meld is a joker, then 
   * that player send those infos 
   * </pre>
   */
  @Override

  public PCCardColor getCreateNewMeldnewMeldCardsColorAssignedIfJokerOrThrow(
      String key) {
    key.getClass();
    java.util.Map<String, Integer> map =
        internalGetCreateNewMeldnewMeldCardsColorAssignedIfJoker();
    // An absent key throws IllegalArgumentException rather than returning null, so call
    // contains... first when the key may be missing.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return createNewMeldnewMeldCardsColorAssignedIfJokerValueConverter.doForward(map.get(key));
  }
  /**
   * Use {@link #getCreateNewMeldnewMeldCardsColorAssignedIfJokerValueMap()} instead.
   */
  @Override
  @Deprecated
  public java.util.Map<String, Integer>
  getCreateNewMeldnewMeldCardsColorAssignedIfJokerValue() {
    return getCreateNewMeldnewMeldCardsColorAssignedIfJokerValueMap();
  }
  /**
   * <pre>
   * if a commpoent of the meld is a joker, then 
   * that player send those infos 
   * </pre>
   */
  @Override

  public java.util.Map<String, Integer>
  getCreateNewMeldnewMeldCardsColorAssignedIfJokerValueMap() {
    // Raw numbers keep values that do not map to a known PCCardColor, which the converted view
    // would show only as UNRECOGNIZED.
    return java.util.Collections.unmodifiableMap(
        internalGetCreateNewMeldnewMeldCardsColorAssignedIfJoker());
  }
  /**
   * <pre>
   * if a commpoent of the meld is a joker, then 
   * that player send those infos 
   * </pre>
   */
  @Override

  public int getCreateNewMeldnewMeldCardsColorAssignedIfJokerValueOrDefault(
      String key,
      int defaultValue) {
    key.getClass();
    java.util.Map<String, Integer> map =
        internalGetCreateNewMeldnewMeldCardsColorAssignedIfJoker();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   * if a commpoent of the meld is a joker, then 
   * that player send those infos 
   * </pre>
   */
  @Override

  public int getCreateNewMeldnewMeldCardsColorAssignedIfJokerValueOrThrow(
      String key) {
    key.getClass();
      java.util.Map<String, Integer> map =
          internalGetCreateNewMeldnewMeldCardsColorAssignedIfJoker();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
    return map.get(key);}
  private java.util.Map<String, PCCardColor>
      getMutableCreateNewMeldnewMeldCardsColorAssignedIfJokerMap() {
    // Writable view backed by the mutable map, so entries put here change this message directly.
    return new Internal.MapAdapter<String, PCCardColor, Integer>(
        internalGetMutableCreateNewMeldnewMeldCardsColorAssignedIfJoker(),
        createNewMeldnewMeldCardsColorAssignedIfJokerValueConverter);
    }
  private java.util.Map<String, Integer>
      getMutableCreateNewMeldnewMeldCardsColorAssignedIfJokerValueMap() {
    return internalGetMutableCreateNewMeldnewMeldCardsColorAssignedIfJoker();
  }
private com.google.protobuf.MapFieldLite<String, Integer>
      internalGetCreateNewMeldnewMeldCardsValueAssignedIfJoker() {
    return createNewMeldnewMeldCardsValueAssignedIfJoker_;
  }

  private com.google.protobuf.MapFieldLite<String, Integer>
      internalGetMutableCreateNewMeldnewMeldCardsValueAssignedIfJoker() {
  if (!createNewMeldnewMeldCardsValueAssignedIfJoker_.isMutable()) {
    createNewMeldnewMeldCardsValueAssignedIfJoker_ = createNewMeldnewMeldCardsValueAssignedIfJoker_.mutableCopy();
   }
    return createNewMeldnewMeldCardsValueAssignedIfJoker_;
  }
  @Override

  public int getCreateNewMeldnewMeldCardsValueAssignedIfJokerCount() {
    return internalGetCreateNewMeldnewMeldCardsValueAssignedIfJoker().size();
  }

  @Override

  public boolean containsCreateNewMeldnewMeldCardsValueAssignedIfJoker(
      String key) {
    key.getClass();
  return internalGetCreateNewMeldnewMeldCardsValueAssignedIfJoker().containsKey(key);
  }
  /**
   * Use {@link #getCreateNewMeldnewMeldCardsValueAssignedIfJokerMap()} instead.
   */
  @Override
  @Deprecated
  public java.util.Map<String, PCCardValue> getCreateNewMeldnewMeldCardsValueAssignedIfJoker() {
    return getCreateNewMeldnewMeldCardsValueAssignedIfJokerMap();
  }
  @Override

  public java.util.Map<String, PCCardValue> getCreateNewMeldnewMeldCardsValueAssignedIfJokerMap() {
    return java.util.Collections.unmodifiableMap(
        new Internal.MapAdapter<String, PCCardValue, Integer>(
            internalGetCreateNewMeldnewMeldCardsValueAssignedIfJoker(),
            createNewMeldnewMeldCardsValueAssignedIfJokerValueConverter));
  }
  @Override

  public PCCardValue getCreateNewMeldnewMeldCardsValueAssignedIfJokerOrDefault(
      String key,
      PCCardValue defaultValue) {
    key.getClass();
    java.util.Map<String, Integer> map =
        internalGetCreateNewMeldnewMeldCardsValueAssignedIfJoker();
    // As with the color map, the default covers only an absent key, not an unknown number.
    return map.containsKey(key)
        ? createNewMeldnewMeldCardsValueAssignedIfJokerValueConverter.doForward(map.get(key))
        : defaultValue;
  }
  @Override

  public PCCardValue getCreateNewMeldnewMeldCardsValueAssignedIfJokerOrThrow(
      String key) {
    key.getClass();
    java.util.Map<String, Integer> map =
        internalGetCreateNewMeldnewMeldCardsValueAssignedIfJoker();
    // An absent key throws IllegalArgumentException; a null key has already thrown
    // NullPointerException.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return createNewMeldnewMeldCardsValueAssignedIfJokerValueConverter.doForward(map.get(key));
  }
  /**
   * Use {@link #getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap()} instead.
   */
  @Override
  @Deprecated
  public java.util.Map<String, Integer>
  getCreateNewMeldnewMeldCardsValueAssignedIfJokerValue() {
    return getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap();
  }
  @Override

  public java.util.Map<String, Integer>
  getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetCreateNewMeldnewMeldCardsValueAssignedIfJoker());
  }
  @Override

  public int getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueOrDefault(
      String key,
      int defaultValue) {
    key.getClass();
    java.util.Map<String, Integer> map =
        internalGetCreateNewMeldnewMeldCardsValueAssignedIfJoker();
    // Unboxing is safe here because containsKey is checked first and this map holds Integer
    // values.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  @Override

  public int getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueOrThrow(
      String key) {
    key.getClass();
      java.util.Map<String, Integer> map =
          internalGetCreateNewMeldnewMeldCardsValueAssignedIfJoker();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
    return map.get(key);}
  private java.util.Map<String, PCCardValue>
      getMutableCreateNewMeldnewMeldCardsValueAssignedIfJokerMap() {
    // Writes through this adapter convert PCCardValue back to its number and land in the mutable
    // copy.
    return new Internal.MapAdapter<String, PCCardValue, Integer>(
        internalGetMutableCreateNewMeldnewMeldCardsValueAssignedIfJoker(),
        createNewMeldnewMeldCardsValueAssignedIfJokerValueConverter);
    }
  private java.util.Map<String, Integer>
      getMutableCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap() {
    return internalGetMutableCreateNewMeldnewMeldCardsValueAssignedIfJoker();
  }
  @Override
  public boolean hasCreateNewMeldmeldDestinationIndex() {
    // Needed to tell an index explicitly set to 0 apart from an unset one, since both read as 0.
    return ((bitField0_ & 0x00080000) != 0);
  }
  @Override
  public int getCreateNewMeldmeldDestinationIndex() {
    return createNewMeldmeldDestinationIndex_;
  }
  private void setCreateNewMeldmeldDestinationIndex(int value) {
    bitField0_ |= 0x00080000;
    createNewMeldmeldDestinationIndex_ = value;
  }
  /**
   * Clears the bit together with the value, so the field reads as unset and 0 again.
   */
  private void clearCreateNewMeldmeldDestinationIndex() {
    bitField0_ = (bitField0_ & ~0x00080000);
    createNewMeldmeldDestinationIndex_ = 0;
  }
  /**
   * <pre>
   * free card from meld
   * </pre>
   *
   * @return Whether the freeCardFromMeldcardUID field is set.
   */
  @Override
  public boolean hasFreeCardFromMeldcardUID() {
    // Presence comes from the bit alone, so a field explicitly set to "" still reports as present.
    return ((bitField0_ & 0x00100000) != 0);
  }
  /**
   * <pre>
   * free card from meld
   * </pre>
   *
   * @return The freeCardFromMeldcardUID.
   */
  @Override
  public String getFreeCardFromMeldcardUID() {
    return freeCardFromMeldcardUID_;
  }
  /**
   * <pre>
   * free card from meld
   * </pre>
   *
   * @return The bytes for freeCardFromMeldcardUID.
   */
  @Override
  public com.google.protobuf.ByteString
      getFreeCardFromMeldcardUIDBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(freeCardFromMeldcardUID_);
  }
  /**
   * <pre>
   * free card from meld
   * </pre>
   *
   * @param value
   *          The freeCardFromMeldcardUID to set.
   */
  private void setFreeCardFromMeldcardUID(
      String value) {
    value.getClass();
  bitField0_ |= 0x00100000;
    freeCardFromMeldcardUID_ = value;
  }
  /**
   * <pre>
   * free card from meld
   * </pre>
   */
  private void clearFreeCardFromMeldcardUID() {
    bitField0_ = (bitField0_ & ~0x00100000);
    freeCardFromMeldcardUID_ = getDefaultInstance().getFreeCardFromMeldcardUID();
  }
  /**
   * <pre>
   * free card from meld
   * </pre>
   *
   * @param value The bytes for freeCardFromMeldcardUID to set.
   */
  private void setFreeCardFromMeldcardUIDBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    freeCardFromMeldcardUID_ = value.toStringUtf8();
    // Bit set after the UTF-8 check and assignment, so invalid bytes leave the field unset if it
    // was unset.
    bitField0_ |= 0x00100000;
  }
  /**
   * <pre>
   * split meld freeing one card
   * </pre>
   *
   * @return Whether the splitMeldFreeingCardfreedCardUID field is set.
   */
  @Override
  public boolean hasSplitMeldFreeingCardfreedCardUID() {
    return ((bitField0_ & 0x00200000) != 0);
  }
  /**
   * <pre>
   * split meld freeing one card
   * </pre>
   *
   * @return The splitMeldFreeingCardfreedCardUID.
   */
  @Override
  public String getSplitMeldFreeingCardfreedCardUID() {
    return splitMeldFreeingCardfreedCardUID_;
  }
  /**
   * <pre>
   * split meld freeing one card
   * </pre>
   *
   * @return The bytes for splitMeldFreeingCardfreedCardUID.
   */
  @Override
  public com.google.protobuf.ByteString
      getSplitMeldFreeingCardfreedCardUIDBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(splitMeldFreeingCardfreedCardUID_);
  }
  /**
   * <pre>
   * split meld freeing one card
   * </pre>
   *
   * @param value
   *          The splitMeldFreeingCardfreedCardUID to set.
   */
  private void setSplitMeldFreeingCardfreedCardUID(
      String value) {
    value.getClass();
  bitField0_ |= 0x00200000;
    splitMeldFreeingCardfreedCardUID_ = value;
  }
  /**
   * <pre>
   * split meld freeing one card
   * </pre>
   */
  private void clearSplitMeldFreeingCardfreedCardUID() {
    bitField0_ = (bitField0_ & ~0x00200000);
    splitMeldFreeingCardfreedCardUID_ = getDefaultInstance()
        .getSplitMeldFreeingCardfreedCardUID();
  }
  /**
   * <pre>
   * split meld freeing one card
   * </pre>
   *
   * @param value The bytes for splitMeldFreeingCardfreedCardUID to set.
   */
  private void setSplitMeldFreeingCardfreedCardUIDBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    splitMeldFreeingCardfreedCardUID_ = value.toStringUtf8();
    // Same ordering as the other bytes setters: a rejected value changes neither the string nor
    // bit 21.
    bitField0_ |= 0x00200000;
  }
  /**
   * <pre>
   * take joker splitting meld
   * </pre>
   *
   * @return Whether the takeJokerSplittingMeldjokerUID field is set.
   */
  @Override
  public boolean hasTakeJokerSplittingMeldjokerUID() {
    return ((bitField0_ & 0x00400000) != 0);
  }
  /**
   * <pre>
   * take joker splitting meld
   * </pre>
   *
   * @return The takeJokerSplittingMeldjokerUID.
   */
  @Override
  public String getTakeJokerSplittingMeldjokerUID() {
    return takeJokerSplittingMeldjokerUID_;
  }
  /**
   * <pre>
   * take joker splitting meld
   * </pre>
   *
   * @return The bytes for takeJokerSplittingMeldjokerUID.
   */
  @Override
  public com.google.protobuf.ByteString
      getTakeJokerSplittingMeldjokerUIDBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(takeJokerSplittingMeldjokerUID_);
  }
  /**
   * <pre>
   * take joker splitting meld
   * </pre>
   *
   * @param value
   *          The takeJokerSplittingMeldjokerUID to set.
   */
  private void setTakeJokerSplittingMeldjokerUID(
      String value) {
    value.getClass();
  bitField0_ |= 0x00400000;
    takeJokerSplittingMeldjokerUID_ = value;
  }
  /**
   * <pre>
   * take joker splitting meld
   * </pre>
   */
  private void clearTakeJokerSplittingMeldjokerUID() {
    bitField0_ = (bitField0_ & ~0x00400000);
    // Clears bit 22 together with the string, so this field reads as unset.
    takeJokerSplittingMeldjokerUID_ = getDefaultInstance().getTakeJokerSplittingMeldjokerUID();
  }
  /**
   * <pre>
   * take joker splitting meld
   * </pre>
   *
   * @param value The bytes for takeJokerSplittingMeldjokerUID to set.
   */
  private void setTakeJokerSplittingMeldjokerUIDBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    takeJokerSplittingMeldjokerUID_ = value.toStringUtf8();
    bitField0_ |= 0x00400000;
  }
  /**
   * <pre>
   * split meld inserting one or more cards
   * </pre>
   *
   * @return A list containing the splitMeldInsertingCardinsertedCardUIDs.
   */
  @Override
  public java.util.List<String>
      getSplitMeldInsertingCardinsertedCardUIDsList() {
    // Live backing list, like the discard and meld lists.
    return splitMeldInsertingCardinsertedCardUIDs_;
  }
  /**
   * <pre>
   * split meld inserting one or more cards
   * </pre>
   *
   * @return The count of splitMeldInsertingCardinsertedCardUIDs.
   */
  @Override
  public int getSplitMeldInsertingCardinsertedCardUIDsCount() {
    return splitMeldInsertingCardinsertedCardUIDs_.size();
  }
  /**
   * <pre>
   * split meld inserting one or more cards
   * </pre>
   *
   * @param index The index of the element to return.
   * @return The splitMeldInsertingCardinsertedCardUIDs at the given index.
   */
  @Override
  public String getSplitMeldInsertingCardinsertedCardUIDs(int index) {
    return splitMeldInsertingCardinsertedCardUIDs_.get(index);
  }
  /**
   * <pre>
   * split meld inserting one or more cards
   * </pre>
   *
   * @param index The index of the splitMeldInsertingCardinsertedCardUIDs value to return.
   * @return The bytes of the splitMeldInsertingCardinsertedCardUIDs at the given index.
   */
  @Override
  public com.google.protobuf.ByteString
      getSplitMeldInsertingCardinsertedCardUIDsBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        splitMeldInsertingCardinsertedCardUIDs_.get(index));
  }

  /**
   * Fields and accessors for the split-meld and move-card parts of the message: list handling,
   * string and byte accessors, boolean flags, and the presence bits that track which fields are set.
   */

    @Override
    public boolean hasSplitMeldInsertingCardsourceMeldContainingCardUID() {
        // This group's presence bits start at 0x00800000 (bit 23) in bitField0_ and take the next
        // bit for each field, up to 0x80000000 (bit 31).
        return ((bitField0_ & 0x00800000) != 0);
    }

    @Override
    public String getSplitMeldInsertingCardsourceMeldContainingCardUID() {
        return splitMeldInsertingCardsourceMeldContainingCardUID_;
    }

    @Override
    public ByteString getSplitMeldInsertingCardsourceMeldContainingCardUIDBytes() {
        // A new ByteString is encoded from the string on every call, so a caller reading it
        // repeatedly should keep the result.
        return ByteString.copyFromUtf8(splitMeldInsertingCardsourceMeldContainingCardUID_);
    }

    private void setSplitMeldInsertingCardsourceMeldContainingCardUID(
            String value) {
        // The null check runs before the presence bit is touched, so a rejected null leaves both
        // the value and its has-state as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00800000;
        splitMeldInsertingCardsourceMeldContainingCardUID_ = value;
    }

    private void clearSplitMeldInsertingCardsourceMeldContainingCardUID() {
        bitField0_ = (bitField0_ & ~0x00800000);
        // The field takes the default instance's value, so a cleared field reads the same as one
        // that was never set.
        splitMeldInsertingCardsourceMeldContainingCardUID_ = getDefaultInstance()
                .getSplitMeldInsertingCardsourceMeldContainingCardUID();
    }

    private void setSplitMeldInsertingCardsourceMeldContainingCardUIDBytes(
            ByteString value) {
        // The UTF-8 check runs before any assignment, so malformed bytes throw and leave both the
        // string and the presence bit unchanged.
        checkByteStringIsUtf8(value);
        splitMeldInsertingCardsourceMeldContainingCardUID_ = value.toStringUtf8();
        bitField0_ |= 0x00800000;
    }

    /**
     * The list may be shared or frozen, such as the empty default or one that was made immutable.
     * Each writer calls this first so the change lands on a modifiable copy, never on the shared
     * instance.
     */
    private void ensureSplitMeldInsertingCardinsertedCardUIDsIsMutable() {
        Internal.ProtobufList<String> tmp = splitMeldInsertingCardinsertedCardUIDs_;
        if (!tmp.isModifiable()) {
            splitMeldInsertingCardinsertedCardUIDs_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setSplitMeldInsertingCardinsertedCardUIDs(
            int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSplitMeldInsertingCardinsertedCardUIDsIsMutable();
        // index must be within the current size, because set replaces an entry and does not grow
        // the list.
        splitMeldInsertingCardinsertedCardUIDs_.set(index, value);
    }

    private void addSplitMeldInsertingCardinsertedCardUIDs(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSplitMeldInsertingCardinsertedCardUIDsIsMutable();
        splitMeldInsertingCardinsertedCardUIDs_.add(value);
    }

    private void addAllSplitMeldInsertingCardinsertedCardUIDs(
            Iterable<String> values) {
        // The field is made mutable even when values is empty, so it can be swapped for a fresh
        // copy that gains no entries.
        ensureSplitMeldInsertingCardinsertedCardUIDsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, splitMeldInsertingCardinsertedCardUIDs_);
    }

    private void clearSplitMeldInsertingCardinsertedCardUIDs() {
        // The list is replaced rather than emptied in place, so a list handed out earlier by the
        // getter keeps its entries.
        splitMeldInsertingCardinsertedCardUIDs_ = emptyProtobufList();
    }

    private void addSplitMeldInsertingCardinsertedCardUIDsBytes(
            ByteString value) {
        // Validation comes before the mutable copy and the add, so malformed bytes throw with the
        // list unchanged.
        checkByteStringIsUtf8(value);
        ensureSplitMeldInsertingCardinsertedCardUIDsIsMutable();
        splitMeldInsertingCardinsertedCardUIDs_.add(value.toStringUtf8());
    }

    @Override
    public List<String> getMoveCardInRemotePlayerHandcardsToBeMovedList() {
        // The field itself is returned, not a copy. A later add may point the field at a new copy,
        // and a reference taken earlier need not see that entry.
        return moveCardInRemotePlayerHandcardsToBeMoved_;
    }

    @Override
    public int getMoveCardInRemotePlayerHandcardsToBeMovedCount() {
        return moveCardInRemotePlayerHandcardsToBeMoved_.size();
    }

    @Override
    public String getMoveCardInRemotePlayerHandcardsToBeMoved(int index) {
        // Throws IndexOutOfBoundsException when index is negative or not below the count.
        return moveCardInRemotePlayerHandcardsToBeMoved_.get(index);
    }

    @Override
    public ByteString getMoveCardInRemotePlayerHandcardsToBeMovedBytes(int index) {
        return ByteString.copyFromUtf8(
                moveCardInRemotePlayerHandcardsToBeMoved_.get(index));
    }

    private void ensureMoveCardInRemotePlayerHandcardsToBeMovedIsMutable() {
        Internal.ProtobufList<String> tmp = moveCardInRemotePlayerHandcardsToBeMoved_;
        if (!tmp.isModifiable()) {
            moveCardInRemotePlayerHandcardsToBeMoved_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setMoveCardInRemotePlayerHandcardsToBeMoved(
            int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoveCardInRemotePlayerHandcardsToBeMovedIsMutable();
        moveCardInRemotePlayerHandcardsToBeMoved_.set(index, value);
    }

    private void addMoveCardInRemotePlayerHandcardsToBeMoved(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoveCardInRemotePlayerHandcardsToBeMovedIsMutable();
        moveCardInRemotePlayerHandcardsToBeMoved_.add(value);
    }

    private void addAllMoveCardInRemotePlayerHandcardsToBeMoved(
            Iterable<String> values) {
        ensureMoveCardInRemotePlayerHandcardsToBeMovedIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, moveCardInRemotePlayerHandcardsToBeMoved_);
    }

    private void clearMoveCardInRemotePlayerHandcardsToBeMoved() {
        moveCardInRemotePlayerHandcardsToBeMoved_ = emptyProtobufList();
    }

    private void addMoveCardInRemotePlayerHandcardsToBeMovedBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureMoveCardInRemotePlayerHandcardsToBeMovedIsMutable();
        moveCardInRemotePlayerHandcardsToBeMoved_.add(value.toStringUtf8());
    }

    @Override
    public boolean hasMoveCardInRemotePlayerHanddestinationCard() {
        return ((bitField0_ & 0x01000000) != 0);
    }

    @Override
    public String getMoveCardInRemotePlayerHanddestinationCard() {
        return moveCardInRemotePlayerHanddestinationCard_;
    }

    @Override
    public ByteString getMoveCardInRemotePlayerHanddestinationCardBytes() {
        return ByteString.copyFromUtf8(moveCardInRemotePlayerHanddestinationCard_);
    }

    private void setMoveCardInRemotePlayerHanddestinationCard(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Same order as the other string setters: the null check first, then the bit, then the
        // value.
        bitField0_ |= 0x01000000;
        moveCardInRemotePlayerHanddestinationCard_ = value;
    }

    private void clearMoveCardInRemotePlayerHanddestinationCard() {
        bitField0_ = (bitField0_ & ~0x01000000);
        moveCardInRemotePlayerHanddestinationCard_ = getDefaultInstance()
                .getMoveCardInRemotePlayerHanddestinationCard();
    }

    private void setMoveCardInRemotePlayerHanddestinationCardBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        moveCardInRemotePlayerHanddestinationCard_ = value.toStringUtf8();
        bitField0_ |= 0x01000000;
    }

    @Override
    public boolean hasMoveCardInRemotePlayerHandmoveToLeftElseToRight() {
        return ((bitField0_ & 0x02000000) != 0);
    }

    @Override
    public boolean getMoveCardInRemotePlayerHandmoveToLeftElseToRight() {
        return moveCardInRemotePlayerHandmoveToLeftElseToRight_;
    }

    private void setMoveCardInRemotePlayerHandmoveToLeftElseToRight(boolean value) {
        // A primitive boolean cannot be null, so no check is needed and the bit is set
        // unconditionally.
        bitField0_ |= 0x02000000;
        moveCardInRemotePlayerHandmoveToLeftElseToRight_ = value;
    }

    private void clearMoveCardInRemotePlayerHandmoveToLeftElseToRight() {
        bitField0_ = (bitField0_ & ~0x02000000);
        // false is the proto default for a boolean, so after clearing, this field equals one that
        // was never set.
        moveCardInRemotePlayerHandmoveToLeftElseToRight_ = false;
    }

    @Override
    public boolean hasMoveCardInRemotePlayerHandplayerID() {
        return ((bitField0_ & 0x04000000) != 0);
    }

    @Override
    public String getMoveCardInRemotePlayerHandplayerID() {
        return moveCardInRemotePlayerHandplayerID_;
    }

    @Override
    public ByteString getMoveCardInRemotePlayerHandplayerIDBytes() {
        return ByteString.copyFromUtf8(moveCardInRemotePlayerHandplayerID_);
    }

    private void setMoveCardInRemotePlayerHandplayerID(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x04000000;
        moveCardInRemotePlayerHandplayerID_ = value;
    }

    private void clearMoveCardInRemotePlayerHandplayerID() {
        bitField0_ = (bitField0_ & ~0x04000000);
        moveCardInRemotePlayerHandplayerID_ = getDefaultInstance()
                .getMoveCardInRemotePlayerHandplayerID();
    }

    private void setMoveCardInRemotePlayerHandplayerIDBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        moveCardInRemotePlayerHandplayerID_ = value.toStringUtf8();
        bitField0_ |= 0x04000000;
    }

    @Override
    public List<String> getMoveCardInHandcardsToBeMovedList() {
        return moveCardInHandcardsToBeMoved_;
    }

    @Override
    public int getMoveCardInHandcardsToBeMovedCount() {
        return moveCardInHandcardsToBeMoved_.size();
    }

    @Override
    public String getMoveCardInHandcardsToBeMoved(int index) {
        return moveCardInHandcardsToBeMoved_.get(index);
    }

    @Override
    public ByteString getMoveCardInHandcardsToBeMovedBytes(int index) {
        return ByteString.copyFromUtf8(
                moveCardInHandcardsToBeMoved_.get(index));
    }

    private void ensureMoveCardInHandcardsToBeMovedIsMutable() {
        Internal.ProtobufList<String> tmp = moveCardInHandcardsToBeMoved_;
        if (!tmp.isModifiable()) {
            moveCardInHandcardsToBeMoved_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setMoveCardInHandcardsToBeMoved(
            int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoveCardInHandcardsToBeMovedIsMutable();
        moveCardInHandcardsToBeMoved_.set(index, value);
    }

    private void addMoveCardInHandcardsToBeMoved(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoveCardInHandcardsToBeMovedIsMutable();
        moveCardInHandcardsToBeMoved_.add(value);
    }

    private void addAllMoveCardInHandcardsToBeMoved(
            Iterable<String> values) {
        ensureMoveCardInHandcardsToBeMovedIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, moveCardInHandcardsToBeMoved_);
    }

    private void clearMoveCardInHandcardsToBeMoved() {
        moveCardInHandcardsToBeMoved_ = emptyProtobufList();
    }

    private void addMoveCardInHandcardsToBeMovedBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureMoveCardInHandcardsToBeMovedIsMutable();
        moveCardInHandcardsToBeMoved_.add(value.toStringUtf8());
    }

    @Override
    public boolean hasMoveCardInHanddestinationCard() {
        return ((bitField0_ & 0x08000000) != 0);
    }

    @Override
    public String getMoveCardInHanddestinationCard() {
        return moveCardInHanddestinationCard_;
    }

    @Override
    public ByteString getMoveCardInHanddestinationCardBytes() {
        return ByteString.copyFromUtf8(moveCardInHanddestinationCard_);
    }

    private void setMoveCardInHanddestinationCard(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x08000000;
        moveCardInHanddestinationCard_ = value;
    }

    private void clearMoveCardInHanddestinationCard() {
        bitField0_ = (bitField0_ & ~0x08000000);
        moveCardInHanddestinationCard_ = getDefaultInstance()
                .getMoveCardInHanddestinationCard();
    }

    private void setMoveCardInHanddestinationCardBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        moveCardInHanddestinationCard_ = value.toStringUtf8();
        bitField0_ |= 0x08000000;
    }

    @Override
    public boolean hasMoveCardInHandmoveToLeftElseToRight() {
        return ((bitField0_ & 0x10000000) != 0);
    }

    @Override
    public boolean getMoveCardInHandmoveToLeftElseToRight() {
        return moveCardInHandmoveToLeftElseToRight_;
    }

    private void setMoveCardInHandmoveToLeftElseToRight(boolean value) {
        bitField0_ |= 0x10000000;
        moveCardInHandmoveToLeftElseToRight_ = value;
    }

    private void clearMoveCardInHandmoveToLeftElseToRight() {
        bitField0_ = (bitField0_ & ~0x10000000);
        moveCardInHandmoveToLeftElseToRight_ = false;
    }

    @Override
    public boolean hasMoveCardInHandplayerID() {
        return ((bitField0_ & 0x20000000) != 0);
    }

    @Override
    public String getMoveCardInHandplayerID() {
        return moveCardInHandplayerID_;
    }

    @Override
    public ByteString getMoveCardInHandplayerIDBytes() {
        return ByteString.copyFromUtf8(moveCardInHandplayerID_);
    }

    private void setMoveCardInHandplayerID(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x20000000;
        moveCardInHandplayerID_ = value;
    }

    private void clearMoveCardInHandplayerID() {
        bitField0_ = (bitField0_ & ~0x20000000);
        moveCardInHandplayerID_ = getDefaultInstance()
                .getMoveCardInHandplayerID();
    }

    private void setMoveCardInHandplayerIDBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        moveCardInHandplayerID_ = value.toStringUtf8();
        bitField0_ |= 0x20000000;
    }

    @Override
    public List<String> getMoveCardToHandcardsToBeMovedList() {
        return moveCardToHandcardsToBeMoved_;
    }

    @Override
    public int getMoveCardToHandcardsToBeMovedCount() {
        return moveCardToHandcardsToBeMoved_.size();
    }

    @Override
    public String getMoveCardToHandcardsToBeMoved(int index) {
        return moveCardToHandcardsToBeMoved_.get(index);
    }

    @Override
    public ByteString getMoveCardToHandcardsToBeMovedBytes(int index) {
        return ByteString.copyFromUtf8(
                moveCardToHandcardsToBeMoved_.get(index));
    }

    private void ensureMoveCardToHandcardsToBeMovedIsMutable() {
        Internal.ProtobufList<String> tmp = moveCardToHandcardsToBeMoved_;
        if (!tmp.isModifiable()) {
            moveCardToHandcardsToBeMoved_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setMoveCardToHandcardsToBeMoved(
            int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoveCardToHandcardsToBeMovedIsMutable();
        moveCardToHandcardsToBeMoved_.set(index, value);
    }

    private void addMoveCardToHandcardsToBeMoved(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoveCardToHandcardsToBeMovedIsMutable();
        moveCardToHandcardsToBeMoved_.add(value);
    }

    private void addAllMoveCardToHandcardsToBeMoved(
            Iterable<String> values) {
        ensureMoveCardToHandcardsToBeMovedIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, moveCardToHandcardsToBeMoved_);
    }

    private void clearMoveCardToHandcardsToBeMoved() {
        moveCardToHandcardsToBeMoved_ = emptyProtobufList();
    }

    private void addMoveCardToHandcardsToBeMovedBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureMoveCardToHandcardsToBeMovedIsMutable();
        moveCardToHandcardsToBeMoved_.add(value.toStringUtf8());
    }

    @Override
    public boolean hasMoveCardToHanddestinationCard() {
        return ((bitField0_ & 0x40000000) != 0);
    }

    @Override
    public String getMoveCardToHanddestinationCard() {
        return moveCardToHanddestinationCard_;
    }

    @Override
    public ByteString getMoveCardToHanddestinationCardBytes() {
        return ByteString.copyFromUtf8(moveCardToHanddestinationCard_);
    }

    private void setMoveCardToHanddestinationCard(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x40000000;
        moveCardToHanddestinationCard_ = value;
    }

    private void clearMoveCardToHanddestinationCard() {
        bitField0_ = (bitField0_ & ~0x40000000);
        moveCardToHanddestinationCard_ = getDefaultInstance()
                .getMoveCardToHanddestinationCard();
    }

    private void setMoveCardToHanddestinationCardBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        moveCardToHanddestinationCard_ = value.toStringUtf8();
        bitField0_ |= 0x40000000;
    }

    @Override
    public boolean hasMoveCardToHandmoveToLeftElseToRight() {
        // 0x80000000 is the sign bit, so the masked value is Integer.MIN_VALUE when the field is
        // set. The test must stay "!= 0"; "> 0" would always report this field as absent.
        return ((bitField0_ & 0x80000000) != 0);
    }

    @Override
    public boolean getMoveCardToHandmoveToLeftElseToRight() {
        return moveCardToHandmoveToLeftElseToRight_;
    }

    private void setMoveCardToHandmoveToLeftElseToRight(boolean value) {
        // Setting this bit makes bitField0_ negative. That is expected once all 32 presence bits
        // are in use.
        bitField0_ |= 0x80000000;
        moveCardToHandmoveToLeftElseToRight_ = value;
    }

    private void clearMoveCardToHandmoveToLeftElseToRight() {
        // ~0x80000000 is 0x7FFFFFFF, so only the sign bit is cleared and the other presence bits
        // are kept.
        bitField0_ = (bitField0_ & ~0x80000000);
        moveCardToHandmoveToLeftElseToRight_ = false;
    }

    @Override
    public boolean hasMoveCardToHandplayerID() {
        // This is the first overflow bit: 0x00000001 in bitField1_ follows 0x80000000 in
        // bitField0_.
        return ((bitField1_ & 0x00000001) != 0);
    }

    @Override
    public String getMoveCardToHandplayerID() {
        return moveCardToHandplayerID_;
    }

    @Override
    public ByteString getMoveCardToHandplayerIDBytes() {
        return ByteString.copyFromUtf8(moveCardToHandplayerID_);
    }

    private void setMoveCardToHandplayerID(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The presence bit is written to bitField1_, matching the has method above. Setting it in
        // bitField0_ would leave the field reported absent.
        bitField1_ |= 0x00000001;
        moveCardToHandplayerID_ = value;
    }

    private void clearMoveCardToHandplayerID() {
        bitField1_ = (bitField1_ & ~0x00000001);
        moveCardToHandplayerID_ = getDefaultInstance()
                .getMoveCardToHandplayerID();
    }

    private void setMoveCardToHandplayerIDBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        moveCardToHandplayerID_ = value.toStringUtf8();
        bitField1_ |= 0x00000001;
    }

    @Override
    public boolean hasMoveCardInMeldcardToBeMoved() {
        return ((bitField1_ & 0x00000002) != 0);
    }

    @Override
    public String getMoveCardInMeldcardToBeMoved() {
        return moveCardInMeldcardToBeMoved_;
    }

    @Override
    public ByteString getMoveCardInMeldcardToBeMovedBytes() {
        return ByteString.copyFromUtf8(moveCardInMeldcardToBeMoved_);
    }

    private void setMoveCardInMeldcardToBeMoved(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField1_ |= 0x00000002;
        moveCardInMeldcardToBeMoved_ = value;
    }

    private void clearMoveCardInMeldcardToBeMoved() {
        bitField1_ = (bitField1_ & ~0x00000002);
        moveCardInMeldcardToBeMoved_ = getDefaultInstance()
                .getMoveCardInMeldcardToBeMoved();
    }

    private void setMoveCardInMeldcardToBeMovedBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        moveCardInMeldcardToBeMoved_ = value.toStringUtf8();
        bitField1_ |= 0x00000002;
    }

    @Override
    public boolean hasMoveCardInMelddestinationCard() {
        // Bit 2 of bitField1_ comes after the two bits used above, since 0x00000004 = 1 << 2.
        return ((bitField1_ & 0x00000004) != 0);
    }

    @Override
    public String getMoveCardInMelddestinationCard() {
        return moveCardInMelddestinationCard_;
    }

    @Override
    public com.google.protobuf.ByteString
    getMoveCardInMelddestinationCardBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(moveCardInMelddestinationCard_);
    }

    private void setMoveCardInMelddestinationCard(
            String value) {
        value.getClass();
        bitField1_ |= 0x00000004;
        moveCardInMelddestinationCard_ = value;
    }

    private void clearMoveCardInMelddestinationCard() {
        bitField1_ = (bitField1_ & ~0x00000004);
        moveCardInMelddestinationCard_ = getDefaultInstance().getMoveCardInMelddestinationCard();
    }

    private void setMoveCardInMelddestinationCardBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        moveCardInMelddestinationCard_ = value.toStringUtf8();
        bitField1_ |= 0x00000004;
    }

    @Override
    public boolean hasMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard() {
        return ((bitField1_ & 0x00000008) != 0);
    }

    @Override
    public boolean getMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard() {
        return moveCardInMeldmovePreferablyAfterElseBeforeDestinationCard_;
    }

    private void setMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard(boolean value) {
        bitField1_ |= 0x00000008;
        moveCardInMeldmovePreferablyAfterElseBeforeDestinationCard_ = value;
    }

    private void clearMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard() {
        bitField1_ = (bitField1_ & ~0x00000008);
        moveCardInMeldmovePreferablyAfterElseBeforeDestinationCard_ = false;
    }

    @Override
    public boolean hasMoveMeldmeldToBeMoved() {
        return ((bitField1_ & 0x00000010) != 0);
    }

    @Override
    public String getMoveMeldmeldToBeMoved() {
        return moveMeldmeldToBeMoved_;
    }

    @Override
    public com.google.protobuf.ByteString
    getMoveMeldmeldToBeMovedBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(moveMeldmeldToBeMoved_);
    }

    private void setMoveMeldmeldToBeMoved(
            String value) {
        value.getClass();
        bitField1_ |= 0x00000010;
        moveMeldmeldToBeMoved_ = value;
    }

    private void clearMoveMeldmeldToBeMoved() {
        bitField1_ = (bitField1_ & ~0x00000010);
        moveMeldmeldToBeMoved_ = getDefaultInstance().getMoveMeldmeldToBeMoved();
    }

    private void setMoveMeldmeldToBeMovedBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        moveMeldmeldToBeMoved_ = value.toStringUtf8();
        bitField1_ |= 0x00000010;
    }

    @Override
    public boolean hasMoveMelddestinationIndex() {
        return ((bitField1_ & 0x00000020) != 0);
    }

    @Override
    public int getMoveMelddestinationIndex() {
        return moveMelddestinationIndex_;
    }

    private void setMoveMelddestinationIndex(int value) {
        bitField1_ |= 0x00000020;
        moveMelddestinationIndex_ = value;
    }

    private void clearMoveMelddestinationIndex() {
        bitField1_ = (bitField1_ & ~0x00000020);
        moveMelddestinationIndex_ = 0;
    }

    @Override
    public boolean hasAssignValueAndColorToJokerjokerID() {
        return ((bitField1_ & 0x00000040) != 0);
    }

    @Override
    public String getAssignValueAndColorToJokerjokerID() {
        return assignValueAndColorToJokerjokerID_;
    }

    @Override
    public com.google.protobuf.ByteString
    getAssignValueAndColorToJokerjokerIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(assignValueAndColorToJokerjokerID_);
    }

    private void setAssignValueAndColorToJokerjokerID(
            String value) {
        value.getClass();
        bitField1_ |= 0x00000040;
        assignValueAndColorToJokerjokerID_ = value;
    }

    private void clearAssignValueAndColorToJokerjokerID() {
        bitField1_ = (bitField1_ & ~0x00000040);
        assignValueAndColorToJokerjokerID_ = getDefaultInstance().getAssignValueAndColorToJokerjokerID();
    }

    private void setAssignValueAndColorToJokerjokerIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        assignValueAndColorToJokerjokerID_ = value.toStringUtf8();
        bitField1_ |= 0x00000040;
    }

    @Override
    public boolean hasAssignValueAndColorToJokercolor() {
        return ((bitField1_ & 0x00000080) != 0);
    }

    @Override
    public int getAssignValueAndColorToJokercolorValue() {
        return assignValueAndColorToJokercolor_;
    }

    @Override
    public PCCardColor getAssignValueAndColorToJokercolor() {
        PCCardColor result = PCCardColor.forNumber(assignValueAndColorToJokercolor_);
        return result == null ? PCCardColor.UNRECOGNIZED : result;
    }

    private void setAssignValueAndColorToJokercolorValue(int value) {
        bitField1_ |= 0x00000080;
        assignValueAndColorToJokercolor_ = value;
    }

    private void setAssignValueAndColorToJokercolor(PCCardColor value) {
        assignValueAndColorToJokercolor_ = value.getNumber();
        bitField1_ |= 0x00000080;
    }

    private void clearAssignValueAndColorToJokercolor() {
        bitField1_ = (bitField1_ & ~0x00000080);
        assignValueAndColorToJokercolor_ = 0;
    }

    @Override
    public boolean hasAssignValueAndColorToJokervalue() {
        return ((bitField1_ & 0x00000100) != 0);
    }

    @Override
    public int getAssignValueAndColorToJokervalueValue() {
        return assignValueAndColorToJokervalue_;
    }

    @Override
    public PCCardValue getAssignValueAndColorToJokervalue() {
        PCCardValue result = PCCardValue.forNumber(assignValueAndColorToJokervalue_);
        return result == null ? PCCardValue.UNRECOGNIZED : result;
    }

    private void setAssignValueAndColorToJokervalueValue(int value) {
        bitField1_ |= 0x00000100;
        assignValueAndColorToJokervalue_ = value;
    }

    private void setAssignValueAndColorToJokervalue(PCCardValue value) {
        assignValueAndColorToJokervalue_ = value.getNumber();
        bitField1_ |= 0x00000100;
    }

    private void clearAssignValueAndColorToJokervalue() {
        bitField1_ = (bitField1_ & ~0x00000100);
        assignValueAndColorToJokervalue_ = 0;
    }

    @Override
    public boolean hasFocusScrollViewOnMeldmeldContainingCardUID() {
        return ((bitField1_ & 0x00000200) != 0);
    }

    @Override
    public String getFocusScrollViewOnMeldmeldContainingCardUID() {
        return focusScrollViewOnMeldmeldContainingCardUID_;
    }

    @Override
    public com.google.protobuf.ByteString
    getFocusScrollViewOnMeldmeldContainingCardUIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(focusScrollViewOnMeldmeldContainingCardUID_);
    }

    private void setFocusScrollViewOnMeldmeldContainingCardUID(
            String value) {
        value.getClass();
        bitField1_ |= 0x00000200;
        focusScrollViewOnMeldmeldContainingCardUID_ = value;
    }

    private void clearFocusScrollViewOnMeldmeldContainingCardUID() {
        bitField1_ = (bitField1_ & ~0x00000200);
        focusScrollViewOnMeldmeldContainingCardUID_ = getDefaultInstance().getFocusScrollViewOnMeldmeldContainingCardUID();
    }

    private void setFocusScrollViewOnMeldmeldContainingCardUIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        focusScrollViewOnMeldmeldContainingCardUID_ = value.toStringUtf8();
        bitField1_ |= 0x00000200;
    }

    @Override
    public boolean hasFocusScrollViewOnMeldmeldAtIndex() {
        return ((bitField1_ & 0x00000400) != 0);
    }

    @Override
    public int getFocusScrollViewOnMeldmeldAtIndex() {
        return focusScrollViewOnMeldmeldAtIndex_;
    }

    private void setFocusScrollViewOnMeldmeldAtIndex(int value) {
        bitField1_ |= 0x00000400;
        focusScrollViewOnMeldmeldAtIndex_ = value;
    }

    private void clearFocusScrollViewOnMeldmeldAtIndex() {
        bitField1_ = (bitField1_ & ~0x00000400);
        focusScrollViewOnMeldmeldAtIndex_ = 0;
    }

    @Override
    public boolean hasTakeSmallStockInHandMoveplayerHasDiscarded() {
        return ((bitField1_ & 0x00000800) != 0);
    }

    @Override
    public boolean getTakeSmallStockInHandMoveplayerHasDiscarded() {
        return takeSmallStockInHandMoveplayerHasDiscarded_;
    }

    private void setTakeSmallStockInHandMoveplayerHasDiscarded(boolean value) {
        bitField1_ |= 0x00000800;
        takeSmallStockInHandMoveplayerHasDiscarded_ = value;
    }

    private void clearTakeSmallStockInHandMoveplayerHasDiscarded() {
        bitField1_ = (bitField1_ & ~0x00000800);
        takeSmallStockInHandMoveplayerHasDiscarded_ = false;
    }

    @Override
    public boolean hasShuffledCardsForNextSmazzataOnlineshuffledCards() {
        return ((bitField1_ & 0x00001000) != 0);
    }

    @Override
    public String getShuffledCardsForNextSmazzataOnlineshuffledCards() {
        return shuffledCardsForNextSmazzataOnlineshuffledCards_;
    }

    @Override
    public com.google.protobuf.ByteString
    getShuffledCardsForNextSmazzataOnlineshuffledCardsBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(shuffledCardsForNextSmazzataOnlineshuffledCards_);
    }

    private void setShuffledCardsForNextSmazzataOnlineshuffledCards(
            String value) {
        value.getClass();
        bitField1_ |= 0x00001000;
        shuffledCardsForNextSmazzataOnlineshuffledCards_ = value;
    }

    private void clearShuffledCardsForNextSmazzataOnlineshuffledCards() {
        bitField1_ = (bitField1_ & ~0x00001000);
        shuffledCardsForNextSmazzataOnlineshuffledCards_ = getDefaultInstance().getShuffledCardsForNextSmazzataOnlineshuffledCards();
    }

    private void setShuffledCardsForNextSmazzataOnlineshuffledCardsBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        shuffledCardsForNextSmazzataOnlineshuffledCards_ = value.toStringUtf8();
        bitField1_ |= 0x00001000;
    }

    public static PCPlayerMove parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PCPlayerMove parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PCPlayerMove parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PCPlayerMove parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PCPlayerMove parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PCPlayerMove parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PCPlayerMove parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PCPlayerMove parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PCPlayerMove parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PCPlayerMove parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PCPlayerMove parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PCPlayerMove parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PCPlayerMove prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PCPlayerMove();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "bitField1_",
                        "type_",
                        "requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution_",
                        "uuid_",
                        "takeCardFromStocktakenCardsUIDS_",
                        "takeCardFromStockpanningElseTapping_",
                        "takeCardFromStockinsertInHandAtIndex_",
                        "takeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex_",
                        "takeCardFromDiscardPiletakenCardsUIDS_",
                        "takeCardFromDiscardPileinsertInHandAtIndex_",
                        "takeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex_",
                        "createNewMeldTakingCardFromDiscardPiletakenCardUID_",
                        "createNewMeldTakingCardFromDiscardPilemeldDestinationIndex_",
                        "attachCardToMeldatPosition_",
                        "attachCardToMeldcardToBeAttacchedUIDs_",
                        "attachCardToMeldtoMeldContainingCardUID_",
                        "attachCardToMeldvalueAssignedToCardIfJoker_",
                        "attachCardToMeldcolorAssignedToCardIfJoker_",
                        "attachCardReorderingMeldcardToBeAttacchedUIDs_",
                        "attachCardReorderingMeldtoMeldContainingCardUID_",
                        "takeJokerFromMeldtakingCardUID_",
                        "takeJokerFromMeldjokerUID_",
                        "replaceAndMoveJokerOrPinellaInMeldreplacingCardUID_",
                        "replaceAndMoveJokerOrPinellaInMeldjokerUID_",
                        "discardCardToDiscardPilediscardedCardUIDs_",
                        "createNewMeldnewMeldCardsUIDS_",
                        "createNewMeldnewMeldCardsColorAssignedIfJoker_",
                        CreateNewMeldnewMeldCardsColorAssignedIfJokerDefaultEntryHolder.defaultEntry,
                        "createNewMeldnewMeldCardsValueAssignedIfJoker_",
                        CreateNewMeldnewMeldCardsValueAssignedIfJokerDefaultEntryHolder.defaultEntry,
                        "createNewMeldmeldDestinationIndex_",
                        "freeCardFromMeldcardUID_",
                        "splitMeldFreeingCardfreedCardUID_",
                        "takeJokerSplittingMeldjokerUID_",
                        "splitMeldInsertingCardinsertedCardUIDs_",
                        "splitMeldInsertingCardsourceMeldContainingCardUID_",
                        "moveCardInRemotePlayerHandcardsToBeMoved_",
                        "moveCardInRemotePlayerHanddestinationCard_",
                        "moveCardInRemotePlayerHandmoveToLeftElseToRight_",
                        "moveCardInRemotePlayerHandplayerID_",
                        "moveCardInHandcardsToBeMoved_",
                        "moveCardInHanddestinationCard_",
                        "moveCardInHandmoveToLeftElseToRight_",
                        "moveCardInHandplayerID_",
                        "moveCardToHandcardsToBeMoved_",
                        "moveCardToHanddestinationCard_",
                        "moveCardToHandmoveToLeftElseToRight_",
                        "moveCardToHandplayerID_",
                        "moveCardInMeldcardToBeMoved_",
                        "moveCardInMelddestinationCard_",
                        "moveCardInMeldmovePreferablyAfterElseBeforeDestinationCard_",
                        "moveMeldmeldToBeMoved_",
                        "moveMelddestinationIndex_",
                        "assignValueAndColorToJokerjokerID_",
                        "assignValueAndColorToJokercolor_",
                        "assignValueAndColorToJokervalue_",
                        "focusScrollViewOnMeldmeldContainingCardUID_",
                        "focusScrollViewOnMeldmeldAtIndex_",
                        "takeSmallStockInHandMoveplayerHasDiscarded_",
                        "shuffledCardsForNextSmazzataOnlineshuffledCards_",
                };
                // Encoded field layout read by the protobuf lite runtime.
                String info =
                        "\09\0\u0002\u000199\u0002\n\0\u0001\u100c\0\u0002\u1007\u0001\u0003\u1208\u0002\u0004\u021a\u0005\u1007\u0003\u0006\u1004\u0004\u0007\u1007\u0005\b\u021a\t\u1004\u0006\n\u1007\u0007\u000b\u1208\b\f\u1004\t\r\u100c\n\u000e\u021a\u000f\u1208\u000b\u0010\u100c\f\u0011\u100c\r\u0012\u021a\u0013\u1208\u000e\u0014\u1208\u000f\u0015\u1208\u0010\u0016\u1208\u0011\u0017\u1208\u0012\u0018\u021a\u0019\u021a\u001a2\u001b2\u001c\u1004\u0013\u001d\u1208\u0014\u001e\u1208\u0015\u001f\u1208\u0016 \u021a!\u1208\u0017\"\u021a#\u1208\u0018$\u1007\u0019%\u1208\u001a&\u021a'\u1208\u001b(\u1007\u001c)\u1208\u001d*\u021a+\u1208\u001e,\u1007\u001f-\u1208 .\u1208!/\u1208\"0\u1007#1\u1208$2\u1004%3\u1208&4\u100c'5\u100c(6\u1208)7\u1004*8\u1007+9\u1208,";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PCPlayerMove> parser = PARSER;
                if (parser == null) {
                    synchronized (PCPlayerMove.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PCPlayerMove>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static PCPlayerMove getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static final class CreateNewMeldnewMeldCardsValueAssignedIfJokerDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<
                String, Integer> defaultEntry =
                com.google.protobuf.MapEntryLite
                        .<String, Integer>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.ENUM,
                                PCCardValue.ace.getNumber());
    }

    @SuppressWarnings("unchecked")
    private static final class CreateNewMeldnewMeldCardsColorAssignedIfJokerDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<
                String, Integer> defaultEntry =
                com.google.protobuf.MapEntryLite
                        .<String, Integer>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.ENUM,
                                PCCardColor.hearts.getNumber());
    }

  /**
   * Mutable front for a PCPlayerMove held in instance. Reads go straight to instance. Every
   * mutator calls copyOnWrite() before touching it, so messages already built from this builder
   * never change afterwards. Field names carry the name of their move kind as a prefix, such as
   * CreateNewMeld, SplitMeldInsertingCard or MoveCardInHand.
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  PCPlayerMove, Builder> implements
          PCPlayerMoveOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public boolean hasType() {
      return instance.hasType();
    }

    @java.lang.Override
    public int getTypeValue() {
      return instance.getTypeValue();
    }

    @java.lang.Override
    public com.telvezo.android.cards.gameengine.gamemodel.PCPlayerMoveType getType() {
      return instance.getType();
    }

    public Builder setType(com.telvezo.android.cards.gameengine.gamemodel.PCPlayerMoveType value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }

    @java.lang.Override
    public boolean hasRequiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution() {
      return instance.hasRequiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution();
    }

    @java.lang.Override
    public boolean getRequiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution() {
      return instance.getRequiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution();
    }

    public Builder setRequiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution(boolean value) {
      copyOnWrite();
      instance.setRequiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution(value);
      return this;
    }

    @java.lang.Override
    public boolean hasUuid() {
      return instance.hasUuid();
    }

    @java.lang.Override
    public java.lang.String getUuid() {
      return instance.getUuid();
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
        getUuidBytes() {
      return instance.getUuidBytes();
    }

    public Builder setUuid(
        java.lang.String value) {
      copyOnWrite();
      instance.setUuid(value);
      return this;
    }

    @java.lang.Override
    public java.util.List<java.lang.String>
        getTakeCardFromStocktakenCardsUIDSList() {
      return java.util.Collections.unmodifiableList(
          instance.getTakeCardFromStocktakenCardsUIDSList());
    }

    @java.lang.Override
    public int getTakeCardFromStocktakenCardsUIDSCount() {
      return instance.getTakeCardFromStocktakenCardsUIDSCount();
    }

    @java.lang.Override
    public java.lang.String getTakeCardFromStocktakenCardsUIDS(int index) {
      return instance.getTakeCardFromStocktakenCardsUIDS(index);
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
        getTakeCardFromStocktakenCardsUIDSBytes(int index) {
      return instance.getTakeCardFromStocktakenCardsUIDSBytes(index);
    }

    public Builder addAllTakeCardFromStocktakenCardsUIDS(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllTakeCardFromStocktakenCardsUIDS(values);
      return this;
    }

    @java.lang.Override
    public boolean hasTakeCardFromStockpanningElseTapping() {
      return instance.hasTakeCardFromStockpanningElseTapping();
    }

    @java.lang.Override
    public boolean getTakeCardFromStockpanningElseTapping() {
      return instance.getTakeCardFromStockpanningElseTapping();
    }

    public Builder setTakeCardFromStockpanningElseTapping(boolean value) {
      copyOnWrite();
      instance.setTakeCardFromStockpanningElseTapping(value);
      return this;
    }

    @java.lang.Override
    public boolean hasTakeCardFromStockinsertInHandAtIndex() {
      return instance.hasTakeCardFromStockinsertInHandAtIndex();
    }

    @java.lang.Override
    public int getTakeCardFromStockinsertInHandAtIndex() {
      return instance.getTakeCardFromStockinsertInHandAtIndex();
    }

    public Builder setTakeCardFromStockinsertInHandAtIndex(int value) {
      copyOnWrite();
      instance.setTakeCardFromStockinsertInHandAtIndex(value);
      return this;
    }

    @java.lang.Override
    public boolean hasTakeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex() {
      return instance.hasTakeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex();
    }

    @java.lang.Override
    public boolean getTakeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex() {
      return instance.getTakeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex();
    }

    public Builder setTakeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex(boolean value) {
      copyOnWrite();
      instance.setTakeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex(value);
      return this;
    }

    @java.lang.Override
    public java.util.List<java.lang.String>
        getTakeCardFromDiscardPiletakenCardsUIDSList() {
      return java.util.Collections.unmodifiableList(
          instance.getTakeCardFromDiscardPiletakenCardsUIDSList());
    }

    @java.lang.Override
    public int getTakeCardFromDiscardPiletakenCardsUIDSCount() {
      return instance.getTakeCardFromDiscardPiletakenCardsUIDSCount();
    }

    @java.lang.Override
    public java.lang.String getTakeCardFromDiscardPiletakenCardsUIDS(int index) {
      return instance.getTakeCardFromDiscardPiletakenCardsUIDS(index);
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
        getTakeCardFromDiscardPiletakenCardsUIDSBytes(int index) {
      return instance.getTakeCardFromDiscardPiletakenCardsUIDSBytes(index);
    }

    public Builder addAllTakeCardFromDiscardPiletakenCardsUIDS(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllTakeCardFromDiscardPiletakenCardsUIDS(values);
      return this;
    }

    @java.lang.Override
    public boolean hasTakeCardFromDiscardPileinsertInHandAtIndex() {
      return instance.hasTakeCardFromDiscardPileinsertInHandAtIndex();
    }

    @java.lang.Override
    public int getTakeCardFromDiscardPileinsertInHandAtIndex() {
      return instance.getTakeCardFromDiscardPileinsertInHandAtIndex();
    }

    public Builder setTakeCardFromDiscardPileinsertInHandAtIndex(int value) {
      copyOnWrite();
      instance.setTakeCardFromDiscardPileinsertInHandAtIndex(value);
      return this;
    }

    @java.lang.Override
    public boolean hasTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex() {
      return instance.hasTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex();
    }

    @java.lang.Override
    public boolean getTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex() {
      return instance.getTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex();
    }

    public Builder setTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex(boolean value) {
      copyOnWrite();
      instance.setTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex(value);
      return this;
    }

    @java.lang.Override
    public boolean hasCreateNewMeldTakingCardFromDiscardPiletakenCardUID() {
      return instance.hasCreateNewMeldTakingCardFromDiscardPiletakenCardUID();
    }

    @java.lang.Override
    public java.lang.String getCreateNewMeldTakingCardFromDiscardPiletakenCardUID() {
      return instance.getCreateNewMeldTakingCardFromDiscardPiletakenCardUID();
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
        getCreateNewMeldTakingCardFromDiscardPiletakenCardUIDBytes() {
      return instance.getCreateNewMeldTakingCardFromDiscardPiletakenCardUIDBytes();
    }

    public Builder setCreateNewMeldTakingCardFromDiscardPiletakenCardUID(
        java.lang.String value) {
      copyOnWrite();
      instance.setCreateNewMeldTakingCardFromDiscardPiletakenCardUID(value);
      return this;
    }

    @java.lang.Override
    public boolean hasCreateNewMeldTakingCardFromDiscardPilemeldDestinationIndex() {
      return instance.hasCreateNewMeldTakingCardFromDiscardPilemeldDestinationIndex();
    }

    @java.lang.Override
    public int getCreateNewMeldTakingCardFromDiscardPilemeldDestinationIndex() {
      return instance.getCreateNewMeldTakingCardFromDiscardPilemeldDestinationIndex();
    }

    public Builder setCreateNewMeldTakingCardFromDiscardPilemeldDestinationIndex(int value) {
      copyOnWrite();
      instance.setCreateNewMeldTakingCardFromDiscardPilemeldDestinationIndex(value);
      return this;
    }

    @java.lang.Override
    public boolean hasAttachCardToMeldatPosition() {
      return instance.hasAttachCardToMeldatPosition();
    }

    @java.lang.Override
    public int getAttachCardToMeldatPositionValue() {
      return instance.getAttachCardToMeldatPositionValue();
    }

    @java.lang.Override
    public com.telvezo.android.cards.gameengine.gamemodel.PAttachCardPosition getAttachCardToMeldatPosition() {
      return instance.getAttachCardToMeldatPosition();
    }

    public Builder setAttachCardToMeldatPosition(com.telvezo.android.cards.gameengine.gamemodel.PAttachCardPosition value) {
      copyOnWrite();
      instance.setAttachCardToMeldatPosition(value);
      return this;
    }

    @java.lang.Override
    public java.util.List<java.lang.String>
        getAttachCardToMeldcardToBeAttacchedUIDsList() {
      return java.util.Collections.unmodifiableList(
          instance.getAttachCardToMeldcardToBeAttacchedUIDsList());
    }

    @java.lang.Override
    public int getAttachCardToMeldcardToBeAttacchedUIDsCount() {
      return instance.getAttachCardToMeldcardToBeAttacchedUIDsCount();
    }

    @java.lang.Override
    public java.lang.String getAttachCardToMeldcardToBeAttacchedUIDs(int index) {
      return instance.getAttachCardToMeldcardToBeAttacchedUIDs(index);
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
        getAttachCardToMeldcardToBeAttacchedUIDsBytes(int index) {
      return instance.getAttachCardToMeldcardToBeAttacchedUIDsBytes(index);
    }

    public Builder addAllAttachCardToMeldcardToBeAttacchedUIDs(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllAttachCardToMeldcardToBeAttacchedUIDs(values);
      return this;
    }

    @java.lang.Override
    public boolean hasAttachCardToMeldtoMeldContainingCardUID() {
      return instance.hasAttachCardToMeldtoMeldContainingCardUID();
    }

    @java.lang.Override
    public java.lang.String getAttachCardToMeldtoMeldContainingCardUID() {
      return instance.getAttachCardToMeldtoMeldContainingCardUID();
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
        getAttachCardToMeldtoMeldContainingCardUIDBytes() {
      return instance.getAttachCardToMeldtoMeldContainingCardUIDBytes();
    }

    public Builder setAttachCardToMeldtoMeldContainingCardUID(
        java.lang.String value) {
      copyOnWrite();
      instance.setAttachCardToMeldtoMeldContainingCardUID(value);
      return this;
    }

    @java.lang.Override
    public boolean hasAttachCardToMeldvalueAssignedToCardIfJoker() {
      return instance.hasAttachCardToMeldvalueAssignedToCardIfJoker();
    }

    @java.lang.Override
    public int getAttachCardToMeldvalueAssignedToCardIfJokerValue() {
      return instance.getAttachCardToMeldvalueAssignedToCardIfJokerValue();
    }

    @java.lang.Override
    public com.telvezo.android.cards.gameengine.gamemodel.PCCardValue getAttachCardToMeldvalueAssignedToCardIfJoker() {
      return instance.getAttachCardToMeldvalueAssignedToCardIfJoker();
    }

    public Builder setAttachCardToMeldvalueAssignedToCardIfJoker(com.telvezo.android.cards.gameengine.gamemodel.PCCardValue value) {
      copyOnWrite();
      instance.setAttachCardToMeldvalueAssignedToCardIfJoker(value);
      return this;
    }

    @java.lang.Override
    public boolean hasAttachCardToMeldcolorAssignedToCardIfJoker() {
      return instance.hasAttachCardToMeldcolorAssignedToCardIfJoker();
    }

    @java.lang.Override
    public int getAttachCardToMeldcolorAssignedToCardIfJokerValue() {
      return instance.getAttachCardToMeldcolorAssignedToCardIfJokerValue();
    }

    @java.lang.Override
    public com.telvezo.android.cards.gameengine.gamemodel.PCCardColor getAttachCardToMeldcolorAssignedToCardIfJoker() {
      return instance.getAttachCardToMeldcolorAssignedToCardIfJoker();
    }

    public Builder setAttachCardToMeldcolorAssignedToCardIfJoker(com.telvezo.android.cards.gameengine.gamemodel.PCCardColor value) {
      copyOnWrite();
      instance.setAttachCardToMeldcolorAssignedToCardIfJoker(value);
      return this;
    }

    @java.lang.Override
    public java.util.List<java.lang.String>
        getAttachCardReorderingMeldcardToBeAttacchedUIDsList() {
      return java.util.Collections.unmodifiableList(
          instance.getAttachCardReorderingMeldcardToBeAttacchedUIDsList());
    }

    @java.lang.Override
    public int getAttachCardReorderingMeldcardToBeAttacchedUIDsCount() {
      return instance.getAttachCardReorderingMeldcardToBeAttacchedUIDsCount();
    }

    @java.lang.Override
    public java.lang.String getAttachCardReorderingMeldcardToBeAttacchedUIDs(int index) {
      return instance.getAttachCardReorderingMeldcardToBeAttacchedUIDs(index);
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
        getAttachCardReorderingMeldcardToBeAttacchedUIDsBytes(int index) {
      return instance.getAttachCardReorderingMeldcardToBeAttacchedUIDsBytes(index);
    }

    public Builder addAllAttachCardReorderingMeldcardToBeAttacchedUIDs(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllAttachCardReorderingMeldcardToBeAttacchedUIDs(values);
      return this;
    }

    @java.lang.Override
    public boolean hasAttachCardReorderingMeldtoMeldContainingCardUID() {
      return instance.hasAttachCardReorderingMeldtoMeldContainingCardUID();
    }

    @java.lang.Override
    public java.lang.String getAttachCardReorderingMeldtoMeldContainingCardUID() {
      return instance.getAttachCardReorderingMeldtoMeldContainingCardUID();
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
        getAttachCardReorderingMeldtoMeldContainingCardUIDBytes() {
      return instance.getAttachCardReorderingMeldtoMeldContainingCardUIDBytes();
    }

    public Builder setAttachCardReorderingMeldtoMeldContainingCardUID(
        java.lang.String value) {
      copyOnWrite();
      instance.setAttachCardReorderingMeldtoMeldContainingCardUID(value);
      return this;
    }

    @java.lang.Override
    public boolean hasTakeJokerFromMeldtakingCardUID() {
      return instance.hasTakeJokerFromMeldtakingCardUID();
    }

    @java.lang.Override
    public java.lang.String getTakeJokerFromMeldtakingCardUID() {
      return instance.getTakeJokerFromMeldtakingCardUID();
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
        getTakeJokerFromMeldtakingCardUIDBytes() {
      return instance.getTakeJokerFromMeldtakingCardUIDBytes();
    }

    public Builder setTakeJokerFromMeldtakingCardUID(
        java.lang.String value) {
      copyOnWrite();
      instance.setTakeJokerFromMeldtakingCardUID(value);
      return this;
    }

    @java.lang.Override
    public boolean hasTakeJokerFromMeldjokerUID() {
      return instance.hasTakeJokerFromMeldjokerUID();
    }

    @java.lang.Override
    public java.lang.String getTakeJokerFromMeldjokerUID() {
      return instance.getTakeJokerFromMeldjokerUID();
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
        getTakeJokerFromMeldjokerUIDBytes() {
      return instance.getTakeJokerFromMeldjokerUIDBytes();
    }

    public Builder setTakeJokerFromMeldjokerUID(
        java.lang.String value) {
      copyOnWrite();
      instance.setTakeJokerFromMeldjokerUID(value);
      return this;
    }

    @java.lang.Override
    public boolean hasReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID() {
      return instance.hasReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID();
    }

    @java.lang.Override
    public java.lang.String getReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID() {
      return instance.getReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID();
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
        getReplaceAndMoveJokerOrPinellaInMeldreplacingCardUIDBytes() {
      return instance.getReplaceAndMoveJokerOrPinellaInMeldreplacingCardUIDBytes();
    }

    public Builder setReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID(
        java.lang.String value) {
      copyOnWrite();
      instance.setReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID(value);
      return this;
    }

    @java.lang.Override
    public boolean hasReplaceAndMoveJokerOrPinellaInMeldjokerUID() {
      return instance.hasReplaceAndMoveJokerOrPinellaInMeldjokerUID();
    }

    @java.lang.Override
    public java.lang.String getReplaceAndMoveJokerOrPinellaInMeldjokerUID() {
      return instance.getReplaceAndMoveJokerOrPinellaInMeldjokerUID();
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
        getReplaceAndMoveJokerOrPinellaInMeldjokerUIDBytes() {
      return instance.getReplaceAndMoveJokerOrPinellaInMeldjokerUIDBytes();
    }

    public Builder setReplaceAndMoveJokerOrPinellaInMeldjokerUID(
        java.lang.String value) {
      copyOnWrite();
      instance.setReplaceAndMoveJokerOrPinellaInMeldjokerUID(value);
      return this;
    }

    @java.lang.Override
    public java.util.List<java.lang.String>
        getDiscardCardToDiscardPilediscardedCardUIDsList() {
      return java.util.Collections.unmodifiableList(
          instance.getDiscardCardToDiscardPilediscardedCardUIDsList());
    }

    @java.lang.Override
    public int getDiscardCardToDiscardPilediscardedCardUIDsCount() {
      return instance.getDiscardCardToDiscardPilediscardedCardUIDsCount();
    }

    @java.lang.Override
    public java.lang.String getDiscardCardToDiscardPilediscardedCardUIDs(int index) {
      return instance.getDiscardCardToDiscardPilediscardedCardUIDs(index);
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
        getDiscardCardToDiscardPilediscardedCardUIDsBytes(int index) {
      return instance.getDiscardCardToDiscardPilediscardedCardUIDsBytes(index);
    }

    public Builder addAllDiscardCardToDiscardPilediscardedCardUIDs(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllDiscardCardToDiscardPilediscardedCardUIDs(values);
      return this;
    }

    @java.lang.Override
    public java.util.List<java.lang.String>
        getCreateNewMeldnewMeldCardsUIDSList() {
      return java.util.Collections.unmodifiableList(
          instance.getCreateNewMeldnewMeldCardsUIDSList());
    }

    @java.lang.Override
    public int getCreateNewMeldnewMeldCardsUIDSCount() {
      return instance.getCreateNewMeldnewMeldCardsUIDSCount();
    }

    @java.lang.Override
    public java.lang.String getCreateNewMeldnewMeldCardsUIDS(int index) {
      return instance.getCreateNewMeldnewMeldCardsUIDS(index);
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
        getCreateNewMeldnewMeldCardsUIDSBytes(int index) {
      return instance.getCreateNewMeldnewMeldCardsUIDSBytes(index);
    }

    public Builder addAllCreateNewMeldnewMeldCardsUIDS(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllCreateNewMeldnewMeldCardsUIDS(values);
      return this;
    }

    @java.lang.Override

    public int getCreateNewMeldnewMeldCardsColorAssignedIfJokerCount() {
      return instance.getCreateNewMeldnewMeldCardsColorAssignedIfJokerMap().size();
    }

    @java.lang.Override

    public boolean containsCreateNewMeldnewMeldCardsColorAssignedIfJoker(
        java.lang.String key) {
      java.lang.Class<?> keyClass = key.getClass();
      return instance.getCreateNewMeldnewMeldCardsColorAssignedIfJokerMap().containsKey(key);
    }

    @java.lang.Deprecated
    public java.util.Map<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCCardColor>
    getCreateNewMeldnewMeldCardsColorAssignedIfJoker() {
      return getCreateNewMeldnewMeldCardsColorAssignedIfJokerMap();
    }

    @java.lang.Override

    public java.util.Map<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCCardColor>
    getCreateNewMeldnewMeldCardsColorAssignedIfJokerMap() {
      return java.util.Collections.unmodifiableMap(
          instance.getCreateNewMeldnewMeldCardsColorAssignedIfJokerMap());
    }

    @java.lang.Override

    public /* nullable */
com.telvezo.android.cards.gameengine.gamemodel.PCCardColor getCreateNewMeldnewMeldCardsColorAssignedIfJokerOrDefault(
        java.lang.String key,
        /* nullable */
com.telvezo.android.cards.gameengine.gamemodel.PCCardColor defaultValue) {
      java.lang.Class<?> keyClass = key.getClass();
      java.util.Map<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCCardColor> map =
          instance.getCreateNewMeldnewMeldCardsColorAssignedIfJokerMap();
      return map.containsKey(key)
             ? map.get(key)
             : defaultValue;
    }

    @java.lang.Override

    public com.telvezo.android.cards.gameengine.gamemodel.PCCardColor getCreateNewMeldnewMeldCardsColorAssignedIfJokerOrThrow(
        java.lang.String key) {
      java.lang.Class<?> keyClass = key.getClass();
      java.util.Map<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCCardColor> map =
          instance.getCreateNewMeldnewMeldCardsColorAssignedIfJokerMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder putAllCreateNewMeldnewMeldCardsColorAssignedIfJoker(
        java.util.Map<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCCardColor> values) {
      copyOnWrite();
      instance.getMutableCreateNewMeldnewMeldCardsColorAssignedIfJokerMap().putAll(values);
      return this;
    }

    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.Integer>
    getCreateNewMeldnewMeldCardsColorAssignedIfJokerValue() {
      return getCreateNewMeldnewMeldCardsColorAssignedIfJokerValueMap();
    }

    @java.lang.Override

    public java.util.Map<java.lang.String, java.lang.Integer>
    getCreateNewMeldnewMeldCardsColorAssignedIfJokerValueMap() {
      return java.util.Collections.unmodifiableMap(
          instance.getCreateNewMeldnewMeldCardsColorAssignedIfJokerValueMap());
    }

    @java.lang.Override

    public int getCreateNewMeldnewMeldCardsColorAssignedIfJokerValueOrDefault(
        java.lang.String key,
        int defaultValue) {
      java.lang.Class<?> keyClass = key.getClass();
      java.util.Map<java.lang.String, java.lang.Integer> map =
          instance.getCreateNewMeldnewMeldCardsColorAssignedIfJokerValueMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @java.lang.Override

    public int getCreateNewMeldnewMeldCardsColorAssignedIfJokerValueOrThrow(
        java.lang.String key) {
      java.lang.Class<?> keyClass = key.getClass();
      java.util.Map<java.lang.String, java.lang.Integer> map =
          instance.getCreateNewMeldnewMeldCardsColorAssignedIfJokerValueMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    @java.lang.Override

    public int getCreateNewMeldnewMeldCardsValueAssignedIfJokerCount() {
      return instance.getCreateNewMeldnewMeldCardsValueAssignedIfJokerMap().size();
    }

    @java.lang.Override

    public boolean containsCreateNewMeldnewMeldCardsValueAssignedIfJoker(
        java.lang.String key) {
      java.lang.Class<?> keyClass = key.getClass();
      return instance.getCreateNewMeldnewMeldCardsValueAssignedIfJokerMap().containsKey(key);
    }

    @java.lang.Deprecated
    public java.util.Map<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCCardValue>
    getCreateNewMeldnewMeldCardsValueAssignedIfJoker() {
      return getCreateNewMeldnewMeldCardsValueAssignedIfJokerMap();
    }


    @Override

    public Map<String, PCCardValue> getCreateNewMeldnewMeldCardsValueAssignedIfJokerMap() {
      return Collections.unmodifiableMap(
          instance.getCreateNewMeldnewMeldCardsValueAssignedIfJokerMap());
    }
    @Override

    public PCCardValue getCreateNewMeldnewMeldCardsValueAssignedIfJokerOrDefault(
            String key,
            PCCardValue defaultValue) {

      // throw null raises a NullPointerException, so a null key fails here rather than inside the
      // map lookup.
      if (key == null) { throw null;}
      Map<String, PCCardValue> map =
          instance.getCreateNewMeldnewMeldCardsValueAssignedIfJokerMap();
      // The key is looked up twice, once by containsKey and once by get. A key that is present
      // always wins over defaultValue.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override

    public PCCardValue getCreateNewMeldnewMeldCardsValueAssignedIfJokerOrThrow(
            String key) {

      if (key == null) { throw null;}
      Map<String, PCCardValue> map =
          instance.getCreateNewMeldnewMeldCardsValueAssignedIfJokerMap();
      if (!map.containsKey(key)) {
        // An absent key throws IllegalArgumentException rather than returning null, so callers can
        // tell a missing joker assignment from a stored one.
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    public Builder putCreateNewMeldnewMeldCardsValueAssignedIfJoker(
            String key,
            PCCardValue value) {

      if (key == null) { throw null;}
      if (value == null) { throw null;}
      // copyOnWrite runs only after both null checks pass, so a rejected put leaves the builder's
      // message untouched and uncopied. The copy keeps any message already returned by build()
      // from seeing this change.
      copyOnWrite();
      instance.getMutableCreateNewMeldnewMeldCardsValueAssignedIfJokerMap().put(key, value);
      return this;
    }
    public Builder putAllCreateNewMeldnewMeldCardsValueAssignedIfJoker(
            Map<String, PCCardValue> values) {
      // Merges into the existing entries. A key already present takes the new value.
      copyOnWrite();
      instance.getMutableCreateNewMeldnewMeldCardsValueAssignedIfJokerMap().putAll(values);
      return this;
    }


    /**
     * Deprecated alias that returns exactly what the ValueMap getter returns.
     */
    @Override
    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    public Map<String, Integer> getCreateNewMeldnewMeldCardsValueAssignedIfJokerValue() {
      return getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap();
    }
    @Override
    public Map<String, Integer> getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap() {
      return Collections.unmodifiableMap(
          instance.getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap());
    }
    @Override

    public int getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueOrDefault(
            String key,
            int defaultValue) {

      if (key == null) { throw null;}
      Map<String, Integer> map =
          instance.getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap();
      // map.get unboxes the stored Integer to int. The containsKey check keeps that unboxing off
      // the absent-key path.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override

    public int getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueOrThrow(
            String key) {

      if (key == null) { throw null;}
      Map<String, Integer> map =
          instance.getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    public Builder putCreateNewMeldnewMeldCardsValueAssignedIfJokerValue(
            String key,
            int value) {

      // Only the key is checked for null here, because an int value cannot be null.
      if (key == null) { throw null;}
      copyOnWrite();
      instance.getMutableCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap().put(key, value);
      return this;
    }
    public Builder putAllCreateNewMeldnewMeldCardsValueAssignedIfJokerValue(
            Map<String, Integer> values) {
      copyOnWrite();
      instance.getMutableCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap().putAll(values);
      return this;
    }

    /**
     * Presence is tracked apart from the value, so has returns false after a clear even though get
     * then returns the field's default.
     */
    @Override
    public boolean hasCreateNewMeldmeldDestinationIndex() {
      return instance.hasCreateNewMeldmeldDestinationIndex();
    }
    @Override
    public int getCreateNewMeldmeldDestinationIndex() {
      return instance.getCreateNewMeldmeldDestinationIndex();
    }
    /**
     * Sets the value and marks the field present. clear removes both the value and the presence.
     */
    public Builder setCreateNewMeldmeldDestinationIndex(int value) {
      copyOnWrite();
      instance.setCreateNewMeldmeldDestinationIndex(value);
      return this;
    }
    public Builder clearCreateNewMeldmeldDestinationIndex() {
      copyOnWrite();
      instance.clearCreateNewMeldmeldDestinationIndex();
      return this;
    }

    @Override
    public boolean hasFreeCardFromMeldcardUID() {
      return instance.hasFreeCardFromMeldcardUID();
    }
    @Override
    public String getFreeCardFromMeldcardUID() {
      return instance.getFreeCardFromMeldcardUID();
    }
    @Override
    public ByteString getFreeCardFromMeldcardUIDBytes() {
      return instance.getFreeCardFromMeldcardUIDBytes();
    }
    public Builder setFreeCardFromMeldcardUID(String value) {
      copyOnWrite();
      instance.setFreeCardFromMeldcardUID(value);
      return this;
    }
    public Builder clearFreeCardFromMeldcardUID() {
      copyOnWrite();
      instance.clearFreeCardFromMeldcardUID();
      return this;
    }
    /**
     * Stores the string field from raw bytes. It is the same field the String setter and getter
     * use.
     */
    public Builder setFreeCardFromMeldcardUIDBytes(
            ByteString value)
     {
      copyOnWrite();
      instance.setFreeCardFromMeldcardUIDBytes(value);
      return this;
    }

    @Override
    public boolean hasSplitMeldFreeingCardfreedCardUID() {
      return instance.hasSplitMeldFreeingCardfreedCardUID();
    }
    @Override
    public String getSplitMeldFreeingCardfreedCardUID() {
      return instance.getSplitMeldFreeingCardfreedCardUID();
    }
    @Override
    public ByteString getSplitMeldFreeingCardfreedCardUIDBytes() {
      return instance.getSplitMeldFreeingCardfreedCardUIDBytes();
    }
    public Builder setSplitMeldFreeingCardfreedCardUID(String value) {
      copyOnWrite();
      instance.setSplitMeldFreeingCardfreedCardUID(value);
      return this;
    }
    public Builder clearSplitMeldFreeingCardfreedCardUID() {
      copyOnWrite();
      instance.clearSplitMeldFreeingCardfreedCardUID();
      return this;
    }
    public Builder setSplitMeldFreeingCardfreedCardUIDBytes(
            ByteString value)
     {
      copyOnWrite();
      instance.setSplitMeldFreeingCardfreedCardUIDBytes(value);
      return this;
    }

    @Override
    public boolean hasTakeJokerSplittingMeldjokerUID() {
      return instance.hasTakeJokerSplittingMeldjokerUID();
    }
    @Override
    public String getTakeJokerSplittingMeldjokerUID() {
      return instance.getTakeJokerSplittingMeldjokerUID();
    }
    @Override
    public ByteString getTakeJokerSplittingMeldjokerUIDBytes() {
      return instance.getTakeJokerSplittingMeldjokerUIDBytes();
    }
    public Builder setTakeJokerSplittingMeldjokerUID(String value) {
      copyOnWrite();
      instance.setTakeJokerSplittingMeldjokerUID(value);
      return this;
    }
    public Builder clearTakeJokerSplittingMeldjokerUID() {
      copyOnWrite();
      instance.clearTakeJokerSplittingMeldjokerUID();
      return this;
    }
    public Builder setTakeJokerSplittingMeldjokerUIDBytes(
            ByteString value)
     {
      copyOnWrite();
      instance.setTakeJokerSplittingMeldjokerUIDBytes(value);
      return this;
    }

    /**
     * Read-only view of the repeated field. Changes must go through the add, set and clear methods
     * so that copyOnWrite runs first.
     */
    @Override
    public List<String>
        getSplitMeldInsertingCardinsertedCardUIDsList() {
      return Collections.unmodifiableList(
          instance.getSplitMeldInsertingCardinsertedCardUIDsList());
    }
    @Override
    public int getSplitMeldInsertingCardinsertedCardUIDsCount() {
      return instance.getSplitMeldInsertingCardinsertedCardUIDsCount();
    }
    @Override
    public String getSplitMeldInsertingCardinsertedCardUIDs(int index) {
      return instance.getSplitMeldInsertingCardinsertedCardUIDs(index);
    }
    @Override
    public ByteString
        getSplitMeldInsertingCardinsertedCardUIDsBytes(int index) {
      return instance.getSplitMeldInsertingCardinsertedCardUIDsBytes(index);
    }
    /**
     * Replaces the entry at an existing index and does not grow the list. Use add to append.
     */
    public Builder setSplitMeldInsertingCardinsertedCardUIDs(
            int index, String value) {
      copyOnWrite();
      instance.setSplitMeldInsertingCardinsertedCardUIDs(index, value);
      return this;
    }
    public Builder addSplitMeldInsertingCardinsertedCardUIDs(
            String value) {
      copyOnWrite();
      instance.addSplitMeldInsertingCardinsertedCardUIDs(value);
      return this;
    }
    /**
     * Appends each value in iteration order after any entries already present.
     */
    public Builder addAllSplitMeldInsertingCardinsertedCardUIDs(
            Iterable<String> values) {
      copyOnWrite();
      instance.addAllSplitMeldInsertingCardinsertedCardUIDs(values);
      return this;
    }
    /**
     * Empties the list. Count becomes 0.
     */
    public Builder clearSplitMeldInsertingCardinsertedCardUIDs() {
      copyOnWrite();
      instance.clearSplitMeldInsertingCardinsertedCardUIDs();
      return this;
    }
    public Builder addSplitMeldInsertingCardinsertedCardUIDsBytes(
        ByteString value) {
      copyOnWrite();
      instance.addSplitMeldInsertingCardinsertedCardUIDsBytes(value);
      return this;
    }

    @Override
    public boolean hasSplitMeldInsertingCardsourceMeldContainingCardUID() {
      return instance.hasSplitMeldInsertingCardsourceMeldContainingCardUID();
    }
    @Override
    public String getSplitMeldInsertingCardsourceMeldContainingCardUID() {
      return instance.getSplitMeldInsertingCardsourceMeldContainingCardUID();
    }
    @Override
    public ByteString
        getSplitMeldInsertingCardsourceMeldContainingCardUIDBytes() {
      return instance.getSplitMeldInsertingCardsourceMeldContainingCardUIDBytes();
    }
    public Builder setSplitMeldInsertingCardsourceMeldContainingCardUID(
            String value) {
      copyOnWrite();
      instance.setSplitMeldInsertingCardsourceMeldContainingCardUID(value);
      return this;
    }
    public Builder clearSplitMeldInsertingCardsourceMeldContainingCardUID() {
      copyOnWrite();
      instance.clearSplitMeldInsertingCardsourceMeldContainingCardUID();
      return this;
    }
    public Builder setSplitMeldInsertingCardsourceMeldContainingCardUIDBytes(
            ByteString value)
     {
      copyOnWrite();
      instance.setSplitMeldInsertingCardsourceMeldContainingCardUIDBytes(value);
      return this;
    }

    @Override
    public List<String>
        getMoveCardInRemotePlayerHandcardsToBeMovedList() {
      return Collections.unmodifiableList(
          instance.getMoveCardInRemotePlayerHandcardsToBeMovedList());
    }
    @Override
    public int getMoveCardInRemotePlayerHandcardsToBeMovedCount() {
      return instance.getMoveCardInRemotePlayerHandcardsToBeMovedCount();
    }
    @Override
    public String getMoveCardInRemotePlayerHandcardsToBeMoved(int index) {
      return instance.getMoveCardInRemotePlayerHandcardsToBeMoved(index);
    }
    @Override
    public ByteString
        getMoveCardInRemotePlayerHandcardsToBeMovedBytes(int index) {
      return instance.getMoveCardInRemotePlayerHandcardsToBeMovedBytes(index);
    }
    public Builder setMoveCardInRemotePlayerHandcardsToBeMoved(
            int index, String value) {
      copyOnWrite();
      instance.setMoveCardInRemotePlayerHandcardsToBeMoved(index, value);
      return this;
    }
    public Builder addMoveCardInRemotePlayerHandcardsToBeMoved(
            String value) {
      copyOnWrite();
      instance.addMoveCardInRemotePlayerHandcardsToBeMoved(value);
      return this;
    }
    public Builder addAllMoveCardInRemotePlayerHandcardsToBeMoved(
            Iterable<String> values) {
      copyOnWrite();
      instance.addAllMoveCardInRemotePlayerHandcardsToBeMoved(values);
      return this;
    }
    public Builder clearMoveCardInRemotePlayerHandcardsToBeMoved() {
      copyOnWrite();
      instance.clearMoveCardInRemotePlayerHandcardsToBeMoved();
      return this;
    }
    public Builder addMoveCardInRemotePlayerHandcardsToBeMovedBytes(
        ByteString value) {
      copyOnWrite();
      instance.addMoveCardInRemotePlayerHandcardsToBeMovedBytes(value);
      return this;
    }

    @Override
    public boolean hasMoveCardInRemotePlayerHanddestinationCard() {
      return instance.hasMoveCardInRemotePlayerHanddestinationCard();
    }
    @Override
    public String getMoveCardInRemotePlayerHanddestinationCard() {
      return instance.getMoveCardInRemotePlayerHanddestinationCard();
    }
    @Override
    public ByteString
        getMoveCardInRemotePlayerHanddestinationCardBytes() {
      return instance.getMoveCardInRemotePlayerHanddestinationCardBytes();
    }
    public Builder setMoveCardInRemotePlayerHanddestinationCard(
            String value) {
      copyOnWrite();
      instance.setMoveCardInRemotePlayerHanddestinationCard(value);
      return this;
    }
    public Builder clearMoveCardInRemotePlayerHanddestinationCard() {
      copyOnWrite();
      instance.clearMoveCardInRemotePlayerHanddestinationCard();
      return this;
    }
    public Builder setMoveCardInRemotePlayerHanddestinationCardBytes(
            ByteString value)
     {
      copyOnWrite();
      instance.setMoveCardInRemotePlayerHanddestinationCardBytes(value);
      return this;
    }

    /**
     * Presence matters for this boolean, because an unset field and a false value both read as
     * false through get. Only has tells them apart.
     */
    @Override
    public boolean hasMoveCardInRemotePlayerHandmoveToLeftElseToRight() {
      return instance.hasMoveCardInRemotePlayerHandmoveToLeftElseToRight();
    }
    @Override
    public boolean getMoveCardInRemotePlayerHandmoveToLeftElseToRight() {
      return instance.getMoveCardInRemotePlayerHandmoveToLeftElseToRight();
    }
    public Builder setMoveCardInRemotePlayerHandmoveToLeftElseToRight(boolean value) {
      copyOnWrite();
      instance.setMoveCardInRemotePlayerHandmoveToLeftElseToRight(value);
      return this;
    }
    public Builder clearMoveCardInRemotePlayerHandmoveToLeftElseToRight() {
      copyOnWrite();
      instance.clearMoveCardInRemotePlayerHandmoveToLeftElseToRight();
      return this;
    }

    /**
     * Identifies whose hand the remote move applies to. It is set and read on its own, apart from
     * the list of cards and the destination card.
     */
    @Override
    public boolean hasMoveCardInRemotePlayerHandplayerID() {
      return instance.hasMoveCardInRemotePlayerHandplayerID();
    }
    @Override
    public String getMoveCardInRemotePlayerHandplayerID() {
      return instance.getMoveCardInRemotePlayerHandplayerID();
    }
    @Override
    public ByteString
        getMoveCardInRemotePlayerHandplayerIDBytes() {
      return instance.getMoveCardInRemotePlayerHandplayerIDBytes();
    }
    public Builder setMoveCardInRemotePlayerHandplayerID(
            String value) {
      copyOnWrite();
      instance.setMoveCardInRemotePlayerHandplayerID(value);
      return this;
    }
    public Builder clearMoveCardInRemotePlayerHandplayerID() {
      copyOnWrite();
      instance.clearMoveCardInRemotePlayerHandplayerID();
      return this;
    }
    public Builder setMoveCardInRemotePlayerHandplayerIDBytes(
            ByteString value)
     {
      copyOnWrite();
      instance.setMoveCardInRemotePlayerHandplayerIDBytes(value);
      return this;
    }

    @Override
    public List<String>
        getMoveCardInHandcardsToBeMovedList() {
      return Collections.unmodifiableList(
          instance.getMoveCardInHandcardsToBeMovedList());
    }
    @Override
    public int getMoveCardInHandcardsToBeMovedCount() {
      return instance.getMoveCardInHandcardsToBeMovedCount();
    }
    @Override
    public String getMoveCardInHandcardsToBeMoved(int index) {
      return instance.getMoveCardInHandcardsToBeMoved(index);
    }
    @Override
    public ByteString
        getMoveCardInHandcardsToBeMovedBytes(int index) {
      return instance.getMoveCardInHandcardsToBeMovedBytes(index);
    }
    public Builder setMoveCardInHandcardsToBeMoved(
            int index, String value) {
      copyOnWrite();
      instance.setMoveCardInHandcardsToBeMoved(index, value);
      return this;
    }
    public Builder addMoveCardInHandcardsToBeMoved(
            String value) {
      copyOnWrite();
      instance.addMoveCardInHandcardsToBeMoved(value);
      return this;
    }
    public Builder addAllMoveCardInHandcardsToBeMoved(
            Iterable<String> values) {
      copyOnWrite();
      instance.addAllMoveCardInHandcardsToBeMoved(values);
      return this;
    }
    public Builder clearMoveCardInHandcardsToBeMoved() {
      copyOnWrite();
      instance.clearMoveCardInHandcardsToBeMoved();
      return this;
    }
    public Builder addMoveCardInHandcardsToBeMovedBytes(
        ByteString value) {
      copyOnWrite();
      instance.addMoveCardInHandcardsToBeMovedBytes(value);
      return this;
    }

    @Override
    public boolean hasMoveCardInHanddestinationCard() {
      return instance.hasMoveCardInHanddestinationCard();
    }
    @Override
    public String getMoveCardInHanddestinationCard() {
      return instance.getMoveCardInHanddestinationCard();
    }
    @Override
    public ByteString
        getMoveCardInHanddestinationCardBytes() {
      return instance.getMoveCardInHanddestinationCardBytes();
    }
    public Builder setMoveCardInHanddestinationCard(
            String value) {
      copyOnWrite();
      instance.setMoveCardInHanddestinationCard(value);
      return this;
    }
    public Builder clearMoveCardInHanddestinationCard() {
      copyOnWrite();
      instance.clearMoveCardInHanddestinationCard();
      return this;
    }
    public Builder setMoveCardInHanddestinationCardBytes(
            ByteString value)
     {
      copyOnWrite();
      instance.setMoveCardInHanddestinationCardBytes(value);
      return this;
    }

    /**
     * Works like the remote-hand flag but for the local hand. has distinguishes an unset direction
     * from false.
     */
    @Override
    public boolean hasMoveCardInHandmoveToLeftElseToRight() {
      return instance.hasMoveCardInHandmoveToLeftElseToRight();
    }
    @Override
    public boolean getMoveCardInHandmoveToLeftElseToRight() {
      return instance.getMoveCardInHandmoveToLeftElseToRight();
    }

    /**
     * One move message whose fields are grouped by name prefix: MoveCardInHand, MoveCardToHand,
     * MoveCardInMeld, MoveMeld, AssignValueAndColorToJoker, FocusScrollViewOnMeld,
     * TakeSmallStockInHandMove and ShuffledCardsForNextSmazzataOnline.
     */

    /**
     * Builder that forwards reads to the wrapped message and copies it before each write.
     */
        public Builder setMoveCardInHandmoveToLeftElseToRight(boolean value) {
            // Every write calls copyOnWrite() first because a built message may still share this
            // instance. Writing without the copy would change that message too. Each setter
            // returns this so calls can be chained.
            copyOnWrite();
            instance.setMoveCardInHandmoveToLeftElseToRight(value);
            return this;
        }
        public Builder clearMoveCardInHandmoveToLeftElseToRight() {
            // A clear resets the field to its default and makes the matching has method return
            // false. A set to the default value still counts as present.
            copyOnWrite();
            instance.clearMoveCardInHandmoveToLeftElseToRight();
            return this;
        }

        @Override
        public boolean hasMoveCardInHandplayerID() {
            // Reads skip copyOnWrite(); they only look at the current instance, so sharing it with
            // a built message does no harm.
            return instance.hasMoveCardInHandplayerID();
        }
        @Override
        public String getMoveCardInHandplayerID() {
            return instance.getMoveCardInHandplayerID();
        }
        @Override
        public ByteString
        getMoveCardInHandplayerIDBytes() {
            return instance.getMoveCardInHandplayerIDBytes();
        }
        public Builder setMoveCardInHandplayerID(
                String value) {
            copyOnWrite();
            instance.setMoveCardInHandplayerID(value);
            return this;
        }
        public Builder clearMoveCardInHandplayerID() {
            copyOnWrite();
            instance.clearMoveCardInHandplayerID();
            return this;
        }
        public Builder setMoveCardInHandplayerIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMoveCardInHandplayerIDBytes(value);
            return this;
        }

        @Override
        public List<String>
        getMoveCardToHandcardsToBeMovedList() {
            // Wrap the live list so callers cannot change the builder's list without going through
            // copyOnWrite(), which could alter a message already built from this builder. The view
            // tracks later adds and clears on the current instance.
            return Collections.unmodifiableList(
                    instance.getMoveCardToHandcardsToBeMovedList());
        }

        @Override
        public int getMoveCardToHandcardsToBeMovedCount() {
            return instance.getMoveCardToHandcardsToBeMovedCount();
        }
        @Override
        public String getMoveCardToHandcardsToBeMoved(int index) {
            return instance.getMoveCardToHandcardsToBeMoved(index);
        }
        @Override
        public ByteString
        getMoveCardToHandcardsToBeMovedBytes(int index) {
            return instance.getMoveCardToHandcardsToBeMovedBytes(index);
        }
        public Builder setMoveCardToHandcardsToBeMoved(
                int index, String value) {
            // index must lie in [0, count). With three cards, 0 to 2 are valid and 3 fails,
            // because it replaces an entry rather than appending one.
            copyOnWrite();
            instance.setMoveCardToHandcardsToBeMoved(index, value);
            return this;
        }
        public Builder addMoveCardToHandcardsToBeMoved(
                String value) {
            copyOnWrite();
            instance.addMoveCardToHandcardsToBeMoved(value);
            return this;
        }
        public Builder addAllMoveCardToHandcardsToBeMoved(
                Iterable<String> values) {
            copyOnWrite();
            // Appends each element of values in iteration order after any cards already listed. It
            // does not replace the list; call clearMoveCardToHandcardsToBeMoved() first for that.
            instance.addAllMoveCardToHandcardsToBeMoved(values);
            return this;
        }
        public Builder clearMoveCardToHandcardsToBeMoved() {
            // Empties the list, so the count becomes 0.
            copyOnWrite();
            instance.clearMoveCardToHandcardsToBeMoved();
            return this;
        }
        public Builder addMoveCardToHandcardsToBeMovedBytes(
                ByteString value) {
            copyOnWrite();
            instance.addMoveCardToHandcardsToBeMovedBytes(value);
            return this;
        }

        @Override
        public boolean hasMoveCardToHanddestinationCard() {
            return instance.hasMoveCardToHanddestinationCard();
        }
        @Override
        public String getMoveCardToHanddestinationCard() {
            return instance.getMoveCardToHanddestinationCard();
        }
        @Override
        public ByteString
        getMoveCardToHanddestinationCardBytes() {
            return instance.getMoveCardToHanddestinationCardBytes();
        }
        public Builder setMoveCardToHanddestinationCard(
                String value) {
            copyOnWrite();
            instance.setMoveCardToHanddestinationCard(value);
            return this;
        }
        public Builder clearMoveCardToHanddestinationCard() {
            copyOnWrite();
            instance.clearMoveCardToHanddestinationCard();
            return this;
        }
        public Builder setMoveCardToHanddestinationCardBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMoveCardToHanddestinationCardBytes(value);
            return this;
        }

        @Override
        public boolean hasMoveCardToHandmoveToLeftElseToRight() {
            return instance.hasMoveCardToHandmoveToLeftElseToRight();
        }

        @Override
        public boolean getMoveCardToHandmoveToLeftElseToRight() {
            return instance.getMoveCardToHandmoveToLeftElseToRight();
        }
        public Builder setMoveCardToHandmoveToLeftElseToRight(boolean value) {
            copyOnWrite();
            instance.setMoveCardToHandmoveToLeftElseToRight(value);
            return this;
        }
        public Builder clearMoveCardToHandmoveToLeftElseToRight() {
            copyOnWrite();
            instance.clearMoveCardToHandmoveToLeftElseToRight();
            return this;
        }

        @Override
        public boolean hasMoveCardToHandplayerID() {
            return instance.hasMoveCardToHandplayerID();
        }
        @Override
        public String getMoveCardToHandplayerID() {
            return instance.getMoveCardToHandplayerID();
        }
        @Override
        public ByteString
        getMoveCardToHandplayerIDBytes() {
            return instance.getMoveCardToHandplayerIDBytes();
        }
        public Builder setMoveCardToHandplayerID(
                String value) {
            copyOnWrite();
            instance.setMoveCardToHandplayerID(value);
            return this;
        }
        public Builder clearMoveCardToHandplayerID() {
            copyOnWrite();
            instance.clearMoveCardToHandplayerID();
            return this;
        }
        public Builder setMoveCardToHandplayerIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMoveCardToHandplayerIDBytes(value);
            return this;
        }

        @Override
        public boolean hasMoveCardInMeldcardToBeMoved() {
            return instance.hasMoveCardInMeldcardToBeMoved();
        }
        @Override
        public String getMoveCardInMeldcardToBeMoved() {
            return instance.getMoveCardInMeldcardToBeMoved();
        }
        @Override
        public ByteString
        getMoveCardInMeldcardToBeMovedBytes() {
            return instance.getMoveCardInMeldcardToBeMovedBytes();
        }
        public Builder setMoveCardInMeldcardToBeMoved(
                String value) {
            copyOnWrite();
            instance.setMoveCardInMeldcardToBeMoved(value);
            return this;
        }
        public Builder clearMoveCardInMeldcardToBeMoved() {
            copyOnWrite();
            instance.clearMoveCardInMeldcardToBeMoved();
            return this;
        }
        public Builder setMoveCardInMeldcardToBeMovedBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMoveCardInMeldcardToBeMovedBytes(value);
            return this;
        }

        @Override
        public boolean hasMoveCardInMelddestinationCard() {
            return instance.hasMoveCardInMelddestinationCard();
        }
        @Override
        public String getMoveCardInMelddestinationCard() {
            return instance.getMoveCardInMelddestinationCard();
        }
        @Override
        public ByteString
        getMoveCardInMelddestinationCardBytes() {
            return instance.getMoveCardInMelddestinationCardBytes();
        }
        public Builder setMoveCardInMelddestinationCard(
                String value) {
            copyOnWrite();
            instance.setMoveCardInMelddestinationCard(value);
            return this;
        }
        public Builder clearMoveCardInMelddestinationCard() {
            copyOnWrite();
            instance.clearMoveCardInMelddestinationCard();
            return this;
        }
        public Builder setMoveCardInMelddestinationCardBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMoveCardInMelddestinationCardBytes(value);
            return this;
        }

        @Override
        public boolean hasMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard() {
            return instance.hasMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard();
        }

        @Override
        public boolean getMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard() {
            return instance.getMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard();
        }
        public Builder setMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard(boolean value) {
            copyOnWrite();
            instance.setMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard(value);
            return this;
        }
        public Builder clearMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard() {
            copyOnWrite();
            instance.clearMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard();
            return this;
        }

        @Override
        public boolean hasMoveMeldmeldToBeMoved() {
            return instance.hasMoveMeldmeldToBeMoved();
        }
        @Override
        public String getMoveMeldmeldToBeMoved() {
            return instance.getMoveMeldmeldToBeMoved();
        }
        @Override
        public ByteString
        getMoveMeldmeldToBeMovedBytes() {
            return instance.getMoveMeldmeldToBeMovedBytes();
        }
        public Builder setMoveMeldmeldToBeMoved(
                String value) {
            copyOnWrite();
            instance.setMoveMeldmeldToBeMoved(value);
            return this;
        }
        public Builder clearMoveMeldmeldToBeMoved() {
            copyOnWrite();
            instance.clearMoveMeldmeldToBeMoved();
            return this;
        }
        public Builder setMoveMeldmeldToBeMovedBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMoveMeldmeldToBeMovedBytes(value);
            return this;
        }

        @Override
        public boolean hasMoveMelddestinationIndex() {
            return instance.hasMoveMelddestinationIndex();
        }
        @Override
        public int getMoveMelddestinationIndex() {
            return instance.getMoveMelddestinationIndex();
        }
        public Builder setMoveMelddestinationIndex(int value) {
            copyOnWrite();
            instance.setMoveMelddestinationIndex(value);
            return this;
        }
        public Builder clearMoveMelddestinationIndex() {
            copyOnWrite();
            instance.clearMoveMelddestinationIndex();
            return this;
        }

        @Override
        public boolean hasAssignValueAndColorToJokerjokerID() {
            return instance.hasAssignValueAndColorToJokerjokerID();
        }
        @Override
        public String getAssignValueAndColorToJokerjokerID() {
            return instance.getAssignValueAndColorToJokerjokerID();
        }
        @Override
        public ByteString
        getAssignValueAndColorToJokerjokerIDBytes() {
            return instance.getAssignValueAndColorToJokerjokerIDBytes();
        }
        public Builder setAssignValueAndColorToJokerjokerID(
                String value) {
            copyOnWrite();
            instance.setAssignValueAndColorToJokerjokerID(value);
            return this;
        }
        public Builder clearAssignValueAndColorToJokerjokerID() {
            copyOnWrite();
            instance.clearAssignValueAndColorToJokerjokerID();
            return this;
        }
        public Builder setAssignValueAndColorToJokerjokerIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAssignValueAndColorToJokerjokerIDBytes(value);
            return this;
        }

        @Override
        public boolean hasAssignValueAndColorToJokercolor() {
            return instance.hasAssignValueAndColorToJokercolor();
        }
        @Override
        public int getAssignValueAndColorToJokercolorValue() {
            return instance.getAssignValueAndColorToJokercolorValue();
        }
        /**
         * Stores the number as given, with no check against PCCardColor. Use the enum setter when
         * the value comes from code.
         */
        public Builder setAssignValueAndColorToJokercolorValue(int value) {
            copyOnWrite();
            instance.setAssignValueAndColorToJokercolorValue(value);
            return this;
        }
        @Override
        public PCCardColor getAssignValueAndColorToJokercolor() {
            return instance.getAssignValueAndColorToJokercolor();
        }
        public Builder setAssignValueAndColorToJokercolor(PCCardColor value) {
            copyOnWrite();
            instance.setAssignValueAndColorToJokercolor(value);
            return this;
        }
        public Builder clearAssignValueAndColorToJokercolor() {
            copyOnWrite();
            instance.clearAssignValueAndColorToJokercolor();
            return this;
        }

        @Override
        public boolean hasAssignValueAndColorToJokervalue() {
            return instance.hasAssignValueAndColorToJokervalue();
        }
        @Override
        public int getAssignValueAndColorToJokervalueValue() {
            return instance.getAssignValueAndColorToJokervalueValue();
        }
        /**
         * Writes the raw number unchecked; the enum setter below keeps the field to known
         * constants.
         */
        public Builder setAssignValueAndColorToJokervalueValue(int value) {
            copyOnWrite();
            instance.setAssignValueAndColorToJokervalueValue(value);
            return this;
        }
        @Override
        public PCCardValue getAssignValueAndColorToJokervalue() {
            return instance.getAssignValueAndColorToJokervalue();
        }
        public Builder setAssignValueAndColorToJokervalue(PCCardValue value) {
            copyOnWrite();
            instance.setAssignValueAndColorToJokervalue(value);
            return this;
        }
        public Builder clearAssignValueAndColorToJokervalue() {
            copyOnWrite();
            instance.clearAssignValueAndColorToJokervalue();
            return this;
        }

        @Override
        public boolean hasFocusScrollViewOnMeldmeldContainingCardUID() {
            return instance.hasFocusScrollViewOnMeldmeldContainingCardUID();
        }
        @Override
        public String getFocusScrollViewOnMeldmeldContainingCardUID() {
            return instance.getFocusScrollViewOnMeldmeldContainingCardUID();
        }
        @Override
        public ByteString
        getFocusScrollViewOnMeldmeldContainingCardUIDBytes() {
            return instance.getFocusScrollViewOnMeldmeldContainingCardUIDBytes();
        }
        public Builder setFocusScrollViewOnMeldmeldContainingCardUID(
                String value) {
            copyOnWrite();
            instance.setFocusScrollViewOnMeldmeldContainingCardUID(value);
            return this;
        }
        public Builder clearFocusScrollViewOnMeldmeldContainingCardUID() {
            copyOnWrite();
            instance.clearFocusScrollViewOnMeldmeldContainingCardUID();
            return this;
        }
        public Builder setFocusScrollViewOnMeldmeldContainingCardUIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setFocusScrollViewOnMeldmeldContainingCardUIDBytes(value);
            return this;
        }

        @Override
        public boolean hasFocusScrollViewOnMeldmeldAtIndex() {
            return instance.hasFocusScrollViewOnMeldmeldAtIndex();
        }
        @Override
        public int getFocusScrollViewOnMeldmeldAtIndex() {
            return instance.getFocusScrollViewOnMeldmeldAtIndex();
        }
        public Builder setFocusScrollViewOnMeldmeldAtIndex(int value) {
            copyOnWrite();
            instance.setFocusScrollViewOnMeldmeldAtIndex(value);
            return this;
        }
        public Builder clearFocusScrollViewOnMeldmeldAtIndex() {
            copyOnWrite();
            instance.clearFocusScrollViewOnMeldmeldAtIndex();
            return this;
        }

        @Override
        public boolean hasTakeSmallStockInHandMoveplayerHasDiscarded() {
            return instance.hasTakeSmallStockInHandMoveplayerHasDiscarded();
        }
        @Override
        public boolean getTakeSmallStockInHandMoveplayerHasDiscarded() {
            return instance.getTakeSmallStockInHandMoveplayerHasDiscarded();
        }
        public Builder setTakeSmallStockInHandMoveplayerHasDiscarded(boolean value) {
            copyOnWrite();
            instance.setTakeSmallStockInHandMoveplayerHasDiscarded(value);
            return this;
        }
        public Builder clearTakeSmallStockInHandMoveplayerHasDiscarded() {
            copyOnWrite();
            instance.clearTakeSmallStockInHandMoveplayerHasDiscarded();
            return this;
        }

        @Override
        public boolean hasShuffledCardsForNextSmazzataOnlineshuffledCards() {
            return instance.hasShuffledCardsForNextSmazzataOnlineshuffledCards();
        }
        @Override
        public String getShuffledCardsForNextSmazzataOnlineshuffledCards() {
            return instance.getShuffledCardsForNextSmazzataOnlineshuffledCards();
        }
        @Override
        public ByteString
        getShuffledCardsForNextSmazzataOnlineshuffledCardsBytes() {
            return instance.getShuffledCardsForNextSmazzataOnlineshuffledCardsBytes();
        }
        public Builder setShuffledCardsForNextSmazzataOnlineshuffledCards(
                String value) {
            copyOnWrite();
            instance.setShuffledCardsForNextSmazzataOnlineshuffledCards(value);
            return this;
        }
        public Builder clearShuffledCardsForNextSmazzataOnlineshuffledCards() {
            copyOnWrite();
            instance.clearShuffledCardsForNextSmazzataOnlineshuffledCards();
            return this;
        }
        public Builder setShuffledCardsForNextSmazzataOnlineshuffledCardsBytes(
                ByteString value) {
            copyOnWrite();
            instance.setShuffledCardsForNextSmazzataOnlineshuffledCardsBytes(value);
            return this;
        }
  }
}
