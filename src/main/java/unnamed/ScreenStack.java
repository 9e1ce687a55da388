/*
 * Keeps one global stack of screen-state bundles, shared through static methods; other screens
 * push their state here before closing. pop and peek return null when the stack is empty. get and
 * removeAt count from the bottom, with 0 as the oldest entry, and throw on an index out of range.
 */
package unnamed;

import java.util.Vector;

public final class ScreenStack {
    /**
     * A raw Vector; the casts in pop, peek and get depend on only Bundles ever being pushed.
     */
    private static Vector stack = new Vector();

    public static Bundle pop() {
        Bundle screen = null;
        if (stack.size() > 0) {
            screen = (Bundle) stack.lastElement();
            stack.removeElementAt(stack.size() - 1);
        }
        return screen;
    }

    public static Bundle peek() {
        Bundle screen = null;
        if (stack.size() > 0) {
            screen = (Bundle) stack.lastElement();
        }
        return screen;
    }

    public static void push(Bundle screen) {
        stack.addElement(screen);
    }

    public static void clear() {
        stack.removeAllElements();
    }

    public static int size() {
        return stack.size();
    }

    public static Bundle get(int index) {
        return (Bundle) stack.elementAt(index);
    }

    public static void removeAt(int index) {
        stack.removeElementAt(index);
    }
}
