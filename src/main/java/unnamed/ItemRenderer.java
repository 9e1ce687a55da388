package unnamed;

/** Gives the component that draws one item of a list. */
public interface ItemRenderer {
    Component getComponent(ListView listView, Object obj, int index, boolean selected, boolean highlighted);

    Component getEmptyComponent();
}
