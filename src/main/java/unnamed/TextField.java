package unnamed;

/** An editable line (or lines) of text with a caret. */
public class TextField extends Editable {
    private int caret;
    private boolean multiline;

    public int getCaretPosition() { return caret; }
    public void setCaretPosition(int p) { caret = Math.max(0, Math.min(p, getValue().length())); }
    public boolean isMultiline() { return multiline; }
    public void setMultiline(boolean m) { multiline = m; }

    public void setValue(String value) {
        super.setValue(value);
        setCaretPosition(caret);
    }

    /** Puts text in at the caret and moves the caret past it. */
    public void insertText(String s) {
        String v = getValue();
        int c = Math.min(caret, v.length());
        super.setValue(v.substring(0, c) + s + v.substring(c));
        caret = c + s.length();
    }

    /** Removes the character before the caret. */
    public void deleteChar() {
        String v = getValue();
        int c = Math.min(caret, v.length());
        if (c == 0) return;
        super.setValue(v.substring(0, c - 1) + v.substring(c));
        caret = c - 1;
    }
}
