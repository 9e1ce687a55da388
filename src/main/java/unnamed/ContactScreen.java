/*
 * Swaps one container between two layouts: the contact list with the soft-key label at the bottom,
 * and an open chat made of the message list and the input field. Whether the chat field is null
 * decides which one shows, and so which contact getContact reports. setCommands rebuilds the
 * command list and the label each time the layout changes. Popup and dialog choices come back into
 * onCommand as commands, and the popup field is shared by askAnswer, openMenu, the greeting
 * command and closePopup.
 */
package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;

/**
 * The contacts with their actions, and the chat with the one opened. FIRE on a contact opens its
 * chat: its history from ChatStore, a field to type in and the send, notice and leave commands.
 * The menu holds the friend or group actions, each confirmed first (their results come back
 * through ConfirmDialogListener, a greeting's through ResultAlertListener), and the filter that
 * keeps only friends. FIRE on a friend request asks to accept or refuse it.
 */
final class ContactScreen extends FilterHost implements ScreenOwner, ChatView {
    /**
     * onCommand handles these ids directly; any id of 100 or more is a friend or group action that
     * is confirmed first.
     */
    static final int CHAT = 1, SEND = 2, NOTICE = 3, LEAVE = 4, GREET = 5, MENU = 6, BACK = 7, FILTER = 8;
    boolean followed;
    boolean groupMode;
    private final SoftKeys label = new SoftKeys();
    private final InputField input = new InputField();
    private final Vector focusedKey = new Vector();
    private ChatPanel chat;
    /** The open chat's messages, each drawn by the chat panel, the newest at the bottom, as many as fit the room left. */
    private final ListView messages = new ListView() {
        { setFocusable(false); }

        // The list asks for the full display height, so the layout gives it all the room that is
        // left.
        int contentHeight() { return Screen.height; }

        public void paint(Style g) {
            javax.microedition.lcdui.Graphics clip = g.g;
            int cx = clip.getClipX(), cy = clip.getClipY(), cw = clip.getClipWidth(), ch = clip.getClipHeight();
            // clipRect narrows the existing clip. The previous clip is saved just above and
            // restored after the loop, so later painting is not clipped to this list.
            clip.clipRect(getX(), getY(), getWidth(), getHeight());
            int bottom = getY() + getHeight();
            // Walks from the newest message back, stacking each one upward from the bottom until
            // the top is passed. With the top at 0, height 100 and three messages 40 high, the
            // bottoms go 100, 60 and 20, and the third message spans -20 to 20, partly clipped.
            for (int i = getItems().size() - 1; i >= 0 && bottom > getY(); i--) {
                ChatMessage m = (ChatMessage) getItems().elementAt(i);
                // A single ChatPanel is reused for every message: it is measured, filled, placed
                // and painted in turn.
                int h = chat.measure(m).getHeight();
                chat.addItem(m, i);
                chat.updateButtons(m.getAlignment());
                chat.setBounds(getX(), bottom -= h, getWidth(), h);
                chat.paint(g);
            }
            clip.setClip(cx, cy, cw, ch);
        }
    };
    private PopupMenu popup;
    private int keyCode;

    /** The soft-key labels along the bottom. */
    static final class SoftKeys extends TextLabel {
        SoftKeys() {
            super("");
        }

        void setText(String left, String right) {
            setText(left + "  |  " + right);
        }
    }

    ContactScreen() {
        super(Strings.get(235));
        add("South", label);
        MenuStyles.styleTextField(input);
        // Setting these listeners on the FriendService singleton replaces the ones it had.
        FriendService.getInstance().setListener(new ResultAlertListener(this));
        FriendService.getInstance().setResultListener(new ConfirmDialogListener(this));
        list.addActionListener(new ActionListener() {
            public void onEvent(ActionEvent event) {
                Contact chosen = getContact(ContactScreen.this);
                // An entry of type 1 gets the accept or refuse popup; every other contact, plain
                // Contacts included, opens its chat.
                if (chosen instanceof ContactEntry && ((ContactEntry) chosen).getType() == 1) askAnswer();
                else openChat();
            }
        });
        list.setSelectionListener(new ListListener(this));
        reloadContacts(this);
    }

