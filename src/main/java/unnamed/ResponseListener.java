package unnamed;

final class ResponseListener
        implements Listener {
    private final InputScreen s;

    ResponseListener(InputScreen inputScreen) {
        this.s = inputScreen;
    }

    public final void onLoaded(String url, Icon icon) {
        if (icon != null) {
            InputScreen.getAvatarView(s).setIcon(icon);
        }
    }

    public final void onFailed(String url) {
        InputScreen.getAvatarView(s).setIcon((Icon) null);
        InputScreen.getAvatarView(s).setStatus(Strings.get(40));

        InputScreen.getAvatarView(s).refresh();
    }
}
