package unnamed;

/** Hears the server's answer to an API call. */
public interface ResponseHandler {
    void onSuccess(ApiResponse response);

    void onFailure(ApiResponse response);
}
