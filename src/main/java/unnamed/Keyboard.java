package unnamed;

/** An on-screen keyboard whose key tooltip is drawn by a label renderer. */
class Keyboard extends Component {
    private Icon tooltip;

    static Icon getTooltip(Keyboard keyboard) { return keyboard.tooltip; }
    static void setTooltip(Keyboard keyboard, Icon tooltip) { keyboard.tooltip = tooltip; }
}
