/* Stand-in for the platform: binds the criteria that GetFieldsTable turned into parameters. */
package com.torravio.query;

import com.torravio.common.hb.UtilHB;
import com.torravio.dto.management.Criterion;

import java.util.List;

public class QueryHelper {

	public static void addRestriction(UtilHB pUtilHB, List<Criterion> pCriteria) {
		for (Criterion criterion : pCriteria) {
			pUtilHB.setParameter(criterion.getName(), criterion.getValue());
		}
	}
}
