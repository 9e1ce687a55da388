package unnamed;

final class ResponseListener
        implements Listener {
    private final InputScreen s;
    private final GameScreen game;

    ResponseListener(InputScreen inputScreen) {
        this.s = inputScreen;
        this.game = null;
    }

    ResponseListener(GameScreen game) {
        this.s = null;
        this.game = game;
    }

    public final void onLoaded(String url, Icon icon) {
        if (game != null) {
            onResponse(url, (Bitmap) icon);
        } else if (icon != null) {
            InputScreen.getAvatarView(s).setIcon(icon);
        }
    }

    public final void onFailed(String url) {
        InputScreen.getAvatarView(s).setIcon((Icon) null);
        InputScreen.getAvatarView(s).setStatus(Strings.get(40));

        InputScreen.getAvatarView(s).refresh();
    }

    public final void onResponse(String url, Bitmap image) {
        if (image != null) {
            if (GameScreen.getAvatarView(game) != null) {
                GameScreen.getAvatarView(game).setImage(image.scale(65, 65));
            }
        } else if (GameScreen.getAvatarView(game) != null) {
            GameScreen.getAvatarView(game).setImage(game.loadImage("114"));
        }
    }

    public final void onError(String url) {
        if (s != null) {
            onFailed(url);
        }
    }
}
