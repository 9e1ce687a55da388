package unnamed;

/** A board whose state keeps a reset that is still to be done. */
class Board {
    int pendingReset;

    static Board getState(Board board) { return board; }
}
