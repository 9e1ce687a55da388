package unnamed;

/** Work that the main timer updates every tick with the milliseconds passed. */
public interface Task {
    void update(int elapsedMillis);
}
