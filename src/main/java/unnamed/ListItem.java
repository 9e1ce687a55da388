package unnamed;

/** An entry of an action panel's list. */
class ListItem {
}
