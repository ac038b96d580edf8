package cloudbase.core.client;

import cloudbase.core.data.Key;
import cloudbase.core.data.Value;
import cloudbase.core.security.Authorizations;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

/**
 * The client's handle on a running instance.
 */
public interface Instance {

	/**
	 * The tablets of a table in row order: each tablet's first row mapped to the location
	 * (host+port) of the server holding it. A tablet runs up to the next tablet's first row.
	 */
	SortedMap<String, String> getTablets(String user, byte[] password, String table)
			throws CBException, CBSecurityException, TableNotFoundException;

	/**
	 * The entries of the rows from startRow up to, not including, endRow (null for the table's
	 * end), in key order, that the given authorizations may see.
	 */
	Iterator<Map.Entry<Key, Value>> scan(String user, byte[] password, String table, String startRow, String endRow, Authorizations auths)
			throws CBException, CBSecurityException, TableNotFoundException;
}
