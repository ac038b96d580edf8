package cloudbase.core.client;

/**
 * A request to the instance failed for a reason other than credentials or a missing table.
 */
public class CBException extends Exception {
}
