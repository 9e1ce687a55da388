/*
 * API request that sends a new full name, gender and date of birth for the session's account; only
 * buildParams does work, and onResponse reads nothing from the reply.
 */
package unnamed;

import java.util.Hashtable;

public final class UpdateAccountRequest
        extends ApiRequest {
    private String name;

    private int gender;

    private String birthDate;

    public UpdateAccountRequest(String name, int gender, String birthDate, ApiCallback callback) {
        this.url = "https://register.talk.example/api/update.UpdateAccount?";

        this.name = name;
        this.gender = gender;
        this.birthDate = birthDate;
        this.callback = callback;
    }

    protected final void onResponse(JsonObject json) {
    }

    protected final String buildParams() {
        Hashtable params = new Hashtable();

        // Gender goes as a decimal string; the two text fields pass through KeyBuilder.encode,
        // while the session key is added as returned.
        params.put("gender", String.valueOf(this.gender));

        params.put("date_of_birth", KeyBuilder.encode(this.birthDate));

        params.put("full_name", KeyBuilder.encode(this.name));

        params.put("session_key", Session.get().getKey());

        return buildUrl(params);
    }
}
