package cloudbase.core.constraints;

import cloudbase.core.data.Mutation;

import java.util.List;

/**
 * A rule each write to a table must pass.
 */
public interface Constraint {

  /**
   * The codes of the rules the mutation breaks; none when it passes.
   */
  List<Short> check(Mutation mutation);

  /**
   * Called with a code that check returned, to explain that code.
   */
  String getViolationDescription(short violationCode);
}
