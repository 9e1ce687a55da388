package unnamed;

/** Hears the end of an ApiRequest. */
interface ApiCallback extends ResponseHandler {
}
