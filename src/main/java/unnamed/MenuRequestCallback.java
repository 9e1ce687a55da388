package unnamed;

/** Hands the answer to a game menu's list request to a NetworkListener for its game. */
final class MenuRequestCallback implements MessageListener {
    private final MessageListener target;

    MenuRequestCallback(GameMenuListener menu) {
        GameScreen game = GameMenuListener.getGame(menu);
        Bundle pending = new Bundle();
        pending.setScreen(7);
        pending.setSection(GameScreen.getCategory(game));
        pending.setSelectedIndex(GameScreen.getMenuList(game).getSelectedIndex());
        pending.setScrollOffset(GameScreen.getMenuList(game).getScrollOffset());
        this.target = new NetworkListener(game, pending);
    }

    public void onMessage(Message msg) { target.onMessage(msg); }
    public void onError(Message msg) { target.onError(msg); }
}
