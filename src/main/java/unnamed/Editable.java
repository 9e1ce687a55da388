package unnamed;

import java.util.Vector;

/** A label whose text the user edits; listeners hear each committed change. */
public class Editable extends TextLabel {
    private final Vector changeListeners = new Vector();
    private boolean listened;

    public Editable() {
        super("", "TextField");
        setFocusable(true);
    }

    public String getValue() { return getText(); }
    public void setValue(String value) { setText(value == null ? "" : value); }
    public void addActionListener(ActionListener l) {
        listened = true;
        super.addActionListener(l);
    }

    /** Pressing a field nobody listens to opens its editor. */
    public void fireAction() {
        if (listened) super.fireAction();
        else App.getNavigator().showInput(getValue(), this);
    }

    public void addChangeListener(ActionListener l) { changeListeners.addElement(l); }

    public void fireChanged() {
        for (int i = 0; i < changeListeners.size(); i++) {
            ((ActionListener) changeListeners.elementAt(i)).onEvent(new ActionEvent(this, null));
        }
    }
}
