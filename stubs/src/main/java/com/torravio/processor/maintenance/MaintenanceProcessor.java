/*
 * Stand-in for the platform's posting engine, which is not rebuilt: it logs each record of the
 * detail's financial table and keeps the detail in EXECUTED, where it can be read back.
 */
package com.torravio.processor.maintenance;

import com.torravio.common.logger.TorravioLogger;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Field;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MaintenanceProcessor {

	public static final List<Detail> EXECUTED = new CopyOnWriteArrayList<Detail>();

	public Detail execute(Detail pDetail) {
		for (Table table : pDetail.getTables()) {
			if (table.isFinancial()) {
				for (Record record : table.getRecords()) {
					TorravioLogger.getLogger().info("Posting " + record.findFieldByName("CUENTA").getValue() + " "
							+ record.findFieldByName("CODIGO").getValue() + " " + record.findFieldByName("VALOR").getValue());
				}
			}
		}
		EXECUTED.add(pDetail);
		return pDetail;
	}
}
