package unnamed;

/** The plain row drawn for an item that has no cell of its own. */
class BasicItem extends UiElement {
}
