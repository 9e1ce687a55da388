package unnamed;

/** A resource picture by id, for a client (scale) and screen kind (mode). */
class LocalRequest extends Request {
    private final int id;
    private final int scale;
    private final int mode;

    LocalRequest(int id, int scale, int mode, int size, Listener listener) {
        super(listener, size, size);
        this.id = id;
        this.scale = scale;
        this.mode = mode;
    }

    public int getId() { return id; }
    public int getScale() { return scale; }
    public int getMode() { return mode; }
}
