package cloudbase.core.client;

/**
 * The instance holds no table of the given name.
 */
public class TableNotFoundException extends Exception {
	/**
	 * Like the security exception, this reaches MapReduce callers only as an IOException's cause.
	 */
	public TableNotFoundException(String message) {
		super(message);
	}
}
