package cloudbase.core.client;

/**
 * The instance refused the user or password.
 */
public class CBSecurityException extends Exception {
	/**
	 * getSplits wraps this in an IOException; callers find it again as that exception's cause.
	 */
	public CBSecurityException(String message) {
		super(message);
	}
}
