/*
 * Dialog callback that, once an action finishes, selects the item's data in the owning panel's
 * list and unlocks that list; starting an action does nothing.
 */
package unnamed;

final class ActionCallback implements DialogCallback {
    private final ActionPanel owner;
    private final ListItem item;
    
    ActionCallback(ActionPanel owner, ListItem item) {
        this.owner = owner;
        this.item = item;
    }
    
    public final void onStart(int impactId) {
    }

    public final void onDone(int impactId) {
        ImageListItem imageItem = (ImageListItem) item;
        ActionPanel.getList(owner).select(imageItem.getData());
        ActionPanel.getList(owner).locked = false;
    }
}
