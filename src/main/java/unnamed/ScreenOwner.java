package unnamed;

/** A screen that dialogs are shown for. */
interface ScreenOwner {
}
