package unnamed;

import java.util.Vector;

/**
 * A menu of items, each with its index, listed over a screen (the soft keys choose the first and
 * the last); its listener hears the choice.
 */
final class PopupMenu extends ModalScreen {
    private final Vector items = new Vector();
    private DialogListener listener;

    PopupMenu(String title) {
        super(title, "");
        items.addElement(new Command(Strings.get(167), -1));
        getCommands().setAll(items);
        final ListView list = new ListView();
        list.setItems(items);
        addChild(list);
        addFocusable(list);
        setFocused(list);
        list.addActionListener(new ActionListener() {
            public void onEvent(ActionEvent event) {
                onCommand((Command) list.getSelectedItem());
            }
        });
    }

    void setDialogListener(DialogListener listener) { this.listener = listener; }

    void addItem(String label, int index) {
        items.insertElementAt(new Command(label, index), items.size() - 1);
    }

    void dismiss() {
        close();
    }

    public void onCommand(Command c) {
        if (listener == null) dismiss();
        else if (c.getId() == -1) { dismiss(); listener.onCancel(); }
        else listener.onDialogClosed(this, c.getId());
    }
}
