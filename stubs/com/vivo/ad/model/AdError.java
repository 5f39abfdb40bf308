// Stand-in for vivo's ads SDK: why no native ad came.
package com.vivo.ad.model;

public class AdError {
	private final String message;

	public AdError(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return message;
	}
}
