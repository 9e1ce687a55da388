/*
 * Runnable that reports a selection at a fixed index to the list screen's listener, doing nothing
 * if no listener is set when it runs.
 */
package unnamed;

final class ListenerNotifier
        implements Runnable {
    private final int index;

    private final ListScreen list;

    ListenerNotifier(ListScreen listScreen, int pos) {
        this.list = listScreen;
        this.index = pos;
    }

    public final void run() {
        if (ListScreen.getListener(list) != null) {
            ListScreen.getListener(list).onSelect(list, index);
        }
    }
}
