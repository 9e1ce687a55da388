/*
 * Image-loading listener serving one of two owners: an input screen, whose avatar view gets loaded
 * icons or a failure status, or a game screen, whose avatar view gets a 65 by 65 image or a
 * fallback image. The constructor chosen sets the owner, and the other field stays null.
 */
package unnamed;

final class ResponseListener
        implements Listener {
    private final InputScreen screen;
    private final GameScreen game;

    ResponseListener(InputScreen inputScreen) {
        this.screen = inputScreen;
        this.game = null;
    }

    ResponseListener(GameScreen game) {
        this.screen = null;
        this.game = game;
    }

    public final void onLoaded(String url, Icon icon) {
        // In game mode the icon is cast to Bitmap, so it must be one.
        if (game != null) {
            onResponse(url, (Bitmap) icon);
        } else if (icon != null) {
            InputScreen.getAvatarView(screen).setIcon(icon);
        }
    }

    /**
     * Writes to the input screen's avatar view, so it applies only in input-screen mode; onError
     * calls it only then.
     */
    public final void onFailed(String url) {
        InputScreen.getAvatarView(screen).setIcon(null);
        // Shows string-table entry 40 as the status once the icon is cleared, then refreshes the
        // view.
        InputScreen.getAvatarView(screen).setStatus(Strings.get(40));

        InputScreen.getAvatarView(screen).refresh();
    }

    public final void onResponse(String url, Bitmap image) {
        // A null image falls back to the game's image "114"; without an avatar view nothing is
        // set.
        if (image != null) {
            if (GameScreen.getAvatarView(game) != null) {
                GameScreen.getAvatarView(game).setImage(image.scale(65, 65));
            }
        } else if (GameScreen.getAvatarView(game) != null) {
            GameScreen.getAvatarView(game).setImage(game.loadImage("114"));
        }
    }

    /**
     * Errors for a game screen are ignored.
     */
    public final void onError(String url) {
        if (screen != null) {
            onFailed(url);
        }
    }
}
