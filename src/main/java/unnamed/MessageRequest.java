package unnamed;

/** A message on its way to the server: zone, sender's session, route and payload. */
class MessageRequest {
    private int zone;
    private String owner = "";
    private String type = "chat";
    private String target = "";
    private byte[] payload = new byte[0];
    private long timestamp;

    public void setZone(int zone) { this.zone = zone; }
    public void setOwner(String owner) { this.owner = owner; }
    public void setRoute(String type, String target) {
        this.type = type;
        this.target = target;
    }
    public void setPayload(byte[] payload) { this.payload = payload; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public byte[] getPayload() { return payload; }

    /** The server path and query this request posts to. */
    public String getPath() {
        return type + "?to=" + target + "&zone=" + zone + "&ts=" + timestamp + "&session_key=" + KeyBuilder.encode(owner);
    }
}
