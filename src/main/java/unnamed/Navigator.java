package unnamed;

/** Opens the screens the menus name; the screens left are kept on ScreenStack. */
final class Navigator {
    private VirtualKeyboard keyboard;

    static void push(Bundle data) {
        ScreenStack.push(data);
    }

    void openSearch(Bundle data) { new ProfileView().show(); }
    void openInbox() { new ContactScreen().show(); }
    void openSettings() { new InputScreen().show(); }
    /** The user's group chats: GET /groups, {"data":[{id, name, desc, cate_id, total_member, avatar}]}. */
    void openCategory(Bundle data) {
        String answer = Network.getInstance().call("groups", "cate_id=" + data.getSection() + "&session_key=" + KeyBuilder.encode(Session.get().getKey()));
        ChatGroupList groups = new ChatGroupList();
        try {
            groups.parseGroups(new JsonObject(answer == null ? "{\"data\":[]}" : answer));
        } catch (JsonFormatException e) {
            // an unreadable answer lists no groups
        }
        // no answer or no groups: the menu comes back and tells so
        if (answer == null || groups.getGroups().isEmpty()) {
            ScreenManager.getInstance().showMenu();
            if (answer == null) App.getDialogs().showAlert(Strings.get(86), Strings.get(38) + KeyBuilder.build(-606), javax.microedition.lcdui.AlertType.INFO, null);
            else UiToolkit.showMessage(Strings.get(372));
            return;
        }
        data.put("$data$", groups.getGroups());
        showResults(data);
    }
    /** Help comes as a tip. */
    void openHelp() { App.getDialogs().showTip(false, Strings.get(370), Strings.get(371), null); }

    /** Section 156 is the sticker store. */
    void openSection(Bundle data) {
        data.setTarget(160);
        Messenger.getInstance().openScreen(data);
    }

    /** A list screen of the items under "$data$"; a chosen group opens, another item is shown, and the opener comes back on its own. */
    void showResults(Bundle data) {
        ListScreen list = new ListScreen((java.util.Vector) data.get("$data$"));
        list.setListener(new ListScreen.ItemListener() {
            public void onSelect(ListScreen l, int index) {
                Object item = ListScreen.getItemList(l).getItems().elementAt(index);
                if (item instanceof Group) openGroup((Group) item);
                else show(item);
            }

            public void onReload() {
            }
        });
        list.show();
    }

    /** A group chat on the contact screen: FIRE opens its chat, the menu holds the group actions. */
    void openGroup(Group group) {
        ContactScreen screen = new ContactScreen();
        java.util.Vector only = new java.util.Vector();
        only.addElement(group);
        FilterHost.getList(screen).setItems(only);
        screen.show();
    }

    /** Edits the box: on the on-screen keyboard on a touch screen, else in the platform's editor. */
    void showInput(String text, Component box) {
        box.setText(text);
        box.requestFocus();
        if (!(box instanceof Editable)) return;
        if (!Dispatcher.getInstance().isTouchScreen()) Dispatcher.getInstance().editString((Editable) box, box.getX(), box.getY(), text);
        else {
            if (keyboard == null) keyboard = new VirtualKeyboard();
            keyboard.edit((Editable) box);
        }
    }

    /** Shows a profile or list item found: a feed entry by its text, another by its name, under the avatar kept for it. */
    void show(Object details) {
        FeedEntry feed = ListView.feed(details);
        App.getDialogs().showMessage(Strings.get(180), feed != null ? feed.getRichText().getText() : details instanceof Named ? ((Named) details).getName() : "", -1, null);
        final ModalScreen shown = (ModalScreen) ScreenManager.getInstance().getCurrent();
        String avatar = ListView.avatar(details);
        shown.setIcon(avatar == null ? null : ResourceLoader.getInstance().loadAvatar(avatar, 35, 100, AppState.avatarOptions, new Listener() {
            public void onLoaded(String url, Icon icon) { shown.setIcon(icon); }
        }));
    }
}
