/*
 * Provides shared layout constants and styling helpers for menu buttons, text fields, command
 * panels and caption labels. The layout constants are computed once, when the class loads, from
 * AppState.screenWidth and the default font, so both must be ready before this class is first
 * used. initSizes sets itemHeight and itemWidth from touch mode and must run before anything reads
 * them. Each helper that takes a component writes straight into that component's style objects and
 * returns silently on null.
 */
package unnamed;

public final class MenuStyles {
    /**
     * Width of a fixed label string in the default font, plus 10 pixels. Static initializers run
     * in textual order, so this must stay above leftMargin, which reads it.
     */
    private static int labelPadding = UiToolkit.defaultFont.stringWidth("< 1 phut") + 10;

    /**
     * Example: a 240-pixel screen with labelPadding 50 gives 240 - 30 - 50 = 160.
     */
    public static final int leftMargin = AppState.screenWidth - 30 - labelPadding;

    /**
     * For a 240-pixel screen: 240 - 16 - 13 - 4 = 207.
     */
    public static final int rightMargin = AppState.screenWidth - 16 - 13 - 4;

    public static final int gapLarge = AppState.screenWidth - 24 - 10;

    public static final int gapMedium = AppState.screenWidth - 35 - 8 - 13 - 8;

    /**
     * Like the other margins, this is fixed at class load. A later change to screenWidth does not
     * update it; with 240 it is 175.
     */
    public static final int bottomOffset = AppState.screenWidth - 65;

    public static final int topOffset = AppState.screenWidth - 10 - 35 - 10;

    /**
     * Stays zero until initSizes runs.
     */
    public static int itemHeight;

    public static int itemWidth;

    /**
     * Reads AppState.touchMode once. Touch mode gets 40 by 48; otherwise 35 by 25. Call this again
     * if touch mode changes.
     */
    public static void initSizes() {
        if (AppState.touchMode) {
            itemHeight = 40;
            itemWidth = 48;
        } else {
            itemHeight = 35;
            itemWidth = 25;
        }
    }

    public static void styleItem(MenuButton item) {
        if (item == null) {
            return;
        }

        // Rounded border with a corner size of 20 and 20. Fill mode 6 is paired with the gradient
        // start and end colours set below.
        item.getNormalStyle().setBorder(RoundBorder.create(20, 20, 0x64A6D1));
        item.getNormalStyle().setFillMode((byte) 6);
        item.getNormalStyle().setGradientStart(0xDFF2FF);
        item.getNormalStyle().setGradientEnd(0x99D0F5);
        item.getNormalStyle().setFont(UiToolkit.defaultFont);
        item.getNormalStyle().setPadding(4);
        item.getNormalStyle().setTextColor(0x333333);

        // In touch mode the normal style is passed as the focus style, so a focused item looks the
        // same as an unfocused one.
        if (AppState.touchMode) {
            item.setFocusStyle(item.getNormalStyle());
        } else {
            item.getFocusStyle().setBorder(RoundBorder.create(20, 20, 0x0E507F));
            item.getFocusStyle().setFillMode((byte) 6);
            item.getFocusStyle().setGradientStart(0x008AE5);
            item.getFocusStyle().setGradientEnd(0x1A5986);
            item.getFocusStyle().setPadding(4);
            item.getFocusStyle().setFont(UiToolkit.defaultFont);
            item.getFocusStyle().setTextColor(0xffffff);
        }

        // The pressed style swaps the focus gradient's start and end colours.
        item.getPressedStyle().setBorder(RoundBorder.create(20, 20, 0x0E507F));
        item.getPressedStyle().setFillMode((byte) 6);
        item.getPressedStyle().setGradientStart(0x1A5986);
        item.getPressedStyle().setGradientEnd(0x008AE5);
        item.getPressedStyle().setPadding(4);
        item.getPressedStyle().setFont(UiToolkit.defaultFont);
        item.getPressedStyle().setTextColor(0xffffff);

        // The selected style repeats the normal look.
        item.getSelectedStyle().setBorder(RoundBorder.create(20, 20, 0x64A6D1));
        item.getSelectedStyle().setFillMode((byte) 6);
        item.getSelectedStyle().setGradientStart(0xDFF2FF);
        item.getSelectedStyle().setGradientEnd(0x99D0F5);
        item.getSelectedStyle().setPadding(4);
        item.getSelectedStyle().setFont(UiToolkit.defaultFont);
        item.getSelectedStyle().setTextColor(0x333333);

        // The height is 1.5 times the font height, using integer division, plus 5 for large text.
        // For example, font height 15 gives 15 + 7 + 5 = 27, or 22 without large text. The minimum
        // height is set to the same value so layout cannot shrink the item.
        if (DisplaySettings.getInstance().isLargeText()) {
            item.setHeight(UiToolkit.defaultFont.getHeight() + UiToolkit.defaultFont.getHeight() / 2 + 5);
            item.setMinHeight(UiToolkit.defaultFont.getHeight() + UiToolkit.defaultFont.getHeight() / 2 + 5);
        } else {
            item.setHeight(UiToolkit.defaultFont.getHeight() + UiToolkit.defaultFont.getHeight() / 2);
            item.setMinHeight(UiToolkit.defaultFont.getHeight() + UiToolkit.defaultFont.getHeight() / 2);
        }
    }

