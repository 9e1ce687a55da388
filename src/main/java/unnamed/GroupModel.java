package unnamed;

import java.util.Vector;

/** The sticker groups a GroupPicker shows. */
final class GroupModel {
    private GroupPicker picker;

    void attach(GroupPicker picker) { this.picker = picker; }

    void setItems(Vector items) {
        if (picker != null) picker.setItems(items);
    }
}
