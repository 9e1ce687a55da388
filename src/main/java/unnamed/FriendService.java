package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/** Loads the contact list and sends friend actions and greetings to the server. */
final class FriendService {
    private static FriendService instance;
    private Vector contacts = new Vector();
    private ResponseHandler listener;
    private ResultListener results;

    static synchronized FriendService getInstance() {
        if (instance == null) {
            instance = new FriendService();
        }
        return instance;
    }

    /** Who hears the server's answer to the next actions. */
    void setListener(ResponseHandler listener) {
        this.listener = listener;
    }

    /** Who hears how the friend and group actions ended. */
    void setResultListener(ResultListener results) {
        this.results = results;
    }

    Vector getContacts() {
        return contacts;
    }

    /** Fetches the contacts: {"data":[{"uid","dpn","type","avt","status"}]}; a row shows the name and, below, the status. */
    void loadContacts() {
        String answer = Network.getInstance().call("contacts", "session_key=" + KeyBuilder.encode(Session.get().getKey()));
        try {
            JsonArray data = answer == null ? null : new JsonObject(answer).getArray("data");
            if (data == null) {
                return;
            }
            Vector list = new Vector();
            for (int i = 0; i < data.size(); i++) {
                JsonObject c = data.getObject(i);
                String status = c.has("status") ? c.getString("status") : "";
                list.addElement(new ContactEntry(c.getLong("uid"), c.getString("dpn"), c.getInt("type"), status,
                        c.has("avt") && c.getString("avt").length() > 0 ? Network.resolve(c.getString("avt")) : "",
                        new TextBlock(c.getString("dpn"), AppConfig.screenWidth - 50, Images.font, 0)));
            }
            contacts = list;
        } catch (JsonFormatException e) {
        }
    }

    void respondToRequest(Contact contact, boolean accept) {
        send(accept ? "friend/accept" : "friend/refuse", contact, null, report(contact));
    }

    void removeFriend(Contact contact, boolean block) {
        send("friend/remove", contact, block ? "1" : "0", report(contact));
    }

    void sendGreeting(Contact contact, String text) {
        send("friend/greet", contact, KeyBuilder.encode(text), listener);
    }

    /** Hands the end of an action on contact to the result listener. */
    ResponseHandler report(final Contact contact) {
        return new ResponseHandler() {
            public void onSuccess(ApiResponse response) {
                results.onResult(0, contact, Strings.get(431), true);
            }

            public void onFailure(ApiResponse response) {
                results.onResult(0, contact, Strings.get(57) + KeyBuilder.formatErrorCode(response.getErrorCode()), false);
            }
        };
    }

    /** Runs an action on a contact on the job thread; the answer goes to handler. */
    static void send(String action, Contact contact, String value, ResponseHandler handler) {
        Hashtable params = new Hashtable();
        params.put("id", String.valueOf(contact.getId()));
        params.put("session_key", KeyBuilder.encode(Session.get().getKey()));
        if (value != null) {
            params.put("value", value);
        }
        new ApiRequest("/" + action + "?", params, handler).execute();
    }
}
