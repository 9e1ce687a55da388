/*
 * TextLabel subclass whose style border is set to 0 when it is constructed.
 */
package unnamed;

final class ZeroMarginLabel extends TextLabel {
    public ZeroMarginLabel(final Owner owner) {
        this.getStyle().setBorder(0);
    }
}
