package unnamed;

import javax.microedition.lcdui.AlertType;

/** An alert with a title and a body; it plays the alert type's sound when it shows. */
public class AlertDialog extends ModalScreen {
    public AlertDialog(BaseManager manager) {
        super("", "");
    }

    public void show(String title, String body, AlertType type) {
        setTitle(title);
        setBody(body);
        if (type != null && DisplayManager.get().getDisplay() != null) type.playSound(DisplayManager.get().getDisplay());
        show();
    }
}
