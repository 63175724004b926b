package com.torravio.creditline.acco;

/**
 * Balances related with Consumption for CreditLine, those balances can be found on Tbalance Tabla
 */
public enum BalanceTypes {

    USED_BALANCE("UTLZDO"), AVAILABLE_BALANCE("LINCRE");

    private String category;

    BalanceTypes(String pCategory) {
	this.category = pCategory;
    }

    public String getCategory() throws Exception {
	return category;
    }

    /**
     * Returns the constant whose category equals pCategory, or null when none matches; the scan
     * goes through every value and the last match wins. A null pCategory throws.
     */
    public static BalanceTypes getBalanceTypes(String pCategory) throws Exception {
	BalanceTypes btype = null;
	for (BalanceTypes obj : BalanceTypes.values()) {
	    if (obj.category.compareTo(pCategory) == 0) {
		btype = obj;
	    }
	}
	return btype;
    }
}
