package unnamed;

/** A server answer to a request: its type, the request id, a payload and an error code. */
class Message {
    private final short type;
    private final int requestId;
    private final Object payload;
    private final int errorCode;

    Message(short type, int requestId, Object payload, int errorCode) {
        this.type = type;
        this.requestId = requestId;
        this.payload = payload;
        this.errorCode = errorCode;
    }

    public short getType() { return type; }
    public int getRequestId() { return requestId; }
    public Object getPayload() { return payload; }
    public int getErrorCode() { return errorCode; }
}
