package unnamed;

/** The outcome of an API call: its error code (0 when it succeeded) and response code. */
public class ApiResponse {
    protected int errorCode;
    protected short responseCode;

    public int getErrorCode() { return errorCode; }
    public short getResponseCode() { return responseCode; }
}
