/* Stand-in for the platform: a query command, called with the request. */
package com.torravio.processor.query;

import com.torravio.dto.management.Detail;

import java.io.Serializable;

public abstract class QueryCommand implements Serializable {

	private static final long serialVersionUID = 1L;

	public abstract Detail execute(Detail pDetail) throws Exception;
}
