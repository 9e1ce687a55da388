package unnamed;

/** The row label of a contact list, at least a given height tall. */
class ContactLabel extends TextLabel {
    private final ContactSource source;

    ContactLabel(ContactSource source) {
        this.source = source;
    }

    public void setRowHeight(int height) { setHeight(height); }
    public void setMinimumHeight(int height) { setMinHeight(height); }
}
