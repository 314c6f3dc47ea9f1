package app.premium;

/**
 * 지연 작업 클래스
 */
public final class DeferredTask implements Runnable {
	public final PremiumActivity owner;
	public final int kind;

	public DeferredTask(PremiumActivity owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void run() {
		// Kind 1 and every other value only clear busy. Only kind 0 calls AdCover.setShown.
		switch (kind) {
			case 0:
				AdCover.setShown(owner.g(), false);
				break;
			case 1:
				owner.busy = false;
				break;
			default:
				owner.busy = false;
				break;
		}
	}
}
