package unnamed;

/** An image the resource loader is asked for, with who hears it and the size it is wanted at. */
class Request {
    Listener listener;
    Dimensions dimensions;

    Request(Listener listener, int width, int height) {
        this.listener = listener;
        this.dimensions = new Dimensions(width, height);
    }
}
