package unnamed;

/** A paint target beside a Style. */
public class Painter extends Style {
}
