package cloudbase.core.client;

import cloudbase.core.data.Key;
import cloudbase.core.data.Value;
import cloudbase.core.security.Authorizations;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Stand-in, in memory, for a running instance (its master and tablet servers), which can't run
 * here. Instances are kept per name in this JVM, so a job's tasks under Hadoop's local runner see
 * what the job's submitter loaded.
 */
public class InMemoryInstance implements Instance {
	private static final Map<String, InMemoryInstance> INSTANCES = new HashMap<String, InMemoryInstance>();

	private final Map<String, byte[]> users = new HashMap<String, byte[]>();
	private final Map<String, SortedMap<String, String>> tablets = new HashMap<String, SortedMap<String, String>>();
	private final Map<String, SortedMap<Key, Value>> entries = new HashMap<String, SortedMap<Key, Value>>();

	public static synchronized InMemoryInstance get(String instanceName) {
		return INSTANCES.computeIfAbsent(instanceName, name -> new InMemoryInstance());
	}

	public void addUser(String user, byte[] password) {
		users.put(user, password);
	}

	/**
	 * Creates a table split into tablets: each tablet's first row mapped to its location; the first
	 * tablet starts at "".
	 */
	public void createTable(String table, SortedMap<String, String> tabletLocations) {
		tablets.put(table, new TreeMap<String, String>(tabletLocations));
		entries.put(table, new TreeMap<Key, Value>());
	}

	public void put(String table, Key key, Value value) {
		entries.get(table).put(key, value);
	}

	public SortedMap<String, String> getTablets(String user, byte[] password, String table)
			throws CBSecurityException, TableNotFoundException {
		checkAccess(user, password, table);
		return tablets.get(table);
	}

	public Iterator<Map.Entry<Key, Value>> scan(String user, byte[] password, String table, String startRow, String endRow, Authorizations auths)
			throws CBSecurityException, TableNotFoundException {
		checkAccess(user, password, table);
		return entries.get(table).entrySet().stream()
				.filter(e -> e.getKey().getRow().compareTo(startRow) >= 0 && (endRow == null || e.getKey().getRow().compareTo(endRow) < 0))
				.filter(e -> e.getKey().getColumnVisibility().isEmpty() || auths.contains(e.getKey().getColumnVisibility()))
				.iterator();
	}

	private void checkAccess(String user, byte[] password, String table) throws CBSecurityException, TableNotFoundException {
		if (!users.containsKey(user) || !Arrays.equals(users.get(user), password))
			throw new CBSecurityException("bad user name or password for user " + user);
		if (!tablets.containsKey(table))
			throw new TableNotFoundException("table " + table + " does not exist");
	}
}
