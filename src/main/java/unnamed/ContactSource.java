package unnamed;

/** Where a contact list comes from, and which status values count as online. */
class ContactSource {
    int activeStatus = 1;
    int busyStatus = 2;
}