    SoftKeys getLabel() { return label; }
    Component getDisplay() { return this; }

    void applyChoice(Contact contact, boolean accept) {
        FriendService.getInstance().respondToRequest(contact, accept);
    }

    public boolean keyPressed(int gameAction) {
        // Records the last game action so getCurrentKeyCode can report it.
        keyCode = gameAction;
        return super.keyPressed(gameAction);
    }

    private void setCommands(boolean inChat) {
        Vector v = new Vector();
        if (inChat) {
            v.addElement(new Command(Strings.get(366), SEND));
            v.addElement(new Command("Notice", NOTICE));
            v.addElement(new Command(Strings.get(28), LEAVE));
        } else {
            v.addElement(new Command(Strings.get(235), MENU));
            v.addElement(new Command(Strings.get(28), BACK));
        }
        getCommands().setAll(v);
        // The label shows only the first and last commands: SEND and LEAVE in a chat, so NOTICE
        // never shows there, or MENU and BACK in the list.
        label.setText(getCommands().get(0).getLabel(), getCommands().get(v.size() - 1).getLabel());
    }

    /** A friend request is answered from a popup: accept or refuse. */
    private void askAnswer() {
        popup = new PopupMenu(getContact(this).getName());
        // The choice comes back through DialogCloseListener with id 1001 or 1002, not through
        // onCommand.
        popup.addItem("Accept", 1001);
        popup.addItem("Refuse", 1002);
        popup.setDialogListener(new DialogCloseListener(this, popup));
        popup.show();
    }

    private void openChat() {
        Contact c = getContact(this);
        // With no selection there is nothing to open.
        if (c == null) return;
        // The partner is set first. Once chat is non-null below, getContact returns this partner
        // instead of the list selection.
        AppState.setChatPartner(c);
        ChatEntry entry = ChatStore.getInstance().getOrLoad(new ChatKey(c.getId(), c.getName()));
        // Takes the list and label off; returnToList puts them back.
        removeAll();
        chat = new ChatPanel();
        messages.setItems(entry.getMessages());
        entry.attach(chat);
        setTitle(c.getName());
        add("Center", messages);
        add("South", input);
        // Focusing the input makes keys go to the text field rather than the message list.
        setFocused(input);
        setCommands(true);
    }

    public void onCommand(Command c) {
        Contact contact = getContact(this);
        switch (c.getId()) {
            case SEND:
            case NOTICE:
                // Empty input is ignored. After sending, the field is cleared and the screen laid
                // out again.
                if (input.getValue().length() == 0) return;
                if (c.getId() == SEND) ChatStore.sendChat(input.getValue(), contact.getId(), System.currentTimeMillis(), 0, 0, "");
                else ChatStore.sendNotice(input.getValue(), contact.getId(), System.currentTimeMillis(), 0, 0, "");
                input.setValue("");
                refreshView(this);
                return;
            case LEAVE:
                new LeaveChatListener(this).onKeyPressed(LEAVE);
                return;
            case MENU:
                new MenuActionListener(this).onKeyPressed(-14);
                return;
            case GREET:
                InputDialog dialog = new InputDialog("Greeting");
                dialog.setInputListener(new InputListener(this, dialog));
                // The popup is cleared before the dialog opens, so a later closePopup has nothing
                // to dismiss.
                popup = null;
                dialog.show();
                return;
            case BACK:
                close();
                return;
            case FILTER:
                new FilterListener(this).onResult(FriendService.getInstance().getContacts(), FriendService.getInstance().getContacts().size());
                return;
            default:
                // Ids under 100 that match no case do nothing.
                if (c.getId() >= 100) confirm(c);
        }
    }

