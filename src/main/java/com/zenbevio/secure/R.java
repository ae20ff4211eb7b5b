package com.zenbevio.secure;

public final class R {
	
	public static final class string {
		public static final int hello = 2131296486;
		public static final int app_name = 2131296322;
	}
	
	public static final class layout {
		public static final int main = 2130968898;
	}
	
	public static final class drawable {
		public static final int icon = 2130838096;
	}
}
