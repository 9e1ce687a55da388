/*
 * Receives an image load result for GameScreen's avatar. A loaded image is scaled to 65 by 65 and
 * shown. A null image falls back to the image loaded by name "114". Both paths do nothing when
 * there is no avatar view, and errors are ignored.
 */
package unnamed;

final class ResponseListener implements Listener {
    private final GameScreen game;

    ResponseListener(GameScreen game) {
        this.game = game;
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
    }
}
