package cloudbase.core.security;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/**
 * The labels a reader holds. An entry with an empty visibility is seen by all; any other only by
 * authorizations holding its label.
 */
public class Authorizations {
	private final Set<String> labels;

	public Authorizations(String... labels) {
		// A TreeSet, so toString lists the labels sorted and without duplicates: ("hr", "a", "hr")
		// gives "a,hr".
		this.labels = new TreeSet<String>(Arrays.asList(labels));
	}

	public boolean contains(String label) {
		return labels.contains(label);
	}

	/**
	 * The labels joined by commas, the form a job configuration keeps them in.
	 */
	@Override
	public String toString() {
		// A label holding a comma would be read back from the job as two labels.
		return String.join(",", labels);
	}
}
