package unnamed;

/** A list cell that paints itself. */
class Widget extends UiElement {
}
