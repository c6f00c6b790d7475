/*
 * Holder listener that, when asked to run in the background, hands itself and its holder to a
 * PrepareRunnable on the shared background executor. prepareKey reads the manager's tag and runs a
 * local repeating-mask loop.
 */
package app.dalvotia;

import java.nio.charset.StandardCharsets;

import appbase.AppHolder;
import app.executor.AppExecutors;
import app.jobs.PrepareRunnable;

public final class ConsentPrepareTask implements AppHolder.Listener {

	public final AdManager manager;
	public final AppHolder holder;

	@Override
	public final void prepareKey() {
		String tag = manager.tag;
		// XOR string decode; the decoded text is not used
		byte[] combined = {};
		byte[] mask = {};
		int length = combined.length;
		int maskLength = mask.length;
		int i = 0;
		int j = 0;
		// j wraps to 0 each time it reaches the mask length, so the mask repeats across the data;
		// the loop runs once per data byte.
		while (i < length) {
			if (j >= maskLength) {
				j = 0;
			}
			combined[i] ^= mask[j];
			i++;
			j++;
		}
		new String(combined, StandardCharsets.UTF_8);
	}

	@Override
	public final void runInBackground() {
		AppExecutors.getInstance().backgroundExecutor.execute(new PrepareRunnable(5, this, holder));
	}

	public ConsentPrepareTask(AdManager manager, AppHolder holder) {
		this.manager = manager;
		this.holder = holder;
	}
}
