package unnamed;

import java.util.Vector;

/** A panel holding the list of picture items that an action chooses from. */
class ActionPanel extends Container {
    private final ListView list = new ListView();

    ActionPanel(Vector items) {
        list.setItems(items);
        addChild(list);
    }

    static ListView getList(ActionPanel panel) { return panel.list; }
}
