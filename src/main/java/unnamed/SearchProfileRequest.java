/*
 * API request that looks up one profile by id or number. buildParams sends the query with the
 * session key and an avatar size of 35. onResponse turns the "data" object into a UserProfile
 * added to results, and onError stops the request on any nonzero error code. The one results
 * vector collects every response this request handles.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public final class SearchProfileRequest
        extends ApiRequest {
    private String query;

    private Vector results;

    public final Vector getResults() {
        return this.results;
    }

    public SearchProfileRequest(String query, ApiCallback callback) {
        this.results = new Vector();

        this.url = "https://tapi.example/api/contact/searchProfile?";

        this.callback = callback;
        this.query = query;
    }

    protected final void onResponse(JsonObject json) {
        JsonObject data;
        if ((data = json.getObject("data")) != null) {
            // Absent fields fall back to empty strings or zero, so a "data" object without a uid
            // still yields a profile with uid 0.
            String displayName = (data.has("dpn")) ? data.getString("dpn").trim() : "";

            long uid = (data.has("uid")) ? data.getLong("uid") : 0L;

            String avatar = (data.has("avt")) ? data.getString("avt") : "";

            int gender = (data.has("ged")) ? data.getInt("ged") : 0;

            String phone = (data.has("phone")) ? data.getString("phone") : "";

            UserProfile profile = new UserProfile();
            profile.setUid(uid);
            profile.setDisplayName(displayName);

            // The avatar string is cached by uid rather than stored on the profile; an empty one
            // is not cached.
            if (!avatar.equals("")) {
                AppConfig.avatarCache.putAvatar(uid, avatar);
            }

            this.results.addElement(profile);
        }

        // Results still empty, as when no "data" object came, are flagged with error code -605.
        if (this.results.isEmpty()) {
            this.errorCode = -605;
        }
    }

    protected final String buildParams() {
        Hashtable params = new Hashtable();
        params.put("idornum", this.query);

        params.put("session_key", Session.get().getKey());

        params.put("avatarSize", "35");

        return buildUrl(params);
    }

    protected final boolean onError(JsonObject json) {
        int error = json.getInt("error_code");
        // Zero returns true; any other code is reported and stored in errorCode, and the request
        // is finished before false is returned.
        if (error != 0) {
            reportError(error);
            this.errorCode = error;
            finish();
            return false;
        }
        return true;
    }
}
