package unnamed;

/** A chat group, listed among the contacts. */
class Group extends Contact {
}
