package unnamed;

/** Another name for the string table; reads through Strings. */
public final class Texts {
    public static String get(int index) {
        return Strings.get(index);
    }
}
