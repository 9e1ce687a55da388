/*
 * Runs the game screen's menu. It first records the current state in a pending bundle: screen 7,
 * its category, the selected index and the scroll offset. It then dispatches on the selected
 * item's action id. Most navigation actions reset pendingRequestId, push the bundle, close the
 * game and open the target. -126 restores from the bundle, -119 shows a message and -120 opens
 * help, all without pushing. -116 starts a request whose id becomes pendingRequestId. -115, -130,
 * -131 and unknown ids do nothing.
 */
package unnamed;

final class GameMenuListener implements ActionListener {
    private final GameScreen game;

    GameMenuListener(GameScreen game) {
        this.game = game;
    }

    public final void onEvent(ActionEvent event) {
        Bundle pending = new Bundle();
        pending.setScreen(7);
        pending.setSection(GameScreen.getCategory(game));
        pending.setSelectedIndex(GameScreen.getMenuList(game).getSelectedIndex());
        pending.setScrollOffset(GameScreen.getMenuList(game).getScrollOffset());

        // The cast requires every menu item to be a MenuItem; any other item throws
        // ClassCastException.
        int cmdAction = ((MenuItem) GameScreen.getMenuList(game).getSelectedItem()).getActionId();
        if (cmdAction == -117) {
            // Resetting the id to -1 makes replies to any earlier request stop matching this game.
            game.pendingRequestId = -1;
            ScreenStack.push(pending);
            game.close();

            App.getNavigator().openSearch(new Bundle());
        } else if (cmdAction == -125) {
            game.pendingRequestId = -1;
            ScreenStack.push(pending);
            game.close();
            App.getNavigator().openInbox();
        } else if (cmdAction == -126) {
            // Does not close the game; pending holds the values just read from the menu list.
            game.restore(pending);
        } else if (cmdAction == -118) {
            game.pendingRequestId = -1;
            ScreenStack.push(pending);
            game.close();
            App.getNavigator().openSettings();
        } else if (cmdAction == -113) {
            game.pendingRequestId = -1;
            ScreenStack.push(pending);
            game.close();

            Bundle data = new Bundle();
            data.setScreen(14);
            data.setSection(130);

            App.getNavigator().openCategory(data);
        } else if (cmdAction == -119) {
            UiToolkit.showMessage(Strings.get(144));
        } else if (cmdAction == -115 || cmdAction == -130 ||
                cmdAction == -131) {
            return;
        } else if (cmdAction == -116) {
            // The nested assignment stores the new id in the game and tags the request with it.
            // Reply listeners can therefore match the reply by comparing the two.
            Request handler = new Request(new MenuRequestCallback(this));
            handler.setRequestId(game.pendingRequestId = AppState.nextRequestId());
            RequestQueue.getInstance().enqueue(handler);
            GameScreen.showProgress(game, Strings.get(50));
        } else if (cmdAction == -120) {
            // Opens help without closing the game or pushing onto the stack.
            App.getNavigator().openHelp();
        } else if (cmdAction == -127) {
            game.pendingRequestId = -1;
            ScreenStack.push(pending);
            game.close();

            Bundle data = new Bundle();
            data.setSection(156);

            App.getNavigator().openSection(data);
        }
    }

    /**
     * Static accessor that exposes the game held by a listener.
     */
    static GameScreen getGame(GameMenuListener listener) {
        return listener.game;
    }
}
