/*
 * Checks the ledger gRPC contract in two ways: each generated message must survive a binary round
 * trip unchanged, and each RPC must reach a service bound to an in-process server. The blocking,
 * async and future stubs are all exercised, plus the answer from a base class with nothing
 * overridden. Each RPC test first calls bind, which fills the shared server and channel fields,
 * and close tears them down after every test, so each test gets a fresh service instance.
 */
package pt.landenia.tecnico.transparency.ledger.contract;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.google.protobuf.ByteString;
import com.google.protobuf.Empty;
import com.google.protobuf.MessageLite;

import eu.surething_project.core.LocationCertificate;
import eu.surething_project.core.Signature;
import io.grpc.BindableService;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.StreamObserver;
import pt.landenia.tecnico.transparency.contract.MerkleTree;

class LedgerContractTest {

    /**
     * Set by bind and shut down in close; null until a test binds.
     */
    private Server server;
    private ManagedChannel channel;

    /**
     * Uses a freshly generated name so servers from different tests never collide, and a direct
     * executor on both sides so calls run on the test thread. Each call overwrites the fields, so
     * a test should bind only once.
     */
    private ManagedChannel bind(BindableService service) throws Exception {
        String name = InProcessServerBuilder.generateName();
        server = InProcessServerBuilder.forName(name).directExecutor().addService(service).build().start();
        channel = InProcessChannelBuilder.forName(name).directExecutor().build();
        return channel;
    }

    @AfterEach
    void close() {
        // Skips shutdown when bind never got as far as building a channel.
        if (channel != null) {
            channel.shutdownNow();
            server.shutdownNow();
        }
    }

    /**
     * Shared fixtures; each sets non-default fields, so a field dropped in serialization would
     * change equality.
     */
    private static final MerkleTree.SignedTreeHead STH = MerkleTree.SignedTreeHead.newBuilder()
            .setTreeSize(3).setTimestamp(42L).setRootHash("abc").setSignature(ByteString.copyFromUtf8("sig")).build();
    private static final Ledger.SignedLocationCertificate SIGNED = Ledger.SignedLocationCertificate.newBuilder()
            .setId("c1")
            .setLocationCertificate(LocationCertificate.newBuilder().setCertificateId("lc"))
            .setSignature(Signature.newBuilder().setValue(ByteString.copyFromUtf8("s")))
            .build();
    private static final Ledger.SLCT SLCT = Ledger.SLCT.newBuilder()
            .setLogId(7).setTimestamp(1234567890123L).setSignedLocationCertificate(SIGNED).build();

    @Test
    void everyMessageKeepsItsFieldsThroughTheWire() throws Exception {
        // One instance of each message type, including nested and repeated fields, so every
        // generated parser is exercised.
        List<MessageLite> messages = List.of(SIGNED, SLCT,
                Ledger.LogContent.newBuilder().setId(2).addSignedLocationCertificates(SIGNED).setSTH(STH).build(),
                Ledger.AuditRequest.newBuilder().setTreeSize(9L).setSlct(SLCT).build(),
                Ledger.AuditResult.newBuilder().addSignedLocationCertificates(SIGNED).setSTH(STH)
                        .addAuditPath("h1").addAuditPath("h2").setLeafIndex(5L).build(),
                Ledger.ConsistencyProofRequest.newBuilder().setSth1(STH).setSth2(STH.toBuilder().setTreeSize(4)).build(),
                Ledger.ConsistencyProofResult.newBuilder().addMerkleTreeElements(SIGNED)
                        .addConsistencyProofHashes("p").setSTH(STH).build(),
                Ledger.Certificate.newBuilder().setCertificate(ByteString.copyFromUtf8("cert")).build());
        for (MessageLite message : messages) {
            // Parses with the message's own parser; equals compares all fields, and the toString
            // check also covers the text form.
            MessageLite parsed = message.getParserForType().parseFrom(message.toByteArray());
            assertEquals(message, parsed);
            assertEquals(message.toString(), parsed.toString());
        }
    }

