package app.premium;

public abstract class ThemeAttrs {
	// 스타일 속성 ID 배열
	public static final int[] themeAttrs = new int[] {2130903924};
}
