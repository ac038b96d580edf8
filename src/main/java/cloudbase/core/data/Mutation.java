package cloudbase.core.data;

/**
 * A change to one row.
 */
public class Mutation {
	private final String row;

	public Mutation(String row) {
		this.row = row;
	}
}
