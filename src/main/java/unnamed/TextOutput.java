/*
 * Receives text to show to the user, with a separate method for error text.
 */
package unnamed;

public interface TextOutput {
  void display(String text);
  void displayError(String text);
}
