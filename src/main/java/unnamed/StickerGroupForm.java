/*
 * Builds a sticker screen that runs in one of two modes, taken from the incoming Bundle's target.
 * In mode 160 it shows a paged GroupPicker grid fed by a GroupModel; in mode 161 it shows a
 * StickerList of StickerCell items. The Bundle also carries the page index, the group id value,
 * "mGroupName", "mGrouPId" and, in mode 160, "STICKER_DATA". Data arrives later through
 * refreshStickers or refreshGroups, and each of them puts a prompt or notice in place of the
 * content when given nothing. handleCommand turns grid selections and the save and back commands
 * into a Bundle pushed onto Navigator, then a screen change through Messenger.
 */
package unnamed;

import java.util.Vector;

public final class StickerGroupForm extends Container implements StickerFormListener {
    /**
     * Commands are told apart by their negative ids: -104 back, -109 done and -113 save, which
     * handleCommand compares against.
     */
    private Command backButton = new Command(Strings.get(28), -104);
    private Command doneButton = new Command(Strings.get(235), -109);
    private Command saveButton = new Command(Strings.get(365), -113);
    private int mode;
    private StickerList stickerList;
    private GroupPicker groupPicker;
    private GroupModel groupModel;
    private GroupLayout groupLayout;
    private int groupIdValue = 0;
    private int pageIndex = 0;
    private String groupName = null;
    private int groupId = -1;
    private Vector stickers;
    private boolean firstShow = true;
    int pendingIndex = -1;
    private SelectionListener stickerListener = new StickerSelectionListener(this);
    
    public StickerGroupForm(final Bundle data) {
        super("");
        // Default title and screen name used when the Bundle carries no "mGroupName".
        this.groupName = "Kho bi\u1ec3u c\u1ea3m";
        // Without a Bundle the mode stays 160, so the grid is built.
        this.mode = 160;
        if (data != null) {
            this.groupIdValue = data.getGroupIdValue();
            this.pageIndex = data.getPageIndex();
            this.mode = data.getTarget();
            if (data.get("mGroupName") != null) {
                this.groupName = data.get("mGroupName").toString();
            }
            if (data.get("mGrouPId") != null) {
                // The stored value must be an Integer; any other type throws ClassCastException
                // here.
                this.groupId = (Integer)data.get("mGrouPId");
            }
            if (this.mode == 160) {
                // When a Bundle is given in mode 160, stickers is never null afterwards, because a
                // missing entry becomes an empty Vector.
                this.stickers = ((data.get("STICKER_DATA") != null) ? ((Vector)data.get("STICKER_DATA")) : new Vector());
            }
        }
        Dispatcher.getInstance().setScreenName(this.groupName);
        this.setTitle(this.groupName);
        this.setLayout(new BorderLayout());
        // Back is enabled on touch screens, and always in mode 161.
        this.setBackEnabled(Dispatcher.getInstance().isTouchScreen() || this.mode == 161);
        this.setScrollable(false);
        if (this.mode == 160) {
            this.groupPicker = new GroupPicker();
            (this.groupLayout = new GroupLayout()).setColumns(157);
            this.groupModel = new GroupModel();
            // The model is set before setupGrid, and the form registers itself as the picker's
            // listener.
            this.groupPicker.setModel(this.groupModel);
            this.groupPicker.setupGrid();
            this.groupPicker.setTouchMode(Dispatcher.getInstance().isTouchScreen());
            this.groupPicker.setListener(this);
            this.groupPicker.setScrollbarVisible(false);
            this.groupPicker.setSnapToGrid(true);
            this.groupPicker.setFixedSelection(false);
            this.groupPicker.setWrap(false);
            this.addComponent("Center", this.groupPicker);
        }
        else if (this.mode == 161) {
            this.stickerList = new StickerList();
            this.stickerList.setSelectionListener(this.stickerListener);
            this.addComponent("Center", this.stickerList);
        }
        // Replaces the done command built in the field initializer; with compact commands
        // configured it has an empty label.
        this.doneButton = (AppConfig.compactCommands ? new Command("", -109) : new Command(Strings.get(235), -109));
        final Vector commands = new Vector();
        // Save appears only in grid mode, and the command order is save, back, done.
        if (this.mode == 160) {
            commands.addElement(this.saveButton);
        }
        commands.addElement(this.backButton);
        commands.addElement(this.doneButton);
        this.getCommands().setAll(commands);
        this.setCommandListener(this);
        this.getStyle().setBgColor(15000804);
    }
    
