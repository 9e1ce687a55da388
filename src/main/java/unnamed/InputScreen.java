package unnamed;

/**
 * The account screen: the user's avatar, loaded from its url, its thumbnail, and the fields
 * sent through UpdateAccountRequest.
 */
class InputScreen extends BaseScreen {
    /** Told when a dialog of this screen is dismissed. */
    interface DismissHandler {
        void onDismissed();
    }

    boolean loading;
    int pendingMode = -1;
    private final TextLabel avatarView = new TextLabel("");
    private final TextLabel thumbnailView = new TextLabel("");
    private final NetworkRequest avatarUrl;
    private DismissHandler dismissListener;
    private boolean busy;

    InputScreen() {
        super(Strings.get(144));
        avatarUrl = new NetworkRequest(Network.resolve("/resource?id=" + Session.get().getUserId()), -1, null);
        addChild(avatarView);
        addChild(thumbnailView);
        loading = true;
        Dispatcher.getInstance().runLater(new LoadTask(this));
    }

    void setAvatar(Icon icon) {
        avatarView.setIcon(icon);
        Dispatcher.getInstance().runLater(new ApplyImageTask(this, icon));
    }

    void setBusy(boolean busy) { this.busy = busy; }

    void finishLoading() {
        loading = false;
        revalidate();
    }

    void onReset() {
        pendingMode = -1;
        repaint();
    }

    static NetworkRequest getAvatarUrl(InputScreen s) { return s.avatarUrl; }
    static TextLabel getAvatarView(InputScreen s) { return s.avatarView; }
    static TextLabel getThumbnailView(InputScreen s) { return s.thumbnailView; }
    static DismissHandler getDismissListener(InputScreen s) { return s.dismissListener; }
}
