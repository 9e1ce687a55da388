/*
 * Renders list items as contacts by reusing one ContactLabel for every non-null item and one plain
 * TextLabel for null items and empty slots. Because the same label object is returned each time,
 * getComponent rewrites its text, color, icon and highlight on every call, and a caller must be
 * done with one result before asking for the next.
 */
package unnamed;

final class ContactItemRenderer
        implements ItemRenderer {
    private TextLabel label;

    private ContactLabel contactLabel;

    private final ContactSource source;

    ContactItemRenderer(ContactSource contactSource) {
        this.source = contactSource;
        this.contactLabel = new ContactLabel(this.source);
        this.contactLabel.getStyle().setFont(Palette.labelFont);
        this.contactLabel.getStyle().setTextColor(0);
        this.label = new TextLabel();
        this.label.getStyle().setAlpha(255);
        this.label.getStyle().setColor(11453671);
        this.contactLabel.setRowHeight(50);
        this.contactLabel.setMinimumHeight(50);
    }

    /**
     * A null item yields the placeholder label; any other object is cast to MenuItem.
     */
    public final Component getComponent(ListView listView, Object obj, int index, boolean selected, boolean highlighted) {
        if (obj != null) {
            MenuItem item = (MenuItem) obj;
            // Two leading spaces pad the name away from the icon.
            this.contactLabel.setText("  " + item
                    .getName());

            this.contactLabel.getStyle().setTextColor(16777215);
            this.contactLabel.setIcon(item.getIcon());

            // Highlighted only when the item's status equals the source's active or busy status
            // value.
            this.contactLabel.setHighlighted((item.getStatus() == this.source.activeStatus || item
                    .getStatus() == this.source.busyStatus));


            return this.contactLabel;
        }
        return this.label;
    }

    public final Component getEmptyComponent() {
        return this.label;
    }
}