    final void showDownloadPrompt() {
        // Acts only in grid mode and only while the grid is still on screen, so a second call does
        // nothing.
        if (this.mode == 160 && this.hasComponent(this.groupPicker)) {
            this.removeComponent(this.groupPicker);
            final Pane promptPanel = new Pane(new Layout(2));
            // Compact layouts get much smaller padding: 10, 10, 5, 5 instead of 100, 50, 5, 5.
            if (AppConfig.compactLayout) {
                promptPanel.getStyle().setPadding(10, 10, 5, 5);
            }
            else {
                promptPanel.getStyle().setPadding(100, 50, 5, 5);
            }
            final TextLabel warn = new WrappedLabel(Strings.get(403));
            warn.setIcon(Theme.getIcon("11"));
            warn.setTextPosition(2);
            warn.getStyle().setFont(Theme.labelFont);
            warn.getStyle().setPadding(4);
            warn.getStyle().setFgColor(3355443);
            promptPanel.addChild(warn);
            final Button downloadButton = new Button("T\u1ea3i v\u1ec1 ngay");
            Dialogs.setFont(downloadButton, Theme.buttonFont);
            downloadButton.getStyle().setFgColor(3770561);
            downloadButton.getStyle().setBgImage(null);
            downloadButton.getStyle().setPadding(4);
            downloadButton.getStyle().setBorder(0);
            downloadButton.getSelectedStyle().setFgColor(16777215);
            downloadButton.getSelectedStyle().setBgColor(3770561);
            downloadButton.getSelectedStyle().setBgImage(null);
            downloadButton.getSelectedStyle().setPadding(4);
            downloadButton.getPressedStyle().setFgColor(3770561);
            downloadButton.getPressedStyle().setBgImage(null);
            downloadButton.getPressedStyle().setPadding(4);
            downloadButton.getPressedStyle().setBorder(0);
            downloadButton.getStyle().setPadding(5, 5, 5, 5);
            downloadButton.getSelectedStyle().setPadding(5, 5, 5, 5);
            downloadButton.getPressedStyle().setPadding(5, 5, 5, 5);
            downloadButton.addActionListener(new DownloadClickListener(this));
            promptPanel.addChild(downloadButton);
            downloadButton.requestFocus();
            this.addComponent("Center", promptPanel);
            this.revalidate();
            // The follow-up work is deferred through runLater, and the button is handed to the
            // task.
            Dispatcher.getInstance().runLater(new DownloadPromptTask(this, downloadButton));
        }
    }
    
    @Override
    protected final void onFirstShow() {
        // The flag makes FirstShowTask run only once per form instance, even if the show hook
        // fires again.
        if (this.firstShow) {
            this.firstShow = false;
            Dispatcher.getInstance().runLater(new FirstShowTask(this));
        }
    }
    
    /**
     * Precondition: mode 160, since groupPicker, groupLayout and groupModel are created only in
     * that mode.
     */
    final void refreshStickers(final Vector stickers) {
        // Null and empty input both lead to the download prompt, and the grid's model is not
        // touched.
        if (stickers == null || stickers.isEmpty()) {
            this.showDownloadPrompt();
            return;
        }
        // Renderer and binding are set before the items; the picker is then revalidated and a
        // follow-up task is queued.
        this.groupPicker.setRenderer(this.groupLayout);
        this.groupLayout.bind(this.groupPicker);
        this.groupModel.setItems(stickers);
        this.groupPicker.revalidate();
        Dispatcher.getInstance().runLater(new RefreshStickersTask(this));
    }
    
    /**
     * Used in mode 161. With null or empty input the list is swapped for a notice label, and only
     * once, because hasComponent fails after the swap.
     */
    final void refreshGroups(final Vector groups) {
        if (groups == null || groups.isEmpty()) {
            if (this.hasComponent(this.stickerList)) {
                this.removeComponent(this.stickerList);
                final TextLabel notice = new WrappedLabel(Strings.get(403));
                notice.setIcon(Theme.getIcon("11"));
                notice.setTextPosition(2);
                notice.getStyle().setPadding(4);
                notice.getStyle().setFgColor(16777215);
                this.addComponent("Center", notice);
            }
            return;
        }
        // one cell per sticker entry
        final StickerList list = this.stickerList;
        list.setSpacing(-3);
        final int size = groups.size();
        for (int i = 0; i < size; ++i) {
            final Object o;
            // Elements that are not Sticker instances are skipped without error, so the vector may
            // hold other types.
            if ((o = groups.elementAt(i)) instanceof Sticker) {
                final StickerCell cell = new StickerCell(list, (Sticker) o);
                cell.setIndex(-1);
                cell.addActionListener(list);
                list.addChild(cell);
            }
        }
        // Once the cells are added the list is invalidated and laid out, made focusable on its
        // parent if attached, then scrolled to the top and refreshed.
        list.invalidate(true);
        list.layoutItems();
        if (list.getParent() != null) {
            list.getParent().addFocusable(list);
        }
        this.stickerList.scrollTo(0, 0);
        this.stickerList.refresh();
    }
    
