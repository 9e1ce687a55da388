package unnamed;

/**
 * Shows the sticker screens a Bundle names (target 160 the group grid, 161 one group, 156 the
 * store at the place last pushed), each in a screen of its own that passes on its commands and
 * show and exit hooks.
 */
final class Messenger {
    private static final Messenger instance = new Messenger();

    static Messenger getInstance() { return instance; }

    void openScreen(Bundle data) {
        final StickerGroupForm form = new StickerGroupForm(data);
        BaseScreen host = new BaseScreen(form.getTitle()) {
            public CommandList getCommands() { return form.getCommands(); }
            public void onCommand(Command c) { form.onCommand(c); }
            protected void onFirstShow() { form.onFirstShow(); }
            protected void onExit() { form.onExit(); }
        };
        host.setLayout(new BorderLayout());
        host.addComponent("Center", form);
        host.show();
    }

    void showScreen(Bundle data) {
        back();
        Bundle last = ScreenStack.peek();
        if (data.getTarget() == 156 && last != null && (last.getTarget() == 160 || last.getTarget() == 161)) {
            openScreen(ScreenStack.pop());
        }
    }

    void back() {
        Screen current = ScreenManager.getInstance().getCurrent();
        if (current instanceof BaseScreen) ((BaseScreen) current).close();
    }
}
