/*
 * Defines a pluggable integer distance between two location values of type T.
 */
package cloudbase.core.client.mapreduce;

public interface LocationCompare<T> {
	
	int averageDistance(T first, T second);
	
}
