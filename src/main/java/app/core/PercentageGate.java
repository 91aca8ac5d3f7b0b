/*
 * Process-wide hit gate: setPercentage stores a shared value, and isHit draws 0 to 99 and hits
 * when the value is at least the draw.
 */
package app.core;

import java.util.Random;
import kotlin.jvm.internal.Intrinsics;

public final class PercentageGate {
	public static final PercentageGate INSTANCE = new PercentageGate();
	public static Integer percentage = -1;

	public final void setPercentage(Integer percentage) {
		PercentageGate.percentage = percentage;
	}

	public final boolean isHit() {
		int random = new Random().nextInt(100);
		Integer p = PercentageGate.percentage;
        if (p == null) {
            Intrinsics.throwNpe();
            throw null;
		}
		// Example: 30 hits on draws 0 to 30, 31 times in 100; the initial -1 never hits, and null
		// throws.
		return p.intValue() >= random;
	}
}
