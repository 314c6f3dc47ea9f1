// Stand-in for the Play Billing library (Play billing cannot be had here): its immutable list copy.
package f5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class r_2 {
	public static List s(List list) {
		return Collections.unmodifiableList(new ArrayList(list));
	}
}
