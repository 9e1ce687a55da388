/*
 * Runnable that shows a list screen's popup list near the vertical center of the screen, refusing
 * a list with no items.
 */
package unnamed;

final class ShowListTask
        implements Runnable {
    private final ListScreen list;

    ShowListTask(ListScreen listScreen) {
        this.list = listScreen;
    }

    public final void run() {
        if (ListScreen.getItemList(list).getItems().size() <= 0) {
            System.out.println("Not support to show a empty list!");
            return;
        }
        // The list screen becomes the observer before it is shown.
        ListScreen.getItemList(list).setObserver(list);
        int contentHeight = ListScreen.getLayout(list).getPreferredHeight() +
                list.getHeaderHeight();
        // Center the list vertically, falling back to a fixed offset when it is too tall
        int y = (AppConfig.screenHeight - Metrics.margin - contentHeight) / 2 -
                4;
        // With a 320-pixel screen, a margin of 20 and 200 pixels of content, y is 100 / 2 - 4 =
        // 46; content taller than the space makes y negative and gives the fixed 10.
        if (y < 0) {
            y = 10;
        }
        list.showAt(y, y, 15, 15, false);
    }
}
