package unnamed;

/** A screen showing a list that a filter fills. */
class FilterHost extends BaseScreen {
    final ListView list = new ListView();

    FilterHost(String title) {
        super(title);
        list.setCell(new ItemCell());
        add("Center", list);
        addFocusable(list);
        setFocused(list);
    }

    static ListView getList(FilterHost host) {
        return host.list;
    }
}
