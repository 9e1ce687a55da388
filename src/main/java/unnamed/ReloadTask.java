/*
 * Runnable that asks the list screen's listener, if any, to reload and then closes the list
 * whether or not a listener exists.
 */
package unnamed;

final class ReloadTask
        implements Runnable {
    private final ListScreen list;

    ReloadTask(ListScreen listScreen) {
        this.list = listScreen;
    }

    public final void run() {
        if (ListScreen.getListener(list) != null) {
            ListScreen.getListener(list).onReload();
        }
        list.close();
    }
}
