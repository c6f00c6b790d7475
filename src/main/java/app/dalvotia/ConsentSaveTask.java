/*
 * Holder listener that carries two token strings. When run in the background, it passes them, with
 * itself and the holder, to a TaskRunnable on the shared background executor. prepareKey runs the
 * same repeating-mask loop as ConsentPrepareTask.
 */
package app.dalvotia;

import java.nio.charset.StandardCharsets;

import app.tasks.TaskRunnable;
import appbase.AppHolder;
import app.executor.AppExecutors;

public final class ConsentSaveTask implements AppHolder.Listener {

	public final AdManager manager;
	public final AppHolder holder;
	/**
	 * Stored unchanged by the constructor and handed to TaskRunnable in order, tokenA before
	 * tokenB.
	 */
	public final String tokenA;
	public final String tokenB;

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
		AppExecutors executor = AppExecutors.getInstance();
		TaskRunnable task = new TaskRunnable(this, holder, tokenA, tokenB, 2);
		executor.backgroundExecutor.execute(task);
	}

	public ConsentSaveTask(AdManager manager, AppHolder holder, String tokenA, String tokenB) {
		this.manager = manager;
		this.holder = holder;
		this.tokenA = tokenA;
		this.tokenB = tokenB;
	}

}
