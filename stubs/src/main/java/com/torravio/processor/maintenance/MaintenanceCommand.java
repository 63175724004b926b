/* Stand-in for the platform: a maintenance or validation command, called with the request. */
package com.torravio.processor.maintenance;

import com.torravio.dto.management.Detail;

public abstract class MaintenanceCommand {

	public abstract Detail executeNormal(Detail pDetail) throws Exception;

	public abstract Detail executeReverse(Detail pDetail) throws Exception;
}
