package pt.landenia.tecnico.transparency.ledger.contract;

import pt.landenia.tecnico.transparency.contract.MerkleTree;

public final class Ledger {
    private Ledger() {}

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    public interface SignedLocationCertificateOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        java.lang.String getId();
        com.google.protobuf.ByteString
        getIdBytes();

        boolean hasLocationCertificate();
        eu.surething_project.core.LocationCertificate getLocationCertificate();

        boolean hasSignature();
        eu.surething_project.core.Signature getSignature();
    }
    public  static final class SignedLocationCertificate extends
            com.google.protobuf.GeneratedMessageLite<
                    SignedLocationCertificate, SignedLocationCertificate.Builder> implements
            SignedLocationCertificateOrBuilder {
        private SignedLocationCertificate() {
            id_ = "";
        }
        public static final int ID_FIELD_NUMBER = 1;
        private java.lang.String id_;
        @java.lang.Override
        public java.lang.String getId() {
            return id_;
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
        getIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(id_);
        }
        private void setId(
                java.lang.String value) {
            value.getClass();

            id_ = value;
        }
        private void clearId() {

            id_ = getDefaultInstance().getId();
        }
        private void setIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            id_ = value.toStringUtf8();

        }

        public static final int LOCATIONCERTIFICATE_FIELD_NUMBER = 2;
        private eu.surething_project.core.LocationCertificate locationCertificate_;
        @java.lang.Override
        public boolean hasLocationCertificate() {
            return locationCertificate_ != null;
        }
        @java.lang.Override
        public eu.surething_project.core.LocationCertificate getLocationCertificate() {
            return locationCertificate_ == null ? eu.surething_project.core.LocationCertificate.getDefaultInstance() : locationCertificate_;
        }
        private void setLocationCertificate(eu.surething_project.core.LocationCertificate value) {
            value.getClass();
            locationCertificate_ = value;

        }
        private void mergeLocationCertificate(eu.surething_project.core.LocationCertificate value) {
            value.getClass();
            if (locationCertificate_ != null &&
                    locationCertificate_ != eu.surething_project.core.LocationCertificate.getDefaultInstance()) {
                locationCertificate_ =
                        eu.surething_project.core.LocationCertificate.newBuilder(locationCertificate_).mergeFrom(value).buildPartial();
            } else {
                locationCertificate_ = value;
            }

        }
        private void clearLocationCertificate() {  locationCertificate_ = null;
        }

        public static final int SIGNATURE_FIELD_NUMBER = 3;
        private eu.surething_project.core.Signature signature_;
        @java.lang.Override
        public boolean hasSignature() {
            return signature_ != null;
        }
        @java.lang.Override
        public eu.surething_project.core.Signature getSignature() {
            return signature_ == null ? eu.surething_project.core.Signature.getDefaultInstance() : signature_;
        }
        private void setSignature(eu.surething_project.core.Signature value) {
            value.getClass();
            signature_ = value;

        }
        private void mergeSignature(eu.surething_project.core.Signature value) {
            value.getClass();
            if (signature_ != null &&
                    signature_ != eu.surething_project.core.Signature.getDefaultInstance()) {
                signature_ =
                        eu.surething_project.core.Signature.newBuilder(signature_).mergeFrom(value).buildPartial();
            } else {
                signature_ = value;
            }

        }
        private void clearSignature() {  signature_ = null;
        }

        public static SignedLocationCertificate parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static SignedLocationCertificate parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SignedLocationCertificate parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static SignedLocationCertificate parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SignedLocationCertificate parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static SignedLocationCertificate parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SignedLocationCertificate parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static SignedLocationCertificate parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SignedLocationCertificate parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SignedLocationCertificate parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SignedLocationCertificate parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static SignedLocationCertificate parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(SignedLocationCertificate prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static com.google.protobuf.Parser<SignedLocationCertificate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        protected final Object dynamicMethod(MethodToInvoke method,
                                             Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SignedLocationCertificate();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        // Field names and encoded field layout read by the lite runtime
                        Object[] objects = new Object[] {
                                "id_",
                                "locationCertificate_",
                                "signature_",
                        };
                        String info =
                                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002"
                                        + "\t\u0003\t";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        com.google.protobuf.Parser<SignedLocationCertificate> parser = PARSER;
                        if (parser == null) {
                            synchronized (SignedLocationCertificate.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<SignedLocationCertificate>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        SignedLocationCertificate, Builder> implements
                SignedLocationCertificateOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @java.lang.Override
            public java.lang.String getId() {
                return instance.getId();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getIdBytes() {
                return instance.getIdBytes();
            }
            public Builder setId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }
            public Builder setIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasLocationCertificate() {
                return instance.hasLocationCertificate();
            }
            @java.lang.Override
            public eu.surething_project.core.LocationCertificate getLocationCertificate() {
                return instance.getLocationCertificate();
            }
            public Builder setLocationCertificate(eu.surething_project.core.LocationCertificate value) {
                copyOnWrite();
                instance.setLocationCertificate(value);
                return this;
            }
            public Builder setLocationCertificate(
                    eu.surething_project.core.LocationCertificate.Builder builderForValue) {
                copyOnWrite();
                instance.setLocationCertificate(builderForValue.build());
                return this;
            }
            public Builder mergeLocationCertificate(eu.surething_project.core.LocationCertificate value) {
                copyOnWrite();
                instance.mergeLocationCertificate(value);
                return this;
            }
            public Builder clearLocationCertificate() {  copyOnWrite();
                instance.clearLocationCertificate();
                return this;
            }

            @java.lang.Override
            public boolean hasSignature() {
                return instance.hasSignature();
            }
            @java.lang.Override
            public eu.surething_project.core.Signature getSignature() {
                return instance.getSignature();
            }
            public Builder setSignature(eu.surething_project.core.Signature value) {
                copyOnWrite();
                instance.setSignature(value);
                return this;
            }
            public Builder setSignature(
                    eu.surething_project.core.Signature.Builder builderForValue) {
                copyOnWrite();
                instance.setSignature(builderForValue.build());
                return this;
            }
            public Builder mergeSignature(eu.surething_project.core.Signature value) {
                copyOnWrite();
                instance.mergeSignature(value);
                return this;
            }
            public Builder clearSignature() {  copyOnWrite();
                instance.clearSignature();
                return this;
            }
        }

        private static final SignedLocationCertificate DEFAULT_INSTANCE;

        static {
            SignedLocationCertificate defaultInstance = new SignedLocationCertificate();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    SignedLocationCertificate.class, defaultInstance);
        }

        public static SignedLocationCertificate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<SignedLocationCertificate> PARSER;
    }

    public interface SLCTOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getLogId();

        long getTimestamp();

        boolean hasSignedLocationCertificate();
        SignedLocationCertificate getSignedLocationCertificate();
    }
    public  static final class SLCT extends
            com.google.protobuf.GeneratedMessageLite<
                    SLCT, SLCT.Builder> implements
            SLCTOrBuilder {
        private SLCT() {
        }
        public static final int LOGID_FIELD_NUMBER = 1;
        private int logId_;
        @java.lang.Override
        public int getLogId() {
            return logId_;
        }
        private void setLogId(int value) {

            logId_ = value;
        }
        private void clearLogId() {

            logId_ = 0;
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private long timestamp_;
        @java.lang.Override
        public long getTimestamp() {
            return timestamp_;
        }
        private void setTimestamp(long value) {

            timestamp_ = value;
        }
        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        public static final int SIGNEDLOCATIONCERTIFICATE_FIELD_NUMBER = 3;
        private SignedLocationCertificate signedLocationCertificate_;
        @java.lang.Override
        public boolean hasSignedLocationCertificate() {
            return signedLocationCertificate_ != null;
        }
        @java.lang.Override
        public SignedLocationCertificate getSignedLocationCertificate() {
            return signedLocationCertificate_ == null ? SignedLocationCertificate.getDefaultInstance() : signedLocationCertificate_;
        }
        private void setSignedLocationCertificate(SignedLocationCertificate value) {
            value.getClass();
            signedLocationCertificate_ = value;

        }
        private void mergeSignedLocationCertificate(SignedLocationCertificate value) {
            value.getClass();
            if (signedLocationCertificate_ != null &&
                    signedLocationCertificate_ != SignedLocationCertificate.getDefaultInstance()) {
                signedLocationCertificate_ =
                        SignedLocationCertificate.newBuilder(signedLocationCertificate_).mergeFrom(value).buildPartial();
            } else {
                signedLocationCertificate_ = value;
            }

        }
        private void clearSignedLocationCertificate() {  signedLocationCertificate_ = null;
        }

        public static SLCT parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static SLCT parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SLCT parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static SLCT parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SLCT parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static SLCT parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SLCT parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static SLCT parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SLCT parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SLCT parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SLCT parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static SLCT parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(SLCT prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static com.google.protobuf.Parser<SLCT> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        protected final Object dynamicMethod(MethodToInvoke method,
                                             Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SLCT();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        // Field names and encoded field layout read by the lite runtime
                        Object[] objects = new Object[] {
                                "logId_",
                                "timestamp_",
                                "signedLocationCertificate_",
                        };
                        String info =
                                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0006\u0002"
                                        + "\u0002\u0003\t";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        com.google.protobuf.Parser<SLCT> parser = PARSER;
                        if (parser == null) {
                            synchronized (SLCT.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<SLCT>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        SLCT, Builder> implements
                SLCTOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public int getLogId() {
                return instance.getLogId();
            }
            public Builder setLogId(int value) {
                copyOnWrite();
                instance.setLogId(value);
                return this;
            }
            public Builder clearLogId() {
                copyOnWrite();
                instance.clearLogId();
                return this;
            }

            @java.lang.Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }
            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }
            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            @java.lang.Override
            public boolean hasSignedLocationCertificate() {
                return instance.hasSignedLocationCertificate();
            }
            @java.lang.Override
            public SignedLocationCertificate getSignedLocationCertificate() {
                return instance.getSignedLocationCertificate();
            }
            public Builder setSignedLocationCertificate(SignedLocationCertificate value) {
                copyOnWrite();
                instance.setSignedLocationCertificate(value);
                return this;
            }
            public Builder setSignedLocationCertificate(
                    SignedLocationCertificate.Builder builderForValue) {
                copyOnWrite();
                instance.setSignedLocationCertificate(builderForValue.build());
                return this;
            }
            public Builder mergeSignedLocationCertificate(SignedLocationCertificate value) {
                copyOnWrite();
                instance.mergeSignedLocationCertificate(value);
                return this;
            }
            public Builder clearSignedLocationCertificate() {  copyOnWrite();
                instance.clearSignedLocationCertificate();
                return this;
            }
        }

        private static final SLCT DEFAULT_INSTANCE;

        static {
            SLCT defaultInstance = new SLCT();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    SLCT.class, defaultInstance);
        }

        public static SLCT getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<SLCT> PARSER;
    }

    public interface LogContentOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getId();

        java.util.List<SignedLocationCertificate>
        getSignedLocationCertificatesList();
        SignedLocationCertificate getSignedLocationCertificates(int index);
        int getSignedLocationCertificatesCount();

        boolean hasSTH();
        MerkleTree.SignedTreeHead getSTH();
    }
    public  static final class LogContent extends
            com.google.protobuf.GeneratedMessageLite<
                    LogContent, LogContent.Builder> implements
            LogContentOrBuilder {
        private LogContent() {
            signedLocationCertificates_ = emptyProtobufList();
        }
        public static final int ID_FIELD_NUMBER = 1;
        private int id_;
        @java.lang.Override
        public int getId() {
            return id_;
        }
        private void setId(int value) {

            id_ = value;
        }
        private void clearId() {

            id_ = 0;
        }

        public static final int SIGNEDLOCATIONCERTIFICATES_FIELD_NUMBER = 2;
        private com.google.protobuf.Internal.ProtobufList<SignedLocationCertificate> signedLocationCertificates_;
        @java.lang.Override
        public java.util.List<SignedLocationCertificate> getSignedLocationCertificatesList() {
            return signedLocationCertificates_;
        }
        public java.util.List<? extends SignedLocationCertificateOrBuilder>
        getSignedLocationCertificatesOrBuilderList() {
            return signedLocationCertificates_;
        }
        @java.lang.Override
        public int getSignedLocationCertificatesCount() {
            return signedLocationCertificates_.size();
        }
        @java.lang.Override
        public SignedLocationCertificate getSignedLocationCertificates(int index) {
            return signedLocationCertificates_.get(index);
        }
        public SignedLocationCertificateOrBuilder getSignedLocationCertificatesOrBuilder(
                int index) {
            return signedLocationCertificates_.get(index);
        }
        private void ensureSignedLocationCertificatesIsMutable() {
            com.google.protobuf.Internal.ProtobufList<SignedLocationCertificate> tmp = signedLocationCertificates_;
            if (!tmp.isModifiable()) {
                signedLocationCertificates_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setSignedLocationCertificates(
                int index, SignedLocationCertificate value) {
            value.getClass();
            ensureSignedLocationCertificatesIsMutable();
            signedLocationCertificates_.set(index, value);
        }
        private void addSignedLocationCertificates(SignedLocationCertificate value) {
            value.getClass();
            ensureSignedLocationCertificatesIsMutable();
            signedLocationCertificates_.add(value);
        }
        private void addSignedLocationCertificates(
                int index, SignedLocationCertificate value) {
            value.getClass();
            ensureSignedLocationCertificatesIsMutable();
            signedLocationCertificates_.add(index, value);
        }
        private void addAllSignedLocationCertificates(
                Iterable<? extends SignedLocationCertificate> values) {
            ensureSignedLocationCertificatesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, signedLocationCertificates_);
        }
        private void clearSignedLocationCertificates() {
            signedLocationCertificates_ = emptyProtobufList();
        }
        private void removeSignedLocationCertificates(int index) {
            ensureSignedLocationCertificatesIsMutable();
            signedLocationCertificates_.remove(index);
        }

        public static final int STH_FIELD_NUMBER = 3;
        private MerkleTree.SignedTreeHead sTH_;
        @java.lang.Override
        public boolean hasSTH() {
            return sTH_ != null;
        }
        @java.lang.Override
        public MerkleTree.SignedTreeHead getSTH() {
            return sTH_ == null ? MerkleTree.SignedTreeHead.getDefaultInstance() : sTH_;
        }
        private void setSTH(MerkleTree.SignedTreeHead value) {
            value.getClass();
            sTH_ = value;

        }
        private void mergeSTH(MerkleTree.SignedTreeHead value) {
            value.getClass();
            if (sTH_ != null &&
                    sTH_ != MerkleTree.SignedTreeHead.getDefaultInstance()) {
                sTH_ =
                        MerkleTree.SignedTreeHead.newBuilder(sTH_).mergeFrom(value).buildPartial();
            } else {
                sTH_ = value;
            }

        }
        private void clearSTH() {  sTH_ = null;
        }

        public static LogContent parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static LogContent parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LogContent parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static LogContent parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LogContent parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static LogContent parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LogContent parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static LogContent parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LogContent parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LogContent parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static LogContent parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static LogContent parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(LogContent prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static com.google.protobuf.Parser<LogContent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        protected final Object dynamicMethod(MethodToInvoke method,
                                             Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LogContent();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        // Field names and encoded field layout read by the lite runtime
                        Object[] objects = new Object[] {
                                "id_",
                                "signedLocationCertificates_",
                                SignedLocationCertificate.class,
                                "sTH_",
                        };
                        String info =
                                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0006\u0002"
                                        + "\u001b\u0003\t";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        com.google.protobuf.Parser<LogContent> parser = PARSER;
                        if (parser == null) {
                            synchronized (LogContent.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<LogContent>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        LogContent, Builder> implements
                LogContentOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public int getId() {
                return instance.getId();
            }
            public Builder setId(int value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            @java.lang.Override
            public java.util.List<SignedLocationCertificate> getSignedLocationCertificatesList() {
                return java.util.Collections.unmodifiableList(
                        instance.getSignedLocationCertificatesList());
            }
            @java.lang.Override
            public int getSignedLocationCertificatesCount() {
                return instance.getSignedLocationCertificatesCount();
            }
            @java.lang.Override
            public SignedLocationCertificate getSignedLocationCertificates(int index) {
                return instance.getSignedLocationCertificates(index);
            }
            public Builder setSignedLocationCertificates(
                    int index, SignedLocationCertificate value) {
                copyOnWrite();
                instance.setSignedLocationCertificates(index, value);
                return this;
            }
            public Builder setSignedLocationCertificates(
                    int index, SignedLocationCertificate.Builder builderForValue) {
                copyOnWrite();
                instance.setSignedLocationCertificates(index, builderForValue.build());
                return this;
            }
            public Builder addSignedLocationCertificates(SignedLocationCertificate value) {
                copyOnWrite();
                instance.addSignedLocationCertificates(value);
                return this;
            }
            public Builder addSignedLocationCertificates(
                    int index, SignedLocationCertificate value) {
                copyOnWrite();
                instance.addSignedLocationCertificates(index, value);
                return this;
            }
            public Builder addSignedLocationCertificates(
                    SignedLocationCertificate.Builder builderForValue) {
                copyOnWrite();
                instance.addSignedLocationCertificates(builderForValue.build());
                return this;
            }
            public Builder addSignedLocationCertificates(
                    int index, SignedLocationCertificate.Builder builderForValue) {
                copyOnWrite();
                instance.addSignedLocationCertificates(index, builderForValue.build());
                return this;
            }
            public Builder addAllSignedLocationCertificates(
                    Iterable<? extends SignedLocationCertificate> values) {
                copyOnWrite();
                instance.addAllSignedLocationCertificates(values);
                return this;
            }
            public Builder clearSignedLocationCertificates() {
                copyOnWrite();
                instance.clearSignedLocationCertificates();
                return this;
            }
            public Builder removeSignedLocationCertificates(int index) {
                copyOnWrite();
                instance.removeSignedLocationCertificates(index);
                return this;
            }

            @java.lang.Override
            public boolean hasSTH() {
                return instance.hasSTH();
            }
            @java.lang.Override
            public MerkleTree.SignedTreeHead getSTH() {
                return instance.getSTH();
            }
            public Builder setSTH(MerkleTree.SignedTreeHead value) {
                copyOnWrite();
                instance.setSTH(value);
                return this;
            }
            public Builder setSTH(
                    MerkleTree.SignedTreeHead.Builder builderForValue) {
                copyOnWrite();
                instance.setSTH(builderForValue.build());
                return this;
            }
            public Builder mergeSTH(MerkleTree.SignedTreeHead value) {
                copyOnWrite();
                instance.mergeSTH(value);
                return this;
            }
            public Builder clearSTH() {  copyOnWrite();
                instance.clearSTH();
                return this;
            }
        }

        private static final LogContent DEFAULT_INSTANCE;

        static {
            LogContent defaultInstance = new LogContent();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    LogContent.class, defaultInstance);
        }

        public static LogContent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<LogContent> PARSER;
    }

    public interface AuditRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getTreeSize();

        boolean hasSlct();
        SLCT getSlct();
    }
    public  static final class AuditRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    AuditRequest, AuditRequest.Builder> implements
            AuditRequestOrBuilder {
        private AuditRequest() {
        }
        public static final int TREESIZE_FIELD_NUMBER = 1;
        private long treeSize_;
        @java.lang.Override
        public long getTreeSize() {
            return treeSize_;
        }
        private void setTreeSize(long value) {

            treeSize_ = value;
        }
        private void clearTreeSize() {

            treeSize_ = 0L;
        }

        public static final int SLCT_FIELD_NUMBER = 2;
        private SLCT slct_;
        @java.lang.Override
        public boolean hasSlct() {
            return slct_ != null;
        }
        @java.lang.Override
        public SLCT getSlct() {
            return slct_ == null ? SLCT.getDefaultInstance() : slct_;
        }
        private void setSlct(SLCT value) {
            value.getClass();
            slct_ = value;

        }
        private void mergeSlct(SLCT value) {
            value.getClass();
            if (slct_ != null &&
                    slct_ != SLCT.getDefaultInstance()) {
                slct_ =
                        SLCT.newBuilder(slct_).mergeFrom(value).buildPartial();
            } else {
                slct_ = value;
            }

        }
        private void clearSlct() {  slct_ = null;
        }

        public static AuditRequest parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AuditRequest parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AuditRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AuditRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AuditRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AuditRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AuditRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AuditRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AuditRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AuditRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AuditRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AuditRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(AuditRequest prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static com.google.protobuf.Parser<AuditRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        protected final Object dynamicMethod(MethodToInvoke method,
                                             Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AuditRequest();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        // Field names and encoded field layout read by the lite runtime
                        Object[] objects = new Object[] {
                                "treeSize_",
                                "slct_",
                        };
                        String info =
                                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002"
                                        + "\t";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        com.google.protobuf.Parser<AuditRequest> parser = PARSER;
                        if (parser == null) {
                            synchronized (AuditRequest.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<AuditRequest>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        AuditRequest, Builder> implements
                AuditRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public long getTreeSize() {
                return instance.getTreeSize();
            }
            public Builder setTreeSize(long value) {
                copyOnWrite();
                instance.setTreeSize(value);
                return this;
            }
            public Builder clearTreeSize() {
                copyOnWrite();
                instance.clearTreeSize();
                return this;
            }

            @java.lang.Override
            public boolean hasSlct() {
                return instance.hasSlct();
            }
            @java.lang.Override
            public SLCT getSlct() {
                return instance.getSlct();
            }
            public Builder setSlct(SLCT value) {
                copyOnWrite();
                instance.setSlct(value);
                return this;
            }
            public Builder setSlct(
                    SLCT.Builder builderForValue) {
                copyOnWrite();
                instance.setSlct(builderForValue.build());
                return this;
            }
            public Builder mergeSlct(SLCT value) {
                copyOnWrite();
                instance.mergeSlct(value);
                return this;
            }
            public Builder clearSlct() {  copyOnWrite();
                instance.clearSlct();
                return this;
            }
        }

        private static final AuditRequest DEFAULT_INSTANCE;

        static {
            AuditRequest defaultInstance = new AuditRequest();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    AuditRequest.class, defaultInstance);
        }

        public static AuditRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<AuditRequest> PARSER;
    }

    public interface AuditResultOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        java.util.List<SignedLocationCertificate>
        getSignedLocationCertificatesList();
        SignedLocationCertificate getSignedLocationCertificates(int index);
        int getSignedLocationCertificatesCount();

        boolean hasSTH();
        MerkleTree.SignedTreeHead getSTH();

        java.util.List<java.lang.String>
        getAuditPathList();
        int getAuditPathCount();
        java.lang.String getAuditPath(int index);
        com.google.protobuf.ByteString
        getAuditPathBytes(int index);

        long getLeafIndex();
    }
    public  static final class AuditResult extends
            com.google.protobuf.GeneratedMessageLite<
                    AuditResult, AuditResult.Builder> implements
            AuditResultOrBuilder {
        private AuditResult() {
            signedLocationCertificates_ = emptyProtobufList();
            auditPath_ = emptyProtobufList();
        }
        public static final int SIGNEDLOCATIONCERTIFICATES_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<SignedLocationCertificate> signedLocationCertificates_;
        @java.lang.Override
        public java.util.List<SignedLocationCertificate> getSignedLocationCertificatesList() {
            return signedLocationCertificates_;
        }
        public java.util.List<? extends SignedLocationCertificateOrBuilder>
        getSignedLocationCertificatesOrBuilderList() {
            return signedLocationCertificates_;
        }
        @java.lang.Override
        public int getSignedLocationCertificatesCount() {
            return signedLocationCertificates_.size();
        }
        @java.lang.Override
        public SignedLocationCertificate getSignedLocationCertificates(int index) {
            return signedLocationCertificates_.get(index);
        }
        public SignedLocationCertificateOrBuilder getSignedLocationCertificatesOrBuilder(
                int index) {
            return signedLocationCertificates_.get(index);
        }
        private void ensureSignedLocationCertificatesIsMutable() {
            com.google.protobuf.Internal.ProtobufList<SignedLocationCertificate> tmp = signedLocationCertificates_;
            if (!tmp.isModifiable()) {
                signedLocationCertificates_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setSignedLocationCertificates(
                int index, SignedLocationCertificate value) {
            value.getClass();
            ensureSignedLocationCertificatesIsMutable();
            signedLocationCertificates_.set(index, value);
        }
        private void addSignedLocationCertificates(SignedLocationCertificate value) {
            value.getClass();
            ensureSignedLocationCertificatesIsMutable();
            signedLocationCertificates_.add(value);
        }
        private void addSignedLocationCertificates(
                int index, SignedLocationCertificate value) {
            value.getClass();
            ensureSignedLocationCertificatesIsMutable();
            signedLocationCertificates_.add(index, value);
        }
        private void addAllSignedLocationCertificates(
                Iterable<? extends SignedLocationCertificate> values) {
            ensureSignedLocationCertificatesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, signedLocationCertificates_);
        }
        private void clearSignedLocationCertificates() {
            signedLocationCertificates_ = emptyProtobufList();
        }
        private void removeSignedLocationCertificates(int index) {
            ensureSignedLocationCertificatesIsMutable();
            signedLocationCertificates_.remove(index);
        }

        public static final int STH_FIELD_NUMBER = 2;
        private MerkleTree.SignedTreeHead sTH_;
        @java.lang.Override
        public boolean hasSTH() {
            return sTH_ != null;
        }
        @java.lang.Override
        public MerkleTree.SignedTreeHead getSTH() {
            return sTH_ == null ? MerkleTree.SignedTreeHead.getDefaultInstance() : sTH_;
        }
        private void setSTH(MerkleTree.SignedTreeHead value) {
            value.getClass();
            sTH_ = value;

        }
        private void mergeSTH(MerkleTree.SignedTreeHead value) {
            value.getClass();
            if (sTH_ != null &&
                    sTH_ != MerkleTree.SignedTreeHead.getDefaultInstance()) {
                sTH_ =
                        MerkleTree.SignedTreeHead.newBuilder(sTH_).mergeFrom(value).buildPartial();
            } else {
                sTH_ = value;
            }

        }
        private void clearSTH() {  sTH_ = null;
        }

        public static final int AUDITPATH_FIELD_NUMBER = 3;
        private com.google.protobuf.Internal.ProtobufList<String> auditPath_;
        @java.lang.Override
        public java.util.List<String>
        getAuditPathList() {
            return auditPath_;
        }
        @java.lang.Override
        public int getAuditPathCount() {
            return auditPath_.size();
        }
        @java.lang.Override
        public java.lang.String getAuditPath(int index) {
            return auditPath_.get(index);
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
        getAuditPathBytes(int index) {
            return com.google.protobuf.ByteString.copyFromUtf8(
                    auditPath_.get(index));
        }
        private void ensureAuditPathIsMutable() {
            com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = auditPath_;
            if (!tmp.isModifiable()) {
                auditPath_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setAuditPath(
                int index, java.lang.String value) {
            value.getClass();
            ensureAuditPathIsMutable();
            auditPath_.set(index, value);
        }
        private void addAuditPath(
                java.lang.String value) {
            value.getClass();
            ensureAuditPathIsMutable();
            auditPath_.add(value);
        }
        private void addAllAuditPath(
                Iterable<String> values) {
            ensureAuditPathIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, auditPath_);
        }
        private void clearAuditPath() {
            auditPath_ = emptyProtobufList();
        }
        private void addAuditPathBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            ensureAuditPathIsMutable();
            auditPath_.add(value.toStringUtf8());
        }

        public static final int LEAFINDEX_FIELD_NUMBER = 4;
        private long leafIndex_;
        @java.lang.Override
        public long getLeafIndex() {
            return leafIndex_;
        }
        private void setLeafIndex(long value) {

            leafIndex_ = value;
        }
        private void clearLeafIndex() {

            leafIndex_ = 0L;
        }

        public static AuditResult parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AuditResult parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AuditResult parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AuditResult parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AuditResult parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AuditResult parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AuditResult parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AuditResult parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AuditResult parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AuditResult parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AuditResult parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AuditResult parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(AuditResult prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static com.google.protobuf.Parser<AuditResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        protected final Object dynamicMethod(MethodToInvoke method,
                                             Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AuditResult();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        // Field names and encoded field layout read by the lite runtime
                        Object[] objects = new Object[] {
                                "signedLocationCertificates_",
                                SignedLocationCertificate.class,
                                "sTH_",
                                "auditPath_",
                                "leafIndex_",
                        };
                        String info =
                                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u001b\u0002"
                                        + "\t\u0003\u021a\u0004\u0002";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        com.google.protobuf.Parser<AuditResult> parser = PARSER;
                        if (parser == null) {
                            synchronized (AuditResult.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<AuditResult>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        AuditResult, Builder> implements
                AuditResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public java.util.List<SignedLocationCertificate> getSignedLocationCertificatesList() {
                return java.util.Collections.unmodifiableList(
                        instance.getSignedLocationCertificatesList());
            }
            @java.lang.Override
            public int getSignedLocationCertificatesCount() {
                return instance.getSignedLocationCertificatesCount();
            }
            @java.lang.Override
            public SignedLocationCertificate getSignedLocationCertificates(int index) {
                return instance.getSignedLocationCertificates(index);
            }
            public Builder setSignedLocationCertificates(
                    int index, SignedLocationCertificate value) {
                copyOnWrite();
                instance.setSignedLocationCertificates(index, value);
                return this;
            }
            public Builder setSignedLocationCertificates(
                    int index, SignedLocationCertificate.Builder builderForValue) {
                copyOnWrite();
                instance.setSignedLocationCertificates(index, builderForValue.build());
                return this;
            }
            public Builder addSignedLocationCertificates(SignedLocationCertificate value) {
                copyOnWrite();
                instance.addSignedLocationCertificates(value);
                return this;
            }
            public Builder addSignedLocationCertificates(
                    int index, SignedLocationCertificate value) {
                copyOnWrite();
                instance.addSignedLocationCertificates(index, value);
                return this;
            }
            public Builder addSignedLocationCertificates(
                    SignedLocationCertificate.Builder builderForValue) {
                copyOnWrite();
                instance.addSignedLocationCertificates(builderForValue.build());
                return this;
            }
            public Builder addSignedLocationCertificates(
                    int index, SignedLocationCertificate.Builder builderForValue) {
                copyOnWrite();
                instance.addSignedLocationCertificates(index, builderForValue.build());
                return this;
            }
            public Builder addAllSignedLocationCertificates(
                    Iterable<? extends SignedLocationCertificate> values) {
                copyOnWrite();
                instance.addAllSignedLocationCertificates(values);
                return this;
            }
            public Builder clearSignedLocationCertificates() {
                copyOnWrite();
                instance.clearSignedLocationCertificates();
                return this;
            }
            public Builder removeSignedLocationCertificates(int index) {
                copyOnWrite();
                instance.removeSignedLocationCertificates(index);
                return this;
            }

            @java.lang.Override
            public boolean hasSTH() {
                return instance.hasSTH();
            }
            @java.lang.Override
            public MerkleTree.SignedTreeHead getSTH() {
                return instance.getSTH();
            }
            public Builder setSTH(MerkleTree.SignedTreeHead value) {
                copyOnWrite();
                instance.setSTH(value);
                return this;
            }
            public Builder setSTH(
                    MerkleTree.SignedTreeHead.Builder builderForValue) {
                copyOnWrite();
                instance.setSTH(builderForValue.build());
                return this;
            }
            public Builder mergeSTH(MerkleTree.SignedTreeHead value) {
                copyOnWrite();
                instance.mergeSTH(value);
                return this;
            }
            public Builder clearSTH() {  copyOnWrite();
                instance.clearSTH();
                return this;
            }

            @java.lang.Override
            public java.util.List<String>
            getAuditPathList() {
                return java.util.Collections.unmodifiableList(
                        instance.getAuditPathList());
            }
            @java.lang.Override
            public int getAuditPathCount() {
                return instance.getAuditPathCount();
            }
            @java.lang.Override
            public java.lang.String getAuditPath(int index) {
                return instance.getAuditPath(index);
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getAuditPathBytes(int index) {
                return instance.getAuditPathBytes(index);
            }
            public Builder setAuditPath(
                    int index, java.lang.String value) {
                copyOnWrite();
                instance.setAuditPath(index, value);
                return this;
            }
            public Builder addAuditPath(
                    java.lang.String value) {
                copyOnWrite();
                instance.addAuditPath(value);
                return this;
            }
            public Builder addAllAuditPath(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllAuditPath(values);
                return this;
            }
            public Builder clearAuditPath() {
                copyOnWrite();
                instance.clearAuditPath();
                return this;
            }
            public Builder addAuditPathBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.addAuditPathBytes(value);
                return this;
            }

            @java.lang.Override
            public long getLeafIndex() {
                return instance.getLeafIndex();
            }
            public Builder setLeafIndex(long value) {
                copyOnWrite();
                instance.setLeafIndex(value);
                return this;
            }
            public Builder clearLeafIndex() {
                copyOnWrite();
                instance.clearLeafIndex();
                return this;
            }
        }

        private static final AuditResult DEFAULT_INSTANCE;

        static {
            AuditResult defaultInstance = new AuditResult();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    AuditResult.class, defaultInstance);
        }

        public static AuditResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<AuditResult> PARSER;
    }

    public interface ConsistencyProofRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasSth1();
        MerkleTree.SignedTreeHead getSth1();

        boolean hasSth2();
        MerkleTree.SignedTreeHead getSth2();
    }
    public  static final class ConsistencyProofRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    ConsistencyProofRequest, ConsistencyProofRequest.Builder> implements
            ConsistencyProofRequestOrBuilder {
        private ConsistencyProofRequest() {
        }
        public static final int STH1_FIELD_NUMBER = 1;
        private MerkleTree.SignedTreeHead sth1_;
        @java.lang.Override
        public boolean hasSth1() {
            return sth1_ != null;
        }
        @java.lang.Override
        public MerkleTree.SignedTreeHead getSth1() {
            return sth1_ == null ? MerkleTree.SignedTreeHead.getDefaultInstance() : sth1_;
        }
        private void setSth1(MerkleTree.SignedTreeHead value) {
            value.getClass();
            sth1_ = value;

        }
        private void mergeSth1(MerkleTree.SignedTreeHead value) {
            value.getClass();
            if (sth1_ != null &&
                    sth1_ != MerkleTree.SignedTreeHead.getDefaultInstance()) {
                sth1_ =
                        MerkleTree.SignedTreeHead.newBuilder(sth1_).mergeFrom(value).buildPartial();
            } else {
                sth1_ = value;
            }

        }
        private void clearSth1() {  sth1_ = null;
        }

        public static final int STH2_FIELD_NUMBER = 2;
        private MerkleTree.SignedTreeHead sth2_;
        @java.lang.Override
        public boolean hasSth2() {
            return sth2_ != null;
        }
        @java.lang.Override
        public MerkleTree.SignedTreeHead getSth2() {
            return sth2_ == null ? MerkleTree.SignedTreeHead.getDefaultInstance() : sth2_;
        }
        private void setSth2(MerkleTree.SignedTreeHead value) {
            value.getClass();
            sth2_ = value;

        }
        private void mergeSth2(MerkleTree.SignedTreeHead value) {
            value.getClass();
            if (sth2_ != null &&
                    sth2_ != MerkleTree.SignedTreeHead.getDefaultInstance()) {
                sth2_ =
                        MerkleTree.SignedTreeHead.newBuilder(sth2_).mergeFrom(value).buildPartial();
            } else {
                sth2_ = value;
            }

        }
        private void clearSth2() {  sth2_ = null;
        }

        public static ConsistencyProofRequest parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConsistencyProofRequest parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConsistencyProofRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConsistencyProofRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConsistencyProofRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConsistencyProofRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConsistencyProofRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConsistencyProofRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ConsistencyProofRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ConsistencyProofRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConsistencyProofRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConsistencyProofRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ConsistencyProofRequest prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static com.google.protobuf.Parser<ConsistencyProofRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        protected final Object dynamicMethod(MethodToInvoke method,
                                             Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ConsistencyProofRequest();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        // Field names and encoded field layout read by the lite runtime
                        Object[] objects = new Object[] {
                                "sth1_",
                                "sth2_",
                        };
                        String info =
                                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        com.google.protobuf.Parser<ConsistencyProofRequest> parser = PARSER;
                        if (parser == null) {
                            synchronized (ConsistencyProofRequest.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<ConsistencyProofRequest>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ConsistencyProofRequest, Builder> implements
                ConsistencyProofRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public boolean hasSth1() {
                return instance.hasSth1();
            }
            @java.lang.Override
            public MerkleTree.SignedTreeHead getSth1() {
                return instance.getSth1();
            }
            public Builder setSth1(MerkleTree.SignedTreeHead value) {
                copyOnWrite();
                instance.setSth1(value);
                return this;
            }
            public Builder setSth1(
                    MerkleTree.SignedTreeHead.Builder builderForValue) {
                copyOnWrite();
                instance.setSth1(builderForValue.build());
                return this;
            }
            public Builder mergeSth1(MerkleTree.SignedTreeHead value) {
                copyOnWrite();
                instance.mergeSth1(value);
                return this;
            }
            public Builder clearSth1() {  copyOnWrite();
                instance.clearSth1();
                return this;
            }

            @java.lang.Override
            public boolean hasSth2() {
                return instance.hasSth2();
            }
            @java.lang.Override
            public MerkleTree.SignedTreeHead getSth2() {
                return instance.getSth2();
            }
            public Builder setSth2(MerkleTree.SignedTreeHead value) {
                copyOnWrite();
                instance.setSth2(value);
                return this;
            }
            public Builder setSth2(
                    MerkleTree.SignedTreeHead.Builder builderForValue) {
                copyOnWrite();
                instance.setSth2(builderForValue.build());
                return this;
            }
            public Builder mergeSth2(MerkleTree.SignedTreeHead value) {
                copyOnWrite();
                instance.mergeSth2(value);
                return this;
            }
            public Builder clearSth2() {  copyOnWrite();
                instance.clearSth2();
                return this;
            }
        }

        private static final ConsistencyProofRequest DEFAULT_INSTANCE;

        static {
            ConsistencyProofRequest defaultInstance = new ConsistencyProofRequest();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ConsistencyProofRequest.class, defaultInstance);
        }

        public static ConsistencyProofRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ConsistencyProofRequest> PARSER;
    }

    public interface ConsistencyProofResultOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        java.util.List<SignedLocationCertificate>
        getMerkleTreeElementsList();
        SignedLocationCertificate getMerkleTreeElements(int index);
        int getMerkleTreeElementsCount();

        java.util.List<java.lang.String>
        getConsistencyProofHashesList();
        int getConsistencyProofHashesCount();
        java.lang.String getConsistencyProofHashes(int index);
        com.google.protobuf.ByteString
        getConsistencyProofHashesBytes(int index);

        boolean hasSTH();
        MerkleTree.SignedTreeHead getSTH();
    }
    public  static final class ConsistencyProofResult extends
            com.google.protobuf.GeneratedMessageLite<
                    ConsistencyProofResult, ConsistencyProofResult.Builder> implements
            ConsistencyProofResultOrBuilder {
        private ConsistencyProofResult() {
            merkleTreeElements_ = emptyProtobufList();
            consistencyProofHashes_ = emptyProtobufList();
        }
        public static final int MERKLETREEELEMENTS_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<SignedLocationCertificate> merkleTreeElements_;
        @java.lang.Override
        public java.util.List<SignedLocationCertificate> getMerkleTreeElementsList() {
            return merkleTreeElements_;
        }
        public java.util.List<? extends SignedLocationCertificateOrBuilder>
        getMerkleTreeElementsOrBuilderList() {
            return merkleTreeElements_;
        }
        @java.lang.Override
        public int getMerkleTreeElementsCount() {
            return merkleTreeElements_.size();
        }
        @java.lang.Override
        public SignedLocationCertificate getMerkleTreeElements(int index) {
            return merkleTreeElements_.get(index);
        }
        public SignedLocationCertificateOrBuilder getMerkleTreeElementsOrBuilder(
                int index) {
            return merkleTreeElements_.get(index);
        }
        private void ensureMerkleTreeElementsIsMutable() {
            com.google.protobuf.Internal.ProtobufList<SignedLocationCertificate> tmp = merkleTreeElements_;
            if (!tmp.isModifiable()) {
                merkleTreeElements_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setMerkleTreeElements(
                int index, SignedLocationCertificate value) {
            value.getClass();
            ensureMerkleTreeElementsIsMutable();
            merkleTreeElements_.set(index, value);
        }
        private void addMerkleTreeElements(SignedLocationCertificate value) {
            value.getClass();
            ensureMerkleTreeElementsIsMutable();
            merkleTreeElements_.add(value);
        }
        private void addMerkleTreeElements(
                int index, SignedLocationCertificate value) {
            value.getClass();
            ensureMerkleTreeElementsIsMutable();
            merkleTreeElements_.add(index, value);
        }
        private void addAllMerkleTreeElements(
                Iterable<? extends SignedLocationCertificate> values) {
            ensureMerkleTreeElementsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, merkleTreeElements_);
        }
        private void clearMerkleTreeElements() {
            merkleTreeElements_ = emptyProtobufList();
        }
        private void removeMerkleTreeElements(int index) {
            ensureMerkleTreeElementsIsMutable();
            merkleTreeElements_.remove(index);
        }

        public static final int CONSISTENCYPROOFHASHES_FIELD_NUMBER = 2;
        private com.google.protobuf.Internal.ProtobufList<String> consistencyProofHashes_;
        @java.lang.Override
        public java.util.List<String>
        getConsistencyProofHashesList() {
            return consistencyProofHashes_;
        }
        @java.lang.Override
        public int getConsistencyProofHashesCount() {
            return consistencyProofHashes_.size();
        }
        @java.lang.Override
        public java.lang.String getConsistencyProofHashes(int index) {
            return consistencyProofHashes_.get(index);
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
        getConsistencyProofHashesBytes(int index) {
            return com.google.protobuf.ByteString.copyFromUtf8(
                    consistencyProofHashes_.get(index));
        }
        private void ensureConsistencyProofHashesIsMutable() {
            com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = consistencyProofHashes_;
            if (!tmp.isModifiable()) {
                consistencyProofHashes_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setConsistencyProofHashes(
                int index, java.lang.String value) {
            value.getClass();
            ensureConsistencyProofHashesIsMutable();
            consistencyProofHashes_.set(index, value);
        }
        private void addConsistencyProofHashes(
                java.lang.String value) {
            value.getClass();
            ensureConsistencyProofHashesIsMutable();
            consistencyProofHashes_.add(value);
        }
        private void addAllConsistencyProofHashes(
                Iterable<String> values) {
            ensureConsistencyProofHashesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, consistencyProofHashes_);
        }
        private void clearConsistencyProofHashes() {
            consistencyProofHashes_ = emptyProtobufList();
        }
        private void addConsistencyProofHashesBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            ensureConsistencyProofHashesIsMutable();
            consistencyProofHashes_.add(value.toStringUtf8());
        }

        public static final int STH_FIELD_NUMBER = 3;
        private MerkleTree.SignedTreeHead sTH_;
        @java.lang.Override
        public boolean hasSTH() {
            return sTH_ != null;
        }
        @java.lang.Override
        public MerkleTree.SignedTreeHead getSTH() {
            return sTH_ == null ? MerkleTree.SignedTreeHead.getDefaultInstance() : sTH_;
        }
        private void setSTH(MerkleTree.SignedTreeHead value) {
            value.getClass();
            sTH_ = value;

        }
        private void mergeSTH(MerkleTree.SignedTreeHead value) {
            value.getClass();
            if (sTH_ != null &&
                    sTH_ != MerkleTree.SignedTreeHead.getDefaultInstance()) {
                sTH_ =
                        MerkleTree.SignedTreeHead.newBuilder(sTH_).mergeFrom(value).buildPartial();
            } else {
                sTH_ = value;
            }

        }
        private void clearSTH() {  sTH_ = null;
        }

        public static ConsistencyProofResult parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConsistencyProofResult parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConsistencyProofResult parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConsistencyProofResult parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConsistencyProofResult parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConsistencyProofResult parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConsistencyProofResult parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConsistencyProofResult parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ConsistencyProofResult parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ConsistencyProofResult parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConsistencyProofResult parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConsistencyProofResult parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ConsistencyProofResult prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static com.google.protobuf.Parser<ConsistencyProofResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        protected final Object dynamicMethod(MethodToInvoke method,
                                             Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ConsistencyProofResult();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        // Field names and encoded field layout read by the lite runtime
                        Object[] objects = new Object[] {
                                "merkleTreeElements_",
                                SignedLocationCertificate.class,
                                "consistencyProofHashes_",
                                "sTH_",
                        };
                        String info =
                                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u001b\u0002"
                                        + "\u021a\u0003\t";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        com.google.protobuf.Parser<ConsistencyProofResult> parser = PARSER;
                        if (parser == null) {
                            synchronized (ConsistencyProofResult.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<ConsistencyProofResult>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ConsistencyProofResult, Builder> implements
                ConsistencyProofResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public java.util.List<SignedLocationCertificate> getMerkleTreeElementsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getMerkleTreeElementsList());
            }
            @java.lang.Override
            public int getMerkleTreeElementsCount() {
                return instance.getMerkleTreeElementsCount();
            }
            @java.lang.Override
            public SignedLocationCertificate getMerkleTreeElements(int index) {
                return instance.getMerkleTreeElements(index);
            }
            public Builder setMerkleTreeElements(
                    int index, SignedLocationCertificate value) {
                copyOnWrite();
                instance.setMerkleTreeElements(index, value);
                return this;
            }
            public Builder setMerkleTreeElements(
                    int index, SignedLocationCertificate.Builder builderForValue) {
                copyOnWrite();
                instance.setMerkleTreeElements(index, builderForValue.build());
                return this;
            }
            public Builder addMerkleTreeElements(SignedLocationCertificate value) {
                copyOnWrite();
                instance.addMerkleTreeElements(value);
                return this;
            }
            public Builder addMerkleTreeElements(
                    int index, SignedLocationCertificate value) {
                copyOnWrite();
                instance.addMerkleTreeElements(index, value);
                return this;
            }
            public Builder addMerkleTreeElements(
                    SignedLocationCertificate.Builder builderForValue) {
                copyOnWrite();
                instance.addMerkleTreeElements(builderForValue.build());
                return this;
            }
            public Builder addMerkleTreeElements(
                    int index, SignedLocationCertificate.Builder builderForValue) {
                copyOnWrite();
                instance.addMerkleTreeElements(index, builderForValue.build());
                return this;
            }
            public Builder addAllMerkleTreeElements(
                    Iterable<? extends SignedLocationCertificate> values) {
                copyOnWrite();
                instance.addAllMerkleTreeElements(values);
                return this;
            }
            public Builder clearMerkleTreeElements() {
                copyOnWrite();
                instance.clearMerkleTreeElements();
                return this;
            }
            public Builder removeMerkleTreeElements(int index) {
                copyOnWrite();
                instance.removeMerkleTreeElements(index);
                return this;
            }

            @java.lang.Override
            public java.util.List<String>
            getConsistencyProofHashesList() {
                return java.util.Collections.unmodifiableList(
                        instance.getConsistencyProofHashesList());
            }
            @java.lang.Override
            public int getConsistencyProofHashesCount() {
                return instance.getConsistencyProofHashesCount();
            }
            @java.lang.Override
            public java.lang.String getConsistencyProofHashes(int index) {
                return instance.getConsistencyProofHashes(index);
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getConsistencyProofHashesBytes(int index) {
                return instance.getConsistencyProofHashesBytes(index);
            }
            public Builder setConsistencyProofHashes(
                    int index, java.lang.String value) {
                copyOnWrite();
                instance.setConsistencyProofHashes(index, value);
                return this;
            }
            public Builder addConsistencyProofHashes(
                    java.lang.String value) {
                copyOnWrite();
                instance.addConsistencyProofHashes(value);
                return this;
            }
            public Builder addAllConsistencyProofHashes(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllConsistencyProofHashes(values);
                return this;
            }
            public Builder clearConsistencyProofHashes() {
                copyOnWrite();
                instance.clearConsistencyProofHashes();
                return this;
            }
            public Builder addConsistencyProofHashesBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.addConsistencyProofHashesBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasSTH() {
                return instance.hasSTH();
            }
            @java.lang.Override
            public MerkleTree.SignedTreeHead getSTH() {
                return instance.getSTH();
            }
            public Builder setSTH(MerkleTree.SignedTreeHead value) {
                copyOnWrite();
                instance.setSTH(value);
                return this;
            }
            public Builder setSTH(
                    MerkleTree.SignedTreeHead.Builder builderForValue) {
                copyOnWrite();
                instance.setSTH(builderForValue.build());
                return this;
            }
            public Builder mergeSTH(MerkleTree.SignedTreeHead value) {
                copyOnWrite();
                instance.mergeSTH(value);
                return this;
            }
            public Builder clearSTH() {  copyOnWrite();
                instance.clearSTH();
                return this;
            }
        }

        private static final ConsistencyProofResult DEFAULT_INSTANCE;

        static {
            ConsistencyProofResult defaultInstance = new ConsistencyProofResult();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ConsistencyProofResult.class, defaultInstance);
        }

        public static ConsistencyProofResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ConsistencyProofResult> PARSER;
    }

    public interface CertificateOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        com.google.protobuf.ByteString getCertificate();
    }
    public  static final class Certificate extends
            com.google.protobuf.GeneratedMessageLite<
                    Certificate, Certificate.Builder> implements
            CertificateOrBuilder {
        private Certificate() {

            certificate_ = com.google.protobuf.ByteString.EMPTY;
        }
        public static final int CERTIFICATE_FIELD_NUMBER = 1;
        private com.google.protobuf.ByteString certificate_;
        @java.lang.Override
        public com.google.protobuf.ByteString getCertificate() {
            return certificate_;
        }
        private void setCertificate(com.google.protobuf.ByteString value) {
            value.getClass();

            certificate_ = value;
        }
        private void clearCertificate() {

            certificate_ = getDefaultInstance().getCertificate();
        }

        public static Certificate parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Certificate parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Certificate parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Certificate parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Certificate parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Certificate parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Certificate parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Certificate parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Certificate parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Certificate parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Certificate parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Certificate parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Certificate prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static com.google.protobuf.Parser<Certificate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        protected final Object dynamicMethod(MethodToInvoke method,
                                             Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Certificate();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        // Field names and encoded field layout read by the lite runtime
                        Object[] objects = new Object[] {
                                "certificate_",
                        };
                        String info =
                                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        com.google.protobuf.Parser<Certificate> parser = PARSER;
                        if (parser == null) {
                            synchronized (Certificate.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<Certificate>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Certificate, Builder> implements
                CertificateOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public com.google.protobuf.ByteString getCertificate() {
                return instance.getCertificate();
            }
            public Builder setCertificate(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCertificate(value);
                return this;
            }
            public Builder clearCertificate() {
                copyOnWrite();
                instance.clearCertificate();
                return this;
            }
        }

        private static final Certificate DEFAULT_INSTANCE;

        static {
            Certificate defaultInstance = new Certificate();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    Certificate.class, defaultInstance);
        }

        public static Certificate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Certificate> PARSER;
    }
}