    /**
     * Adds no styling of its own and simply delegates to styleItem.
     */
    public static void styleItemWithDefaults(MenuButton item) {
        if (item == null) {
            return;
        }
        styleItem(item);
    }

    /**
     * Grey fields whose background lightens from normal to focus to pressed. No font is set, so
     * each field keeps its own.
     */
    public static void styleTextField(InputField field) {
        if (field == null) {
            return;
        }

        field.getNormalStyle().setBorder(RoundBorder.create(20, 20, 0xb0b0b0));
        field.getNormalStyle().setBackgroundColor(0xe0e0e0);
        field.getNormalStyle().setTextColor(0x666666);

        field.getFocusStyle().setBorder(RoundBorder.create(20, 20, 0xb0b0b0));
        field.getFocusStyle().setBackgroundColor(0xf6f6f6);
        field.getFocusStyle().setTextColor(0x666666);

        field.getPressedStyle().setBorder(RoundBorder.create(20, 20, 0xb0b0b0));
        field.getPressedStyle().setBackgroundColor(0xffffff);
        field.getPressedStyle().setTextColor(0x666666);

        // Uses the same 1.5 times font height rule as menu items, but without the large-text
        // extra. Font height 15 gives 22.
        int fontHeight = UiToolkit.defaultFont.getHeight();
        field.setHeight(fontHeight + fontHeight / 2);
        field.setMinHeight(fontHeight + fontHeight / 2);
        field.setBorderVisible(true);
        field.setBorderPadding(4);
    }

    /**
     * Changes only the normal, focus and pressed styles. The selected style keeps its earlier
     * font.
     */
    public static void applyItemFont(MenuButton item, AppFont font) {
        if (item == null) {
            return;
        }
        item.getNormalStyle().setFont(font);
        item.getFocusStyle().setFont(font);
        item.getPressedStyle().setFont(font);
    }

    public static void styleCommand(Panel command) {
        if (command != null) {
            command.getNormalStyle().setBorder(RoundBorder.create(20, 20, 0xb0b0b0));
            command.getNormalStyle().setBackgroundColor(0xc6c6c6);
            // 255 is full opacity, so the grey background hides whatever lies behind it.
            command.getNormalStyle().setOpacity(255);
        }
    }

    /**
     * Builds a non-focusable header label with zero insets and a partly transparent grey gradient.
     * Its focus style reuses the normal one, so it never appears highlighted.
     */
    public static TextLabel createCaption(String text) {
        TextLabel item = new TextLabel(text);
        item.getNormalStyle().setFont(UiToolkit.captionFont);
        item.getNormalStyle().setFillMode((byte) 6);
        item.getNormalStyle().setGradientStart(0xeaeaea);
        item.getNormalStyle().setGradientEnd(0xd9d9d9);
        item.getNormalStyle().setTextColor(0x808080);
        item.getNormalStyle().setOpacity(100);
        item.getNormalStyle().setInsets(0, 0, 0, 0);
        item.setFocusable(false);
        item.setFocusStyle(item.getNormalStyle());
        return item;
    }
}
