package unnamed;

/** A component drawn inside a list row. */
class UiElement extends Component {
}
