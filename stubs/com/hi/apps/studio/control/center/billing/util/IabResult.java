// Stand-in for IabResult of Google's in-app billing v3 sample helper (Google Play billing client).
package com.hi.apps.studio.control.center.billing.util;

public class IabResult {
	int response;
	String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message != null ? message : "response " + response;
	}

	public int getResponse() {
		return response;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public String toString() {
		return "IabResult: " + message;
	}
}
