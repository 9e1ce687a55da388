package unnamed;

/** Hears the text typed in an input dialog, or its cancelling. */
public interface TextInputListener {
    void onInput(String input);

    void onCancel(String input);
}
