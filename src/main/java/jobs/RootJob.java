package jobs;

/** CrispyAppManager's job: a root with no parent. */
public final class RootJob {
	public final RootJob parent;

	public RootJob(RootJob parent) {
		this.parent = parent;
	}
}
