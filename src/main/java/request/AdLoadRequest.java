/*
 * Holds the RequestBuilder that an ad load is made from.
 */
package request;

import builder.RequestBuilder;

public final class AdLoadRequest {
	public final RequestBuilder builder;

	public AdLoadRequest(RequestBuilder builder) {
		this.builder = builder;
	}
}
