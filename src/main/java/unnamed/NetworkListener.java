/*
 * Receives network replies for a GameScreen request. A reply is acted on only when its type is 182
 * and its request id equals game.pendingRequestId; all others are ignored. When such a reply
 * carries a list, the listener records the pending screen on ScreenStack, closes the game and
 * shows the list as results. An error for the matching request hides the progress and shows an
 * info alert whose text depends on the error code.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.AlertType;

final class NetworkListener implements MessageListener {
    private final Bundle pending;
    private final GameScreen game;

    NetworkListener(GameScreen game, Bundle pending) {
        this.game = game;
        this.pending = pending;
    }

    public final void onMessage(Message msg) {
        if (msg.getType() == 182) {
            if (msg.getRequestId() == game.pendingRequestId) {
                // Progress is hidden for any matching reply. When items is null, though, the game
                // stays open and pendingRequestId keeps its value.
                GameScreen.hideProgress(game);
                Vector items = ((ListResponse) msg.getPayload()).getItems();
                if (items != null) {
                    // The bundle is pushed and the id reset to -1 before closing, so the stack
                    // records this screen and later replies with the old id no longer match.
                    ScreenStack.push(pending);
                    game.pendingRequestId = -1;
                    game.close();

                    Bundle data = new Bundle();
                    data.put("$data$", items);

                    App.getNavigator().showResults(data);
                }
                return;
            }
        }
    }

    public final void onError(Message msg) {
        if (msg != null) {
            if (msg.getRequestId() == game.pendingRequestId) {
                GameScreen.hideProgress(game);
                String errorMsg;

                // Error code -606 selects string 38 and any other code selects string 57. The
                // code's built key is then appended to that text.
                if (msg.getErrorCode() == -606) {
                    errorMsg = Strings.get(38);
                } else {
                    errorMsg = Strings.get(57);
                }
                errorMsg = new StringBuffer()
                        .append(errorMsg).append(KeyBuilder.build(msg.getErrorCode()))
                        .toString();
                App.getDialogs()
                        .showAlert(Strings.get(86), errorMsg, AlertType.INFO, null);
                return;
            }
        }
    }
}
