package com.android.banner.transformer;

public final class R {
	private R() {
	}
}
