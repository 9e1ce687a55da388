package unnamed;

/**
 * Sends feed requests to the server on the job thread. The answer [{"id","type","name","text"}]
 * comes back as a type-182 message with a ListResponse of the items not seen before (none: no
 * list); an answer that is not a list as an error.
 */
final class RequestQueue {
    static final short LIST = 182;
    private static RequestQueue instance;

    static synchronized RequestQueue getInstance() {
        if (instance == null) {
            instance = new RequestQueue();
        }
        return instance;
    }

    void enqueue(final Request request) {
        JobExecutor.getInstance().submit(new Runnable() {
            public void run() {
                request.answer(send(request.getRequestId()));
            }
        });
    }

    static Message send(int requestId) {
        byte[] answer = Network.getInstance().request(Network.getServer() + "/feed?id=" + requestId + "&session_key="
                + KeyBuilder.encode(Session.get().getKey()), null);
        if (answer == null) {
            return new Message(LIST, requestId, null, -606);
        }
        ResponseParser parser = new ResponseParser();
        parser.parse(answer, true);
        if (parser.getStatus() != 0) {
            return new Message(LIST, requestId, null, parser.getStatus());
        }
        return new Message(LIST, requestId, new ListResponse(parser.getItems().isEmpty() ? null : parser.getItems()), 0);
    }
}
