package unnamed;

/** Tells whether a message's flags mark it as filtered (bit 0). */
final class MessageFilter {
    static boolean isFiltered(byte flags) {
        return (flags & 1) != 0;
    }
}
