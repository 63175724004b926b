/* Stand-in for the platform: solicitude status codes. */
package com.torravio.loan.solicitude;

public enum SolicitudeStatusTypes {
	APPROVED("006"),
	NEGATE("007"),
	ANNULED("008");

	private final String status;

	SolicitudeStatusTypes(String pStatus) {
		this.status = pStatus;
	}

	public String getStatus() {
		return status;
	}
}
