package unnamed;

/** Hears a component's action. */
public interface ActionListener {
    void onEvent(ActionEvent event);
}
