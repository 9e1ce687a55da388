/*
 * Implements a non-focusable label with optional text and icon, and sends the text through the
 * application localizer on every assignment. When the text is wider than the room left by the
 * margins and the icon, a caller can start scrolling. From then on, animate moves scrollOffset by
 * two pixels each time the delay has passed, and repaint requests follow. The attach and detach
 * hooks add the label to, or remove it from, the parent's focusable set, depending on scrolling
 * and on icon validity. Style application and UI delegate creation are handed to the current
 * toolkit.
 */
package unnamed;

public class TextLabel extends Component {

    /** The string to be displayed by this Label. */
    protected String text = "";
    private Icon icon;

    private int iconGap = 2;

    /**
     * Placement code in the range 0..3 that setTextPosition accepts; only the values 3 and 1 make
     * getAvailableTextWidth subtract the icon width.
     */
    private int textPosition = 3;
    private int gap = 2;
    
    /**
     * Changes by 2 on every animation step while scrolling, and goes back to 0 in stopScrolling.
     */
    private int scrollOffset = 0;
    
    private boolean scrolling = false;
    
    private static boolean globalScrolling = true;
    /**
     * The static flag is read only when an instance is created, so setGlobalScrolling affects
     * labels created afterwards and leaves existing ones as they are.
     */
    private boolean scrollEnabled = globalScrolling;
    
    /**
     * Together with scrollDelay this throttles animate: an offset step happens only once more than
     * scrollDelay milliseconds have passed since the previous step.
     */
    private long lastScrollTime;
    private long scrollDelay;
    /**
     * When true the offset decreases on each step; startScrolling inverts the flag for
     * right-to-left labels.
     */
    private boolean scrollForward;
    private boolean autoAlign = true;
    
    /**
     * Creates a new label with the text specified
     *
     * @param text the text for this label
     */
    public TextLabel(String text) {
        setName("Label");
        this.text = text;
        localizeText();
        setFocusable(false);
        // autoAlign follows the toolkit's touch support; the two-argument constructor skips this
        // line and keeps the field default of true.
        autoAlign = AppContext.getInstance().getToolkit().isTouchEnabled();
    }

    /**
     * Package-level variant that takes the style name directly instead of "Label", and does not
     * query the toolkit for touch support.
     */
    TextLabel(String text, String uiid) {
        this.text = text;
        localizeText();
        setFocusable(false);
        setName(uiid);
    }
    /**
     * Creates a new label with no text
     */
    public TextLabel() {
        this("");
    }
    
    /**
     * Creates a new label with no text
     *
     * @param icon sets an icon to the label
     */
    public TextLabel(Icon icon) {
        this("");
        this.icon = icon;
    }
    
    /**
     * Changes the text for the label
     *
     * @param t new text for the label
     */
    public void setText(String t) {
        text = t;
        localizeText();
        invalidate(true);
        revalidate();
    }

    /**
     * Passes the current text as both lookup key and fallback, so a string without a translation
     * stays as it was.
     */
    private void localizeText() {
        this.text = AppContext.getInstance().localize(text, text);
    }

    void onAttach() {
        super.onAttach();
        
        // focusable labels register themselves with a listening toolkit
        if(isFocusable()) {
            Toolkit t = AppContext.getInstance().getToolkit();
            if (t instanceof Listener) {
                ((Listener) t).register(this);
            }
        }
        // A label that is scrolling but does not own focus drops out of its parent's focusable set
        // as soon as it is attached.
        if(scrollEnabled && scrolling && !isFocusOwner()) {
            getParent().removeFocusable(this);
        }
    }

    /**
     * Returns the text for the label
     *
     * @return the text for the label
     */
    public String getText() {
        return text;
    }
    
    /** Shows a status text in place of the label's text. */
    public void setStatus(String status) { setText(status); }

    public void setImage(Bitmap image) { setIcon(image); }

    /** A label is as tall as its icon when that is taller than its text. */
    int contentHeight() {
        return icon != null ? Math.max(icon.getHeight(), super.contentHeight()) : super.contentHeight();
    }

