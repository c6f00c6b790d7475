/*
 * Tracks a named timed state: entering state 1 records the start time and clears failCount,
 * entering state 2 counts a failure, and isExpired reports when state 1 has lasted at least
 * delayMillis.
 */
package app.dalvotia;

public final class Throttle {

	public String name;

	public int state = -1;
	public long delayMillis = -1;
	public long startedAt = -1;
	public long totalMillis = 0;

	public String label = "";

	public int failCount = 0;

	public Throttle(String name) {
		this.name = name;
	}

	public final boolean isExpired() {
		// Example: startedAt 1000, delayMillis 500 and a current time of 1500 give true; a -1
		// start or delay always gives false.
		return state == 1
				&& startedAt > 0
				&& delayMillis > 0
				&& System.currentTimeMillis() - startedAt >= delayMillis;
	}

	public final void setState(int state) {
		this.state = state;
		if (1 == state) {
			this.failCount = 0;

			startedAt = System.currentTimeMillis();
		} else {
			startedAt = -1;
		}

		if (state == 2) {
			// failCount keeps counting entries into state 2 until the next entry into state 1
			// resets it.
			++failCount;
		}
	}
}
