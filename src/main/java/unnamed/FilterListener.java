/*
 * Result callback that fills the host's list with only the type-3 contacts of a search result, or
 * with an empty list when the result is null or empty.
 */
package unnamed;

import java.util.Vector;

final class FilterListener
        implements ResultCallback {
    private final FilterHost host;

    FilterListener(FilterHost filterHost) {
        this.host = filterHost;
    }

    // Keeps only the entries of type 3
    public final void onResult(Vector vector, int totalCount) {
        // An empty Vector, not null, is set, so the list is cleared.
        if (vector == null || vector.isEmpty()) {
            FilterHost.getList(host).setItems(new Vector());

            return;
        }
        Vector filteredContacts = new Vector();
        int i = 0;
        // Each element must be a ContactEntry; the order is kept, and totalCount is not read.
        while (i < vector.size()) {
            ContactEntry contact;
            if ((contact = (ContactEntry) vector.elementAt(i)).getType() == 3) {
                filteredContacts.addElement(contact);
            }
            i++;
        }

        FilterHost.getList(host).setItems(filteredContacts);
    }
}
