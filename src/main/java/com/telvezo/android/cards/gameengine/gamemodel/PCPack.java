package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class PCPack extends
        GeneratedMessageLite<PCPack, PCPack.Builder> implements
        // @@protoc_insertion_point(message_implements:com.telvezo.android.cards.gameengine.gamemodel.PCPack)
        PCPackOrBuilder {
    private PCPack() {
        cards_ = emptyProtobufList();
        jokersAndPinellasUIDS_ =  GeneratedMessageLite.emptyProtobufList();
    }
    public static final int CARDS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<PCCard> cards_;
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCCard cards = 1;</code>
     */
    @Override
    public List<PCCard> getCardsList() {
        return cards_;
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCCard cards = 1;</code>
     */
    public List<? extends PCCardOrBuilder>
    getCardsOrBuilderList() {
        return cards_;
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCCard cards = 1;</code>
     */
    @Override
    public int getCardsCount() {
        return cards_.size();
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCCard cards = 1;</code>
     */
    @Override
    public PCCard getCards(int index) {
        return cards_.get(index);
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCCard cards = 1;</code>
     */
    public PCCardOrBuilder getCardsOrBuilder(
            int index) {
        return cards_.get(index);
    }
    private void ensureCardsIsMutable() {
        Internal.ProtobufList<PCCard> tmp = cards_;
        if (!tmp.isModifiable()) {
            cards_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCCard cards = 1;</code>
     */
    private void setCards(
            int index, PCCard value) {
        value.getClass();
        ensureCardsIsMutable();
        cards_.set(index, value);
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCCard cards = 1;</code>
     */
    private void addCards(PCCard value) {
        value.getClass();
        ensureCardsIsMutable();
        cards_.add(value);
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCCard cards = 1;</code>
     */
    private void addCards(
            int index, PCCard value) {
        value.getClass();
        ensureCardsIsMutable();
        cards_.add(index, value);
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCCard cards = 1;</code>
     */
    private void addAllCards(
            Iterable<? extends PCCard> values) {
        ensureCardsIsMutable();
        AbstractMessageLite.addAll(
                values, cards_);
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCCard cards = 1;</code>
     */
    private void clearCards() {
        cards_ = emptyProtobufList();
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCCard cards = 1;</code>
     */
    private void removeCards(int index) {
        ensureCardsIsMutable();
        cards_.remove(index);
    }

    public static final int JOKERSANDPINELLASUIDS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<String> jokersAndPinellasUIDS_;
    /**
     * <code>repeated string jokersAndPinellasUIDS = 2;</code>
     */
    @Override
    public List<String>
    getJokersAndPinellasUIDSList() {
        return jokersAndPinellasUIDS_;
    }
    /**
     * <code>repeated string jokersAndPinellasUIDS = 2;</code>
     */
    @Override
    public int getJokersAndPinellasUIDSCount() {
        return jokersAndPinellasUIDS_.size();
    }
    /**
     * <code>repeated string jokersAndPinellasUIDS = 2;</code>
     */
    @Override
    public String getJokersAndPinellasUIDS(int index) {
        return jokersAndPinellasUIDS_.get(index);
    }
    /**
     * <code>repeated string jokersAndPinellasUIDS = 2;</code>
     */
    @Override
    public ByteString
    getJokersAndPinellasUIDSBytes(int index) {
        return ByteString.copyFromUtf8(
                jokersAndPinellasUIDS_.get(index));
    }
    private void ensureJokersAndPinellasUIDSIsMutable() {
        Internal.ProtobufList<String> tmp = jokersAndPinellasUIDS_;
        if (!tmp.isModifiable()) {
            jokersAndPinellasUIDS_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <code>repeated string jokersAndPinellasUIDS = 2;</code>
     */
    private void setJokersAndPinellasUIDS(
            int index, String value) {
        value.getClass();
        ensureJokersAndPinellasUIDSIsMutable();
        jokersAndPinellasUIDS_.set(index, value);
    }
    /**
     * <code>repeated string jokersAndPinellasUIDS = 2;</code>
     */
    private void addJokersAndPinellasUIDS(
            String value) {
        value.getClass();
        ensureJokersAndPinellasUIDSIsMutable();
        jokersAndPinellasUIDS_.add(value);
    }
    /**
     * <code>repeated string jokersAndPinellasUIDS = 2;</code>
     */
    private void addAllJokersAndPinellasUIDS(
            Iterable<String> values) {
        ensureJokersAndPinellasUIDSIsMutable();
        AbstractMessageLite.addAll(
                values, jokersAndPinellasUIDS_);
    }
    /**
     * <code>repeated string jokersAndPinellasUIDS = 2;</code>
     */
    private void clearJokersAndPinellasUIDS() {
        jokersAndPinellasUIDS_ = GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * <code>repeated string jokersAndPinellasUIDS = 2;</code>
     */
    private void addJokersAndPinellasUIDSBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureJokersAndPinellasUIDSIsMutable();
        jokersAndPinellasUIDS_.add(value.toStringUtf8());
    }

    public static PCPack parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PCPack parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PCPack parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PCPack parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PCPack parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PCPack parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PCPack parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PCPack parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PCPack parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PCPack parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PCPack parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PCPack parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PCPack prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.telvezo.android.cards.gameengine.gamemodel.PCPack}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PCPack, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.telvezo.android.cards.gameengine.gamemodel.PCPack)
            PCPackOrBuilder {
        // Construct using com.telvezo.android.cards.gameengine.gamemodel.PCPack.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public List<PCCard> getCardsList() {
            return Collections.unmodifiableList(
                    ((PCPack) instance).getCardsList());
        }
        @Override
        public int getCardsCount() {
            return instance.getCardsCount();
        }
        @Override
        public PCCard getCards(int index) {
            return instance.getCards(index);
        }
        public Builder setCards(
                int index, PCCard value) {
            copyOnWrite();
            instance.setCards(index, value);
            return this;
        }
        public Builder setCards(
                int index, PCCard.Builder builderForValue) {
            copyOnWrite();
            instance.setCards(index,
                    builderForValue.build());
            return this;
        }
        public Builder addCards(PCCard value) {
            copyOnWrite();
            instance.addCards(value);
            return this;
        }
        public Builder addCards(
                int index, PCCard value) {
            copyOnWrite();
            instance.addCards(index, value);
            return this;
        }
        public Builder addCards(
                PCCard.Builder builderForValue) {
            copyOnWrite();
            instance.addCards(builderForValue.build());
            return this;
        }
        public Builder addCards(
                int index, PCCard.Builder builderForValue) {
            copyOnWrite();
            instance.addCards(index,
                    builderForValue.build());
            return this;
        }
        public Builder addAllCards(
                Iterable<? extends PCCard> values) {
            copyOnWrite();
            instance.addAllCards(values);
            return this;
        }
        public Builder clearCards() {
            copyOnWrite();
            instance.clearCards();
            return this;
        }
        public Builder removeCards(int index) {
            copyOnWrite();
            instance.removeCards(index);
            return this;
        }

        @Override
        public List<String>
        getJokersAndPinellasUIDSList() {
            return Collections.unmodifiableList(
                    ((PCPack) instance).getJokersAndPinellasUIDSList());
        }
        @Override
        public int getJokersAndPinellasUIDSCount() {
            return instance.getJokersAndPinellasUIDSCount();
        }
        @Override
        public String getJokersAndPinellasUIDS(int index) {
            return instance.getJokersAndPinellasUIDS(index);
        }
        @Override
        public ByteString
        getJokersAndPinellasUIDSBytes(int index) {
            return instance.getJokersAndPinellasUIDSBytes(index);
        }
        public Builder setJokersAndPinellasUIDS(
                int index, String value) {
            copyOnWrite();
            instance.setJokersAndPinellasUIDS(index, value);
            return this;
        }
        public Builder addJokersAndPinellasUIDS(
                String value) {
            copyOnWrite();
            instance.addJokersAndPinellasUIDS(value);
            return this;
        }
        public Builder addAllJokersAndPinellasUIDS(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllJokersAndPinellasUIDS(values);
            return this;
        }
        public Builder clearJokersAndPinellasUIDS() {
            copyOnWrite();
            instance.clearJokersAndPinellasUIDS();
            return this;
        }
        public Builder addJokersAndPinellasUIDSBytes(
                ByteString value) {
            copyOnWrite();
            instance.addJokersAndPinellasUIDSBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.telvezo.android.cards.gameengine.gamemodel.PCPack)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PCPack();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "cards_",
                        PCCard.class,
                        "jokersAndPinellasUIDS_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000" +
                                "\u0001\u001b\u0002\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PCPack> parser = PARSER;
                if (parser == null) {
                    synchronized (PCPack.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PCPack>(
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


    // @@protoc_insertion_point(class_scope:com.telvezo.android.cards.gameengine.gamemodel.PCPack)
    private static final PCPack DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new PCPack();
        GeneratedMessageLite.registerDefaultInstance(
                PCPack.class, DEFAULT_INSTANCE);
    }

    public static PCPack getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PCPack> PARSER;

    public static Parser<PCPack> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