    /**
     * Changes the icon for the label
     *
     * @param icon - new icon for the label
     */
    public void setIcon(Icon icon) {
        // Returning early for the same instance avoids a needless invalidate and relayout.
        if(this.icon == icon) {
            return;
        }
        this.icon = icon;
        invalidate(true);
        // Running the detach hook here puts the label back into its parent's focusable set
        // whenever the new icon is non-null and valid.
        onDetach();
        revalidate();
    }

    void onDetach() {
        super.onDetach();
        
        // Re-registration needs a valid icon and a parent; without a parent nothing happens.
        if(icon != null && icon.isValid()) {
            Container p = getParent();
            if(p != null) {
                p.addFocusable(this);
            }
        }
    }

    /**
     * Returns the icon for the label
     *
     * @return the icon for the label
     */
    public final Icon getIcon() {
        return icon;
    }

    /**
     * Sets the Label's Padding for the UnSelected and selected states, this is a simple utility
     * function that is effectively identical to calling setPadding directly on the selected
     * and unselected state respectively.
     *
     * @param padding
     */
    public void setPadding(int padding) {
        this.getSelectedStyle().setPadding(padding);
        this.getUnselectedStyle().setPadding(padding);
    }
    
    /**
     * Returns the gap between the icon and the label's text.
     *
     * @return the gap between the icon and the label's text.
     */
    public final int getIconGap() {
        return iconGap;
    }
    
    /**
     * Sets the text placement relative to the icon
     * @param textPosition - one of 0, 1, 2 or 3
     */
    public final void setTextPosition(int textPosition) {
        // Any value outside 0..3 throws IllegalArgumentException and leaves the previous position
        // unchanged.
        if(textPosition == 1 || textPosition == 3 || textPosition == 2 || textPosition == 0) {
            this.textPosition = textPosition;
            return;
        }
        throw new IllegalArgumentException("Text position can't be set to " + textPosition);
    }
    
    /**
     * Returns the text placement relative to the icon
     *
     * @return textPosition the text placement relative to the icon
     */
    public final int getTextPosition() {
        return textPosition;
    }    
    
    /**
     * Returns the gap in pixels between the text & the icon
     *
     * @return the gap in pixels between the text & the icon
     */
    public final int getTextGap() {
        return gap;
    }

    protected String paramString() {
        return super.paramString() + ", text = " + getText() + ", gap = " + gap;
    }

    public void applyStyle(Style s) {
        AppContext.getInstance().getToolkit().applyStyle(s, this);
    }

    protected UIDelegate createUIDelegate() {
        return AppContext.getInstance().getToolkit().createUIDelegate(this);
    }
    
    /**
     * Returns the offset from which the scrolling text is painted. This is
     * updated from within animate while scrolling.
     * 
     * @return the scrollOffset
     */
    public final int getScrollOffset() {
        return scrollOffset;
    }

    /**
     * Sets the scroll offset which indicates the offset from which the scrolling
     * text should be painted.
     * 
     * @param scrollOffset the scrollOffset to set
     */
    public final void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    /**
     * Simple getter which determines if the label needs to be scrolled or not.
     * 
     * @return true if string would not fit normally, in which case we need to be
     * scrolled
     */
    public final boolean needsScrolling() {
        // Example: a 120-pixel string against an available width of 100 returns true. An available
        // width of 0 or less, such as before layout or when margins and icon use up the whole
        // width, always returns false.
        if(!scrollEnabled) return false;
        FontMetrics f = getStyle();
        // first make sure that the text would not actually fit
        int textWidth = f.getFont().stringWidth(getText());
        int availableTextWidth = getAvailableTextWidth();
        if(textWidth > availableTextWidth && availableTextWidth > 0) {
            return true;
        }
        return false;
    }
    
    /**
     * getAvailableTextWidth reads the icon through this method rather than the field.
     */
    Icon resolveIcon() {
        return icon;
    }
    
