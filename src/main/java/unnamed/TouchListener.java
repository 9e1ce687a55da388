/*
 * Callback interface with a tick notification and a pointer event that carries x and y
 * coordinates.
 */
package unnamed;

public interface TouchListener {
    void onTick();

    void onPointer(int x, int y);
}
