package com.unity3d.player;

public final class R {
	private R() {
	}

	public static final class style {
		public static final int BaseUnityTheme = 2131951859;
		public static final int UnityThemeSelector = 2131952205;
		public static final int UnityThemeSelector_Translucent = 2131952206;

		private style() {
		}
	}

}
