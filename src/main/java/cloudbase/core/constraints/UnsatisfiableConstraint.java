/*
 * A Constraint that reports the same single violation code for every mutation, whatever its
 * contents, and returns one fixed description for any code.
 */
package cloudbase.core.constraints;

import cloudbase.core.data.Mutation;

import java.util.Collections;
import java.util.List;

public class UnsatisfiableConstraint implements Constraint {

  private List<Short> violations;
  private String vDesc;

  public UnsatisfiableConstraint(short vcode, String violationDescription) {
    // Built once as an immutable one-element list and returned unchanged on each check.
    violations = Collections.unmodifiableList(Collections.singletonList(vcode));
    vDesc = violationDescription;
  }

  @Override
  public List<Short> check(Mutation mutation) {
    return violations;
  }

  @Override
  public String getViolationDescription(short violationCode) {
    return vDesc;
  }
}
