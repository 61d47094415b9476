package com.android.banner;

public final class R {
	private R() {
	}

	public static final class attr {
		public static final int banner_delay_time = 0x7f03007d;
		public static final int banner_duration = 0x7f03007e;
		public static final int banner_guide = 0x7f03007f;
		public static final int banner_play = 0x7f030081;
		public static final int banner_view_pager_touch_mode = 0x7f030082;

		private attr() {
		}
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int[] BannerLayout = new int[] { 0x7f03007d,
				0x7f03007e, 0x7f03007f, 0x7f030081, 0x7f030082 };
		public static final int BannerLayout_banner_delay_time = 0;
		public static final int BannerLayout_banner_duration = 1;
		public static final int BannerLayout_banner_guide = 2;
		public static final int BannerLayout_banner_play = 3;
		public static final int BannerLayout_banner_view_pager_touch_mode = 4;
	}

}
