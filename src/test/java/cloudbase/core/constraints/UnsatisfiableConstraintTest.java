/*
 * Checks that UnsatisfiableConstraint rejects a mutation with exactly the one code it was built
 * with and returns that code's description.
 */
package cloudbase.core.constraints;

import static org.junit.Assert.assertEquals;

import cloudbase.core.data.Mutation;

import java.util.Arrays;

import org.junit.Test;

public class UnsatisfiableConstraintTest {

	@Test
	public void rejectsAnyMutationWithItsCodeAndDescription() {
		Constraint constraint = new UnsatisfiableConstraint((short) 3, "no writes");
		assertEquals(Arrays.asList((short) 3), constraint.check(new Mutation("row")));
		assertEquals("no writes", constraint.getViolationDescription((short) 3));
	}
}
