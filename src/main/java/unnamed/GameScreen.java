package unnamed;

/** The main menu: a list of menu items, each opening its part of the application. */
class GameScreen extends BaseScreen implements Owner {
    int pendingRequestId = -1;
    private final ListView menuList = new ListView();
    private final TextLabel avatarView = new TextLabel("");
    private final TextLabel progress = new ZeroMarginLabel(this);
    private int category;

    GameScreen(java.util.Vector items) {
        super("Menu");
        TitleForm header = new TitleForm();
        header.setTitle(getTitle());
        add("North", header);
        addChild(avatarView);
        add("Center", menuList);
        addChild(progress);
        menuList.setItems(items);
        menuList.addActionListener(new GameMenuListener(this));
        addFocusable(menuList);
        setFocused(menuList);
    }

    /** Goes back to the menu place kept in the Bundle. */
    void restore(Bundle data) {
        category = data.getSection();
        menuList.setSelectedIndex(data.getSelectedIndex());
        show();
    }

    /** Loads the account's picture above the menu. */
    void loadAvatar() {
        ResourceLoader.getInstance().load(Network.resolve("/resource?id=" + Session.get().getUserId()), 65, 100, AppConfig.imageOptions, new ResponseListener(this));
    }

    Bitmap loadImage(String name) {
        return Images.loadImage(name);
    }

    static TextLabel getAvatarView(GameScreen g) { return g.avatarView; }
    static int getCategory(GameScreen g) { return g.category; }
    static ListView getMenuList(GameScreen g) { return g.menuList; }
    static void showProgress(GameScreen g, String text) { g.progress.setText(text); }
    static void hideProgress(GameScreen g) { g.progress.setText(""); }
}
