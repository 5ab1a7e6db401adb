/*
 * Lazily created singleton handler for uncaught exceptions. It logs the throwable with the thread
 * name, then passes it to the handler that was the default when the instance was built.
 */
package arpa.ntocctms.wiseluckhingdriver.app;

import android.util.Log;

/**
 * 全局异常处理：记录未捕获的异常，再交给系统默认处理
 */
public class AppException implements Thread.UncaughtExceptionHandler {
	private static AppException instance;
	private final Thread.UncaughtExceptionHandler defaultHandler;

	private AppException() {
		// This captures whatever default was set at the first getAppExceptionHandler() call. It
		// must run before this instance is installed, or it would capture itself.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	public static synchronized AppException getAppExceptionHandler() {
		if (instance == null) {
			instance = new AppException();
		}
		return instance;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("AppException", "uncaught in " + thread.getName(), ex);
		// Skips forwarding when there was no previous handler or when it is this same instance,
		// which would otherwise recurse forever.
		if (defaultHandler != null && defaultHandler != this) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