    /** Runs a friend or group action once the user confirms it. */
    private void confirm(final Command c) {
        // Dismisses any open menu before the confirmation appears.
        closePopup(this);
        App.getDialogs().showConfirm(c.getLabel(), getContact(this).getName(), new CommandListener() {
            public void onAccept(int cmd) {
                // Only accepting runs the action, passing the command's id on; dismissing does
                // nothing.
                new MenuCommandListener(ContactScreen.this, c.getId()).onKeyPressed(c.getId());
            }

            public void onDismiss(int cmd) {
            }
        });
    }

    static Contact getContact(ContactScreen s) {
        // The chat partner counts only while a chat panel exists; returnToList clears chat, so the
        // list selection is used again.
        if (AppState.getChatPartner() != null && s.chat != null) return AppState.getChatPartner();
        return (Contact) s.list.getSelectedItem();
    }

    static void openMenu(ContactScreen s) {
        Contact c = getContact(s);
        if (c == null) return;
        // Groups get items 104 to 107, and friends get GREET with 100, 101 and 103.
        s.groupMode = c instanceof Group;
        s.popup = new PopupMenu(c.getName());
        s.popup.addItem(Strings.get(235), CHAT);
        s.popup.addItem("Friends only", FILTER);
        if (s.groupMode) {
            s.popup.addItem("Accept", 104);
            s.popup.addItem("Decline", 105);
            s.popup.addItem("Leave", 106);
            s.popup.addItem("Delete", 107);
        } else {
            s.popup.addItem("Greet", GREET);
            s.popup.addItem("Accept", 100);
            s.popup.addItem("Refuse", 101);
            s.popup.addItem("Remove", 103);
        }
        final ContactScreen owner = s;
        s.popup.setDialogListener(new DialogListener() {
            public void onDialogClosed(PopupMenu dialog, int index) {
                dialog.dismiss();
                // CHAT opens the chat directly. Any other item becomes a command whose label is
                // looked up by the item's id in the popup's commands, then goes through onCommand.
                if (index == CHAT) owner.openChat();
                else owner.onCommand(new Command(dialog.getCommands().find(index).getLabel(), index));
            }

            public void onCancel() {
                new MenuActionListener(owner).onKeyReleased(-12);
            }
        });
        s.popup.show();
    }

    static void closePopup(ContactScreen s) {
        // When no popup is open this only clears the field.
        if (s.popup != null) s.popup.dismiss();
        s.popup = null;
    }

    static void refreshView(ContactScreen s) {
        s.revalidate();
    }

    /** The list marks only its selection, so there is no highlight to set. */
    static void setHighlight(ContactScreen s, int index) {
    }

    /** Leaves the chat for the contact list. */
    static void returnToList(ContactScreen s) {
        // chat is cleared first so that getContact falls back to the list selection.
        s.chat = null;
        s.removeAll();
        s.setTitle(Strings.get(235));
        s.add("Center", s.list);
        s.add("South", s.label);
        s.setFocused(s.list);
        s.setCommands(false);
    }

    static void reloadContacts(ContactScreen s) {
        // The contacts are loaded before the list is filled, then the list commands are restored.
        FriendService.getInstance().loadContacts();
        s.list.setItems(FriendService.getInstance().getContacts());
        s.setCommands(false);
    }

    static void showResult(ContactScreen s, String title, String message) {
        // The INFO alert's closing is handled by NoOpListener.
        App.getDialogs().showAlert(title, message, javax.microedition.lcdui.AlertType.INFO, new NoOpListener(s));
    }

    static Component getHoverHandler(ContactScreen s) { return s.getFocused(); }
    static Vector getFocusedKey(ContactScreen s) { return s.focusedKey; }
    static int getCurrentKeyCode(ContactScreen s) { return s.keyCode; }
    static String getTitle(ContactScreen s) { return s.getTitle(); }
}
