package unnamed;

/** A list entry standing for a picture; its data is the object chosen when it is clicked. */
class ImageListItem extends ListItem {
    private final Object data;

    ImageListItem(Object data) {
        this.data = data;
    }

    public Object getData() { return data; }
}
