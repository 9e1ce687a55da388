package unnamed;

import java.util.Vector;

/** A list the server sent back; items is null when there was no list. */
class ListResponse {
    private final Vector items;

    ListResponse(Vector items) {
        this.items = items;
    }

    public Vector getItems() { return items; }
}
