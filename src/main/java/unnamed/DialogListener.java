package unnamed;

/** Hears a popup menu closing on an item, or being cancelled. */
public interface DialogListener {
    void onDialogClosed(PopupMenu dialog, int index);

    void onCancel();
}
