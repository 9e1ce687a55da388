package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An HTTP call to the server's JSON API. run sends url plus buildParams, checks the answer with
 * onError, hands a good answer to onResponse and ends with finish, which tells the callback.
 */
public class ApiRequest extends ApiResponse implements Runnable {
    static final short DONE = 256;

    protected String url;
    protected ResponseHandler callback;
    private Hashtable params;

    protected ApiRequest() {
    }

    ApiRequest(String url, Hashtable params, ResponseHandler callback) {
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    /** Runs this request on the job thread. */
    public void execute() {
        JobExecutor.getInstance().submit(this);
    }

    public void run() {
        String answer = Network.getInstance().get(buildParams());
        if (answer == null) {
            errorCode = -606;
            finish();
            return;
        }
        try {
            JsonObject json = new JsonObject(answer);
            if (onError(json)) {
                onResponse(json);
                finish();
            }
        } catch (JsonFormatException e) {
            errorCode = -605;
            finish();
        }
    }

    protected String buildParams() {
        return buildUrl(params);
    }

    protected void onResponse(JsonObject json) {
    }

    protected boolean onError(JsonObject json) {
        int error = json.getInt("error_code");
        if (error != 0) {
            reportError(error);
            finish();
            return false;
        }
        return true;
    }

    protected void reportError(int code) {
        errorCode = code;
    }

    /** The url on the configured server with the parameters as its query. */
    protected String buildUrl(Hashtable values) {
        StringBuffer sb = new StringBuffer(Network.resolve(url));
        Enumeration keys = values == null ? null : values.keys();
        while (keys != null && keys.hasMoreElements()) {
            Object key = keys.nextElement();
            char last = sb.charAt(sb.length() - 1);
            sb.append(last == '?' || last == '&' ? "" : sb.toString().indexOf('?') < 0 ? "?" : "&");
            sb.append(key).append('=').append(values.get(key));
        }
        return sb.toString();
    }

    protected void finish() {
        responseCode = DONE;
        if (callback != null) {
            if (errorCode == 0) {
                callback.onSuccess(this);
            } else {
                callback.onFailure(this);
            }
        }
    }
}
