package unnamed;

import java.util.Vector;

/**
 * A container shown on its own: the show and hide timings, the
 * keyboard it may show at a place, listeners painted over it, and the show, resize and exit hooks.
 */
public class Form extends Container {
    private Timing showTiming, hideTiming;
    private final Vector overlays = new Vector();
    private final Style dialogStyle = new Style();
    private boolean cycleFocus = true, lightweight, shift, shown;
    private String place;
    /** Slides the form in from below while it is shown with its show timing. */
    private Tween slide;

    public Form() {
    }

    public Form(String title) {
        super(title);
    }

    public void setCycleFocus(boolean b) { cycleFocus = b; }
    public void setLightweight(boolean b) { lightweight = b; }
    public void setShowTiming(Timing t) { showTiming = t; }
    public void setHideTiming(Timing t) { hideTiming = t; }
    public Timing getHideTiming() { return hideTiming; }
    public Style getDialogStyle() { return dialogStyle; }
    protected void setShiftState(boolean shift) { this.shift = shift; }
    public void addListener(TooltipListener l) { overlays.addElement(l); }

    /** Shows this form at a place of the current screen ("South": along its bottom). */
    public void showAt(String place, boolean animate) {
        this.place = place;
        int h = place();
        if (animate && showTiming != null && showTiming.duration > 0) {
            slide = showTiming.kind == Tween.ACCEL ? Tween.easeInOut(h, 0, showTiming.duration) : Tween.linear(h, 0, showTiming.duration);
            slide.start();
        }
        ScreenManager.getInstance().showOverlay(this);
        shown = true;
        onShow();
    }

    /** Sets the bounds at the place for the form's height now; returns that height. */
    private int place() {
        int h = Math.min(getPreferredSize().getHeight(), Screen.height);
        setBounds(0, "South".equals(place) ? Screen.height - h : 0, Screen.width, h);
        repaint();
        return h;
    }

    /** Lays the form out again; one shown at a place is placed again, as tall as it now is. */
    public void revalidate() {
        if (place == null) super.revalidate();
        else place();
    }

    public void hideKeyboard() {
        if (place != null) ScreenManager.getInstance().hideOverlay(this);
        place = null;
        shown = false;
        onExit();
    }

    public boolean isShowing() { return shown; }
    void setShowing(boolean s) { shown = s; }
    protected void onShow() { }
    protected void onResize(int width, int height) { }
    protected void onKeyAction(Key key) { }

    public void repaintArea(int x, int y, int w, int h) { MainCanvas.requestRepaint(); }

    public void paint(Style g) {
        int dy = slide == null ? 0 : slide.value();
        g.g.translate(0, dy);
        super.paint(g);
        for (int i = 0; i < overlays.size(); i++) ((TooltipListener) overlays.elementAt(i)).paint(g, null);
        g.g.translate(0, -dy);
    }

    /** Moves the slide on; true while the form or a child needs a repaint. */
    public boolean animate() {
        boolean moving = slide != null;
        if (moving && slide.isFinished()) slide = null;
        return super.animate() | moving;
    }

    /** Pressing or releasing a Key button makes it this form's key action. */
    public void pointerReleased(int px, int py) {
        super.pointerReleased(px, py);
    }
}
