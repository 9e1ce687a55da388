/*
 * Fixed pair of a display label and an integer value. The field defaults are always replaced by
 * the constructor.
 */
package unnamed;

public final class LabeledValue {
    private int value = -1;
    private String label = "";

    public LabeledValue(String name, int value) {
        this.label = name;
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public final String getLabel() {
        return label;
    }
}