    @Override
    protected final void onExit() {
        super.onExit();
        // The exit work runs later through ExitTask, after the superclass has handled the exit.
        Dispatcher.getInstance().runLater(new ExitTask(this));
    }
    
    public final void handleCommand(final ActionEvent event) {
        // Events that come from the sticker list are ignored here.
        if (event.getComponent() instanceof StickerList) {
            return;
        }
        if (event.getComponent() instanceof GroupPicker) {
            // An Integer selection records the current position. A Bundle with action 30, this
            // form's mode, the page fields and any group id, name and stickers is pushed onto
            // Navigator, and then the screen with target 156 is shown.
            if (this.groupPicker.getSelected() instanceof Integer) {
                final Bundle data = new Bundle();
                data.setAction(30);
                if (this.mode == 160) {
                    data.setPageIndex(this.groupPicker.getPageIndex());
                    data.setGroupIdValue(this.groupPicker.getGroupIdValue());
                }
                else if (this.mode == 161) {
                    data.setPageIndex(this.stickerList.getPageIndex());
                }
                if (this.groupId != -1) {
                    data.put("mGrouPId", new Integer(this.groupId));
                }
                if (this.groupName != null) {
                    data.put("mGroupName", this.groupName);
                }
                if (this.stickers != null) {
                    data.put("STICKER_DATA", this.stickers);
                }
                data.setTarget(this.mode);
                Navigator.push(data);
                final Bundle resetData = new Bundle();
                resetData.setTarget(156);
                Messenger.getInstance().showScreen(resetData);
                return;
            }
            // Any other non-null selection must be a GroupEntry. The grid position is pushed as a
            // mode-160 Bundle, then a mode-161 screen opens with that group's name and id.
            final GroupEntry groupEntry = (GroupEntry)this.groupPicker.getSelected();
            if (groupEntry != null) {
                final Bundle data = new Bundle();
                data.setAction(30);
                data.setTarget(160);
                data.setPageIndex(this.groupPicker.getPageIndex());
                data.setGroupIdValue(this.groupPicker.getGroupIdValue());
                Navigator.push(data);
                final Bundle bundle = new Bundle();
                bundle.setAction(30);
                bundle.setTarget(161);
                bundle.put("mGroupName", groupEntry.getName());
                bundle.put("mGrouPId", new Integer(groupEntry.getId()));
                Messenger.getInstance().openScreen(bundle);
            }
            return;
        }
        if (event.getCommand() != null) {
            final int id;
            // Back releases the sticker list if one exists, sets the back-to-chat preference to
            // true and returns through Messenger.
            if ((id = event.getCommand().getId()) == -104) {
                if (this.stickerList != null) {
                    this.stickerList.release();
                }
                Preferences.setBackToChat(true);
                Messenger.getInstance().back();
                return;
            }
            // Save builds the same Bundle as the Integer-selection path, except that
            // "STICKER_DATA" is not included.
            if (id == -113) {
                final Bundle data = new Bundle();
                data.setAction(30);
                if (this.mode == 160) {
                    data.setPageIndex(this.groupPicker.getPageIndex());
                    data.setGroupIdValue(this.groupPicker.getGroupIdValue());
                }
                else if (this.mode == 161) {
                    data.setPageIndex(this.stickerList.getPageIndex());
                }
                if (this.groupId != -1) {
                    data.put("mGrouPId", new Integer(this.groupId));
                }
                if (this.groupName != null) {
                    data.put("mGroupName", this.groupName);
                }
                data.setTarget(this.mode);
                Navigator.push(data);
                final Bundle resetData = new Bundle();
                resetData.setTarget(156);
                Messenger.getInstance().showScreen(resetData);
            }
        }
    }

    // accessors used by the helper listeners and tasks
    static GroupPicker getGroupPicker(final StickerGroupForm form) {
        return form.groupPicker;
    }

    static int getMode(final StickerGroupForm form) {
        return form.mode;
    }

    static int getGroupId(final StickerGroupForm form) {
        return form.groupId;
    }

    static int getPageIndex(final StickerGroupForm form) {
        return form.pageIndex;
    }

    static int getGroupIdValue(final StickerGroupForm form) {
        return form.groupIdValue;
    }

    /**
     * Always sets the page index to 0 and returns 0, whatever value is passed.
     */
    static int resetPageIndex(final StickerGroupForm form, final int value) {
        form.pageIndex = 0;
        return 0;
    }

    /**
     * Always sets the group id value to 0 and returns 0, whatever value is passed.
     */
    static int resetGroupIdValue(final StickerGroupForm form, final int value) {
        form.groupIdValue = 0;
        return 0;
    }

    static StickerList getStickerList(final StickerGroupForm form) {
        return form.stickerList;
    }
}
