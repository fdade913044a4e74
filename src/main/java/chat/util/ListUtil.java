/*
 * Copies the given strings, in order, into a new mutable ArrayList.
 */
package chat.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {
	
	public static List<String> toStringList(String... values) {
		List<String> ret = new ArrayList<>();
		
		for(String value : values) {
			ret.add(value);
		}
		
		return ret;
	}
	
}
