/*
 * Maps each account status to the three-digit code it carries, which getStatus returns.
 */
package com.torravio.creditline.acco;

public enum AccountStatusTypes {
    ACTIVE("003"),
    CANCELED("004"),
    ANULLED("005"),
    PREANULLED("006"),
    APPROVED("002"),
    EXPIRED("001");

    private String status;

    AccountStatusTypes(String pStatus) {
	this.status = pStatus;
    }

    public String getStatus() throws Exception {
	return status;
    }
}
