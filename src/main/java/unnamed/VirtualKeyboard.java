/*
 * Implements an on-screen keyboard form that edits a private TextField and, on OK, copies the
 * result into a target Editable. A static table maps each mode name to rows of key labels. A label
 * wrapped in dollar signs names a special key whose template Button comes from specialKeys; any
 * other label becomes a character key. rebuildKeys recreates the rows for the current mode.
 * onKeyAction handles typing, delete, mode cycling, shift, OK, space and the hand-off to the
 * platform editor, and mode and shift changes rebuild through deferred tasks. hideKeyboard puts
 * the target's original text back unless the edit was committed.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public final class VirtualKeyboard extends Form implements Named {
    /**
     * Shared show and hide timings created in the static block; onResize temporarily replaces the
     * hide timing with an immediate one, and onShow restores it.
     */
    private static Timing repeatTimingOn;
    private static Timing repeatTimingOff;
    private static String[][] alphaLayout;
    private static String[][] numericLayout;
    private static String[][] symbolLayout;
    private static String[][] extendedSymbolLayout;
    /**
     * Looked up by rebuildKeys with the current mode name as key.
     */
    private static Hashtable layoutsByMode;
    /**
     * Order of the mode cycle; index 0 is the starting mode and the mode set again on hide.
     */
    private static String[] modeNames;
    private String currentMode;
    private String[] modes;
    private TextField textField;
    private Pane keysPanel;
    private TooltipController hoverHandler;
    /**
     * Toggled only while the mode is "ABC".
     */
    private boolean shiftActive;
    private Button focusedKey;
    /**
     * Maps a special key name, the text between the dollar signs, to a template Button. Each
     * template's Integer "space" property gives its width as a percentage of the row width, or -1
     * for a key that shares the leftover width.
     */
    private Hashtable specialKeys;
    private Editable targetField;
    private boolean acceptingInput;
    /**
     * Text put back into targetField when the keyboard hides without a commit.
     */
    private String originalText;
    private boolean multiline;
    private static boolean glassPaneEnabled;
    /**
     * Set only by the OK key; it lets hideKeyboard keep the new value.
     */
    private boolean committed;
    private boolean active;
    private static Hashtable cache;
    
    public VirtualKeyboard() {
        this.currentMode = VirtualKeyboard.modeNames[0];
        this.modes = VirtualKeyboard.modeNames;
        this.keysPanel = new Pane(new Layout(2));
        this.hoverHandler = new TooltipController(this);
        this.shiftActive = false;
        this.specialKeys = new Hashtable();
        this.acceptingInput = true;
        this.multiline = false;
        this.active = false;
        this.setLayout(new BorderLayout());
        this.setStyleName("VKB");
        this.setCycleFocus(false);
        this.setLightweight(true);
        this.setShowTiming(VirtualKeyboard.repeatTimingOn);
        this.setHideTiming(VirtualKeyboard.repeatTimingOff);
        this.addSpecialKey("Delete", 2, 15);
        this.addSpecialKey("Mode", 3, 15);
        this.addSpecialKey("Shift", 4, 15);
        this.addSpecialKey("OK", 5, 15);
        this.addSpecialKey("Space", 6, -1);
        this.addSpecialKey("T9", 7, 15);
        // The tooltip controller listens only when glassPaneEnabled is on; the pointer handlers
        // check the same flag.
        if (VirtualKeyboard.glassPaneEnabled) {
            this.addListener(this.hoverHandler);
        }
    }
    
    private void addSpecialKey(final String name, final int id, final int space) {
        final Button template = new Button(new Key(name, id));
        template.setClientProperty("space", new Integer(space));
        this.specialKeys.put(name, template);
    }

    /**
     * Binds the keyboard to a field: the keys edit a copy of its text, which OK hands back, and
     * the keyboard shows along the bottom in the first mode.
     */
    public final void edit(final Editable field) {
        this.targetField = field;
        this.originalText = field.getValue();
        this.committed = false;
        if (field instanceof TextField) {
            this.multiline = ((TextField)field).isMultiline();
        }
        this.textField = new TextField();
        this.textField.setValue(this.originalText);
        this.textField.setCaretPosition(this.originalText.length());
        this.removeAll();
        this.add("North", this.textField);
        this.add("Center", this.keysPanel);
        this.rebuildKeys(false);
        this.showSouth();
    }

    public final void showSouth() {
        super.showAt("South", true);
    }
    
    protected final void onResize(final int width, final int height) {
        // A resize hides the keyboard immediately, unless acceptingInput is off, which happens
        // only during the platform-editor hand-off in onKeyAction.
        if (this.acceptingInput) {
            this.setHideTiming(Timings.now());
            this.hideKeyboard();
        }
    }
    
    private void rebuildKeys(final boolean toUpper) {
        this.keysPanel.removeAll();
        int focusLine = 0;
        // Precondition: layoutsByMode must hold a layout for currentMode.
        final String[][] currentLayout = (String[][])VirtualKeyboard.layoutsByMode.get(this.currentMode);
        // Finds the row with the most keys, and its length sets the character key width for every
        // row. Example: in the alpha layout row 0 has 10 keys, so focusLine stays 0.
        for (int line = 1; line < currentLayout.length; ++line) {
            if (currentLayout[line].length > currentLayout[focusLine].length) {
                focusLine = line;
            }
        }
        final int totalColumns = currentLayout[focusLine].length;
        if (totalColumns == 0) {
            return;
        }
        // The throwaway key only measures the padding on sides 1 and 3 that every key adds.
        final Button tmpButton = this.createKey(new Key("dummy"), 0);
        final int margins = tmpButton.getUnselectedStyle().getPadding(tmpButton.isRTL(), 1) + tmpButton.getUnselectedStyle().getPadding(tmpButton.isRTL(), 3);
        // The available width is the display width, minus the dialog's margins and
        // padding on sides 1 and 3.
        final int availableW = Dispatcher.getInstance().getDisplayWidth() - this.getDialogStyle().getMargin(false, 1) - this.getDialogStyle().getMargin(false, 3) - this.getDialogStyle().getPadding(false, 1) - this.getDialogStyle().getPadding(false, 3);
        // width left for the keys of the longest row once the key margins are taken off
        final int initialWidth = availableW - totalColumns * margins;
        // Example: 240 available, 10 columns and 8 padding per key give an initialWidth of 160 and
        // 16 per character key.
        final int dynamicButtonWidth = initialWidth / totalColumns;
        for (int yRows = 0; yRows < currentLayout.length; ++yRows) {
            // Each row starts with the full width and loses every sized key plus its padding.
            // Whatever remains goes either to the special keys without a fixed share or to
            // centering padding.
            int remainingWidth = availableW;
            final Pane newRow = new Pane(new Layout(1));
            newRow.getUnselectedStyle().setPadding(0, 0, 0, 0);
            final Vector dynamicKeys = new Vector();
            for (int col = 0; col < currentLayout[yRows].length; ++col) {
                String label;
                Button key;
                if ((label = currentLayout[yRows][col]).startsWith("$") && label.endsWith("$") && label.length() > 1) {
                    final Button source = (Button)this.specialKeys.get(label.substring(1, label.length() - 1));
                    Key sourceKey = null;
                    int expectedSpecialWidth = 0;
                    if (source != null) {
                        sourceKey = source.getKey();
                        final int specialColNum;
                        // Every template in specialKeys needs an Integer "space" property; without
                        // one this unboxing fails.
                        if ((specialColNum = ((Integer)source.getClientProperty("space")).intValue()) != -1) {
                            // Example: a share of 40 with initialWidth 160 gives a special key 64
                            // pixels.
                            expectedSpecialWidth = initialWidth * specialColNum / 100;
                        }
                    }
                    // A name without a template leaves sourceKey null, so createKeyButton returns
                    // an invisible placeholder with width 0, which then joins the keys that share
                    // the leftover width.
                    key = this.createKeyButton(sourceKey, expectedSpecialWidth, "VKBSpecialButton");
                    if (expectedSpecialWidth != 0) {
                        remainingWidth -= key.getPreferredSize().getWidth() + margins;
                    }
                    else {
                        dynamicKeys.addElement(key);
                    }
                }
                else {
                    if (toUpper) {
                        // Shift upper-cases the character label before its key is created.
                        label = label.toUpperCase();
                    }
                    key = this.createKey(new Key(label, 1), dynamicButtonWidth);
                    // Marks character keys for the pointer tooltip; special keys never carry the
                    // mark.
                    key.setClientProperty("glasspane", "true");
                    remainingWidth -= key.getPreferredSize().getWidth() + margins;
                }
                // Keeps focus across rebuilds by pointing focusedKey at the new button with the
                // same key id or the same text.
                if (this.focusedKey != null) {
                    if (this.focusedKey.getKey() != null && key.getKey() != null && this.focusedKey.getKey().getId() == key.getKey().getId()) {
                        this.focusedKey = key;
                    }
                    if (this.focusedKey.getText().equals(key.getText())) {
                        this.focusedKey = key;
                    }
                }
                newRow.addChild(key);
            }
            // Clamping at 0 keeps an overfull row from producing negative widths or padding.
            remainingWidth = Math.max(remainingWidth, 0);
            if (dynamicKeys.size() > 0) {
                // Example: 50 pixels left and two flexible keys give each a preferred width of 25;
                // integer division drops any remainder.
                for (int widthPerDKey = remainingWidth / dynamicKeys.size(), i = 0; i < dynamicKeys.size(); ++i) {
                    ((Button)dynamicKeys.elementAt(i)).setPreferredW(widthPerDKey);
                }
            }
            else {
                // A row without flexible keys is centred: margins on sides 1 and 3 are cleared and
                // half the leftover becomes padding on each side.
                newRow.getUnselectedStyle().setMargin(1, 0);
                newRow.getUnselectedStyle().setMargin(3, 0);
                newRow.getUnselectedStyle().setPadding(1, remainingWidth / 2);
                newRow.getUnselectedStyle().setPadding(3, remainingWidth / 2);
            }
            this.keysPanel.addChild(newRow);
        }
        this.setShiftState(false);
    }
    
    private Button createKey(final Key key, final int width) {
        return this.createKeyButton(key, width, "VKBButton");
    }
    
    private Button createKeyButton(final Key k, final int width, final String uiid) {
        Button retVal;
        if (k != null) {
            retVal = new Button(k);
        }
        else {
            retVal = new Button();
            retVal.setVisible(false);
        }
        retVal.setName(uiid);
        retVal.setAutoAlign(false);
        retVal.setPadding(4);
        // Uses the larger of the requested width and the button's own preferred width, so a key
        // never shrinks below its content; width 0 means natural size.
        retVal.setPreferredW(Math.max(width, retVal.getPreferredSize().getWidth()));
        retVal.addActionListener(new KeyClickListener(this, retVal));
        return retVal;
    }
    
    private String nextMode(final String currentMode) {
        // Returns the mode after currentMode, wrapping to the first, and an unknown mode also
        // yields the first. Example: "123" gives ".,?" and ".,?" gives "ABC".
        for (int i = 0; i < this.modes.length - 1; ++i) {
            final String mode;
            if ((mode = this.modes[i]).equals(currentMode)) {
                return this.modes[i + 1];
            }
        }
        return this.modes[0];
    }
    
    public final void pointerPressed(final int x, final int y) {
        super.pointerPressed(x, y);
        final Component cmp = this.getComponentAt(x, y);
        // Press and release both show the tooltip for a marked character key under the pointer,
        // while a drag hides it.
        if (VirtualKeyboard.glassPaneEnabled && cmp != null && cmp instanceof Button && cmp.getClientProperty("glasspane") != null) {
            this.hoverHandler.onKeyFocus((Button)cmp);
        }
    }
    
    public final void pointerReleased(final int x, final int y) {
        super.pointerReleased(x, y);
        final Component cmp = this.getComponentAt(x, y);
        if (VirtualKeyboard.glassPaneEnabled && cmp != null && cmp instanceof Button && cmp.getClientProperty("glasspane") != null) {
            this.hoverHandler.onKeyFocus((Button)cmp);
        }
    }
    
    public final void pointerDragged(final int x, final int y) {
        if (VirtualKeyboard.glassPaneEnabled) {
            TooltipController.hide(this.hoverHandler);
        }
        super.pointerDragged(x, y);
    }
    
    protected final void onKeyAction(final Key key) {
        super.onKeyAction(key);
        switch (key.getId()) {
            case 1: {
                // Requires focusedKey to be set. An empty field is assigned directly with its
                // caret moved to the end; otherwise the text is inserted.
                final String selectedKeyText = this.focusedKey.getText();
                if (this.textField.getValue().length() == 0) {
                    this.textField.setValue(selectedKeyText);
                    this.textField.setCaretPosition(selectedKeyText.length());
                    break;
                }
                this.textField.insertText(selectedKeyText);
                break;
            }
            case 2: {
                this.textField.deleteChar();
                break;
            }
            case 3: {
                // The mode advances now, but the rebuild runs later through ModeChangeTask.
                this.currentMode = this.nextMode(this.currentMode);
                Dispatcher.getInstance().runLater(new ModeChangeTask(this));
                break;
            }
            case 4: {
                // Shift only toggles in "ABC"; in other modes the key does nothing.
                if (this.currentMode.equals("ABC")) {
                    this.shiftActive = !this.shiftActive;
                    Dispatcher.getInstance().runLater(new ShiftToggleTask(this));
                    break;
                }
                break;
            }
            case 5: {
                final String newText;
                // Requires targetField. committed is set before hiding, so hideKeyboard keeps the
                // new value; the caret moves to the end, then the change event fires.
                this.committed = true;
                this.targetField.setValue(newText = this.textField.getValue());
                if (this.targetField instanceof TextField) {
                    ((TextField)this.targetField).setCaretPosition(newText.length());
                }
                if (this.committed) {
                    this.targetField.fireChanged();
                }
                this.hideKeyboard();
                break;
            }
            case 6: {
                // An empty field is assigned a single space; otherwise a space is inserted.
                if (this.textField.getValue().length() == 0) {
                    this.textField.setValue(" ");
                    break;
                }
                this.textField.insertText(" ");
                break;
            }
            case 7: {
                // acceptingInput stays false during the hand-off, so neither a resize nor
                // hideKeyboard puts the original text back. The platform editor gets the target
                // field if there is one, else the internal field.
                this.acceptingInput = false;
                if (this.targetField != null) {
                    Dispatcher.getInstance().editString(this.targetField, this.targetField.getX(), this.targetField.getY(), this.targetField.getValue());
                }
                else {
                    Dispatcher.getInstance().editString(this.textField, this.textField.getX(), this.textField.getY(), this.textField.getValue());
                }
                this.hideKeyboard();
                this.acceptingInput = true;
                break;
            }
        }
    }
    
    public final void hideKeyboard() {
        // Only does field work while a target is set, and clears it at the end, so a second hide
        // leaves the field alone.
        if (this.targetField != null) {
            // restore the original text unless it was committed or the field keeps it
            if (!this.committed && !(this.targetField.getClientProperty("$VKB_COM$") != null && ((Boolean)this.targetField.getClientProperty("$VKB_COM$")).booleanValue()) && this.acceptingInput) {
                // Reached only when nothing was committed, the target has no true "$VKB_COM$"
                // property, and input is being accepted.
                this.targetField.setValue(this.originalText);
            }
            if (this.targetField instanceof TextField) {
                ((TextField)this.targetField).setMultiline(this.multiline);
            }
            // Restores the normal show timing before the target is released.
            this.setShowTiming(VirtualKeyboard.repeatTimingOn);
            this.targetField = null;
        }
        // The next show starts in the first mode, "ABC".
        this.currentMode = this.modes[0];
        super.hideKeyboard();
    }
    
    protected final void onShow() {
        super.onShow();
        this.setHideTiming(VirtualKeyboard.repeatTimingOff);
    }
    
    public final String getName() {
        return "LWUIT_VirtualKeyboard";
    }

    // accessors used by the helper listeners and tasks
    static Button setFocusedKey(final VirtualKeyboard keyboard, final Button key) {
        // Returns the key it stored, so callers can use the result directly.
        keyboard.focusedKey = key;
        return key;
    }

    static boolean isShiftActive(final VirtualKeyboard keyboard) {
        return keyboard.shiftActive;
    }

    static void rebuildKeys(final VirtualKeyboard keyboard, final boolean toUpper) {
        keyboard.rebuildKeys(toUpper);
    }

    static String getCurrentMode(final VirtualKeyboard keyboard) {
        return keyboard.currentMode;
    }

    static String nextMode(final VirtualKeyboard keyboard, final String mode) {
        return keyboard.nextMode(mode);
    }

    static Button getFocusedKey(final VirtualKeyboard keyboard) {
        return keyboard.focusedKey;
    }
    
    static {
        // Builds the shared timings and the four layout tables; in the tables, labels wrapped in
        // dollar signs name special keys.
        final Timing repeatTimingOn;
        VirtualKeyboard.repeatTimingOn = (repeatTimingOn = Timings.create(1, true, 500));
        final Timing repeatTimingOff;
        VirtualKeyboard.repeatTimingOff = (repeatTimingOff = Timings.create(1, false, 500));
        VirtualKeyboard.alphaLayout = new String[][] { { "q", "w", "e", "r", "t", "y", "u", "i", "o", "p" }, { "a", "s", "d", "f", "g", "h", "j", "k", "l" }, { "$Shift$", "z", "x", "c", "v", "b", "n", "m", "$Delete$" }, { "$Mode$", "$T9$", "$Space$", "$OK$" } };
        VirtualKeyboard.numericLayout = new String[][] { { "1", "2", "3" }, { "4", "5", "6" }, { "7", "8", "9" }, { "*", "0", "#" }, { "$Mode$", "$Space$", "$Delete$", "$OK$" } };
        VirtualKeyboard.symbolLayout = new String[][] { { "1", "2", "3", "4", "5", "6", "7", "8", "9", "0" }, { "-", "/", ":", ";", "(", ")", "$", "&", "@" }, { ".", ",", "?", "!", "'", "\"", "$Delete$" }, { "$Mode$", "$Space$", "$OK$" } };
        VirtualKeyboard.extendedSymbolLayout = new String[][] { { "[", "]", "{", "}", "#", "%", "^", "*", "+", "=" }, { "_", "\\", "|", "~", "<", ">", "\u00a3", "\u00a5" }, { ":-0", ";-)", ":-)", ":-(", ":P", ":D", "$Delete$" }, { "$Mode$", "$Space$", "$OK$" } };
        VirtualKeyboard.layoutsByMode = new Hashtable();
        VirtualKeyboard.layoutsByMode.put("ABC", VirtualKeyboard.alphaLayout);
        VirtualKeyboard.layoutsByMode.put(".,123", VirtualKeyboard.symbolLayout);
        VirtualKeyboard.layoutsByMode.put("123", VirtualKeyboard.numericLayout);
        VirtualKeyboard.layoutsByMode.put(".,?", VirtualKeyboard.extendedSymbolLayout);
        // The order here is the order in which the mode key cycles.
        VirtualKeyboard.modeNames = new String[] { "ABC", ".,123", "123", ".,?" };
        // Static and set only here, so every keyboard registers its tooltip controller and shows
        // key tooltips.
        VirtualKeyboard.glassPaneEnabled = true;
        VirtualKeyboard.cache = null;
    }
}
