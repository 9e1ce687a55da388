package unnamed;

import java.util.Vector;

/** A list of items from the server shown over the screen; its listener hears a choice or reload. */
class ListScreen extends BaseScreen implements ListObserver {
    /** Hears a list screen's choice and its reload. */
    interface ItemListener {
        void onSelect(ListScreen list, int index);

        void onReload();
    }

    private final ListView itemList = new ListView();
    private final TextLabel header = new RoundedLabel(this, getTitle());
    private ItemListener listener;

    ListScreen(Vector items) {
        super(Strings.get(235));
        addChild(header);
        add("Center", itemList);
        itemList.setItems(items);
        addFocusable(itemList);
        setFocused(itemList);
        setButtons(Strings.get(28), null);
        final ListScreen owner = this;
        itemList.addActionListener(new ActionListener() {
            public void onEvent(ActionEvent event) {
                Dispatcher.getInstance().runLater(new ListenerNotifier(owner, itemList.getSelectedIndex()));
            }
        });
    }

    void setListener(ItemListener listener) { this.listener = listener; }

    /** Back tells the listener to reload what it shows, then closes the list. */
    public void onCommand(Command c) {
        Dispatcher.getInstance().runLater(new ReloadTask(this));
    }

    public void show() {
        Dispatcher.getInstance().runLater(new ShowListTask(this));
    }

    /** Shows the list with the given insets. */
    void showAt(int top, int bottom, int left, int right, boolean animate) {
        super.show();
        layout(top, bottom, left, right, animate);
    }

    int getHeaderHeight() { return header.getPreferredHeight(); }

    static ListView getItemList(ListScreen s) { return s.itemList; }
    static ItemListener getListener(ListScreen s) { return s.listener; }
    static Component getLayout(ListScreen s) { return s.itemList; }
}
