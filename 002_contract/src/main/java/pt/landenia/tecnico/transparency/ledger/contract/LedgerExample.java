/*
 * Serves an in-memory version of the ledger gRPC service on an in-process server, calls each RPC
 * once through a blocking stub, and prints each reply. ExampleLedger keeps a single LogContent
 * builder that every call reads or extends. Its synchronized methods serialize access to that
 * builder. Tree heads are computed on demand from the current certificate count, the time, and the
 * hex hashCode of the list.
 */
package pt.landenia.tecnico.transparency.ledger.contract;

import com.google.protobuf.ByteString;
import com.google.protobuf.Empty;

import eu.surething_project.core.LocationCertificate;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.StreamObserver;
import pt.landenia.tecnico.transparency.contract.MerkleTree;

/**
 * Example of the contract in use: a small ledger bound to an in-process server, called once per
 * RPC through the blocking stub.
 */
public final class LedgerExample {

    /**
     * Only main is used; no instance is made.
     */
    private LedgerExample() {}

    /** A ledger that keeps the certificates it is given, in memory. */
    static final class ExampleLedger extends LedgerServiceGrpc.LedgerServiceImplBase {
        /**
         * Certificates are appended in arrival order, and every RPC here reads or mutates this
         * builder.
         */
        private final Ledger.LogContent.Builder log = Ledger.LogContent.newBuilder().setId(1);

        /**
         * Equal lists give the same root hash, but the timestamp differs on every call.
         */
        private MerkleTree.SignedTreeHead head() {
            return MerkleTree.SignedTreeHead.newBuilder()
                    .setTreeSize(log.getSignedLocationCertificatesCount())
                    .setTimestamp(System.currentTimeMillis())
                    .setRootHash(Integer.toHexString(log.getSignedLocationCertificatesList().hashCode()))
                    .build();
        }

        @Override
        public synchronized void storeNewLP(LocationCertificate request, StreamObserver<Ledger.SLCT> responseObserver) {
            // The id comes from certificateId. Storing the same certificate twice appends it
            // twice.
            Ledger.SignedLocationCertificate signed = Ledger.SignedLocationCertificate.newBuilder()
                    .setId(request.getCertificateId())
                    .setLocationCertificate(request)
                    .build();
            log.addSignedLocationCertificates(signed);
            responseObserver.onNext(Ledger.SLCT.newBuilder()
                    .setLogId(log.getId())
                    .setTimestamp(System.currentTimeMillis())
                    .setSignedLocationCertificate(signed)
                    .build());
            responseObserver.onCompleted();
        }

        @Override
        public synchronized void getLocationProofs(Empty request, StreamObserver<Ledger.LogContent> responseObserver) {
            // setSTH changes the kept builder, so the stored head stays until the next call
            // replaces it.
            responseObserver.onNext(log.setSTH(head()).build());
            responseObserver.onCompleted();
        }

        @Override
        public synchronized void getAuditProof(Ledger.AuditRequest request, StreamObserver<Ledger.AuditResult> responseObserver) {
            String id = request.getSlct().getSignedLocationCertificate().getId();
            // The index stays -1 when the id is not found. With repeated ids the later match wins:
            // for ids a, b, a it is 2.
            long index = -1;
            for (int i = 0; i < log.getSignedLocationCertificatesCount(); i++) {
                if (log.getSignedLocationCertificates(i).getId().equals(id)) index = i;
            }
            responseObserver.onNext(Ledger.AuditResult.newBuilder()
                    .addAllSignedLocationCertificates(log.getSignedLocationCertificatesList())
                    .setSTH(head())
                    .setLeafIndex(index)
                    .build());
            responseObserver.onCompleted();
        }

        @Override
        public synchronized void getConsistencyProof(Ledger.ConsistencyProofRequest request,
                StreamObserver<Ledger.ConsistencyProofResult> responseObserver) {
            // from is the first head's size and to is capped at the current count. With sizes 0
            // and 1 this returns the one stored certificate. subList rejects a from larger than
            // to.
            int from = (int) request.getSth1().getTreeSize();
            int to = (int) Math.min(request.getSth2().getTreeSize(), log.getSignedLocationCertificatesCount());
            responseObserver.onNext(Ledger.ConsistencyProofResult.newBuilder()
                    .addAllMerkleTreeElements(log.getSignedLocationCertificatesList().subList(from, to))
                    .setSTH(head())
                    .build());
            responseObserver.onCompleted();
        }

        /**
         * Not synchronized, because it does not touch the log.
         */
        @Override
        public void getCertificate(Empty request, StreamObserver<Ledger.Certificate> responseObserver) {
            responseObserver.onNext(Ledger.Certificate.newBuilder()
                    .setCertificate(ByteString.copyFromUtf8("example ledger certificate"))
                    .build());
            responseObserver.onCompleted();
        }
    }

    public static void main(String[] args) throws Exception {
        // A unique name keeps this server apart from any other in-process server. directExecutor
        // runs calls on the caller's thread.
        String name = InProcessServerBuilder.generateName();
        Server server = InProcessServerBuilder.forName(name).directExecutor()
                .addService(new ExampleLedger()).build().start();
        ManagedChannel channel = InProcessChannelBuilder.forName(name).directExecutor().build();
        try {
            LedgerServiceGrpc.LedgerServiceBlockingStub ledger = LedgerServiceGrpc.newBlockingStub(channel);
            Ledger.SLCT slct = ledger.storeNewLP(LocationCertificate.newBuilder().setCertificateId("lc-1").build());
            System.out.println("StoreNewLP:\n" + slct);
            Ledger.LogContent content = ledger.getLocationProofs(Empty.getDefaultInstance());
            System.out.println("GetLocationProofs:\n" + content);
            System.out.println("GetAuditProof:\n"
                    + ledger.getAuditProof(Ledger.AuditRequest.newBuilder().setTreeSize(1).setSlct(slct).build()));
            // The default first head has size 0 and the second comes from GetLocationProofs, so
            // the reply carries every certificate stored so far.
            System.out.println("GetConsistencyProof:\n" + ledger.getConsistencyProof(
                    Ledger.ConsistencyProofRequest.newBuilder()
                            .setSth1(MerkleTree.SignedTreeHead.getDefaultInstance())
                            .setSth2(content.getSTH()).build()));
            System.out.println("GetCertificate:\n" + ledger.getCertificate(Empty.getDefaultInstance()));
        } finally {
            // Runs even if a call throws, so the channel and server are always shut down.
            channel.shutdownNow();
            server.shutdownNow();
        }
    }
}
