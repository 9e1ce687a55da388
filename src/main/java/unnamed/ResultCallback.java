package unnamed;

/** Receives the items a search or filter found. */
public interface ResultCallback {
    void onResult(java.util.Vector vector, int totalCount);
}
