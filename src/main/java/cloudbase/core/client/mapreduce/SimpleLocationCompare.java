/*
 * Scores two location lists as the average per-pair mismatch, 0 or 100.
 */
package cloudbase.core.client.mapreduce;

public class SimpleLocationCompare implements LocationCompare<String[]> {
	
	
	public int averageDistance(String[] first, String[] second){
		int compares = 0;
		int sum = 0;
		for(String a : first){
			for(String b : second){
				if( a.split("\\+")[0].compareTo(b.split("\\+")[0]) == 0){
					sum+=0;
				}else{
					sum+=100;
				}
				compares++;
			}
		}
		// Example: {"a+1"} against {"a+2","b+1"} gives (0+100)/2 = 50.
		return sum/compares;
	}
	
}
