/*
 * Defines the client and server contract for a ledger RPC service with five unary calls:
 * StoreNewLP takes a LocationCertificate and returns an SLCT, GetLocationProofs takes Empty and
 * returns LogContent, GetAuditProof maps AuditRequest to AuditResult, GetConsistencyProof maps
 * ConsistencyProofRequest to ConsistencyProofResult, and GetCertificate takes Empty and returns a
 * Certificate. Each call's MethodDescriptor is built lazily and cached in a volatile static field.
 * Clients use those descriptors through three kinds of stub: async, blocking and future. On the
 * server, a subclass of LedgerServiceImplBase is bound through bindService, which routes each
 * incoming call to MethodHandlers by an integer method id.
 */
package pt.landenia.tecnico.transparency.ledger.contract;

/**
 * The annotation only marks the class for gRPC tooling and has no effect at run time. The class is
 * a static holder: descriptor getters, stub factories and nested types.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class LedgerServiceGrpc {

  /**
   * The private constructor blocks instantiation, so the class is reached only through its static
   * members.
   */
  private LedgerServiceGrpc() {}

  /**
   * Every full method name starts with this prefix, followed by a slash and the method name. The
   * service descriptor is also built under this name, so client and server must agree on it
   * exactly for calls to be routed.
   */
  public static final String SERVICE_NAME = "pt.landenia.tecnico.transparency.ledger.contract.LedgerService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<eu.surething_project.core.LocationCertificate,
      pt.landenia.tecnico.transparency.ledger.contract.Ledger.SLCT> getStoreNewLPMethod;

  /**
   * Returns the StoreNewLP descriptor, building it on first use with double-checked locking.
   * Concurrent first callers end up sharing one instance, and later calls skip the lock. The
   * annotation repeats the name, types and call kind for tools that read them by reflection.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "StoreNewLP",
      requestType = eu.surething_project.core.LocationCertificate.class,
      responseType = pt.landenia.tecnico.transparency.ledger.contract.Ledger.SLCT.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<eu.surething_project.core.LocationCertificate,
      pt.landenia.tecnico.transparency.ledger.contract.Ledger.SLCT> getStoreNewLPMethod() {
    // The local copy means the volatile field is read once on the fast path, and the method
    // returns that copy rather than reading the field again.
    io.grpc.MethodDescriptor<eu.surething_project.core.LocationCertificate, pt.landenia.tecnico.transparency.ledger.contract.Ledger.SLCT> getStoreNewLPMethod;
    // Fast path: once the field is set, no lock is taken.
    if ((getStoreNewLPMethod = LedgerServiceGrpc.getStoreNewLPMethod) == null) {
      // Locks the class object, the same monitor used by every other descriptor getter and by
      // getServiceDescriptor.
      synchronized (LedgerServiceGrpc.class) {
        // Re-checks under the lock, because another thread may have built and published the
        // descriptor while this one waited. Without the re-check, two descriptors could be built
        // and one would overwrite the other.
        if ((getStoreNewLPMethod = LedgerServiceGrpc.getStoreNewLPMethod) == null) {
          // The field is written only after build() has returned, so any thread reading the
          // volatile field sees either null or a complete descriptor. The full name becomes
          // "pt.landenia.tecnico.transparency.ledger.contract.LedgerService/StoreNewLP". Client and
          // server match calls on that exact string. The marshallers parse incoming bytes using
          // each type's default instance as the prototype.
          LedgerServiceGrpc.getStoreNewLPMethod = getStoreNewLPMethod =
              io.grpc.MethodDescriptor.<eu.surething_project.core.LocationCertificate, pt.landenia.tecnico.transparency.ledger.contract.Ledger.SLCT>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "StoreNewLP"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  eu.surething_project.core.LocationCertificate.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  pt.landenia.tecnico.transparency.ledger.contract.Ledger.SLCT.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local variable, which holds either the value read before the lock or the one
    // just built.
    return getStoreNewLPMethod;
  }

  /**
   * Cache for the GetLocationProofs descriptor. It stays null until the first call to its getter.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      pt.landenia.tecnico.transparency.ledger.contract.Ledger.LogContent> getGetLocationProofsMethod;

  /**
   * Same lazy scheme as the StoreNewLP getter. The request type is Empty, so a client sends a
   * message with no fields and the server gets nothing to select on.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetLocationProofs",
      requestType = com.google.protobuf.Empty.class,
      responseType = pt.landenia.tecnico.transparency.ledger.contract.Ledger.LogContent.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      pt.landenia.tecnico.transparency.ledger.contract.Ledger.LogContent> getGetLocationProofsMethod() {
    // Holds the single volatile read, or the freshly built value, to be returned at the end.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, pt.landenia.tecnico.transparency.ledger.contract.Ledger.LogContent> getGetLocationProofsMethod;
    if ((getGetLocationProofsMethod = LedgerServiceGrpc.getGetLocationProofsMethod) == null) {
      synchronized (LedgerServiceGrpc.class) {
        if ((getGetLocationProofsMethod = LedgerServiceGrpc.getGetLocationProofsMethod) == null) {
          // Both the field and the local are assigned from the same built object. Publication
          // happens only after build() has finished.
          LedgerServiceGrpc.getGetLocationProofsMethod = getGetLocationProofsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, pt.landenia.tecnico.transparency.ledger.contract.Ledger.LogContent>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetLocationProofs"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  pt.landenia.tecnico.transparency.ledger.contract.Ledger.LogContent.getDefaultInstance()))
              .build();
        }
      }
    }
    // Every caller gets the same descriptor instance after the first build.
    return getGetLocationProofsMethod;
  }

  /**
   * Cache for the GetAuditProof descriptor, set once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditRequest,
      pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditResult> getGetAuditProofMethod;

  /**
   * Builds the GetAuditProof descriptor on first use. Its request and response marshallers are
   * created from the AuditRequest and AuditResult default instances, so both sides must use these
   * exact message types.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetAuditProof",
      requestType = pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditRequest.class,
      responseType = pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditResult.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditRequest,
      pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditResult> getGetAuditProofMethod() {
    io.grpc.MethodDescriptor<pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditRequest, pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditResult> getGetAuditProofMethod;
    // Unlocked check. A non-null value is already complete, because it was published through the
    // volatile field.
    if ((getGetAuditProofMethod = LedgerServiceGrpc.getGetAuditProofMethod) == null) {
      synchronized (LedgerServiceGrpc.class) {
        // Second check inside the lock; it keeps a racing thread from replacing a descriptor that
        // other callers may already hold.
        if ((getGetAuditProofMethod = LedgerServiceGrpc.getGetAuditProofMethod) == null) {
          LedgerServiceGrpc.getGetAuditProofMethod = getGetAuditProofMethod =
              io.grpc.MethodDescriptor.<pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditRequest, pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditResult>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetAuditProof"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditResult.getDefaultInstance()))
              .build();
        }
      }
    }
    // Callers can compare descriptors by identity, because only one is ever published.
    return getGetAuditProofMethod;
  }

  /**
   * Cache for the GetConsistencyProof descriptor, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofRequest,
      pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofResult> getGetConsistencyProofMethod;

  /**
   * Builds the GetConsistencyProof descriptor lazily with the same double-checked pattern. The
   * call is unary, so one ConsistencyProofRequest yields exactly one ConsistencyProofResult or an
   * error status.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetConsistencyProof",
      requestType = pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofRequest.class,
      responseType = pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofResult.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofRequest,
      pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofResult> getGetConsistencyProofMethod() {
    io.grpc.MethodDescriptor<pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofRequest, pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofResult> getGetConsistencyProofMethod;
    // Fast path without locking once the descriptor exists.
    if ((getGetConsistencyProofMethod = LedgerServiceGrpc.getGetConsistencyProofMethod) == null) {
      synchronized (LedgerServiceGrpc.class) {
        if ((getGetConsistencyProofMethod = LedgerServiceGrpc.getGetConsistencyProofMethod) == null) {
          // Assigned only after build() returns, so readers of the volatile field never see a
          // partly configured descriptor.
          LedgerServiceGrpc.getGetConsistencyProofMethod = getGetConsistencyProofMethod =
              io.grpc.MethodDescriptor.<pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofRequest, pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofResult>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetConsistencyProof"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofResult.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached or newly built descriptor.
    return getGetConsistencyProofMethod;
  }

  /**
   * Cache for the GetCertificate descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      pt.landenia.tecnico.transparency.ledger.contract.Ledger.Certificate> getGetCertificateMethod;

  /**
   * Returns the GetCertificate descriptor, built on first use. Like GetLocationProofs, it takes
   * Empty, so the call carries no parameters.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetCertificate",
      requestType = com.google.protobuf.Empty.class,
      responseType = pt.landenia.tecnico.transparency.ledger.contract.Ledger.Certificate.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      pt.landenia.tecnico.transparency.ledger.contract.Ledger.Certificate> getGetCertificateMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, pt.landenia.tecnico.transparency.ledger.contract.Ledger.Certificate> getGetCertificateMethod;
    // Skips the lock when another call has already published the descriptor.
    if ((getGetCertificateMethod = LedgerServiceGrpc.getGetCertificateMethod) == null) {
      synchronized (LedgerServiceGrpc.class) {
        // Re-checked under the class lock so the descriptor is built at most once.
        if ((getGetCertificateMethod = LedgerServiceGrpc.getGetCertificateMethod) == null) {
          LedgerServiceGrpc.getGetCertificateMethod = getGetCertificateMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, pt.landenia.tecnico.transparency.ledger.contract.Ledger.Certificate>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetCertificate"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  pt.landenia.tecnico.transparency.ledger.contract.Ledger.Certificate.getDefaultInstance()))
              .build();
        }
      }
    }
    // The same object is returned to stubs, to bindService and to getServiceDescriptor.
    return getGetCertificateMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static LedgerServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory tells AbstractStub how to build this stub type for a channel and call
    // options. It is needed because the stub constructor is private.
    io.grpc.stub.AbstractStub.StubFactory<LedgerServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<LedgerServiceStub>() {
        @java.lang.Override
        public LedgerServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new LedgerServiceStub(channel, callOptions);
        }
      };
    // AbstractStub.newStub calls the factory with default call options. Per-call settings such as
    // deadlines are then added through the stub's with methods, which return new stubs.
    return LedgerServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static LedgerServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Factory for the blocking stub; its only job is to call the private constructor.
    io.grpc.stub.AbstractStub.StubFactory<LedgerServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<LedgerServiceBlockingStub>() {
        @java.lang.Override
        public LedgerServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new LedgerServiceBlockingStub(channel, callOptions);
        }
      };
    // Produces a blocking stub on the given channel with default call options.
    return LedgerServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static LedgerServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the future stub, following the same pattern as the other two factories.
    io.grpc.stub.AbstractStub.StubFactory<LedgerServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<LedgerServiceFutureStub>() {
        @java.lang.Override
        public LedgerServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new LedgerServiceFutureStub(channel, callOptions);
        }
      };
    // Produces a future stub on the given channel with default call options.
    return LedgerServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side base class. Each handler here by default answers with an UNIMPLEMENTED status
   * through asyncUnimplementedUnaryCall, so a subclass overrides only the calls it serves. An
   * override must finish the call through responseObserver, either with onNext followed by
   * onCompleted, or with onError.
   */
  public static abstract class LedgerServiceImplBase implements io.grpc.BindableService {

    public void storeNewLP(eu.surething_project.core.LocationCertificate request,
        io.grpc.stub.StreamObserver<pt.landenia.tecnico.transparency.ledger.contract.Ledger.SLCT> responseObserver) {
      // The default reports the call as unimplemented to the client instead of leaving it without
      // a reply.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStoreNewLPMethod(), responseObserver);
    }

    public void getLocationProofs(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<pt.landenia.tecnico.transparency.ledger.contract.Ledger.LogContent> responseObserver) {
      // Default GetLocationProofs handler: replies UNIMPLEMENTED until a subclass overrides it.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetLocationProofsMethod(), responseObserver);
    }

    public void getAuditProof(pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditRequest request,
        io.grpc.stub.StreamObserver<pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditResult> responseObserver) {
      // Default GetAuditProof handler, with the same unimplemented reply.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAuditProofMethod(), responseObserver);
    }

    public void getConsistencyProof(pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofRequest request,
        io.grpc.stub.StreamObserver<pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofResult> responseObserver) {
      // Default GetConsistencyProof handler, with the same unimplemented reply.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetConsistencyProofMethod(), responseObserver);
    }

    public void getCertificate(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<pt.landenia.tecnico.transparency.ledger.contract.Ledger.Certificate> responseObserver) {
      // Default GetCertificate handler, with the same unimplemented reply.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCertificateMethod(), responseObserver);
    }

    /**
     * The method is final, so subclasses cannot change the routing. Each of the five descriptors
     * is paired with a MethodHandlers object that holds this instance and a method id. Those ids
     * must match the cases in MethodHandlers.invoke, or a call would reach the wrong handler or
     * raise AssertionError.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // The definition is built from getServiceDescriptor, and the methods added here are the same
      // five that the descriptor lists, under the same names. Each is wrapped with asyncUnaryCall,
      // so only the unary invoke of MethodHandlers is ever called.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getStoreNewLPMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                eu.surething_project.core.LocationCertificate,
                pt.landenia.tecnico.transparency.ledger.contract.Ledger.SLCT>(
                  this, METHODID_STORE_NEW_LP)))
          .addMethod(
            getGetLocationProofsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.google.protobuf.Empty,
                pt.landenia.tecnico.transparency.ledger.contract.Ledger.LogContent>(
                  this, METHODID_GET_LOCATION_PROOFS)))
          .addMethod(
            getGetAuditProofMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditRequest,
                pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditResult>(
                  this, METHODID_GET_AUDIT_PROOF)))
          .addMethod(
            getGetConsistencyProofMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofRequest,
                pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofResult>(
                  this, METHODID_GET_CONSISTENCY_PROOF)))
          .addMethod(
            getGetCertificateMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.google.protobuf.Empty,
                pt.landenia.tecnico.transparency.ledger.contract.Ledger.Certificate>(
                  this, METHODID_GET_CERTIFICATE)))
          .build();
    }
  }

  /**
   * Async client stub. Each method starts the call and returns at once, and results come back on
   * the caller's StreamObserver. Stubs are immutable: changing options yields a new stub through
   * build.
   */
  public static final class LedgerServiceStub extends io.grpc.stub.AbstractAsyncStub<LedgerServiceStub> {
    private LedgerServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub when options change, for example through withDeadlineAfter. It
     * returns a new stub that shares the channel.
     */
    @java.lang.Override
    protected LedgerServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new LedgerServiceStub(channel, callOptions);
    }

    /**
     * Sends one LocationCertificate. The server's single reply arrives through onNext and then
     * onCompleted, while a failure arrives through onError with the status.
     */
    public void storeNewLP(eu.surething_project.core.LocationCertificate request,
        io.grpc.stub.StreamObserver<pt.landenia.tecnico.transparency.ledger.contract.Ledger.SLCT> responseObserver) {
      // A new ClientCall is created on each invocation with this stub's current call options. A
      // single stub can therefore issue many calls, and each call is used only once.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getStoreNewLPMethod(), getCallOptions()), request, responseObserver);
    }

    public void getLocationProofs(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<pt.landenia.tecnico.transparency.ledger.contract.Ledger.LogContent> responseObserver) {
      // Same async pattern for GetLocationProofs; the request is an Empty message.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetLocationProofsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getAuditProof(pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditRequest request,
        io.grpc.stub.StreamObserver<pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditResult> responseObserver) {
      // Starts GetAuditProof asynchronously; the AuditResult or the error goes to
      // responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAuditProofMethod(), getCallOptions()), request, responseObserver);
    }

    public void getConsistencyProof(pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofRequest request,
        io.grpc.stub.StreamObserver<pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofResult> responseObserver) {
      // Starts GetConsistencyProof asynchronously using the stub's channel and options.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetConsistencyProofMethod(), getCallOptions()), request, responseObserver);
    }

    public void getCertificate(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<pt.landenia.tecnico.transparency.ledger.contract.Ledger.Certificate> responseObserver) {
      // Starts GetCertificate asynchronously with an Empty request.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCertificateMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub. Each method waits on the calling thread for the single response and
   * returns it directly.
   */
  public static final class LedgerServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<LedgerServiceBlockingStub> {
    private LedgerServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected LedgerServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Rebuilds the blocking stub with new options on the same channel.
      return new LedgerServiceBlockingStub(channel, callOptions);
    }

    /**
     * Blocks until the SLCT reply arrives. A non-OK status is thrown as a StatusRuntimeException
     * instead of being returned.
     */
    public pt.landenia.tecnico.transparency.ledger.contract.Ledger.SLCT storeNewLP(eu.surething_project.core.LocationCertificate request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getStoreNewLPMethod(), getCallOptions(), request);
    }

    public pt.landenia.tecnico.transparency.ledger.contract.Ledger.LogContent getLocationProofs(com.google.protobuf.Empty request) {
      // Blocks until the LogContent reply arrives for the Empty request.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetLocationProofsMethod(), getCallOptions(), request);
    }

    public pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditResult getAuditProof(pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditRequest request) {
      // Blocks for the AuditResult; a deadline set on the stub limits how long it waits.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetAuditProofMethod(), getCallOptions(), request);
    }

    public pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofResult getConsistencyProof(pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofRequest request) {
      // Blocks for the ConsistencyProofResult, with failures raised as exceptions.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetConsistencyProofMethod(), getCallOptions(), request);
    }

    public pt.landenia.tecnico.transparency.ledger.contract.Ledger.Certificate getCertificate(com.google.protobuf.Empty request) {
      // Blocks for the Certificate reply.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetCertificateMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-style client stub. Each method starts the call and returns a ListenableFuture that
   * completes with the single response or fails with the call's error.
   */
  public static final class LedgerServiceFutureStub extends io.grpc.stub.AbstractFutureStub<LedgerServiceFutureStub> {
    private LedgerServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected LedgerServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Returns a new future stub with the updated options on the same channel.
      return new LedgerServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<pt.landenia.tecnico.transparency.ledger.contract.Ledger.SLCT> storeNewLP(
        eu.surething_project.core.LocationCertificate request) {
      // The future completes once the server replies. Cancelling the future cancels the underlying
      // call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getStoreNewLPMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<pt.landenia.tecnico.transparency.ledger.contract.Ledger.LogContent> getLocationProofs(
        com.google.protobuf.Empty request) {
      // Returns a future for the LogContent reply to an Empty request.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetLocationProofsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditResult> getAuditProof(
        pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditRequest request) {
      // Returns a future for the AuditResult.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAuditProofMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofResult> getConsistencyProof(
        pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofRequest request) {
      // Returns a future for the ConsistencyProofResult.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetConsistencyProofMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<pt.landenia.tecnico.transparency.ledger.contract.Ledger.Certificate> getCertificate(
        com.google.protobuf.Empty request) {
      // Returns a future for the Certificate reply.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCertificateMethod(), getCallOptions()), request);
    }
  }

  /**
   * The method ids run from 0 to 4, one per RPC. Each id appears once in bindService and once in
   * the invoke switch. Ids must stay distinct, because a duplicate would stop the switch from
   * compiling, and a mismatch would send calls to the wrong handler.
   */
  private static final int METHODID_STORE_NEW_LP = 0;
  private static final int METHODID_GET_LOCATION_PROOFS = 1;
  private static final int METHODID_GET_AUDIT_PROOF = 2;
  private static final int METHODID_GET_CONSISTENCY_PROOF = 3;
  private static final int METHODID_GET_CERTIFICATE = 4;

  /**
   * Adapter that the server runtime calls for each request. It implements all four call-shape
   * interfaces, but bindService registers every method as unary, so only the unary invoke is
   * reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service object whose bindService created this handler. Every call dispatched by this
     * handler goes to it.
     */
    private final LedgerServiceImplBase serviceImpl;
    /**
     * Selects the case in the switch; the value is one of the METHODID constants.
     */
    private final int methodId;

    MethodHandlers(LedgerServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point. The casts are unchecked, but they hold because bindService pairs each id
     * with the descriptor carrying the matching request and response types.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Dispatches on the id fixed at construction. For example, a handler built with
      // METHODID_GET_AUDIT_PROOF (2) always calls getAuditProof.
      switch (methodId) {
        case METHODID_STORE_NEW_LP:
          serviceImpl.storeNewLP((eu.surething_project.core.LocationCertificate) request,
              (io.grpc.stub.StreamObserver<pt.landenia.tecnico.transparency.ledger.contract.Ledger.SLCT>) responseObserver);
          break;
        case METHODID_GET_LOCATION_PROOFS:
          serviceImpl.getLocationProofs((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<pt.landenia.tecnico.transparency.ledger.contract.Ledger.LogContent>) responseObserver);
          break;
        case METHODID_GET_AUDIT_PROOF:
          serviceImpl.getAuditProof((pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditRequest) request,
              (io.grpc.stub.StreamObserver<pt.landenia.tecnico.transparency.ledger.contract.Ledger.AuditResult>) responseObserver);
          break;
        case METHODID_GET_CONSISTENCY_PROOF:
          serviceImpl.getConsistencyProof((pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofRequest) request,
              (io.grpc.stub.StreamObserver<pt.landenia.tecnico.transparency.ledger.contract.Ledger.ConsistencyProofResult>) responseObserver);
          break;
        case METHODID_GET_CERTIFICATE:
          serviceImpl.getCertificate((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<pt.landenia.tecnico.transparency.ledger.contract.Ledger.Certificate>) responseObserver);
          break;
        // No id passed by bindService lands here. Any other value raises AssertionError instead of
        // being silently ignored.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point, used for client-streaming and bidirectional calls. The switch has no
     * cases, so any call throws AssertionError. It is not reached, because no streaming method is
     * registered.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Lazily built descriptor for the whole service, guarded by the same class lock as the method
   * descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor on first use with double-checked locking and lists all five
   * method descriptors. The getters called inside the synchronized block take the same class
   * monitor again, which works because Java monitors are reentrant.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // A single volatile read on the fast path.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (LedgerServiceGrpc.class) {
        // Re-read under the lock, because another thread may have finished building while this one
        // waited.
        result = serviceDescriptor;
        if (result == null) {
          // The field is set only after build() returns, so other threads see either null or the
          // complete descriptor.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getStoreNewLPMethod())
              .addMethod(getGetLocationProofsMethod())
              .addMethod(getGetAuditProofMethod())
              .addMethod(getGetConsistencyProofMethod())
              .addMethod(getGetCertificateMethod())
              .build();
        }
      }
    }
    // Returns the shared descriptor, which bindService also uses to build the server definition.
    return result;
  }
}
