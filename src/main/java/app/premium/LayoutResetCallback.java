package app.premium;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * 광고 로딩 결과에 따라 레이아웃의 너비 및 높이 값을 WRAP_CONTENT로 되돌리고 진행 표시기를 숨기는 리스너 클래스
 */
public final class LayoutResetCallback extends AdListener {
	/**
	 * mode 0 leaves the layout size as it is when loading fails; any other value resets it to
	 * WRAP_CONTENT on failure too.
	 */
	public final int mode;
	public final kotlin.jvm.internal.Ref.ObjectRef container;
	public final CircularProgressIndicator indicator;

	// 생성자
	// - mode: 0=로딩 실패 시 표시기만 숨김, 그 외=로딩 실패 시에도 레이아웃 복구
	public LayoutResetCallback(kotlin.jvm.internal.Ref.ObjectRef layout, CircularProgressIndicator progress_indicator, int mode) {
		this.mode = mode;
		this.container = layout;
		this.indicator = progress_indicator;
	}

	@Override
	public void onAdLoaded() {
		// container.element must hold a LinearLayout or the cast throws. The params are read again
		// before each assignment, and a null params object skips that dimension.
		ViewGroup.LayoutParams params = ((LinearLayout)container.element).getLayoutParams();
		if (params != null) {
			params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		}

		params = ((LinearLayout)container.element).getLayoutParams();
		if (params != null) {
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}

		indicator.setVisibility(View.GONE);
	}

	@Override
	public void onAdFailedToLoad(LoadAdError result) {
		if (mode != 0) {
			ViewGroup.LayoutParams params = ((LinearLayout)container.element).getLayoutParams();
			if (params != null) {
				params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			}

			params = ((LinearLayout)container.element).getLayoutParams();
			if (params != null) {
				params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
		}

		// The indicator is hidden on every failure, whatever the mode.
		indicator.setVisibility(View.GONE);
	}
}
