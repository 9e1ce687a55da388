package unnamed;

/** One object of a JSON list. */
public class JsonEntry extends JsonObject {
}
