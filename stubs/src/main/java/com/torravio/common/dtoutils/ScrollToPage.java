/* Stand-in for the platform: copies one page of scrolled rows into a table. */
package com.torravio.common.dtoutils;

import com.torravio.dto.management.Field;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;

import org.hibernate.ScrollableResults;

public class ScrollToPage {

	public ScrollToPage(ScrollableResults pResults, Table pTable, String[] pColumns) {
		int count = 0;
		boolean more = false;
		while (pResults.next()) {
			if (count == pTable.getRequestedRecords()) {
				more = true;
				break;
			}
			Object[] row = pResults.get();
			Record record = new Record();
			for (int i = 0; i < pColumns.length; i++) {
				record.addField(new Field(pColumns[i], row[i]));
			}
			pTable.addRecord(record);
			count++;
		}
		pResults.close();
		pTable.setHasMorePages(more ? "1" : "0");
	}
}
