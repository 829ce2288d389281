package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

/**
 * Card-game move message whose fields are grouped by move kind, as the name prefixes show (create
 * new meld, free card from meld, split meld, take joker, discard). Setters are private, so outside
 * code changes a move only through the nested Builder. Scalar and string fields track presence in
 * bitField0_, while list and map fields use an empty value to mean "not sent".
 */
public  final class PCPlayerMove extends
    GeneratedMessageLite<
        PCPlayerMove, PCPlayerMove.Builder> implements
    PCPlayerMoveOrBuilder {

  /**
   * Presence bits: 0x00040000 (bit 18) joker UID, 0x00080000 (bit 19) destination index,
   * 0x00100000 (bit 20) freed card, 0x00200000 (bit 21) split freed card, 0x00400000 (bit 22)
   * taken joker. Each bit must belong to exactly one field, or two fields would report presence
   * together.
   */
  private int bitField0_;

  private String replaceAndMoveJokerOrPinellaInMeldjokerUID_ = "";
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

  private Internal.ProtobufList<String> discardCardToDiscardPilediscardedCardUIDs_ =
      emptyProtobufList();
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

  private Internal.ProtobufList<String> createNewMeldnewMeldCardsUIDS_ =
      emptyProtobufList();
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

  /**
   * Map values are stored as raw enum numbers; this converter turns them into PCCardColor, and a
   * number with no known constant becomes UNRECOGNIZED instead of throwing.
   */
  private static final Internal.MapAdapter.Converter<Integer, PCCardColor>
      createNewMeldnewMeldCardsColorAssignedIfJokerValueConverter =
          Internal.MapAdapter.newEnumConverter(
              PCCardColor.internalGetValueMap(),
              PCCardColor.UNRECOGNIZED);
  private com.google.protobuf.MapFieldLite<String, Integer>
createNewMeldnewMeldCardsColorAssignedIfJoker_ = com.google.protobuf.MapFieldLite.emptyMapField();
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
        new Internal.MapAdapter<String, Integer, PCCardColor>(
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
    return new Internal.MapAdapter<String, Integer, PCCardColor>(
        internalGetMutableCreateNewMeldnewMeldCardsColorAssignedIfJoker(),
        createNewMeldnewMeldCardsColorAssignedIfJokerValueConverter);
    }
  private java.util.Map<String, Integer>
      getMutableCreateNewMeldnewMeldCardsColorAssignedIfJokerValueMap() {
    return internalGetMutableCreateNewMeldnewMeldCardsColorAssignedIfJoker();
  }

/**
 * Same number-to-enum conversion as the color map, for PCCardValue, with unknown numbers mapped to
 * UNRECOGNIZED.
 */
private static final Internal.MapAdapter.Converter<Integer, PCCardValue>
      createNewMeldnewMeldCardsValueAssignedIfJokerValueConverter =
          Internal.MapAdapter.newEnumConverter(
              PCCardValue.internalGetValueMap(),
              PCCardValue.UNRECOGNIZED);
  private com.google.protobuf.MapFieldLite<String, Integer>
createNewMeldnewMeldCardsValueAssignedIfJoker_ = com.google.protobuf.MapFieldLite.emptyMapField();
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
        new Internal.MapAdapter<String, Integer, PCCardValue>(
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
    return new Internal.MapAdapter<String, Integer, PCCardValue>(
        internalGetMutableCreateNewMeldnewMeldCardsValueAssignedIfJoker(),
        createNewMeldnewMeldCardsValueAssignedIfJokerValueConverter);
    }
  private java.util.Map<String, Integer>
      getMutableCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap() {
    return internalGetMutableCreateNewMeldnewMeldCardsValueAssignedIfJoker();
  }

  private int createNewMeldmeldDestinationIndex_;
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

  private String freeCardFromMeldcardUID_ = "";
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

  private String splitMeldFreeingCardfreedCardUID_ = "";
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

  private String takeJokerSplittingMeldjokerUID_ = "";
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

  private Internal.ProtobufList<String> splitMeldInsertingCardinsertedCardUIDs_ =
      emptyProtobufList();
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

}
