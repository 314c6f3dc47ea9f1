package builder;

/** Builds an ad request; kind is the value the callers pass (15). */
public final class RequestBuilder {
	public final int kind;

	public RequestBuilder(int kind) {
		this.kind = kind;
	}
}
