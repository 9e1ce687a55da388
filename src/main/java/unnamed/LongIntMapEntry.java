package unnamed;

/** One chained entry of a LongIntMap bucket. */
final class LongIntMapEntry {
    int hash;
    long key;
    int value;
    LongIntMapEntry next;

    LongIntMapEntry(LongIntMap map) {
    }
}
