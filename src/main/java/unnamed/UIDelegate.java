package unnamed;

/** The look a toolkit hands a component. */
class UIDelegate {
}
