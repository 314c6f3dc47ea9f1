// Stand-in for the Play Billing library (Play billing cannot be had here): its empty immutable list.
package f5;

import java.util.Collections;
import java.util.List;

public final class b_2 {
	public static final List x = Collections.emptyList();
}