    @Test
    void eachRpcReachesTheBoundImplementation() throws Exception {
        LedgerServiceGrpc.LedgerServiceBlockingStub ledger =
                LedgerServiceGrpc.newBlockingStub(bind(new LedgerExample.ExampleLedger()));
        Ledger.SLCT stored = ledger.storeNewLP(LocationCertificate.newBuilder().setCertificateId("a").build());
        assertEquals("a", stored.getSignedLocationCertificate().getLocationCertificate().getCertificateId());
        // A second store gives two entries, which the later proof checks rely on.
        ledger.storeNewLP(LocationCertificate.newBuilder().setCertificateId("b").build());

        Ledger.LogContent log = ledger.getLocationProofs(Empty.getDefaultInstance());
        assertEquals(2, log.getSignedLocationCertificatesCount());
        assertEquals(2, log.getSTH().getTreeSize());

        // Only the id "b" is set; the test expects leaf index 1, the zero-based position of the
        // second stored entry.
        Ledger.AuditRequest audit = Ledger.AuditRequest.newBuilder()
                .setSlct(Ledger.SLCT.newBuilder().setSignedLocationCertificate(
                        Ledger.SignedLocationCertificate.newBuilder().setId("b"))).build();
        assertEquals(1, ledger.getAuditProof(audit).getLeafIndex());

        // Asks for the proof from a one-entry head to the current two-entry head; the expected
        // elements are those added after the first, i.e. only "b".
        Ledger.ConsistencyProofResult proof = ledger.getConsistencyProof(Ledger.ConsistencyProofRequest.newBuilder()
                .setSth1(MerkleTree.SignedTreeHead.newBuilder().setTreeSize(1))
                .setSth2(log.getSTH()).build());
        assertEquals(List.of("b"), proof.getMerkleTreeElementsList().stream().map(s -> s.getId()).toList());

        assertEquals(ByteString.copyFromUtf8("example ledger certificate"),
                ledger.getCertificate(Empty.getDefaultInstance()).getCertificate());
    }

    @Test
    void asyncAndFutureStubsReachTheImplementation() throws Exception {
        ManagedChannel ch = bind(new LedgerExample.ExampleLedger());
        // Bridges the async callback to a bounded wait, so a missing reply fails after 5 seconds
        // instead of hanging.
        CompletableFuture<Ledger.SLCT> reply = new CompletableFuture<>();
        LedgerServiceGrpc.newStub(ch).storeNewLP(LocationCertificate.newBuilder().setCertificateId("x").build(),
                new StreamObserver<Ledger.SLCT>() {
                    public void onNext(Ledger.SLCT value) { reply.complete(value); }
                    public void onError(Throwable t) { reply.completeExceptionally(t); }
                    public void onCompleted() { }
                });
        // The test expects the stored entry's id to equal the certificate id given in the request.
        assertEquals("x", reply.get(5, TimeUnit.SECONDS).getSignedLocationCertificate().getId());

        // Reuses the same channel and service, so the future stub sees the entry stored by the
        // async call.
        Ledger.LogContent log = LedgerServiceGrpc.newFutureStub(ch)
                .getLocationProofs(Empty.getDefaultInstance()).get(5, TimeUnit.SECONDS);
        assertEquals("x", log.getSignedLocationCertificates(0).getId());
    }

    @Test
    void anRpcNotOverriddenAnswersUnimplemented() throws Exception {
        LedgerServiceGrpc.LedgerServiceBlockingStub ledger =
                LedgerServiceGrpc.newBlockingStub(bind(new LedgerServiceGrpc.LedgerServiceImplBase() { }));
        StatusRuntimeException e = assertThrows(StatusRuntimeException.class,
                () -> ledger.getCertificate(Empty.getDefaultInstance()));
        assertEquals(Status.Code.UNIMPLEMENTED, e.getStatus().getCode());
    }
}
