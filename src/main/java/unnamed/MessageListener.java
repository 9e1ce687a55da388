package unnamed;

/** Hears the answers to a request, and its failures. */
public interface MessageListener {
    void onMessage(Message msg);

    void onError(Message msg);
}
