package unnamed;

/** Watches a list view. */
interface ListObserver {
}
