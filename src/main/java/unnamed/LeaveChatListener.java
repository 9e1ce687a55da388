/*
 * Leaves the current chat. It queues a fetch job for the chat partner, removes the partner from
 * ChatStore and drops the partner's contact screen from ScreenStack. It then clears the partner in
 * AppState and returns ContactScreen to its list. The partner id must be read from AppState before
 * it is cleared, which fixes this order.
 */
package unnamed;

final class LeaveChatListener implements SoftKeyListener {
    private final ContactScreen owner;

    LeaveChatListener(ContactScreen owner) {
        this.owner = owner;
    }

    public final void onKeyPressed(int channel) {
        JobQueue.getInstance().add(
                FetchJob.forContact(AppState.getChatPartnerId(), null));

        ChatStore.getInstance().remove(AppState.getChatPartner());

        Bundle track = null;

        // Walks from the top of the stack down. track holds the bundle visited just before, which
        // is the one directly above index r; it is null at the top.
        int r = ScreenStack.size() - 1;
        while (r >= 0) {
            Bundle screen = ScreenStack.get(r);

            if (screen != null) {
                // Only a screen-3 bundle whose FRIEND contact has the partner's id matches. The
                // loop stops at the first match from the top, so at most one such bundle is
                // removed.
                if (screen.getScreen() == 3) {
                    Contact contact;
                    if ((contact = (Contact) screen.get("FRIEND")) != null) {
                        if (contact.getId() == AppState.getChatPartnerId()) {
                            if (track != null) {
                                // A screen-28, section-155 bundle directly above the match is also
                                // removed, after its chat tab is closed. Removing r + 1 first
                                // keeps index r valid. Example: [A, contact, tab] with r = 1
                                // removes index 2 and then index 1, leaving [A].
                                if (track.getScreen() == 28 &&
                                        track.getSection() == 155) {
                                    if (ScreenStack.size() > r + 1) {
                                        ChatTabs.getInstance()
                                                .closeCurrent();

                                        ScreenStack.removeAt(r + 1);
                                    }
                                }
                            }

                            ScreenStack.removeAt(r);
                            break;
                        }
                    }
                }
            }

            track = screen;
            r--;
        }

        AppState.setChatPartner(null);

        ContactScreen.returnToList(owner);
    }

    public final void onKeyReleased(int channel) {
    }
}
