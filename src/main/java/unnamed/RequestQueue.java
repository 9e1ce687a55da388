package unnamed;

import java.util.Vector;

/**
 * Sends list requests to the server on the job thread. The answer {"items":[{"name","action"}]}
 * comes back as a type-182 message with a ListResponse; {"error_code":n} as an error.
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
        String answer = Network.getInstance().call("menu", "id=" + requestId + "&session_key="
                + KeyBuilder.encode(Session.get().getKey()));
        if (answer == null) {
            return new Message(LIST, requestId, null, -606);
        }
        try {
            JsonObject json = new JsonObject(answer);
            if (json.getInt("error_code") != 0) {
                return new Message(LIST, requestId, null, json.getInt("error_code"));
            }
            JsonArray array = json.getArray("items");
            Vector items = null;
            for (int i = 0; array != null && i < array.size(); i++) {
                JsonObject item = array.getObject(i);
                items = items == null ? new Vector() : items;
                items.addElement(new UrlUtils(item.getString("name"), null, 0, item.getInt("action")));
            }
            return new Message(LIST, requestId, new ListResponse(items), 0);
        } catch (JsonFormatException e) {
            return new Message(LIST, requestId, null, -605);
        }
    }
}