    int getAvailableTextWidth() {
        FontMetrics f = getStyle();
        // Subtracts the style margins on sides 3 and 1 for the current text direction. Example:
        // width 100, margins 4 and 4 and a 16-pixel icon with textPosition 3 leave 76.
        int width = getWidth() - f.getMargin(isRTL(), 3) - f.getMargin(isRTL(), 1);
        Icon iconImage = resolveIcon();
        // Only positions 3 and 1 share the width with the icon; at 0 and 2 the text gets the full
        // width between the margins.
        if(iconImage != null && (textPosition == 3 || textPosition == 1)) {
            return width - iconImage.getWidth();
        }
        return width;
    }
    
    /**
     * Instructs the label to start scrolling the text continuously
     * 
     * @param delay the delay between each scroll operation, in milliseconds
     * @param forward not used; the direction follows the text direction
     */
    public final void startScrolling(long delay, boolean forward) {
        if(!scrollEnabled) return;
        Container p = getParent();
        // The label leaves the parent's focusable set unless it already owns focus.
        if(!isFocusOwner() && p != null) {
            p.removeFocusable(this);
        }
        // The timestamp starts now, so the first step in animate waits a full delay.
        lastScrollTime = System.currentTimeMillis();
        scrollDelay = delay;
        scrolling = true;
        // Direction depends on text direction alone: left-to-right decreases the offset,
        // right-to-left increases it.
        scrollForward = true;
        if(isRTL()) {
            scrollForward = !scrollForward;
        }
    }

    /**
     * Stop the scrolling of a text that was started via startScrolling
     */
    public final void stopScrolling() {
        scrolling = false;
        // Resetting to 0 makes the next start begin from the unshifted text; repaint shows the
        // reset at once.
        scrollOffset = 0;
        repaint();
    }

    void onReset() {
    }
    
    /**
     * Indicates if this label is currently scrolling
     * 
     * @return true if the label is scrolling right now
     */
    public final boolean isScrolling() {
        return scrolling;
    }

    /**
     * Disables the scrolling feature of this label
     * 
     * @param disable ignored, scrolling is always disabled
     */
    public final void disableScrolling(boolean disable) {
        // Clears the flag only; needsScrolling and startScrolling return early from then on, but a
        // scroll already running keeps going until stopScrolling.
        scrollEnabled = false;
    }
    
    /**
     * Indicates if scrolling can be performed by this label
     * @return true if scrolling is enabled
     */
    public final boolean isScrollEnabled() {
        return scrollEnabled;
    }

    /**
     * Sets whether the label aligns itself automatically.
     * 
     * @param autoAlign true if automatic alignment should be performed
     */
    public final void setAutoAlign(boolean autoAlign) {
        this.autoAlign = autoAlign;
    }

    /**
     * Indicates whether the label aligns itself automatically.
     * 
     * @return true if automatic alignment should be performed
     */
    public final boolean isAutoAlign() {
        return autoAlign;
    }

    /**
     * Advances the scrolling text and the icon animation
     * 
     * @return true if a repaint is required
     */
    public boolean animate() {
        boolean repaint = false;
        // Example: with delay 50 and the last step at time 1000, the first call after time 1050
        // moves the offset by 2 and requests a repaint.
        if(scrolling && lastScrollTime + scrollDelay < System.currentTimeMillis()) {
            lastScrollTime = System.currentTimeMillis();
            if(scrollForward) {
                scrollOffset -= 2;
            } else {
                scrollOffset += 2;
            }
            repaint = true;
        }
        // super.animate is always called, even when a step already happened. The result is true if
        // the text stepped, the icon is valid and animated, or the superclass asks for a repaint.
        boolean anim = (icon != null && icon.isValid() && icon.isAnimated());
        boolean v = super.animate();
        if (anim || v || (repaint == true)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Sets whether labels created afterwards may scroll.
     * 
     * @param aGlobalScrolling new value for global scrolling
     */
    public static void setGlobalScrolling(boolean aGlobalScrolling) {
        globalScrolling = aGlobalScrolling;
    }
}
